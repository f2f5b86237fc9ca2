// Stand-in for Minecraft's ModelPart (class_630): named children, a pivot and angles, with its default pose.
package net.minecraft;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

/**
 * Holds no cuboids: rendering only recurses into visible children, never transforming the matrices
 * or drawing, unlike the game's ModelPart.
 */
public final class class_630 {
    public float field_3657, field_3656, field_3655;
    public float field_3654, field_3675, field_3674;
    public boolean field_3665 = true;
    final Map<String, class_630> children;
    private final class_5603 defaultTransform;

    public class_630(Map<String, class_630> children, class_5603 defaultTransform) {
        this.children = children;
        this.defaultTransform = defaultTransform;
        method_41923();
    }

    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public Stream<class_630> method_32088() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(class_630::method_32088));
    }

    public void method_41923() {
        field_3657 = defaultTransform.pivotX;
        field_3656 = defaultTransform.pivotY;
        field_3655 = defaultTransform.pivotZ;
        field_3654 = defaultTransform.pitch;
        field_3675 = defaultTransform.yaw;
        field_3674 = defaultTransform.roll;
    }

    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        if (field_3665) for (class_630 child : children.values()) child.method_22699(matrices, vertices, light, overlay, color);
    }
}
