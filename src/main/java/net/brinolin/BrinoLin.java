/*
 * Keeps players alive through fatal damage when immortality applies, and adds moderator commands
 * to inspect and change it. A player counts as immortal when the immortal_players game rule is
 * true or when their UUID is in a shared in-memory set that /immortal flips. The commands write to
 * that rule or set. The death hook and the status broadcast read both fresh on each call, so a
 * change applies to the next death or query. Both hooks are only registered by onInitialize and do
 * nothing until Fabric fires them.
 */
package net.brinolin;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.BoolArgumentType;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleBuilder;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRuleCategory;

/**
 * Fabric entrypoint for the Immortality Mod.
 *
 * <p>Responsibilities:
 * <ul>
 *     <li>Register the {@code /immortal}, {@code /isimmortal}, {@code /getimmortals} and
 *     {@code /gamerule immortal_players} commands (moderator permission).</li>
 *     <li>Prevent death for players flagged immortal and, if they do not already
 *     hold a {@link Items#TOTEM_OF_UNDYING}, set them to exactly half a heart (1 HP)
 *     instead of letting them die.</li>
 * </ul>
 *
 * <p>A player is immortal if either the gamerule is enabled or they are in the static
 * toggle set managed by {@code /immortal}.
 */
public final class BrinoLin implements ModInitializer
{
    /** Mod identifier. */
    public static final String MOD_ID = "immortality_mod";

    /** Gamerule id surfaced through {@code /gamerule immortal_players}. */
    public static final Identifier IMMORTAL_PLAYERS_ID = Identifier.fromNamespaceAndPath(MOD_ID, "immortal_players");

    /**
     * Registers the {@code immortal_players} gamerule (default {@code true}). When
     * {@code true}, all players are treated as immortal.
     */
    public static final GameRule<Boolean> IMMORTAL_PLAYERS = GameRuleBuilder
        .forBoolean(true)
        .category(GameRuleCategory.PLAYER)
        .buildAndRegister(IMMORTAL_PLAYERS_ID);

    /** Players flagged immortal via {@code /immortal}, held in memory only. */
    private static final Set<UUID> COMMAND_IMMORTALS = ConcurrentHashMap.newKeySet();

    /**
     * Called by Fabric when the mod loads; it only registers callbacks, so no world or player is
     * touched yet.
     */
    @Override
    public void onInitialize()
    {
        registerCommands();
        registerDeathHook();
    }

