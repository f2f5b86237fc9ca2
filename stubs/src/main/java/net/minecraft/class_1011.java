// Stand-in for Minecraft's NativeImage (class_1011): a width by height grid of ABGR pixels.
package net.minecraft;

/**
 * Format and useStb are ignored and close frees nothing, unlike Minecraft's native-memory image.
 */
public final class class_1011 implements AutoCloseable {
    private final int width;
    private final int height;
    private final int[] pixels;

    public class_1011(class_1012 format, int width, int height, boolean useStb) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public int method_4307() { return width; }

    public int method_4323() { return height; }

    public void method_4305(int x, int y, int abgr) { pixels[y * width + x] = abgr; }

    public int method_4315(int x, int y) { return pixels[y * width + x]; }

    @Override
    public void close() {}

    public enum class_1012 { field_4997 }
}
