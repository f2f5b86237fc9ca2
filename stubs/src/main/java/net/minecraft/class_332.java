// Stand-in for Minecraft's DrawContext (class_332): records each call with its arguments.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<List<Object>> calls = new ArrayList<>();
    private final int width;
    private final int height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() { return width; }

    public int method_51443() { return height; }

    public void method_51422(float r, float g, float b, float a) { calls.add(List.of("setShaderColor", r, g, b, a)); }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        calls.add(List.of("drawTexture", texture, x, y, u, v, w, h, texW, texH));
    }

    public void method_25291(class_2960 texture, int x, int y, int z, float u, float v, int w, int h, int texW, int texH) {
        calls.add(List.of("drawTexture", texture, x, y, z, u, v, w, h, texW, texH));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) { calls.add(List.of("fill", x1, y1, x2, y2, color)); }

    /**
     * Records one drawBorder entry and no fill entries; Minecraft's DrawContext draws a border as
     * four fill calls.
     */
    public void method_49601(int x, int y, int width, int height, int color) { calls.add(List.of("drawBorder", x, y, width, height, color)); }
}
