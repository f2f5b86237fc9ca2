// Stand-in for Minecraft's MathHelper (class_3532).
package net.minecraft;

public final class class_3532 {
    private class_3532() {}

    public static int method_15357(double value) { return (int) Math.floor(value); }

    public static float method_15363(float value, float min, float max) { return value < min ? min : Math.min(value, max); }

    public static double method_15350(double value, double min, double max) { return value < min ? min : Math.min(value, max); }

    /**
     * Exact Math.atan2, where Minecraft uses a table-based approximation that can differ slightly.
     */
    public static double method_15349(double y, double x) { return Math.atan2(y, x); }

    public static float method_15393(float degrees) {
        float f = degrees % 360.0f;
        if (f >= 180.0f) f -= 360.0f;
        if (f < -180.0f) f += 360.0f;
        return f;
    }
}
