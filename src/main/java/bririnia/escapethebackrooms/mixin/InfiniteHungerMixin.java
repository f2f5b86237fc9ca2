/*
 * Keeps a player's hunger full while they are in the level_0 or level_1 dimensions of the
 * backrooms namespace. It checks at the start of every player tick and refills both food and
 * saturation. Players in other dimensions are left untouched.
 */
package bririnia.escapethebackrooms.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class InfiniteHungerMixin {

    private static final class_5321<class_1937> LEVEL_0 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("backrooms", "level_0"));
    private static final class_5321<class_1937> LEVEL_1 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("backrooms", "level_1"));

    @Inject(at = @At("HEAD"), method = "method_5773()V")
    private void onTick(CallbackInfo info) {
        class_1657 player = (class_1657) (Object) this;

        if (player.method_37908().method_27983().equals(LEVEL_0)) {

            // Either value below 20 triggers a refill of both. For example, food 18 with
            // saturation 20 becomes 20 and 20 at the start of the next tick.
            if (player.method_7344().method_7586() < 20 || player.method_7344().method_7589() < 20f) {
                player.method_7344().method_7580(20);
                player.method_7344().method_7581(20f);
            }
        }
        if (player.method_37908().method_27983().equals(LEVEL_1)) {

            if (player.method_7344().method_7586() < 20 || player.method_7344().method_7589() < 20f) {
                player.method_7344().method_7580(20);
                player.method_7344().method_7581(20f);
            }
        }
    }
}
