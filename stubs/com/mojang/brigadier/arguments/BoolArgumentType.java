// Stand-in for Brigadier.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

import java.util.function.Function;

public final class BoolArgumentType
{
    public static Function<String, Boolean> bool()
    {
        return word -> switch (word)
        {
            case "true", "false" -> Boolean.valueOf(word);
            // Brigadier throws CommandSyntaxException here, not IllegalArgumentException.
            default -> throw new IllegalArgumentException("Invalid boolean: " + word);
        };
    }

    public static boolean getBool(CommandContext<?> context, String name)
    {
        return (Boolean) context.arguments().get(name);
    }
}
