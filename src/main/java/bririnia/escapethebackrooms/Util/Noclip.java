/*
 * Each server tick, players in level_0 whose Y is below 0 get a short status effect. Below -5 they
 * are teleported to level_1 at the same X and Z and Y 2, keeping their yaw and pitch.
 */
package bririnia.escapethebackrooms.Util;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class Noclip {
	
	private static final class_5321<class_1937> LEVEL_0 = class_5321.method_29179(
	        class_7924.field_41223,
	        class_2960.method_60655("backrooms", "level_0")
	    );
	
	private static final class_5321<class_1937> LEVEL_1 = class_5321.method_29179(
	        class_7924.field_41223,
	        class_2960.method_60655("backrooms", "level_1")
	    );

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
            	if (!player.method_37908().method_27983().equals(LEVEL_0)) continue;
            	if (!(player.method_23318() < 0)) continue;
            	// The effect lasts 50 ticks at amplifier 0, is not ambient, shows no particles and
            	// shows its icon. It is reapplied on every tick the player stays below 0.
            	player.method_6092(
                        new class_1293(
                            class_1294.field_5919,
                            50, 
                            0,   
                            false, 
                            false, 
                            true     
                        )
                    );

                // Teleport down to level 1
                if (player.method_23318() < -5) {

                    class_3218 level1 = server.method_3847(LEVEL_1);
                    if (level1 == null) return; // world not loaded

                    double x = player.method_23317();
                    double z = player.method_23321();

                    // Arrival height is fixed at 2, however far below -5 the player fell.
                    double targetY = 2.0;

                    player.method_14251(level1, x, targetY, z, player.method_36454(), player.method_36455());
                }
            }
        });
    }
}
