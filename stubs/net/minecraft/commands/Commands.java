// Stand-in for Minecraft.
package net.minecraft.commands;

import com.mojang.brigadier.tree.CommandNode;

import java.util.function.Function;

public final class Commands
{
    public static CommandNode<CommandSourceStack> literal(final String name)
    {
        return new CommandNode<>(name, null);
    }

    public static CommandNode<CommandSourceStack> argument(final String name, final Function<String, ?> parser)
    {
        return new CommandNode<>(name, parser);
    }
}
