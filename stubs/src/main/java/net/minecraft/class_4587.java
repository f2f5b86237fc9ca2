// Stand-in for Minecraft's MatrixStack (class_4587): one JOML matrix.
package net.minecraft;

import org.joml.Matrix4f;

public class class_4587 {
    public final Matrix4f matrix = new Matrix4f();

    public void method_22905(float x, float y, float z) { matrix.scale(x, y, z); }
}
