// Stand-in for Fabric API.
package net.fabricmc.fabric.api.gamerule.v1;

import net.minecraft.world.level.gamerules.GameRule;

public final class GameRuleBuilder
{
    public static GameRule<Boolean> forBoolean(boolean defaultValue)
    {
        return new GameRule<>(defaultValue);
    }
}
