package bririnia.escapethebackrooms.entity.custom;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2784;
import net.minecraft.class_2874;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

import bririnia.escapethebackrooms.Dimension.ModDimensions;
import bririnia.escapethebackrooms.entity.ModEntities;

public final class BacteriaSpawner {
    /**
     * 2400 ticks, two minutes at 20 ticks per second.
     */
    private static final int SPAWN_DELAY_TICKS = 20 * 60 * 2;
    /**
     * Holds the tick at which the next spawn may fire. It is removed when no player is present and
     * after each successful spawn, so the next spawn always waits a full delay again. Weak keys let
     * an unloaded world go.
     */
    private static final Map<class_3218, Long> nextPickTick = new WeakHashMap<>();

    private BacteriaSpawner() {}

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(BacteriaSpawner::onEndTick);
    }

    private static void onEndTick(MinecraftServer server) {
        class_3218 world = server.method_3847(ModDimensions.LEVEL_0);
        if (world == null) return;

        long now = world.method_8510();
        // Only living players who are not spectators count. With none present, the pending timer
        // is dropped and restarts from scratch when someone returns.
        List<class_3222> players = world.method_18766(p -> !p.method_7325() && p.method_5805());
        if (players.isEmpty()) {
            nextPickTick.remove(world);
            return;
        }

        // Look for an existing bacteria anywhere inside the world border, over the full height
        class_2784 border = world.method_8621();
        class_2874 dim = world.method_8597();
        int minY = dim.comp_651();
        // The box spans the whole build height from the dimension's minimum Y, so a bacteria at
        // any height inside the border blocks a new spawn.
        int maxY = minY + dim.comp_652();

        class_238 borderBox = new class_238(
                border.method_11976(), minY, border.method_11958(),
                border.method_11963(), maxY, border.method_11977()
        );

        boolean hasBacteria = !world.method_8390(BacteriaEntity.class, borderBox, e -> true).isEmpty();
        if (hasBacteria) return;

        // The first tick with no bacteria only arms the timer. The spawn fires at the earliest
        // 2400 ticks later.
        if (!nextPickTick.containsKey(world)) {
            nextPickTick.put(world, now + SPAWN_DELAY_TICKS);
            return;
        }

        long fireAt = nextPickTick.get(world);
        if (now < fireAt) return;

        class_3222 pick = players.get(world.method_8409().method_43048(players.size()));

        // jumpscare-friendly spawn rule first
        class_2338 spawn = tryFindAheadSideSpawn(world, pick, 12, 24, 5, 8, 16);

        // fallback
        if (spawn == null) {
            spawn = BacteriaEntity.findSpawnPosOutOfSight(world, pick, 10, 20, 12);
        }

        // With no spot found, retry in 60 ticks (3 s) rather than waiting another full delay.
        if (spawn == null) {
            nextPickTick.put(world, now + 60L);
            return;
        }

        BacteriaEntity entity = ModEntities.BACTERIA.method_5883(world);
        if (entity == null) {
            nextPickTick.put(world, now + 60L);
            return;
        }

        // +0.5 centres the entity on the block in X and Z.
        entity.method_23327(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5);
        world.method_8649(entity);

        // Runs after the entity is added to the world, and targets the same player the spot was
        // chosen for.
        entity.wakeAndTarget(pick, spawn);

        nextPickTick.remove(world);
    }

    /**
     * Tries to find a floor/walkable spot at:
     *  - distance forward in [minAhead..maxAhead]
     *  - sideways offset [sideMin..sideMax] on a random side
     * If that spot is visible to the player, the mirrored spot on the other side is tried instead.
     */
    private static class_2338 tryFindAheadSideSpawn(
            class_3218 world,
            class_3222 player,
            int minAhead, int maxAhead,
            int sideMin, int sideMax,
            int tries
    ) {
        class_5819 rng = world.method_8409();

        // The look vector keeps its pitch. Looking up or down shortens the horizontal distance
        // covered by "ahead", because the Y of the result is discarded.
        class_243 look = player.method_5828(1.0F).method_1029();
        // Perpendicular in XZ plane
        class_243 perp = new class_243(-look.field_1350, 0.0, look.field_1352).method_1029();

        int fixedY = class_3532.method_15357(player.method_23318()); // keep spawns at player's level

        for (int i = 0; i < tries; i++) {
            // Inclusive range: the bound is max - min + 1, so 12..24 yields 13 possible values.
            double ahead = minAhead + rng.method_43048((maxAhead - minAhead) + 1);
            int side = sideMin + rng.method_43048((sideMax - sideMin) + 1);
            int sign = rng.method_43056() ? 1 : -1;

            // slight randomness so it isn't perfectly predictable
            double jitterA = (rng.method_43058() - 0.5) * 2.0; // [-1..1]
            double jitterS = (rng.method_43058() - 0.5) * 1.5; // [-0.75..0.75]

            class_243 aheadPos = player.method_19538()
                    .method_1019(look.method_1021(ahead + jitterA))
                    .method_1019(perp.method_1021(sign * (side + jitterS)));

            int x = class_3532.method_15357(aheadPos.field_1352);
            int z = class_3532.method_15357(aheadPos.field_1350);

            class_2338.class_2339 m = new class_2338.class_2339(x, fixedY, z);

            if (!isWalkable(world, m)) continue;

            // Visible: try the opposite side, which must be walkable and out of sight
            if (wouldPlayerSeePos(world, player, m)) {
                // The mirrored spot is pushed 1.5 blocks further out than the first one.
                class_243 alt = player.method_19538()
                        .method_1019(look.method_1021(ahead + jitterA))
                        .method_1019(perp.method_1021(-sign * (side + 1.5 + jitterS)));

                int ax = class_3532.method_15357(alt.field_1352);
                int az = class_3532.method_15357(alt.field_1350);
                m.method_10103(ax, fixedY, az);

                if (!isWalkable(world, m) || wouldPlayerSeePos(world, player, m)) continue;
            }

            // m is mutable and reused, so an immutable copy is returned.
            return m.method_10062();
        }

        return null;
    }

    /**
     * Needs air at the feet and head block over a floor block that passes the block-below check.
     */
    private static boolean isWalkable(class_3218 sw, class_2338 pos) {
        class_2338 below = pos.method_10074();
        return sw.method_8320(pos).method_26215()
                && sw.method_8320(pos.method_10084()).method_26215()
                && sw.method_8320(below).method_26216(sw, below);
    }

    private static boolean wouldPlayerSeePos(class_3218 world, class_3222 player, class_2338 pos) {
        class_243 eye = player.method_33571();
        class_243 toPos = class_243.method_24953(pos).method_1020(eye).method_1029();
        class_243 look = player.method_5828(1.0F).method_1029();

        double dot = look.method_1026(toPos);
        // The cone is 35 degrees from the look direction, about a 70 degree wide view. Outside it,
        // the spot counts as unseen without a raycast.
        boolean inFov = dot > Math.cos(Math.toRadians(35.0));
        if (!inFov) return false;

        class_3965 hit = world.method_17742(new class_3959(
                eye,
                class_243.method_24953(pos),
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                player
        ));

        // The ray counts as reaching the block when it stops within 0.5 blocks of the centre (0.25
        // squared). A ray that hits nothing ends at the target, so the spot counts as seen.
        return hit.method_17784().method_1025(class_243.method_24953(pos)) < 0.25;
    }
}
