/*
 * Shows a looping video frame across the HUD while the client is in one of two registry keys,
 * backrooms:level_0 or backrooms:level_1. A client tick handler watches for moves into or out of
 * those keys and starts or stops the shared VideoLoopPlayer. The HUD callback draws whatever
 * texture that player currently exposes. The player must be supplied through setPlayer before
 * anything is started or drawn, and setEnabled only gates drawing, not the start and stop on
 * transitions.
 */
package bririnia.escapethebackrooms.Video;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public final class Level0VideoOverlay {
    private static final class_5321<class_1937> LEVEL_0 =
            class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("backrooms", "level_0"));
    private static final class_5321<class_1937> LEVEL_1 =
            class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("backrooms", "level_1"));

    private static VideoLoopPlayer PLAYER;
    private static boolean ENABLED = true;
    private static boolean inTargetLevel = false;

    private Level0VideoOverlay() {}

    public static void register() {
        HudRenderCallback.EVENT.register((guiGraphics, tickDelta) -> {
            // Drawing is skipped until a player is set or while disabled; disabling does not stop
            // the player's decoding.
            if (!ENABLED || PLAYER == null) return;
            if (!isInTargetLevel()) return;
            renderHud(guiGraphics);
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Only changes act: staying in a target level does not restart the player every tick,
            // and since inTargetLevel starts false the first tick inside a target level triggers
            // start.
            boolean now = isInTargetLevel();
            if (now != inTargetLevel) {
                inTargetLevel = now;
                // If the player is set after a transition, inTargetLevel has already flipped, so
                // the player is not started until the next change.
                if (PLAYER != null) {
                    if (inTargetLevel) PLAYER.start(); else PLAYER.stop();
                }
            }
        });
    }

    public static void setPlayer(VideoLoopPlayer player) { PLAYER = player; }
    public static void setEnabled(boolean enabled) { ENABLED = enabled; }

    private static boolean isInTargetLevel() {
        class_310 mc = class_310.method_1551();
        // Returns false until both the class_310 instance and its field_1687 exist, so those ticks
        // count as outside the target levels.
        if (mc == null || mc.field_1687 == null) return false;
        class_5321<class_1937> key = mc.field_1687.method_27983();
        return key.equals(LEVEL_0) || key.equals(LEVEL_1);
    }

    private static void renderHud(class_332 ctx) {
        class_2960 tex = PLAYER.getTextureId();
        // Null until the first frame has been uploaded, and again after stop has released the
        // texture.
        if (tex == null) return;

        int sw = ctx.method_51421();
        int sh = ctx.method_51443();

        // Draw the frame over the whole HUD with alpha blending
        RenderSystem.disableDepthTest();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShaderColor(1f,1f,1f,1f);

        // The scaled screen width and height are passed for both the drawn size and the texture
        // size, so the frame is stretched over the screen whatever its upload size.
        ctx.method_25291(tex, 0, 0, 0, 0f, 0f, sw, sh, sw, sh);

        // Restores blend and depth state in reverse order so later HUD drawing is not affected.
        RenderSystem.disableBlend();
        RenderSystem.enableDepthTest();
    }
}
