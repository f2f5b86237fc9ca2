/*
 * Limits sprinting inside level_0 and level_1 with a per-player stamina counter, updated at the
 * start of each movement tick and exposed through the StaminaHolder getters. Sprinting counts up
 * to a maximum, which forces sprint off and starts a cooldown that blocks sprinting until it
 * reaches zero. A partial sprint drains back down while the player is not sprinting.
 */
package bririnia.escapethebackrooms.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import bririnia.escapethebackrooms.Stamina.StaminaHolder;
import bririnia.escapethebackrooms.Stamina.StaminaHud;

@Mixin(class_1657.class)
public class PlayerEntityMixin implements StaminaHolder {

    private static final class_2960 LEVEL_0_ID = class_2960.method_60655("backrooms", "level_0");

    private static final class_2960 LEVEL_1_ID = class_2960.method_60655("backrooms", "level_1");

    @Unique
    private int etb$sprintTicks = 0;

    @Unique
    private int etb$cooldownTicks = 0;

    @Inject(method = "method_6007()V", at = @At("HEAD"))
    private void handleSprintStamina(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;

        class_5321<class_1937> dim = player.method_37908().method_27983();
        class_2960 dimId = dim.method_29177();
        // Being outside both dimensions clears the counters, so stamina starts fresh on return.
        if (!dimId.equals(LEVEL_0_ID) && !dimId.equals(LEVEL_1_ID)) {
            etb$sprintTicks = 0;
            etb$cooldownTicks = 0;
            return;
        }

        // ---- cooldown countdown ----
        if (etb$cooldownTicks > 0) {
            etb$cooldownTicks--;
        }

        if (player.method_5624()) {
            // The cooldown was already decremented this tick, so sprint stays blocked only while
            // ticks remain. Once the cooldown hits zero, sprinting is allowed again and
            // sprintTicks is already reset.
            if (etb$cooldownTicks > 0) {
                player.method_5728(false);
                return;
            }

            etb$sprintTicks++;

            // sprint allowed for 25 ticks
            if (etb$sprintTicks >= StaminaHud.MAX_SPRINT_TICKS) {
                player.method_5728(false);
                etb$sprintTicks = 0;
                etb$cooldownTicks = StaminaHud.MAX_CD_TICKS; // 15 seconds
            }
        } else {
            // Recovery pauses during cooldown. For example, after 10 sprint ticks and then
            // walking, the counter returns to 0 over 10 ticks.
            if (etb$cooldownTicks == 0 && etb$sprintTicks > 0) {
                etb$sprintTicks = Math.max(0, etb$sprintTicks - 1);
            }
        }
    }

    @Override
    public int etb$getSprintTicks() {
        return etb$sprintTicks;
    }

    @Override
    public int etb$getCooldownTicks() {
        return etb$cooldownTicks;
    }
}
