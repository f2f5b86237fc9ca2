// Stand-in for Minecraft's PlayerEntity (class_1657): inventory, hunger and game mode.
package net.minecraft;

import java.util.UUID;

public abstract class class_1657 extends class_1309 {
    public final class_1723 field_7498 = new class_1723();
    public boolean creative;
    public boolean spectator;
    private final class_1661 inventory = new class_1661();
    private final class_1702 hungerManager = new class_1702();

    protected class_1657(class_1937 world, UUID uuid) {
        super(class_1299.field_6097, world);
        method_5826(uuid);
        eyeHeight = 1.62f;
    }

    public class_1661 method_31548() { return inventory; }

    public class_1702 method_7344() { return hungerManager; }

    public boolean method_7337() { return creative; }

    @Override
    public boolean method_7325() { return spectator; }

    @Override
    public class_3419 method_5634() { return class_3419.field_15248; }

    @Override
    public void method_5773() { super.method_5773(); }

    @Override
    public void method_6007() { super.method_6007(); }

    /**
     * Saves only the food level; Minecraft also saves saturation, exhaustion and the food timer.
     */
    @Override
    protected void method_5652(class_2487 nbt) { nbt.method_10569("foodLevel", hungerManager.method_7586()); }

    @Override
    protected void method_5749(class_2487 nbt) { hungerManager.method_7580(nbt.method_10550("foodLevel")); }
}
