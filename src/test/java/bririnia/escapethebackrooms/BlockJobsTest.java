/*
 * Tests the mod's registrations and the vertical carpet slab block. Slab states are built in W, a
 * separate world created in boot. ctx builds placement contexts at P with a chosen face and hit
 * point, and place and half wrap it to build slab states. States are checked for facing, type and
 * waterlogging, and for outline shapes and replace rules. Tests that write into W reset the
 * positions they used to air.
 */
package bririnia.escapethebackrooms;

import static bririnia.escapethebackrooms.blocks.ModBlocks.*;
import static bririnia.escapethebackrooms.blocks.custom.VerticalSlabBlock.TYPE;
import static bririnia.escapethebackrooms.blocks.custom.VerticalSlabBlock.WATERLOGGED;
import static bririnia.escapethebackrooms.blocks.custom.VerticalSlabType.DOUBLE;
import static bririnia.escapethebackrooms.blocks.custom.VerticalSlabType.HALF;
import static net.minecraft.class_2350.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.Stream;

import net.minecraft.*;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.*;

import bririnia.escapethebackrooms.blocks.custom.LightSourceBlock;
import bririnia.escapethebackrooms.blocks.custom.VerticalSlabBlock;
import bririnia.escapethebackrooms.entity.ModEntities;

class BlockJobsTest {
    static VerticalSlabBlock S;
    static class_3218 W;
    /**
     * Position used for slab placement; y=1 matches the hit height 1.5 that ctx uses.
     */
    static final class_2338 P = new class_2338(12, 1, 12);

    static class_2960 id(String n) { return class_2960.method_60655("escapethebackrooms", n); }

    @BeforeAll static void boot() throws Exception {
        Main.boot();
        S = (VerticalSlabBlock) VERTICAL_CARPET_SLAB;
        // A new world with its own slab_test key, so slab placement does not touch the backrooms
        // worlds.
        W = new class_3218(Main.server, class_5321.method_29179(class_7924.field_41223, id("slab_test")), new class_2874(0, 256));
    }

    // --- 1. Registration
    @Test void registersBlocksItemsGroupSoundsAndBacteria() {
        String[] n = {"wall_paper", "wall_paper_trim", "carpet", "noclip", "vertical_carpet_slab", "ceiling_tile", "light",
                "cement", "cement_lines", "white_bricks", "white_bricks_noclip"};
        class_2248[] b = {WALL_PAPER, WALL_PAPER_TRIM, CARPET, NOCLIP, VERTICAL_CARPET_SLAB, CEILING_TILE, LIGHT, CEMENT,
                CEMENT_LINES, WHITE_BRICKS, WHITE_BRICKS_NOCLIP};
        for (int i = 0; i < n.length; i++) {
            // Each name must resolve to the same block instance in the block registry, and to a
            // block item that places that same block.
            assertSame(b[i], class_7923.field_41175.method_10223(id(n[i])), n[i]);
            assertSame(b[i], ((class_1747) class_7923.field_41178.method_10223(id(n[i]))).method_7711(), n[i]);
        }
        assertEquals(15, ((LightSourceBlock) LIGHT).getLuminance(LIGHT.method_9564()));
        // The placeholder item's method_7882 value is 3.
        assertEquals(3, class_7923.field_41178.method_10223(id("placeholder")).method_7882());
        var g = class_7923.field_44687.method_10223(id("escapethebackrooms_items"));
        // The item group holds exactly these ten items in this order. The vertical carpet slab is
        // not among them.
        assertEquals(Stream.of(CARPET, WALL_PAPER, WALL_PAPER_TRIM, LIGHT, CEILING_TILE, NOCLIP, CEMENT, CEMENT_LINES,
                        WHITE_BRICKS_NOCLIP, WHITE_BRICKS).map(class_2248::method_8389).toList(),
                g.method_47313().stream().map(class_1799::method_7909).toList());
        assertSame(WALL_PAPER.method_8389(), g.method_7747().method_7909());
        for (String s : List.of("buzz", "jumpscare", "chase1", "chase2"))
            assertEquals(id(s), class_7923.field_41172.method_10223(id(s)).method_14833());
        assertSame(ModEntities.BACTERIA, class_7923.field_41177.method_10223(id("bacteria")));
        var e = ModEntities.BACTERIA.method_5883(W);
        var box = e.method_5829();
        // Width 0.98, height 2.8 and three attribute bases. The 0.20 base is the one BacteriaTest
        // sees raised to 0.25 during a chase.
        assertEquals(0.98, box.field_1320 - box.field_1323, 1e-6);
        assertEquals(2.8, e.method_17682(), 1e-6);
        assertEquals(18, e.method_5996(class_5134.field_23716).method_6201());
        assertEquals(0.20, e.method_5996(class_5134.field_23719).method_6201());
        assertEquals(32, e.method_5996(class_5134.field_23717).method_6201());
    }

    // --- 6. Vertical carpet slab
    static class_1750 ctx(class_2338 pos, class_2350 side, double hx, double hz, boolean direct, class_1935 item) {
        // The hit point is pos plus (hx, hz) at y 1.5, the middle of row-1 blocks. Every context
        // passes field_11043 as the placer's direction, and direct selects which replace rules
        // apply.
        return new class_1750(W, new class_1799(item), new class_243(pos.method_10263() + hx, 1.5, pos.method_10260() + hz), side, pos, field_11043, direct);
    }

    /**
     * Clicks the centre of the top face with the slab item in a context that is not direct.
     */
    static class_2680 place(class_2338 pos) { return S.method_9605(ctx(pos, field_11036, .5, .5, false, S)); }

