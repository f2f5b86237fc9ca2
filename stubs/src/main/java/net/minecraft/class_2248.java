// Stand-in for Minecraft's Block (class_2248): its properties, default state and item.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2248 extends class_4970 implements class_1935 {
    private static final MapCodec<class_2248> CODEC = method_54094(class_2248::new);
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        field_10647 = builder.build(class_2680::new);
        defaultState = field_10647.method_11664();
    }

    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new class_265(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    protected final void method_9590(class_2680 state) { defaultState = state; }

    public final class_2680 method_9564() { return defaultState; }

    public class_2680 method_9605(class_1750 context) { return defaultState; }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {}

    @Override
    protected MapCodec<? extends class_2248> method_53969() { return CODEC; }

    /**
     * A block with no item gives null here, while the real block gives the air item.
     */
    @Override
    public class_1792 method_8389() { return class_1792.field_8003.get(this); }
}
