package bririnia.escapethebackrooms.blocks.custom;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/**
 * Sends a player who touches this block in the backrooms level_1 dimension to the overworld,
 * dropping them from high above the origin column.
 */
public class Level1NoclipBlock extends class_2248 {
    /**
     * Compared with equals below, so the namespace and path must match the dimension's registered
     * id exactly.
     */
    private static final class_5321<class_1937> LEVEL_1 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("backrooms", "level_1"));

    public Level1NoclipBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    // Overworld key
    private static final class_5321<class_1937> TARGET_WORLD = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("minecraft", "overworld"));

    /**
     * Every check below returns early, so non-players, client calls and other dimensions leave the
     * block inert.
     */
    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        // Only do this in server logic
        if (world.field_9236) return;

        // Check if the entity is a player
        if (entity instanceof class_3222 player) {
            // Check if this happened in The Backrooms ("level_1")
            if (world instanceof class_3218 serverWorld) {
                // Only allow if in back rooms
                if (!serverWorld.method_27983().equals(LEVEL_1)) return;

                double feetY = player.method_23318();
                double blockTopY = pos.method_10264() + 1.0;
                // The 0.1 tolerance still triggers for a player standing on the top face (feet
                // exactly at blockTopY). Only feet 0.1 or more above the top are skipped.
                if (feetY >= blockTopY + 0.1) {
                    // Player's feet are above the block, meaning they're not actually colliding
                    return;
                }

                // Get the target world from the server (Overworld)
                class_3218 targetWorld = serverWorld.method_8503().method_3847(TARGET_WORLD);
                if (targetWorld == null) {
                    // Handle the case where the Overworld might not be loaded (unlikely in normal gameplay)
                    return;
                }

                // Drop the player near the world origin, high above their current height
                double x = 0.5;
                double z = 0.5;
                int maxY = targetWorld.method_31600();
                // Current height plus 600, capped one below the world's top. For example, feet at
                // 10 with a top of 320 gives 319, not 610.
                double targetY = Math.min(player.method_23318() + 600, maxY - 1);

                // Protective effects for the fall
                int duration = 20 * 20;
                // Effects are applied before the teleport so they are already active on arrival.
                // The duration is 400 ticks (20 seconds at 20 ticks per second), and amplifier 4
                // means level V.
                player.method_6092(new class_1293(class_1294.field_5907, duration, 4, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5906, duration, 4, false, false, true));

                // Teleport the player
                player.method_14251(targetWorld, x, targetY, z, player.method_36454(), player.method_36455());
            }
        }
    }
}
