// Stand-in for Minecraft.
package net.minecraft.commands;

import com.mojang.brigadier.tree.CommandNode;

import java.util.function.Function;

public final class Commands
{
    public static CommandNode<CommandSourceStack> literal(String name)
    {
        return new CommandNode<>(name, null);
    }

    public static CommandNode<CommandSourceStack> argument(String name, Function<String, ?> parser)
    {
        return new CommandNode<>(name, parser);
    }
}
