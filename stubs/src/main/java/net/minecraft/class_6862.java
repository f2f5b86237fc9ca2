// Stand-in for Minecraft's TagKey (class_6862): a tag named by an id.
package net.minecraft;

public record class_6862<T>(class_2960 id) {
}
