/*
 * Boots the game through Main and runs one tick, then checks that the mod took effect: the
 * registry class_7923.field_41175 gives CARPET for escapethebackrooms:carpet, Main.player is both
 * an InventoryBackupHolder and a StaminaHolder, and BACTERIA's method_5883 in the player's world
 * yields a BacteriaEntity.
 */
package bririnia.escapethebackrooms;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

import bririnia.escapethebackrooms.Stamina.StaminaHolder;
import bririnia.escapethebackrooms.Util.InventoryBackupHolder;
import bririnia.escapethebackrooms.blocks.ModBlocks;
import bririnia.escapethebackrooms.entity.ModEntities;
import bririnia.escapethebackrooms.entity.custom.BacteriaEntity;

class StartTest {
    @Test
    void bootLoadsAndWeavesTheMod() throws Exception {
        Main.boot();
        Main.tick();
        assertSame(ModBlocks.CARPET, class_7923.field_41175.method_10223(class_2960.method_60655("escapethebackrooms", "carpet")));
        assertInstanceOf(InventoryBackupHolder.class, Main.player);
        assertInstanceOf(StaminaHolder.class, Main.player);
        assertInstanceOf(BacteriaEntity.class, ModEntities.BACTERIA.method_5883(Main.player.method_37908()));
    }
}
