// Stand-in for Minecraft's AnimationHelper (class_7187): applies an animation at a time to a model's parts.
package net.minecraft;

import java.util.List;
import java.util.Map;

import org.joml.Vector3f;

/**
 * animate is package-private here, unlike the game's public one, and the game's translation and
 * scale vector helpers are absent.
 */
public final class class_7187 {
    private class_7187() {}

    public static Vector3f method_41829(float x, float y, float z) {
        return new Vector3f((float) Math.toRadians(x), (float) Math.toRadians(y), (float) Math.toRadians(z));
    }

    static void animate(class_5597<?> model, class_7184 animation, long runningTimeMs, float scale, Vector3f tmp) {
        float seconds = runningTimeMs / 1000.0f;
        if (animation.looping()) seconds %= animation.lengthInSeconds();
        for (Map.Entry<String, List<class_7179>> bone : animation.boneAnimations().entrySet()) {
            class_630 part = model.getChild(bone.getKey());
            if (part == null) continue;
            for (class_7179 t : bone.getValue()) {
                class_7186[] k = t.keyframes();
                int end = 0;
                while (end < k.length - 1 && k[end].timestamp() < seconds) end++;
                int start = Math.max(0, end - 1);
                float span = k[end].timestamp() - k[start].timestamp();
                float delta = span > 0 ? Math.min(1.0f, Math.max(0.0f, (seconds - k[start].timestamp()) / span)) : 0.0f;
                t.target().apply(part, k[end].interpolation().apply(tmp, delta, k, start, end, scale));
            }
        }
    }
}
