// Stand-in for Minecraft's GameOptions (class_315).
package net.minecraft;

public class class_315 {
    public boolean field_1842;
    private final class_7172<Double> gamma = new class_7172<>(0.5);

    public class_7172<Double> method_42473() { return gamma; }
}
