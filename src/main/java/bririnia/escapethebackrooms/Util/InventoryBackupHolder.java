package bririnia.escapethebackrooms.Util;

import net.minecraft.class_2487;

public interface InventoryBackupHolder {
    class_2487 etb$getBackup();
    void etb$setBackup(class_2487 tag);
    boolean etb$hasBackup();
}
