// Stand-in for Minecraft's DimensionType (class_2874): bottom Y and height.
package net.minecraft;

public record class_2874(int comp_651, int comp_652) {
}
