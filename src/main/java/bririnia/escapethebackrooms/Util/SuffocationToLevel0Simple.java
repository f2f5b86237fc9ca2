/*
 * Sends players who are stuck inside a block, other than creative and spectator players, to a
 * carpet spot in level_0. A player newly inside a wall gets one 15% roll per stay, limited by a
 * 40-tick cooldown per player. On success a ring search finds the carpet nearest the player's X
 * and Z at Y 2, and the player is placed on it. A static map and set hold each player's cooldown
 * and roll state, and foundY passes the matched height from tryYBand to its caller.
 */
package bririnia.escapethebackrooms.Util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import bririnia.escapethebackrooms.blocks.ModBlocks;

public final class SuffocationToLevel0Simple {

    private static final class_5321<class_1937> LEVEL_0 = class_5321.method_29179(
            class_7924.field_41223,
            class_2960.method_60655("backrooms", "level_0")
    );

    private static final int TARGET_Y = 2;

    private static final int SEARCH_RADIUS = 128;
    private static final int Y_SCAN        = 16;

    private static final long COOLDOWN_TICKS    = 40L;
    private static final double TELEPORT_CHANCE = 0.15;

    /**
     * Server time of each player's last teleport, keyed by UUID; a missing entry counts as time 0.
     */
    private static final Map<UUID, Long> lastTpTick = new HashMap<>();
    // Players who already rolled the teleport chance during their current time inside a wall
    private static final Set<UUID> insideRolled = new HashSet<>();
    
    // Y level of the last airlock found by tryYBand
    private static int foundY = TARGET_Y;

    private SuffocationToLevel0Simple() {}

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Time comes from the overworld, so cooldowns use one clock whatever dimension the
            // player is in.
            long now = server.method_30002().method_8510();

            for (class_3222 player : server.method_3760().method_14571()) {
                class_1937 dim = player.method_37908();
                if (!(dim instanceof class_3218 currentWorld)) continue;
                if (currentWorld.method_8608()) continue;
                if (player.method_7337() || player.method_7325()) continue;

                UUID id = player.method_5667();

                if (!player.method_5757()) {
                    // Leaving the wall clears the roll, so the next time inside gets a fresh
                    // chance.
                    insideRolled.remove(id);
                    continue;
                }

                if (insideRolled.contains(id)) continue;
                // The player is marked before the cooldown and chance checks. So an active
                // cooldown, a failed roll or no carpet found all mean no retry until the player
                // leaves the wall.
                insideRolled.add(id);

                long last = lastTpTick.getOrDefault(id, 0L);
                if (now - last < COOLDOWN_TICKS) continue;

                if (player.method_59922().method_43058() >= TELEPORT_CHANCE) continue;

                class_3218 level0 = server.method_3847(LEVEL_0);
                if (level0 == null) continue;

                double projX = player.method_23317();
                double projZ = player.method_23321();

                class_2338 start = class_2338.method_49637(projX, TARGET_Y, projZ);
                class_2338 target = findNearestCarpetAirlock(level0, start, SEARCH_RADIUS, Y_SCAN);

                if (target != null) {
                    // Centres the player on the carpet block and stands them one block above it.
                    player.method_14251(level0, target.method_10263() + 0.5, target.method_10264() + 1.0,
                            target.method_10260() + 0.5, player.method_36454(), player.method_36455());
                    lastTpTick.put(id, now);
                }
            }
        });
    }

    // Searches square rings of growing radius around the preferred position
    private static class_2338 findNearestCarpetAirlock(class_3218 world, class_2338 preferred,
                                                     int radius, int yScan) {
        if (isValidAirlockAt(world, preferred)) return preferred;

        final int sx = preferred.method_10263();
        final int sz = preferred.method_10260();
        final int preferredY = preferred.method_10264();

        // Ring r is the edge of a square with side 2r + 1, which is 8r columns. For r = 1 the
        // loops visit 3 + 3 columns on the z rows and 1 + 1 on the x sides. The first matching
        // column is returned, and radius 128 spans up to 257 × 257 columns.
        for (int r = 1; r <= radius; r++) {
            for (int dx = -r; dx <= r; dx++) {
                if (tryYBand(world, sx + dx, sz - r, preferredY, yScan)) return new class_2338(sx + dx, foundY, sz - r);
                if (tryYBand(world, sx + dx, sz + r, preferredY, yScan)) return new class_2338(sx + dx, foundY, sz + r);
            }
            for (int dz = -r + 1; dz <= r - 1; dz++) {
                if (tryYBand(world, sx - r, sz + dz, preferredY, yScan)) return new class_2338(sx - r, foundY, sz + dz);
                if (tryYBand(world, sx + r, sz + dz, preferredY, yScan)) return new class_2338(sx + r, foundY, sz + dz);
            }
        }
        return null;
    }

    /**
     * Tries preferredY first, then alternates one block below and one above at growing distance up
     * to yScan, staying within the world's height limits. A match stores its height in foundY.
     */
    private static boolean tryYBand(class_3218 world, int x, int z, int preferredY, int yScan) {
        class_2338 base = new class_2338(x, preferredY, z);
        if (isValidAirlockAt(world, base)) {
        	foundY = preferredY;
        	return true;
        }

        for (int dy = 1; dy <= yScan; dy++) {
            int upY = preferredY + dy;
            int downY = preferredY - dy;

            if (downY >= world.method_31607() && isValidAirlockAt(world, new class_2338(x, downY, z))) {
            	foundY = downY;
            	return true;
            }
            if (upY < world.method_31600() && isValidAirlockAt(world, new class_2338(x, upY, z))) {
            	foundY = upY;
            	return true;
            }
        }
        return false;
    }

    // A carpet block with two free blocks above it
    private static boolean isValidAirlockAt(class_3218 world, class_2338 base) {
        return world.method_8320(base).method_27852(ModBlocks.CARPET)
                && world.method_22347(base.method_10084())
                && world.method_22347(base.method_10086(2));
    }
}
