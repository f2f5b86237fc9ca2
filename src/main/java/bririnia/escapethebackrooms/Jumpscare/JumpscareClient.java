package bririnia.escapethebackrooms.Jumpscare;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1109;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;

import bririnia.escapethebackrooms.Network.JumpscareS2CPayload;

@Environment(EnvType.CLIENT)
public final class JumpscareClient {
    private JumpscareClient() {}

    // --- tiny in-memory state for an active overlay ---
    private static class_2960 currentTexture = null;
    /**
     * Counts rendered frames, not game ticks, so 60 lasts about one second at 60 fps and two at
     * 30. State is written in client().execute and read in the HUD callback, both on the client
     * thread.
     */
    private static int ticksLeft = 0;
    private static boolean fade = false;

    public static void registerClient() {
        // Receive packet -> start overlay
        ClientPlayNetworking.registerGlobalReceiver(
                JumpscareS2CPayload.ID,
                (payload, ctx) -> ctx.client().execute(() -> {
                    // start overlay
                    currentTexture = payload.texture();
                    // Clamped to 1 so a zero or negative duration still draws one frame. A new
                    // packet overwrites any running overlay and restarts it.
                    ticksLeft = Math.max(1, payload.durationTicks());
                    fade = payload.fade();

                    // optional sound on the client
                    payload.soundId().ifPresent(id -> {
                        // Sound event built from the id sent by the server.
                        var sound = class_3414.method_47908(id);
                        class_310.method_1551()
                                .method_1483()
                                .method_4873(class_1109.method_4758(sound, 1.0f));
                    });
                })
        );

        // Draw overlay every frame (very simple, cheap: no per-pixel loops)
        HudRenderCallback.EVENT.register((draw, tickCounter) -> {
            if (currentTexture == null || ticksLeft <= 0) return;

            class_310 mc = class_310.method_1551();
            if (mc == null) return;

            int w = draw.method_51421();
            int h = draw.method_51443();

            // Fade out over the last 10 steps (just alpha multiply; still cheap)
            float a = 1.0f;
            // Alpha is ticksLeft / 10, clamped to 0..1: full until 10 frames remain, 0.5 at 5
            // left.
            if (fade) a = Math.min(1f, Math.max(0f, ticksLeft / 10f));

            // Apply the fade alpha as the shader color
            draw.method_51422(1f, 1f, 1f, a);

            // Stretch the image across the screen
            draw.method_25290(
                    currentTexture,
                    0, 0,           // x, y
                    0f, 0f,         // u, v
                    w, h,           // drawWidth, drawHeight
                    w, h            // textureWidth, textureHeight
            );

            // Reset color
            draw.method_51422(1f, 1f, 1f, 1f);

            ticksLeft -= 1;   // one step per rendered frame
            // Clearing the texture ends the overlay until the next packet.
            if (ticksLeft <= 0) currentTexture = null;
        });
    }
}
