// Stand-in for Minecraft's Blocks (class_2246): air, water and the blocks whose settings the mod copies.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248(class_4970.class_2251.method_9637().method_9634());
    /**
     * Water here is a plain block with an overridden fluid state and no level property, unlike the
     * real water block, which has one.
     */
    public static final class_2248 field_10382 = new class_2248(class_4970.class_2251.method_9637().method_9634().method_9629(100.0f, 100.0f)) {
        @Override
        protected class_3610 method_9545(class_2680 state) { return class_3612.field_15910.method_15729(false); }
    };
    public static final class_2248 field_10161 = new class_2248(class_4970.class_2251.method_9637().method_9629(2.0f, 3.0f));
    public static final class_2248 field_10446 = new class_2248(class_4970.class_2251.method_9637().method_9629(0.8f, 0.8f));
    public static final class_2248 field_10580 = new class_2248(class_4970.class_2251.method_9637().method_9629(0.2f, 0.2f));
    public static final class_2248 field_10171 = new class_2248(class_4970.class_2251.method_9637().method_9629(0.3f, 0.3f));
    public static final class_2248 field_10308 = new class_2248(class_4970.class_2251.method_9637().method_9629(1.8f, 1.8f));
    public static final class_2248 field_10104 = new class_2248(class_4970.class_2251.method_9637().method_9629(2.0f, 6.0f));

    private class_2246() {}
}
