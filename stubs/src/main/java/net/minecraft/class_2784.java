// Stand-in for Minecraft's WorldBorder (class_2784): a square around a centre.
package net.minecraft;

public class class_2784 {
    public double centerX;
    public double centerZ;
    public double size = 5.9999968E7;

    public double method_11976() { return centerX - size / 2; }

    public double method_11958() { return centerZ - size / 2; }

    public double method_11963() { return centerX + size / 2; }

    public double method_11977() { return centerZ + size / 2; }
}
