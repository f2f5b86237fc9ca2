/*
 * Draws a vertical stamina bar on the left of the HUD while the player is in level_0 or level_1.
 * Each frame it reads the sprint and cooldown counts through StaminaHolder. During a cooldown the
 * bar fills gray as the cooldown runs down; otherwise it fills white for the sprint that is left.
 */
package bririnia.escapethebackrooms.Stamina;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_5321;
import net.minecraft.class_746;
import net.minecraft.class_9779;

public final class StaminaHud {
    private static final class_2960 LEVEL_0_ID = class_2960.method_60655("backrooms", "level_0");
    private static final class_2960 LEVEL_1_ID = class_2960.method_60655("backrooms", "level_1");

    /**
     * Counts that map to the ends of the bar: 25 sprint ticks empty the white fill, and a 300-tick
     * cooldown shows no gray fill.
     */
    public static final int MAX_SPRINT_TICKS = 25;
    public static final int MAX_CD_TICKS     = 300;

    private static final int BG_COLOR    = 0xAA000000;
    private static final int BORDER      = 0xAA000000;
    private static final int FILL_WHITE  = 0xFFFFFFFF;
    private static final int FILL_GRAY   = 0xFF777777;
    
    private StaminaHud() {}

    public static void register() {
        HudRenderCallback.EVENT.register(StaminaHud::render);
    }

    private static void render(class_332 ctx, class_9779 tickCounter) {
        class_310 mc = class_310.method_1551();
        class_746 player = mc.field_1724;
        if (player == null) return;
        if (mc.field_1690.field_1842) return;

        class_5321<class_1937> dim = player.method_37908().method_27983();
        class_2960 dimId = dim.method_29177();
        if (!(dimId.equals(LEVEL_0_ID) || dimId.equals(LEVEL_1_ID))) return;

        final int h = ctx.method_51443();
        final int barW = 10;
        final int barH = 100;
        final int x = 10;
        // Centres the bar vertically; a scaled height of 240 gives y = 70.
        final int y = (h - barH) / 2;

        int sprint = 0;
        int cd = 0;
        // A player that doesn't implement StaminaHolder keeps both counts at 0, which shows a full
        // white bar.
        if (player instanceof StaminaHolder sh) {
            sprint = sh.etb$getSprintTicks();
            cd     = sh.etb$getCooldownTicks();
        }

        ctx.method_25294(x, y, x + barW, y + barH, BG_COLOR);
        ctx.method_49601(x, y, barW, barH, BORDER);

        // While on cooldown the bar refills in gray, otherwise it shows the remaining sprint
        if (cd > 0) {
            // cd = 150 gives p = 0.5, so a 50-pixel gray fill runs from y + 50 to the bottom.
            float p = 1.0f - (cd / (float) MAX_CD_TICKS);
            p = Math.min(1f, Math.max(0f, p));
            int fillH = Math.round(barH * p);
            int y0 = y + (barH - fillH);
            ctx.method_25294(x, y0, x + barW, y + barH, FILL_GRAY);
        } else {
            // sprint = 10 leaves 0.6, a 60-pixel white fill; the clamp keeps counts outside 0 to
            // 25 inside the bar.
            float remaining = 1.0f - (sprint / (float) MAX_SPRINT_TICKS);
            remaining = Math.min(1f, Math.max(0f, remaining));
            int fillH = Math.round(barH * remaining);
            int y0 = y + (barH - fillH);
            ctx.method_25294(x, y0, x + barW, y + barH, FILL_WHITE);
        }
    }
}
