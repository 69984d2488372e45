// Stand-in for Minecraft.
package net.minecraft.world.item;

public record ItemStack(Items item)
{
    public boolean isEmpty()
    {
        return item == null;
    }

    public boolean is(Items other)
    {
        return item == other;
    }
}