    /**
     * Default slab state, dry, with the given facing, used as the expected value for a half.
     */
    static class_2680 half(class_2350 f) { return S.method_9564().method_11657(WATERLOGGED, false).method_11657(class_2383.field_11177, f); }

    @Test void slabFacesOppositeAndMergesToDouble() {
        var st = place(P);
        // The placer's direction is field_11043, so the new half faces the opposite side,
        // field_11035.
        assertEquals(half(field_11035), st);
        assertEquals(HALF, st.method_11654(TYPE));
        W.method_8652(P, st, 3);
        // Placing into a half that is already there gives DOUBLE and keeps the facing.
        assertEquals(st.method_11657(TYPE, DOUBLE), place(P));
        W.method_8652(P, class_2246.field_10124.method_9564(), 3);
    }

    @Test void slabWaterloggingAndWaterTicks() {
        // A block whose fluid state is water at level 7, not still, standing in for flowing water.
        var flowing = new class_2248(class_4970.class_2251.method_9637()) {
            @Override protected class_3610 method_9545(class_2680 s) { return class_3612.field_15910.method_15728(7, false); }
        };
        var src = new class_2338(0, 1, 0);
        var flow = new class_2338(2, 1, 0);
        var wl = new class_2338(4, 1, 0);
        W.method_8652(src, class_2246.field_10382.method_9564(), 3);
        W.method_8652(flow, flowing.method_9564(), 3);
        var wet = place(src);
        // Only a still water source waterlogs the new half. Level-7 flowing water does not.
        assertTrue(wet.method_11654(WATERLOGGED));
        assertFalse(place(flow).method_11654(WATERLOGGED));
        W.method_8652(wl, wet, 3);
        // Merging a waterlogged half into DOUBLE clears WATERLOGGED.
        assertEquals(wet.method_11657(TYPE, DOUBLE).method_11657(WATERLOGGED, false), place(wl));
        assertSame(class_3612.field_15910, W.method_8316(wl).method_15772());
        // A waterlogged half in the world exposes water at level 8.
        assertEquals(8, W.method_8316(wl).method_15761());
        assertSame(class_3612.field_15906, half(field_11043).method_26227().method_15772());
        S.method_9559(wet, field_11036, class_2246.field_10124.method_9564(), W, wl, wl.method_10084());
        S.method_9559(half(field_11043), field_11036, class_2246.field_10124.method_9564(), W, P, P.method_10084());
        // The neighbour update schedules exactly one water tick, at the world time plus water's
        // tick rate, and only for the waterlogged state.
        assertEquals(List.of(new class_1937.ScheduledTick(wl, class_3612.field_15910, W.method_8510() + class_3612.field_15910.method_15789(W))), W.fluidTicks);
        W.fluidTicks.clear();
        for (var p : List.of(src, flow, wl)) W.method_8652(p, class_2246.field_10124.method_9564(), 3);
    }

    @Test void slabOutlines() {
        // Each half fills the side opposite its facing. North covers z 0.5..1, east covers x
        // 0..0.5, south covers z 0..0.5 and west covers x 0.5..1.
        Map<class_2350, class_265> m = Map.of(field_11043, new class_265(0, 0, .5, 1, 1, 1), field_11034, new class_265(0, 0, 0, .5, 1, 1),
                field_11035, new class_265(0, 0, 0, 1, 1, .5), field_11039, new class_265(.5, 0, 0, 1, 1, 1));
        m.forEach((f, box) -> assertEquals(box, S.method_9530(half(f), W, P, null), f.method_15434()));
        assertEquals(class_259.method_1077(), S.method_9530(half(field_11043).method_11657(TYPE, DOUBLE), W, P, null));
    }

    @Test void slabCanReplaceRules() {
        // Rows are {slab facing, clicked side, hx, hz, merge expected}. For each facing, clicking
        // the face equal to the facing merges, and so does a perpendicular face hit in the slab's
        // empty half. A perpendicular hit in the filled half does not merge, nor does an up or
        // down face even in the empty half.
        Object[][] cases = {
                {field_11043, field_11043, .5, .7, true}, {field_11043, field_11034, .5, .3, true},
                {field_11043, field_11034, .5, .7, false}, {field_11043, field_11036, .5, .3, false},
                {field_11034, field_11034, .3, .5, true}, {field_11034, field_11043, .7, .5, true}, {field_11034, field_11043, .3, .5, false},
                {field_11034, field_11036, .7, .5, false},
                {field_11035, field_11035, .5, .3, true}, {field_11035, field_11039, .5, .7, true}, {field_11035, field_11039, .5, .3, false},
                {field_11035, field_11033, .5, .7, false},
                {field_11039, field_11039, .7, .5, true}, {field_11039, field_11035, .3, .5, true}, {field_11039, field_11035, .7, .5, false},
                {field_11039, field_11036, .3, .5, false}};
        for (Object[] c : cases)
            assertEquals(c[4], S.method_9616(half((class_2350) c[0]), ctx(P, (class_2350) c[1], (double) c[2], (double) c[3], true, S)), Arrays.toString(c));
        var n = half(field_11043);
        // A DOUBLE never accepts another slab, and another item (CARPET) does not replace a half.
        assertFalse(S.method_9616(n.method_11657(TYPE, DOUBLE), ctx(P, field_11043, .5, .3, true, S)));
        assertFalse(S.method_9616(n, ctx(P, field_11043, .5, .3, true, CARPET)));
        // A context that is not direct may merge through the top face, as place relies on.
        assertTrue(S.method_9616(n, ctx(P, field_11036, .5, .7, false, S)));
    }
}
