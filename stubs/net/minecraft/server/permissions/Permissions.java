// Stand-in for Minecraft.
package net.minecraft.server.permissions;

public record Permissions(int level)
{
    public static final Permissions COMMANDS_MODERATOR = new Permissions(2);

    public boolean hasPermission(Permissions required)
    {
        return level >= required.level;
    }
}
