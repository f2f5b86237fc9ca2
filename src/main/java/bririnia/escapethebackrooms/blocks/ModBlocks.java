/*
 * Declares the mod's blocks as static fields, each created and registered when ModBlocks is first
 * loaded. registerBlock registers a class_1747 item under the same escapethebackrooms name before
 * registering the block itself, so every block gets an item with an identical id. Every block
 * copies settings from a class_2246 field and applies the same method_9629(-1.0f, 3600000.0F) and
 * method_42327 chain. Because initialize is empty, calling it only forces the class to load, which
 * runs the field initializers in declaration order.
 */
package bririnia.escapethebackrooms.blocks;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

import bririnia.escapethebackrooms.blocks.custom.Level1NoclipBlock;
import bririnia.escapethebackrooms.blocks.custom.LightSourceBlock;
import bririnia.escapethebackrooms.blocks.custom.VerticalSlabBlock;

public class ModBlocks {

    // Wall paper

    public static final class_2248 WALL_PAPER = registerBlock("wall_paper",
            new class_2248(class_4970.class_2251.method_9630(class_2246.field_10161).method_9629(-1.0f, 3600000.0F).method_42327()));

    /**
     * Same settings as WALL_PAPER; only the registered name differs.
     */
    public static final class_2248 WALL_PAPER_TRIM = registerBlock("wall_paper_trim",
            new class_2248(class_4970.class_2251.method_9630(class_2246.field_10161).method_9629(-1.0f, 3600000.0F).method_42327()));

    // Carpet

    public static final class_2248 CARPET = registerBlock("carpet",
            new class_2248(class_4970.class_2251.method_9630(class_2246.field_10446).method_9629(-1.0f, 3600000.0F).method_42327()));

    /**
     * Like WHITE_BRICKS_NOCLIP, this adds method_9634 to its chain, but it stays a plain
     * class_2248 rather than a custom block class.
     */
    public static final class_2248 NOCLIP = registerBlock("noclip",
            new class_2248(class_4970.class_2251.method_9630(class_2246.field_10446).method_9634().method_9629(-1.0f, 3600000.0F).method_42327()));

    /**
     * The custom VerticalSlabBlock, built on the same field_10446 settings as CARPET.
     */
    public static final class_2248 VERTICAL_CARPET_SLAB = registerBlock("vertical_carpet_slab",
            new VerticalSlabBlock(class_4970.class_2251.method_9630(class_2246.field_10446).method_9629(-1.0f, 3600000.0F).method_42327()));

    // Ceiling

    public static final class_2248 CEILING_TILE = registerBlock("ceiling_tile",
            new class_2248(class_4970.class_2251.method_9630(class_2246.field_10580).method_9629(-1.0f, 3600000.0F).method_42327()));

    // Lights

    public static final class_2248 LIGHT = registerBlock("light",
            new LightSourceBlock(class_4970.class_2251.method_9630(class_2246.field_10171).method_9629(-1.0f, 3600000.0F).method_42327()));

    // Cement

    public static final class_2248 CEMENT = registerBlock("cement",
            new class_2248(class_4970.class_2251.method_9630(class_2246.field_10308).method_9629(-1.0f, 3600000.0F).method_42327()));

    /**
     * Same settings as CEMENT under a second name.
     */
    public static final class_2248 CEMENT_LINES = registerBlock("cement_lines",
            new class_2248(class_4970.class_2251.method_9630(class_2246.field_10308).method_9629(-1.0f, 3600000.0F).method_42327()));

    // Level 1 blocks

    public static final class_2248 WHITE_BRICKS = registerBlock("white_bricks",
            new class_2248(class_4970.class_2251.method_9630(class_2246.field_10104).method_9629(-1.0f, 3600000.0F).method_42327()));

    /**
     * The only Level1NoclipBlock; it uses the WHITE_BRICKS settings with method_9634 added.
     */
    public static final class_2248 WHITE_BRICKS_NOCLIP = registerBlock("white_bricks_noclip",
            new Level1NoclipBlock(class_4970.class_2251.method_9630(class_2246.field_10104).method_9634().method_9629(-1.0f, 3600000.0F).method_42327()));

    /**
     * Registers the item first and then the block, both under escapethebackrooms:name; the block
     * returned here is the instance stored in the field.
     */
    private static class_2248 registerBlock(String name, class_2248 block) {
        registerBlockItem(name, block);
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_12829("escapethebackrooms:" + name), block);
    }

    private static class_1792 registerBlockItem(String name, class_2248 block) {
        // The item wraps the block with a default class_1793, and registerBlock does not use the
        // returned value.
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_12829("escapethebackrooms:" + name),
                new class_1747(block, new class_1792.class_1793()));
    }

    /**
     * Intended to be called from mod setup so that every registration above runs at that point
     * rather than on first use of a field.
     */
    public static void initialize() {

    }
}
