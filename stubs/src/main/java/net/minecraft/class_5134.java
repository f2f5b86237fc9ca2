// Stand-in for Minecraft's EntityAttributes (class_5134).
package net.minecraft;

public final class class_5134 {
    /**
     * Attributes here are bare holders, never registered in any registry.
     */
    public static final class_6880<class_1320> field_23716 = class_6880.method_40223(new class_1320("generic.max_health"));
    public static final class_6880<class_1320> field_23719 = class_6880.method_40223(new class_1320("generic.movement_speed"));
    public static final class_6880<class_1320> field_23717 = class_6880.method_40223(new class_1320("generic.follow_range"));

    private class_5134() {}
}
