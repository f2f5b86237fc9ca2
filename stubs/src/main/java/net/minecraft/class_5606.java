// Stand-in for Minecraft's ModelPartBuilder (class_5606): the cuboids of a part; only their count matters without a renderer.
package net.minecraft;

public class class_5606 {
    public int cuboids;

    public static class_5606 method_32108() { return new class_5606(); }

    public class_5606 method_32101(int u, int v) { return this; }

    public class_5606 method_32098(float offX, float offY, float offZ, float sizeX, float sizeY, float sizeZ, class_5605 dilation) {
        cuboids++;
        return this;
    }
}
