/*
 * Plays the buzz sound on the client while the player is in level_0 and stops it when they leave.
 * One end-of-tick handler shares two static values, a tick counter and an armed flag, and replays
 * the sound every REPLAY_TICKS ticks.
 */
package bririnia.escapethebackrooms.Sound;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1109;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public final class Level0AmbienceHandler {

    private static final class_5321<class_1937> LEVEL_0 = class_5321.method_29179(
            class_7924.field_41223,
            class_2960.method_60655("backrooms", "level_0")
    );

    private static final int REPLAY_TICKS = 79;

    private static int ticks = 0;
    private static boolean armed = false;

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null) return;
            boolean inLevel0 = client.field_1724.method_37908()
                    .method_27983()
                    .equals(LEVEL_0);
            if (inLevel0) {
                if (!armed) {
                    // Start playing immediately on entering the level
                    armed = true;
                    // Presetting the counter makes the increment below reach 80, which is at least
                    // 79, so the sound plays on this same tick; after the reset to 0 it plays
                    // again 79 ticks later.
                    ticks = REPLAY_TICKS;
                }
                if (++ticks >= REPLAY_TICKS) {
                    client.method_1483().method_4873(
                            class_1109.method_25466(ModSounds.BUZZ)
                    );
                    ticks = 0;
                }
            } else if (armed) {
                // Stops the buzz by its id in the master category, where the sound was started.
                client.method_1483().method_4875(
                        ModSounds.BUZZ.method_14833(),
                        class_3419.field_15256
                );
                armed = false;
                ticks = 0;
            }
        });
    }
}
