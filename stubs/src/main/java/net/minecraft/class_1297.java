// Stand-in for Minecraft's Entity (class_1297): position, rotation, velocity, tracked data and its world.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    protected final class_2945 field_6011;
    public int field_6012;
    private final class_1299<?> type;
    private class_1937 world;
    private UUID uuid = UUID.randomUUID();
    private final class_5819 random = class_5819.method_43047();
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = class_243.field_1353;
    protected float eyeHeight;
    /**
     * Sprinting, invisibility and no gravity are plain fields here, not flags in tracked data as
     * in Minecraft.
     */
    private boolean removed, sprinting, invisible, noGravity;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.eyeHeight = type.height * 0.85f;
        class_2945.class_9222 builder = new class_2945.class_9222();
        method_5693(builder);
        this.field_6011 = builder.build();
    }

    protected void method_5693(class_2945.class_9222 builder) {}

    public class_1299<?> method_5864() { return type; }

    public class_1937 method_37908() { return world; }

    void setWorld(class_1937 world) { this.world = world; }

    public MinecraftServer method_5682() { return world.method_8503(); }

    public final double method_23317() { return x; }

    public final double method_23318() { return y; }

    public final double method_23321() { return z; }

    public float method_36454() { return yaw; }

    public float method_36455() { return pitch; }

    public void method_36456(float yaw) { this.yaw = yaw; }

    public void method_36457(float pitch) { this.pitch = pitch; }

    public boolean method_5624() { return sprinting; }

    public void method_5728(boolean sprinting) { this.sprinting = sprinting; }

    public class_3419 method_5634() { return class_3419.field_15254; }

    public void method_5648(boolean invisible) { this.invisible = invisible; }

    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }

    public UUID method_5667() { return uuid; }

    public void method_5826(UUID uuid) { this.uuid = uuid; }

    public final class_238 method_5829() {
        double w = type.width / 2;
        return new class_238(x - w, y, z - w, x + w, y + type.height, z + w);
    }

    public float method_5739(class_1297 other) { return (float) Math.sqrt(method_5858(other)); }

    public double method_5858(class_1297 other) { return method_19538().method_1025(other.method_19538()); }

    public final float method_5751() { return eyeHeight; }

    /** True while the block at the eyes is a solid block. */
    public boolean method_5757() {
        // Tests one block at the eye point; Minecraft checks every block its small eye box
        // touches, via shouldSuffocate.
        class_243 eye = method_33571();
        class_2680 state = world.method_8320(class_2338.method_49637(eye.field_1352, eye.field_1351, eye.field_1350));
        return !state.method_26215() && state.method_26204().settings.collidable;
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        // No silence check: Minecraft skips playing the sound for a silent entity.
        world.method_43128(null, x, y, z, sound, method_5634(), volume, pitch);
    }

    public boolean method_5805() { return !removed; }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_23327(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public final class_243 method_5828(float tickDelta) {
        // tickDelta is ignored, so current angles are used where Minecraft interpolates from the
        // previous tick's.
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public final void method_31472() { removed = true; }

    public boolean method_31481() { return removed; }

    public final class_243 method_33571() { return new class_243(x, y + eyeHeight, z); }

    public final float method_17682() { return type.height; }

    public class_243 method_18798() { return velocity; }

    public void method_18799(class_243 velocity) { this.velocity = velocity; }

    public class_243 method_19538() { return new class_243(x, y, z); }

    public final void method_23327(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_5819 method_59922() { return random; }

    public boolean method_7325() { return false; }

    public void method_5773() { field_6012++; }

    public boolean method_5732() { return true; }

    public boolean method_5679(class_1282 source) { return false; }

    public boolean method_5643(class_1282 source, float amount) { return false; }

    protected void method_5652(class_2487 nbt) {}

    protected void method_5749(class_2487 nbt) {}
}
