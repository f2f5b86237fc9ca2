/*
 * A server-to-client packet that tells the client to show a full-screen image for a number of
 * ticks. It can optionally fade out and play a sound. ID names the channel, and CODEC writes and
 * reads the four fields.
 */
package bririnia.escapethebackrooms.Network;

import java.util.Optional;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

// ===== Packet from server -> client =====
public record JumpscareS2CPayload(
        class_2960 texture,
        int durationTicks,
        boolean fade,
        // Optional custom sound id; if absent, no sound is played
        Optional<class_2960> soundId
) implements class_8710 {

    /**
     * Both the payload registration and the client receiver use this id, so they must match it.
     */
    public static final class_8710.class_9154<JumpscareS2CPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("escapethebackrooms", "jumpscare"));

    /**
     * Fields are written and read in this order, so both sides must use the same codec; the sound
     * is wrapped so an empty Optional can be sent.
     */
    public static final class_9139<class_9129, JumpscareS2CPayload> CODEC = class_9139.method_56905(
            class_2960.field_48267,                  JumpscareS2CPayload::texture,
            class_9135.field_48550,                  JumpscareS2CPayload::durationTicks,
            class_9135.field_48547,                  JumpscareS2CPayload::fade,
            class_9135.method_56382(class_2960.field_48267), JumpscareS2CPayload::soundId,
            JumpscareS2CPayload::new
    );

    /**
     * Returning ID lets the networking layer find the codec registered under it.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
