// Stand-in for Minecraft.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.context.CommandContext;

import java.util.function.Function;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public final class EntityArgument
{
    public static Function<String, String> player()
    {
        return Function.identity();
    }

    public static ServerPlayer getPlayer(CommandContext<CommandSourceStack> context, String name)
    {
        final Object playerName = context.arguments().get(name);
        // Matches only an exact player name; Minecraft also takes selectors and throws
        // CommandSyntaxException.
        return context.getSource().getServer().getPlayerList().getPlayers().stream()
            .filter(player -> player.getName().getString().equals(playerName)).findFirst()
            .orElseThrow(() -> new IllegalArgumentException("No player was found: " + playerName));
    }
}
