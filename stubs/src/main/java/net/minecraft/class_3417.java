// Stand-in for Minecraft's SoundEvents (class_3417).
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14727 = class_3414.method_47908(class_2960.method_60655("minecraft", "block.anvil.fall"));

    private class_3417() {}
}
