// Stand-in for Fabric API.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.tree.CommandNode;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.commands.CommandSourceStack;

public interface CommandRegistrationCallback
{
    Event<CommandRegistrationCallback> EVENT = new Event<>();

    void register(CommandNode<CommandSourceStack> dispatcher, Object registryAccess, Object environment);
}
