/*
 * Registers one creative item group for the mod's building blocks when this class is first
 * initialized. The group has a wall paper stack as its icon, a translated title and ten blocks as
 * entries. Nothing else happens at registration time. registerItemGroups only logs, but calling it
 * is what makes the JVM load the class and run the static registration in the field initializer.
 */
package bririnia.escapethebackrooms.items;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import bririnia.escapethebackrooms.Escapethebackrooms;
import bririnia.escapethebackrooms.blocks.ModBlocks;

public class ModItemGroups {

    public static final class_1761 ESCAPETHEBACKROOMS_ITEMS_GROUP = class_2378.method_10230(class_7923.field_44687,
            class_2960.method_60655("escapethebackrooms", "escapethebackrooms_items"),
            FabricItemGroup.builder().method_47320(() -> new class_1799(ModBlocks.WALL_PAPER))
                    .method_47321(class_2561.method_43471("itemgroup.escape-the-backrooms.escapethebackrooms"))
                    .method_47317((displayContext, entries) -> {
                        // Entries are added in this order, so reordering these calls reorders the
                        // tab.
                        entries.method_45421(ModBlocks.CARPET);
                        entries.method_45421(ModBlocks.WALL_PAPER);
                        entries.method_45421(ModBlocks.WALL_PAPER_TRIM);
                        entries.method_45421(ModBlocks.LIGHT);
                        entries.method_45421(ModBlocks.CEILING_TILE);
                        entries.method_45421(ModBlocks.NOCLIP);
                        entries.method_45421(ModBlocks.CEMENT);
                        entries.method_45421(ModBlocks.CEMENT_LINES);
                        entries.method_45421(ModBlocks.WHITE_BRICKS_NOCLIP);
                        entries.method_45421(ModBlocks.WHITE_BRICKS);

                    }).method_47324());

    public static void registerItemGroups() {
        // The static group field is initialized before this body runs, so this log line appears
        // after the group is already registered.
        Escapethebackrooms.LOGGER.info("Registering Item Groups for escapethebackrooms");

    }

}
