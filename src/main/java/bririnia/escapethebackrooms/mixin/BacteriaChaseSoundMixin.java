/*
 * Adds a chase-sound controller to each bacteria entity and drives it from three points in the
 * entity's own logic. Sounds start when startChase finishes, the controller ticks after every
 * tickChasing call, and sounds stop just before a touch jumpscare is sent. Every hook returns
 * early on the client side, so only the server instance's controller is ever used.
 */
package bririnia.escapethebackrooms.mixin;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import bririnia.escapethebackrooms.entity.custom.BacteriaChaseSoundController;
import bririnia.escapethebackrooms.entity.custom.BacteriaEntity;

@Mixin(BacteriaEntity.class)
public abstract class BacteriaChaseSoundMixin extends class_1588 {

    @Unique
    private BacteriaChaseSoundController etb$chaseSoundController;

    /**
     * Mirrors the superclass constructor only so that this abstract subclass compiles; setup
     * happens in the injection into the entity's real constructor below.
     */
    protected BacteriaChaseSoundMixin(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Inject(method = "<init>(Lnet/minecraft/class_1299;Lnet/minecraft/class_1937;)V", at = @At("TAIL"))
    private void etb$initChaseController(class_1299<? extends class_1588> type, class_1937 world, CallbackInfo ci) {
        // Created at the end of the constructor so that it exists before any chase hook fires. The
        // null checks in the hooks cover an entity whose controller was never set.
        etb$chaseSoundController = new BacteriaChaseSoundController((BacteriaEntity) (Object) this);
    }

    // Start chase sounds only when startChase() actually runs
    @Inject(method = "startChase()V", at = @At("TAIL"))
    private void etb$onStartChase(CallbackInfo ci) {
        if (this.method_37908().method_8608()) return;
        if (etb$chaseSoundController == null) return;
        etb$chaseSoundController.startChaseSounds();
    }

    @Inject(method = "tickChasing(Lnet/minecraft/class_3218;)V", at = @At("TAIL"))
    private void etb$onTickChasing(class_3218 world, CallbackInfo ci) {
        if (this.method_37908().method_8608()) return;
        if (etb$chaseSoundController == null) return;
        etb$chaseSoundController.tick();
    }

    @Inject(
            method = "maybeJumpscareOnTouch(Lnet/minecraft/class_3218;)V",
            at = @At(value = "INVOKE", target = "Lbririnia/escapethebackrooms/Network/JumpscareNetworking;trigger(Lnet/minecraft/class_3222;Lnet/minecraft/class_2960;IZLnet/minecraft/class_2960;)V")
    )
    private void etb$onJumpscare(class_3218 world, CallbackInfo ci) {
        if (this.method_37908().method_8608()) return;
        if (etb$chaseSoundController == null) return;
        etb$chaseSoundController.stopChaseSounds();
    }
}
