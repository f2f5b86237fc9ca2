// Stand-in for Minecraft's StatusEffects (class_1294).
package net.minecraft;

/**
 * Only three effects, each a bare instance.
 */
public final class class_1294 {
    public static final class_6880<class_1291> field_5907 = class_6880.method_40223(new class_1291());
    public static final class_6880<class_1291> field_5906 = class_6880.method_40223(new class_1291());
    public static final class_6880<class_1291> field_5919 = class_6880.method_40223(new class_1291());

    private class_1294() {}
}
