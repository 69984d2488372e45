// Stand-in for Brigadier.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

public class CommandNode<S>
{
    private final String name;
    private final Function<String, ?> parser;
    private final List<CommandNode<S>> children = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    private Command<S> command;

    public CommandNode(String name, Function<String, ?> parser)
    {
        this.name = name;
        this.parser = parser;
    }

    public void register(CommandNode<S> child)
    {
        then(child);
    }

    public CommandNode<S> then(CommandNode<S> child)
    {
        children.add(child);
        return this;
    }

    public CommandNode<S> requires(Predicate<S> requirement)
    {
        this.requirement = requirement;
        return this;
    }

    public CommandNode<S> executes(Command<S> command)
    {
        this.command = command;
        return this;
    }

    public int execute(String line, S source)
    {
        final Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = this;
        for (final String word : line.split(" "))
        {
            // Takes the first permitted child in registration order, and an argument node matches
            // any word; Brigadier prefers a matching literal and reports failures as
            // CommandSyntaxException.
            node = node.children.stream()
                .filter(child -> child.requirement.test(source) && (child.parser != null || child.name.equals(word)))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("Unknown command at: " + word));
            if (node.parser != null)
            {
                arguments.put(node.name, node.parser.apply(word));
            }
        }
        if (node.command == null)
        {
            throw new IllegalArgumentException("Incomplete command: " + line);
        }
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
