// Stand-in for Minecraft's PositionedSoundInstance (class_1109): a sound with its category, volume and pitch.
package net.minecraft;

/**
 * Keeps only sound, category, volume and pitch; Minecraft's also holds position, attenuation and
 * repeat settings.
 */
public class class_1109 implements class_1113 {
    private final class_3414 sound;
    private final class_3419 category;
    public final float volume;
    public final float pitch;

    private class_1109(class_3414 sound, class_3419 category, float volume, float pitch) {
        this.sound = sound;
        this.category = category;
        this.volume = volume;
        this.pitch = pitch;
    }

    public static class_1109 method_4758(class_3414 sound, float pitch) { return new class_1109(sound, class_3419.field_15250, 0.25f, pitch); }

    public static class_1109 method_25466(class_3414 sound) { return new class_1109(sound, class_3419.field_15256, 1.0f, 1.0f); }

    @Override
    public class_2960 method_4775() { return sound.method_14833(); }

    @Override
    public class_3419 method_4774() { return category; }
}
