/*
 * Registers the mod once, builds a stub server holding Steve and Alex, then checks command output
 * and which hurt calls end in death.
 */
package net.brinolin;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class BrinoLinTest
{
    static
    {
        // Runs before any server exists, since the server constructor hands its dispatcher only to
        // listeners already registered.
        new BrinoLin().onInitialize();
    }

    private final MinecraftServer server = new MinecraftServer("Steve", "Alex");

    private void run(String... lines)
    {
        for (final String line : lines)
        {
            server.dispatcher.execute(line, new CommandSourceStack(server, Permissions.COMMANDS_MODERATOR));
        }
    }

    @Test
    void commands()
    {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Captures broadcasts, which the stub server prints to standard output.
        System.setOut(new PrintStream(out));
        run("getimmortals", "gamerule immortal_players false", "immortal Steve", "getimmortals", "immortal Steve",
            "isimmortal Steve");
        // Immortality through the gamerule ends once it is turned off, and a second immortal Steve
        // is expected to clear his immortality.
        assertEquals(List.of("Steve is immortal (gamerule)", "Alex is immortal (gamerule)", "Steve is immortal",
            "Alex is NOT immortal", "Steve is NOT immortal"), out.toString().lines().toList());
        final CommandSourceStack player = new CommandSourceStack(server, new Permissions(1));
        // Level 1 is below moderator level 2, so no child node matches.
        assertThrows(RuntimeException.class, () -> server.dispatcher.execute("immortal Alex", player));
    }

    @Test
    void deathHook()
    {
        final ServerPlayer steve = server.getPlayers().get(0);
        // 30 damage from 20 health drops to -10, and false means a listener vetoed the death.
        assertFalse(steve.hurt(30));
        run("gamerule immortal_players false", "immortal Steve");
        assertTrue(server.getPlayers().get(1).hurt(30));
        assertFalse(steve.hurt(30));
        assertEquals(1.0F, steve.getHealth());
        // An off-hand totem is expected to let death through.
        steve.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.TOTEM_OF_UNDYING));
        assertTrue(steve.hurt(30));
        assertTrue(new LivingEntity().hurt(30));
    }
}
