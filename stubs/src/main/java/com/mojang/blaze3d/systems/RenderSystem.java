// Stand-in for Blaze3D's RenderSystem: the blend, depth-test and shader-colour state, without a GPU.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static boolean blend;
    public static boolean depthTest = true;
    public static float[] shaderColor = {1, 1, 1, 1};

    private RenderSystem() {}

    public static void disableDepthTest() { depthTest = false; }

    public static void enableDepthTest() { depthTest = true; }

    public static void enableBlend() { blend = true; }

    public static void disableBlend() { blend = false; }

    /**
     * Empty here; Blaze3D's version sets the standard alpha blend function.
     */
    public static void defaultBlendFunc() {}

    public static void setShaderColor(float r, float g, float b, float a) { shaderColor = new float[] {r, g, b, a}; }
}
