// Stand-in for Minecraft.
package net.minecraft.commands;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.permissions.Permissions;

public record CommandSourceStack(MinecraftServer server, Permissions permissions)
{
    public MinecraftServer getServer()
    {
        return server;
    }
}
