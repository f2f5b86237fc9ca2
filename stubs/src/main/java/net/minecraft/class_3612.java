// Stand-in for Minecraft's Fluids (class_3612).
package net.minecraft;

public final class class_3612 {
    public static final class_3611 field_15906 = new class_3611(null, 0) {};
    /**
     * Water here is a plain flowable fluid tagged as water, not Minecraft's own water class.
     */
    public static final class_3609 field_15910 = new class_3609(class_3486.field_15517, 5);

    private class_3612() {}
}
