package bririnia.escapethebackrooms.Dimension;

import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/**
 * Defines and registers custom dimensions for the Escape The Backrooms mod.
 */
public class ModDimensions {
    // Key for the Level 0 dimension; the dimension itself is data-driven
    public static final class_5321<class_1937> LEVEL_0 = class_5321.method_29179(
            class_7924.field_41223,
            class_2960.method_60655("backrooms", "level_0")
    );

    /**
     * Registers the dimensions.
     * You can add any setup logic here if needed.
     */
    public static void register() {
        // Static setup, no need to call this
        System.out.println("Registering dimensions for escapethebackrooms");
    }
}
