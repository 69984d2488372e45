// Stand-in for Minecraft.
package net.minecraft.world.level.gamerules;

import net.minecraft.resources.Identifier;

public record GameRule<T>(T defaultValue)
{
    public GameRule<T> category(GameRuleCategory category)
    {
        return this;
    }

    public GameRule<T> buildAndRegister(Identifier id)
    {
        return this;
    }
}
