// Stand-in for Minecraft's Direction (class_2350) and its Axis (class_2351).
package net.minecraft;

public enum class_2350 implements class_3542 {
    field_11033("down", 1, class_2351.field_11052),
    field_11036("up", 0, class_2351.field_11052),
    field_11043("north", 3, class_2351.field_11051),
    field_11035("south", 2, class_2351.field_11051),
    field_11039("west", 5, class_2351.field_11048),
    field_11034("east", 4, class_2351.field_11048);

    private final String name;
    private final int opposite;
    private final class_2351 axis;

    class_2350(String name, int opposite, class_2351 axis) {
        this.name = name;
        this.opposite = opposite;
        this.axis = axis;
    }

    public class_2350 method_10153() { return values()[opposite]; }

    public class_2351 method_10166() { return axis; }

    @Override
    public String method_15434() { return name; }

    public enum class_2351 {
        field_11048, field_11052, field_11051;

        public boolean method_10179() { return this != field_11052; }
    }
}
