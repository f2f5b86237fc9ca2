/*
 * Gives each server player one stored inventory backup compound. It is set and read through
 * InventoryBackupHolder and saved with the player's data under the key etb_backup_inv.
 */
package bririnia.escapethebackrooms.mixin;

import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import bririnia.escapethebackrooms.Util.InventoryBackupHolder;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin implements InventoryBackupHolder {

    @Unique
    private class_2487 etb$backup;

    @Override
    public class_2487 etb$getBackup() {
        return etb$backup;
    }

    @Override
    public void etb$setBackup(class_2487 nbt) {
        // Stores a copy, so later changes to the caller's compound don't alter the backup. The
        // getter, however, hands back the stored instance itself.
        etb$backup = nbt == null ? null : nbt.method_10553();
    }

    @Override
    public boolean etb$hasBackup() {
        // An empty compound counts as no backup, even though it is still saved.
        return etb$backup != null && !etb$backup.method_33133();
    }

    @Inject(method = "method_5652(Lnet/minecraft/class_2487;)V", at = @At("TAIL"))
    private void etb$write(class_2487 nbt, CallbackInfo ci) {
        if (etb$backup != null) {
            nbt.method_10566("etb_backup_inv", etb$backup.method_10553());
        }
    }

    // 10 is the compound tag type
    @Inject(method = "method_5749(Lnet/minecraft/class_2487;)V", at = @At("TAIL"))
    private void etb$read(class_2487 nbt, CallbackInfo ci) {
        // If the key is absent, the current backup is kept rather than cleared.
        if (nbt.method_10573("etb_backup_inv", 10)) {
            etb$backup = nbt.method_10562("etb_backup_inv").method_10553();
        }
    }
}
