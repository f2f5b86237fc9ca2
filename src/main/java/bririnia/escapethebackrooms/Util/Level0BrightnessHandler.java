/*
 * Sets the client's gamma option to 0.0 while the player is in level_0 or level_1, and to 1.0
 * after they leave. The static forced flag makes each change happen once per transition rather
 * than every tick.
 */
package bririnia.escapethebackrooms.Util;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_315;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public final class Level0BrightnessHandler {
    private static final class_5321<class_1937> LEVEL_0 = class_5321.method_29179(
            class_7924.field_41223,
            class_2960.method_60655("backrooms", "level_0")
    );
    private static final class_5321<class_1937> LEVEL_1 = class_5321.method_29179(
            class_7924.field_41223,
            class_2960.method_60655("backrooms", "level_1")
    );

    /**
     * True while this handler has gamma at 0.0; it starts false so the first tick inside a level
     * applies it.
     */
    private static boolean forced = false;

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null || client.field_1690 == null) return;

            class_5321<class_1937> worldKey = client.field_1724.method_37908().method_27983();
            boolean inForbiddenLevels = worldKey.equals(LEVEL_0) || worldKey.equals(LEVEL_1);

            class_315 opts = client.field_1690;

            // Force minimum gamma inside the levels, reset it once when leaving
            if (inForbiddenLevels && !forced) {
                opts.method_42473().method_41748(0.0);
                forced = true;
            } else if (!inForbiddenLevels && forced) {
                // Leaving always writes 1.0, whatever the option was before entering.
                opts.method_42473().method_41748(1.0);
                forced = false;
            }
        });
    }
}
