// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer extends LivingEntity
{
    private final UUID uuid = UUID.randomUUID();
    private final ItemStack[] hands = {new ItemStack(null), new ItemStack(null)};
    private final MinecraftServer server;
    private final String name;

    public ServerPlayer(MinecraftServer server, String name)
    {
        this.server = server;
        this.name = name;
    }

    public UUID getUUID()
    {
        return uuid;
    }

    /**
     * Returns the server itself; Minecraft returns the player's ServerLevel.
     */
    public MinecraftServer level()
    {
        return server;
    }

    public Component getName()
    {
        return Component.literal(name);
    }

    public ItemStack getItemInHand(InteractionHand hand)
    {
        return hands[hand.ordinal()];
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack)
    {
        hands[hand.ordinal()] = stack;
    }
}
