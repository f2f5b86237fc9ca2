/*
 * Registers a single item with a stack limit of 3 under the escapethebackrooms namespace.
 * initialize is empty; calling it only triggers the class's static registration.
 */
package bririnia.escapethebackrooms.items;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItems {
public static final class_1792 PLACEHOLDER = register(new class_1792(new class_1792.class_1793().method_7889(3)), "placeholder");

    public static class_1792 register(class_1792 item, String id) {
        class_2960 itemID = class_2960.method_60655("escapethebackrooms", id);
        return class_2378.method_10230(class_7923.field_41178, itemID, item);
    }

    public static void initialize() {

    }

}
