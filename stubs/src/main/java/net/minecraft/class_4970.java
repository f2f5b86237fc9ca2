// Stand-in for Minecraft's AbstractBlock (class_4970), its Settings (class_2251) and its AbstractBlockState (class_4971).
package net.minecraft;

import java.util.Map;
import java.util.function.Function;

import com.mojang.serialization.MapCodec;

public abstract class class_4970 {
    public final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    /**
     * An empty codec that ignores the factory, unlike Minecraft, which builds one that creates the
     * block from its settings.
     */
    public static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        return new MapCodec<>() {};
    }

    protected abstract MapCodec<? extends class_2248> method_53969();

    public abstract class_1792 method_8389();

    protected class_3610 method_9545(class_2680 state) { return class_3612.field_15906.method_15785(); }

    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    protected class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }

    protected boolean method_9526(class_2680 state) { return false; }

    protected boolean method_9516(class_2680 state, class_10 type) { return false; }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1077(); }

    /**
     * Ignores the placement context, unlike Minecraft, which also refuses when the held item is
     * this block's own item.
     */
    protected boolean method_9616(class_2680 state, class_1750 context) { return settings.replaceable; }

    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {}

    public static class class_2251 {
        public float hardness;
        public float resistance;
        public boolean collidable = true;
        public boolean replaceable;
        public boolean dropsNothing;

        public static class_2251 method_9637() { return new class_2251(); }

        public static class_2251 method_9630(class_4970 block) {
            class_2251 s = new class_2251();
            s.hardness = block.settings.hardness;
            s.resistance = block.settings.resistance;
            s.collidable = block.settings.collidable;
            s.replaceable = block.settings.replaceable;
            s.dropsNothing = block.settings.dropsNothing;
            return s;
        }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = resistance;
            return this;
        }

        public class_2251 method_42327() {
            dropsNothing = true;
            return this;
        }

        public class_2251 method_9634() {
            collidable = false;
            return this;
        }
    }

    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 owner, Map<class_2769<?>, Comparable<?>> values) {
            super(owner, values);
        }

        public class_2248 method_26204() { return owner; }

        public boolean method_26215() { return owner == class_2246.field_10124; }

        /** A colliding block whose outline is the full cube. */
        public boolean method_26216(class_1922 world, class_2338 pos) {
            // Uses the outline shape and the collidable flag, where Minecraft checks the collision
            // shape.
            return !method_26215() && owner.settings.collidable && owner.method_9530((class_2680) this, world, pos, null).equals(class_259.method_1077());
        }

        public boolean method_27852(class_2248 block) { return owner == block; }

        public class_3610 method_26227() { return owner.method_9545((class_2680) this); }

        public void method_26178(class_1937 world, class_2338 pos, class_1297 entity) { owner.method_9548((class_2680) this, world, pos, entity); }
    }
}
