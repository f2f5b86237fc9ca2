// Stand-in for Minecraft's LivingEntity (class_1309): health, attributes, status effects, sight and limb swing.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    public float field_6283;
    public float field_6241;
    public float limbAngle;
    public float limbDistance;
    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    private final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();
    private float health;
    private double lastX, lastZ;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = class_5132.DEFAULTS.get(type);
        if (defaults != null) defaults.values.forEach((attribute, value) -> attributes.put(attribute, new class_1324(value)));
        class_1324 max = attributes.get(class_5134.field_23716);
        health = max == null ? 20.0f : (float) max.method_6201();
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) { return attributes.get(attribute); }

    public float method_6032() { return health; }

    /**
     * No clamping; Minecraft keeps health between zero and max health.
     */
    public void method_6033(float health) { this.health = health; }

    @Override
    public boolean method_5805() { return super.method_5805() && health > 0; }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Only subtracts: no armor, cooldown or death handling as in Minecraft, so health can drop
        // below zero.
        if (method_5679(source)) return false;
        health -= amount;
        return true;
    }

    /** Line of sight from eye to eye, through air only. */
    public boolean method_6057(class_1297 other) {
        // No 128-block range limit, which Minecraft applies before casting.
        if (other.method_37908() != method_37908()) return false;
        return method_37908().method_17742(new class_3959(method_33571(), other.method_33571(),
                class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this)).missed;
    }

    public final boolean method_6092(class_1293 effect) {
        // Replaces any existing instance, where Minecraft merges them.
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public class_1293 method_6112(class_6880<class_1291> effect) { return effects.get(effect); }

    public boolean method_6109() { return false; }

    public void method_6005(double strength, double x, double z) {
        class_243 push = new class_243(x, 0, z).method_1029().method_1021(strength);
        method_18799(method_18798().method_1020(push));
    }

    /** Counts each effect down and swings the limbs by the distance moved. */
    @Override
    public void method_5773() {
        super.method_5773();
        effects.values().removeIf(class_1293::tick);
        double dx = method_23317() - lastX, dz = method_23321() - lastZ;
        lastX = method_23317();
        lastZ = method_23321();
        limbDistance += (Math.min(1.0f, (float) Math.sqrt(dx * dx + dz * dz) * 4.0f) - limbDistance) * 0.4f;
        limbAngle += limbDistance;
    }

    public void method_6007() {}
}
