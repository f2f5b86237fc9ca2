package bririnia.escapethebackrooms.blocks.custom;

import net.minecraft.class_3542;

/**
 * Values of VerticalSlabBlock's "type" property: one half, or both halves merged into a full block.
 * The names are the property values in blockstate files.
 */
public enum VerticalSlabType implements class_3542 {
    HALF("half"),
    DOUBLE("double");

    private final String name;

    VerticalSlabType(String name) {
        this.name = name;
    }

    @Override
    public String method_15434() {
        return name;
    }
}