    private static void registerCommands()
    {
        // The lambda runs whenever a command dispatcher is built, and it adds all four command
        // trees each time.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
        {
            // The moderator check sits on the literal, so sources without that permission can
            // neither see nor run /immortal. The entity argument resolves to exactly one online
            // player.
            dispatcher.register(
                Commands.literal("immortal")
                    .requires(source -> source.permissions().hasPermission(Permissions.COMMANDS_MODERATOR))
                    .then(Commands.argument("player", EntityArgument.player())
                        .executes(ctx -> toggleImmortality(ctx.getSource(), EntityArgument.getPlayer(ctx, "player")))));
            dispatcher.register(
                Commands.literal("isimmortal")
                    .requires(source -> source.permissions().hasPermission(Permissions.COMMANDS_MODERATOR))
                    .then(Commands.argument("player", EntityArgument.player())
                        .executes(ctx ->
                        {
                            // The status is broadcast to every player on the server, not only to
                            // the command sender.
                            final ServerPlayer target = EntityArgument.getPlayer(ctx, "player");
                            broadcastImmortalStatus(ctx.getSource().getServer(), target);
                            return Command.SINGLE_SUCCESS;
                        })));
            dispatcher.register(
                Commands.literal("getimmortals")
                    .requires(source -> source.permissions().hasPermission(Permissions.COMMANDS_MODERATOR))
                    .executes(ctx ->
                    {
                        final MinecraftServer server = ctx.getSource().getServer();
                        // Sends one line per online player, in player-list order; with nobody
                        // online, nothing is sent.
                        for (final ServerPlayer player : server.getPlayerList().getPlayers())
                        {
                            broadcastImmortalStatus(server, player);
                        }
                        return Command.SINGLE_SUCCESS;
                    }));
            // Adds an immortal_players subtree to /gamerule.
            dispatcher.register(
                Commands.literal("gamerule")
                    .then(Commands.literal(IMMORTAL_PLAYERS_ID.getPath())
                        .then(Commands.argument("value", BoolArgumentType.bool())
                            .requires(source -> source.permissions().hasPermission(Permissions.COMMANDS_MODERATOR))
                            .executes(ctx ->
                            {
                                final CommandSourceStack source = ctx.getSource();
                                // Here the permission check sits on the value argument, not on the
                                // literal, so only moderators can supply a value. The value is
                                // stored in the server game rules and is read on each later check.
                                final boolean value = BoolArgumentType.getBool(ctx, "value");
                                source.getServer().getGameRules().set(IMMORTAL_PLAYERS, value, source.getServer());
                                return Command.SINGLE_SUCCESS;
                            }))));
        });
    }

    /**
     * Flips membership in the set: an absent player is added and a present one removed, so running
     * it twice restores the starting state. No feedback message is sent, and it returns 1 in both
     * cases.
     */
    private static int toggleImmortality(CommandSourceStack source, ServerPlayer target)
    {
        final UUID uuid = target.getUUID();
        if (COMMAND_IMMORTALS.contains(uuid))
        {
            COMMAND_IMMORTALS.remove(uuid);
        }
        else
        {
            COMMAND_IMMORTALS.add(uuid);
        }
        return Command.SINGLE_SUCCESS;
    }

    /**
     * The game rule takes precedence: when it is true, even a toggled player reports "(gamerule)".
     * The toggle only decides the message when the rule is false. The false flag sends the message
     * as a chat line rather than an overlay.
     */
    private static void broadcastImmortalStatus(MinecraftServer server, ServerPlayer target)
    {
        final boolean gameruleImmortal = target.level().getGameRules().get(IMMORTAL_PLAYERS);
        final boolean toggled = COMMAND_IMMORTALS.contains(target.getUUID());
        final String name = target.getName().getString();
        final String message;
        if (gameruleImmortal)
        {
            message = name + " is immortal (gamerule)";
        }
        else if (toggled)
        {
            message = name + " is immortal";
        }
        else
        {
            message = name + " is NOT immortal";
        }
        server.getPlayerList().broadcastSystemMessage(Component.literal(message), false);
    }

    private static void registerDeathHook()
    {
        // Returning true lets normal death go ahead; returning false cancels the death.
        ServerLivingEntityEvents.ALLOW_DEATH.register((entity, damageSource, damageAmount) ->
        {
            if (!(entity instanceof ServerPlayer player))
            {
                return true;
            }

            final boolean ruleEnabled = player.level().getGameRules().get(IMMORTAL_PLAYERS);
            final boolean commandEnabled = COMMAND_IMMORTALS.contains(player.getUUID());
            // Either source alone is enough; only when both are off does the player die normally.
            if (!ruleEnabled && !commandEnabled)
            {
                return true;
            }

            // Allow death processing if the player holds a totem in either hand.
            if (hasHeldTotem(player))
            {
                // Hands off to vanilla death handling, where the held totem can take effect
                // instead of this hook.
                return true;
            }

            // The fatal damage has already brought health to zero or below, so health is raised to
            // 1.0F before the death is cancelled. That is one half-heart, since each heart is two
            // points.
            player.setHealth(1.0F);
            return false;
        });
    }

    private static boolean hasHeldTotem(ServerPlayer player)
    {
        // Checks the main hand and then the off hand, stopping at the first totem found.
        for (final InteractionHand hand : InteractionHand.values())
        {
            final ItemStack stack = player.getItemInHand(hand);
            if (!stack.isEmpty() && stack.is(Items.TOTEM_OF_UNDYING))
            {
                return true;
            }
        }
        return false;
    }
}
