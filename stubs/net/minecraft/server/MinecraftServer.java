// Stand-in for the Minecraft server, its player list and game rules: the host that starts the mod.
package net.minecraft.server;

import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import net.brinolin.BrinoLin;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.world.level.gamerules.GameRule;

public class MinecraftServer
{
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Map<GameRule<?>, Object> gameRules = new HashMap<>();
    public final CommandNode<CommandSourceStack> dispatcher = new CommandNode<>(null, null);

    public MinecraftServer(String... playerNames)
    {
        for (final String name : playerNames)
        {
            players.add(new ServerPlayer(this, name));
        }
        // Registration runs inside the constructor, so only listeners added before the server is
        // built see this dispatcher.
        for (final CommandRegistrationCallback listener : CommandRegistrationCallback.EVENT)
        {
            listener.register(dispatcher, null, null);
        }
    }

    public MinecraftServer getPlayerList()
    {
        return this;
    }

    public List<ServerPlayer> getPlayers()
    {
        return players;
    }

    /**
     * Prints to standard output; Minecraft sends the message to online players.
     */
    public void broadcastSystemMessage(Component message, boolean overlay)
    {
        System.out.println(message.getString());
    }

    public MinecraftServer getGameRules()
    {
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(GameRule<T> rule)
    {
        return (T) gameRules.getOrDefault(rule, rule.defaultValue());
    }

    public <T> void set(GameRule<T> rule, T value, MinecraftServer server)
    {
        // The server argument is ignored here.
        gameRules.put(rule, value);
    }

    public static void main(String[] args)
    {
        new BrinoLin().onInitialize();
        final MinecraftServer server = new MinecraftServer(args);
        final CommandSourceStack console = new CommandSourceStack(server, new Permissions(4));
        final Scanner input = new Scanner(System.in);
        while (input.hasNextLine())
        {
            try
            {
                server.dispatcher.execute(input.nextLine(), console);
            }
            catch (final RuntimeException e)
            {
                System.out.println(e.getMessage());
            }
        }
    }
}
