// Stand-in for Minecraft's SinglePartEntityModel (class_5597): plays animations on the parts under its root.
package net.minecraft;

import org.joml.Vector3f;

public abstract class class_5597<E extends class_1297> extends class_583<E> {
    public abstract class_630 method_32008();

    /** The part with this name anywhere under the root. */
    public class_630 getChild(String name) {
        return method_32008().method_32088().filter(part -> part.children.containsKey(name)).findFirst()
                .map(part -> part.method_32086(name)).orElse(null);
    }

    protected void method_48741(class_7184 animation, float limbAngle, float limbDistance, float limbAngleScale, float limbDistanceScale) {
        long time = (long) (limbAngle * 50.0f * limbAngleScale);
        class_7187.animate(this, animation, time, Math.min(limbDistance * limbDistanceScale, 1.0f), new Vector3f());
    }

    protected void method_43782(class_7094 state, class_7184 animation, float animationProgress, float speedMultiplier) {
        if (state.method_41327()) class_7187.animate(this, animation, state.timeRunning(animationProgress, speedMultiplier), 1.0f, new Vector3f());
    }
}
