package bririnia.escapethebackrooms.Network;

import java.util.Optional;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class JumpscareNetworking {
    private JumpscareNetworking() {}

    /** Call from your common/mod initializer (both client & server). */
    public static void registerCommon() {
        // Register payload type (must happen on both ends)
        PayloadTypeRegistry.playS2C().register(JumpscareS2CPayload.ID, JumpscareS2CPayload.CODEC);

        // (Server side handler just sends; no C2S needed)
    }

    /**
     * Send a jumpscare to a specific player.
     * @param texture   texture id of the image to show
     * @param durationTicks how long to show the overlay
     * @param fade whether to fade out near the end
     * @param soundIdOrNull optional custom sound id to play client-side
     */
    public static void trigger(class_3222 player,
                               class_2960 texture,
                               int durationTicks,
                               boolean fade,
                               class_2960 soundIdOrNull) {
        // A null sound becomes Optional.empty, because the codec encodes the sound as an optional
        // and the field must not be null.
        var payload = new JumpscareS2CPayload(
                texture,
                durationTicks,
                fade,
                soundIdOrNull == null ? Optional.empty() : Optional.of(soundIdOrNull)
        );
        ServerPlayNetworking.send(player, payload);
    }

    /** Teleports the player to the End's spawn platform. */
    public static void sendToTheEnd(class_3222 player) {
        class_3218 end = player.method_5682().method_3847(class_1937.field_25181);
        // Null when the End is not loaded; the player is then left in place without notice.
        if (end == null) return;

        // The End's own spawn platform; the world's spawn position is the shared overworld one.
        class_2338 spawn = class_3218.field_25144;
        // Adding 0.5 centres on the block: (100, 50, 0) gives (100.5, 50, 0.5). Y is the block's
        // own height.
        double x = spawn.method_10263() + 0.5, y = spawn.method_10264(), z = spawn.method_10260() + 0.5;

        // Keeps the player's current yaw and pitch.
        player.method_14251(end, x, y, z, player.method_36454(), player.method_36455());
    }
}
