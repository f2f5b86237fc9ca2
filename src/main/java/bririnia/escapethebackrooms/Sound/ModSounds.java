/*
 * Creates four sound events from their ids: buzz, jumpscare, chase1 and chase2. register adds each
 * one to the game's sound event registry under the same id. The constants exist as soon as the
 * class loads, but register must be called before the game's registry knows them.
 */
package bririnia.escapethebackrooms.Sound;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds {
    public static final class_3414 BUZZ = class_3414.method_47908(
            class_2960.method_60655("escapethebackrooms", "buzz"));
    public static final class_3414 JUMPSCARE = class_3414.method_47908(
            class_2960.method_60655("escapethebackrooms", "jumpscare"));

    public static final class_3414 CHASE1 = class_3414.method_47908(
            class_2960.method_60655("escapethebackrooms", "chase1"));

    public static final class_3414 CHASE2 = class_3414.method_47908(
            class_2960.method_60655("escapethebackrooms", "chase2"));

    public static void register() {
        // Each registration repeats the id its constant was built with, so renaming a sound means
        // changing both places.
        class_2378.method_10230(class_7923.field_41172, class_2960.method_60655("escapethebackrooms", "buzz"), BUZZ);
        class_2378.method_10230(class_7923.field_41172, class_2960.method_60655("escapethebackrooms", "jumpscare"), JUMPSCARE);
        class_2378.method_10230(class_7923.field_41172, class_2960.method_60655("escapethebackrooms", "chase1"), CHASE1);
        class_2378.method_10230(class_7923.field_41172, class_2960.method_60655("escapethebackrooms", "chase2"), CHASE2);
    }
}
