/*
 * Registers the BACTERIA entity type at class load under escapethebackrooms:bacteria, built from
 * BacteriaEntity::new with 0.98 and 2.8 passed to method_17687.
 */
package bririnia.escapethebackrooms.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import bririnia.escapethebackrooms.Escapethebackrooms;
import bririnia.escapethebackrooms.entity.custom.BacteriaEntity;

public class ModEntities {

    public static final class_1299<BacteriaEntity> BACTERIA = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("escapethebackrooms", "bacteria"),
            class_1299.class_1300.method_5903(BacteriaEntity::new, class_1311.field_6302)
            .method_17687(0.98f, 2.8f).build());

    /**
     * Only logs, but calling it forces this class to initialize, which runs the static BACTERIA
     * registration.
     */
    public static void registerModEntities() {
        Escapethebackrooms.LOGGER.info("Registering Mod Entities for escapethebackrooms");
    }
}
