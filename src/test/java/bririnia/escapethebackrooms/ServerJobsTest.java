/*
 * Drives one booted server tick by tick to check the mod's server-side rules: moves and effects
 * below level 0, inventories emptied in level 0 and given back outside it, wall-stuck players sent
 * to carpet, white-brick drops, hunger, sprint stamina and the move to the End. join and set
 * record the players and blocks a test adds, so that after each test clean can make those players
 * leave and write field_10124 back at each block. All tests share the one Main.server that boot
 * starts, and the two tests that change the End's spawnPos or the worlds map put them back in
 * finally blocks.
 */
package bririnia.escapethebackrooms;

import static bririnia.escapethebackrooms.blocks.ModBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.Stream;

import net.minecraft.*;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.*;

import bririnia.escapethebackrooms.Network.JumpscareNetworking;
import bririnia.escapethebackrooms.Stamina.StaminaHolder;
import bririnia.escapethebackrooms.items.ModItems;

class ServerJobsTest {
    static final class_5321<class_1937> OW = class_1937.field_25179, END = class_1937.field_25181, L0 = dim("level_0"), L1 = dim("level_1");
    /**
     * These lists start empty for each test, since JUnit by default makes a new instance per test
     * method, so clean only sees what the current test added.
     */
    final List<class_3222> in = new ArrayList<>();
    final List<Runnable> undo = new ArrayList<>();

    static class_5321<class_1937> dim(String n) { return class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("backrooms", n)); }
    static class_3218 w(class_5321<class_1937> k) { return Main.server.method_3847(k); }
    static class_3324 pm() { return Main.server.method_3760(); }
    static void tick(int n) { while (n-- > 0) Main.server.tick(); }

    /**
     * Runs once for the whole class; the loop ticks until the overworld's method_8510 reads at
     * least 40, and does nothing if it already does.
     */
    @BeforeAll static void boot() throws Exception { Main.boot(); while (w(OW).method_8510() < 40) tick(1); }

    /**
     * Each undo writes field_10124 whatever stood at the spot before set.
     */
    @AfterEach void clean() { in.forEach(pm()::leave); undo.forEach(Runnable::run); }

    /**
     * Positions the player before joining it; each call uses a fresh random UUID.
     */
    class_3222 join(class_5321<class_1937> k, double x, double y, double z) {
        var p = new class_3222(w(k), UUID.randomUUID());
        p.method_23327(x, y, z);
        pm().join(p);
        in.add(p);
        return p;
    }

    void set(class_5321<class_1937> k, int x, int y, int z, class_2248 b) {
        var pos = new class_2338(x, y, z);
        w(k).method_8652(pos, b.method_9564(), 3);
        undo.add(() -> w(k).method_8652(pos, class_2246.field_10124.method_9564(), 3));
    }

    static void at(class_3222 p, class_5321<class_1937> k, double x, double y, double z) {
        assertSame(w(k), p.method_37908());
        assertEquals(new class_243(x, y, z), p.method_19538());
    }

    // --- 2. Noclip
    @Test void noclipBelowLevel0() {
        var p = join(L0, 10.5, -1, 20.5);
        p.method_36456(30);
        p.method_36457(-10);
        tick(2);
        var e = p.method_6112(class_1294.field_5919);
        assertEquals(50, e.method_5584());
        assertEquals(0, e.method_5578());
        // Going down to y -5.5 must, within one tick, put the player in L1 at y 2, keeping x, z
        // and the values given to method_36456 and method_36457.
        p.method_23327(10.5, -5.5, 20.5);
        tick(1);
        at(p, L1, 10.5, 2, 20.5);
        assertEquals(30f, p.method_36454());
        assertEquals(-10f, p.method_36455());
    }

    @Test void noclipOnlyUnderZeroAndFiveInLevel0() {
        var zero = join(L0, 0.5, 0, 30.5);
        var five = join(L0, 0.5, -5, 40.5);
        var ow = join(OW, 0.5, -10, 50.5);
        tick(1);
        // y 0 gets no field_5919, and y -5 gets it but stays in L0, so the move needs y below -5;
        // the overworld player gets neither.
        assertNull(zero.method_6112(class_1294.field_5919));
        at(five, L0, 0.5, -5, 40.5);
        assertNotNull(five.method_6112(class_1294.field_5919));
        at(ow, OW, 0.5, -10, 50.5);
        assertNull(ow.method_6112(class_1294.field_5919));
    }

    // --- 3. Inventory held outside level 0
    static void give(class_3222 p, class_1935 a) {
        var i = p.method_31548();
        i.field_7547.set(0, new class_1799(a, 5));
        i.field_7547.set(35, new class_1799(ModItems.PLACEHOLDER, 2));
        i.field_7548.set(3, new class_1799(a, 1));
        i.field_7544.set(0, new class_1799(a, 7));
    }

    static void has(class_3222 p, class_1935 a) {
        var i = p.method_31548();
        st(i.field_7547.get(0), a, 5);
        st(i.field_7547.get(35), ModItems.PLACEHOLDER, 2);
        st(i.field_7548.get(3), a, 1);
        st(i.field_7544.get(0), a, 7);
        // Exactly four non-empty stacks across the three lists, so a stack added while in L0 would
        // fail this.
        assertEquals(4, Stream.of(i.field_7547, i.field_7548, i.field_7544).flatMap(List::stream).filter(s -> !s.method_7960()).count());
    }

    static void st(class_1799 s, class_1935 a, int n) {
        assertSame(a.method_8389(), s.method_7909());
        assertEquals(n, s.method_7947());
    }

    static void empty(class_3222 p) {
        var i = p.method_31548();
        assertTrue(Stream.of(i.field_7547, i.field_7548, i.field_7544).flatMap(List::stream).allMatch(class_1799::method_7960));
    }

    @Test void inventoryHeldInLevel0() {
        var p = join(OW, 60.5, 64, 60.5);
        give(p, CARPET);
        // Entering L0 through method_14251 must empty all three lists at once, before any tick
        // runs.
        p.method_14251(w(L0), 60.5, 64, 60.5, 0, 0);
        empty(p);
        p.method_31548().field_7547.set(4, new class_1799(CEMENT, 3));
        tick(1);
        empty(p);
        p.method_14251(w(OW), 60.5, 64, 60.5, 0, 0);
        has(p, CARPET);
    }

    @Test void inventoryBackupSurvivesRejoinAndIsNeverOverwritten() {
        // Only the first L0 join's CARPET may be kept: neither the CEMENT of the second join nor
        // the LIGHT carried in from the overworld replaces it, and the LIGHT is lost.
        var u = UUID.randomUUID();
        var p = new class_3222(w(L0), u);
        give(p, CARPET);
        pm().join(p);
        empty(p);
        pm().leave(p);
        var q = new class_3222(w(L0), u);
        give(q, CEMENT);
        pm().join(q);
        empty(q);
        pm().leave(q);
        var r = new class_3222(w(OW), u);
        give(r, LIGHT);
        pm().join(r);
        // p and q already left by hand, so only r is listed for clean.
        in.add(r);
        r.method_14251(w(L0), 0.5, 64, 0.5, 0, 0);
        empty(r);
        r.method_14251(w(OW), 0.5, 64, 0.5, 0, 0);
        has(r, CARPET);
    }

    // --- 4. Stuck in a wall
    class_3222 walled(int x, int z) {
        set(OW, x, 65, z, WALL_PAPER);
        return join(OW, x + .5, 64, z + .5);
    }

    static void roll(class_3222 p, boolean low) {
        // Scans seeds from 0 until the first method_43058 after seeding lies in [0.14, 0.15) when
        // low, else in [0.15, 0.16), then reseeds so that the player's next such draw repeats it;
        // the loop has no bound.
        var r = p.method_59922();
        double lo = low ? .14 : .15;
        for (long s = 0; ; s++) {
            r.method_43052(s);
            double d = r.method_43058();
            if (d >= lo && d < lo + .01) { r.method_43052(s); return; }
        }
    }

    @Test void wallSendsToCarpetInLevel0() {
        set(L0, 300, 2, 300, CARPET);
        var p = walled(300, 300);
        roll(p, true);
        // Lands one block above the carpet, at y 3, at the wall's x and z.
        tick(1);
        at(p, L0, 300.5, 3, 300.5);
    }

    @Test void wallOneRollPerStayThenCooldown() {
        set(L0, 400, 2, 400, CARPET);
        var p = walled(400, 400);
        roll(p, false);
        tick(1);
        // A second roll in the same stay, this time low, must not move the player.
        roll(p, true);
        tick(1);
        assertSame(w(OW), p.method_37908());
        p.method_23327(400.5, 70, 400.5);
        tick(1);
        p.method_23327(400.5, 64, 400.5);
        roll(p, true);
        tick(1);
        at(p, L0, 400.5, 3, 400.5);
        // t is the overworld time just after the move; re-entering the wall at once must not move
        // the player.
        long t = w(OW).method_8510();
        p.method_14251(w(OW), 400.5, 64, 400.5, 0, 0);
        roll(p, true);
        tick(1);
        assertSame(w(OW), p.method_37908());
        // The loop stops once the time reaches t + 39, so the roll below falls on the tick that
        // takes it to t + 40, by which the cooldown must be over.
        p.method_23327(400.5, 70, 400.5);
        while (w(OW).method_8510() < t + 39) tick(1);
        p.method_23327(400.5, 64, 400.5);
        roll(p, true);
        tick(1);
        at(p, L0, 400.5, 3, 400.5);
    }

    @Test void wallSkipsCreativeSpectatorAndNoCarpet() {
        var far = walled(5000, 5000);
        roll(far, true);
        set(L0, 500, 2, 500, CARPET);
        var p = walled(500, 500);
        p.creative = true;
        roll(p, true);
        tick(1);
        p.creative = false;
        p.spectator = true;
        tick(1);
        assertSame(w(OW), p.method_37908());
        // far rolled low as well, but no carpet was placed in L0 near it, so it stays.
        at(far, OW, 5000.5, 64, 5000.5);
        p.spectator = false;
        // p rolled only once, before the creative tick, yet moves now, so the creative and
        // spectator ticks must not use up the seeded draw.
        tick(1);
        at(p, L0, 500.5, 3, 500.5);
    }

    @Test void wallPicksNearestFreeCarpetLowerFirst() {
        set(L0, 601, 2, 600, CARPET);
        set(L0, 601, 3, 600, WALL_PAPER);
        set(L0, 598, 0, 601, CARPET);
        set(L0, 598, 4, 601, CARPET);
        set(L0, 603, 2, 600, CARPET);
        set(L0, 701, 0, 700, CARPET);
        set(L0, 701, 3, 700, CARPET);
        // For p the nearest carpet, at 601, 2, 600, has WALL_PAPER right above it and is passed
        // over; of the two carpets at 598, 601 the lower one, at y 0, wins. For q the lower carpet
        // at y 0 has only two free blocks below the one at y 3, and the y 3 carpet is expected
        // instead.
        var p = walled(600, 600);
        var q = walled(700, 700);
        roll(p, true);
        roll(q, true);
        tick(1);
        at(p, L0, 598.5, 1, 601.5);
        at(q, L0, 701.5, 4, 700.5);
    }

    // --- 5. White bricks noclip
    static void fallEffects(class_3222 p) {
        for (var k : List.of(class_1294.field_5907, class_1294.field_5906)) {
            assertEquals(400, p.method_6112(k).method_5584());
            assertEquals(4, p.method_6112(k).method_5578());
        }
    }

    @Test void whiteBricksDropToOverworld() {
        set(L1, 800, 5, 800, WHITE_BRICKS_NOCLIP);
        var p = join(L1, 800.5, 5.5, 800.5);
        tick(1);
        // The landing y is 319 here but 300.5 from bricks at y -300 in the next test, so it
        // depends on where the player stood.
        at(p, OW, 0.5, 319, 0.5);
        fallEffects(p);
    }

    @Test void whiteBricksOnlyInLevel1AndBelowTop() {
        set(L1, 810, -300, 810, WHITE_BRICKS_NOCLIP);
        var low = join(L1, 810.5, -299.5, 810.5);
        set(OW, 820, 5, 820, WHITE_BRICKS_NOCLIP);
        var ow = join(OW, 820.5, 5.5, 820.5);
        var top = join(L1, 830.5, 6.1, 830.5);
        // No block stands at 830, 5, 830; method_26178 is called by hand with the player's feet at
        // 6.1, and the player must stay in L1 without field_5907.
        WHITE_BRICKS_NOCLIP.method_9564().method_26178(w(L1), new class_2338(830, 5, 830), top);
        tick(1);
        at(low, OW, 0.5, 300.5, 0.5);
        fallEffects(low);
        at(ow, OW, 820.5, 5.5, 820.5);
        assertNull(ow.method_6112(class_1294.field_5907));
        at(top, L1, 830.5, 6.1, 830.5);
        assertNull(top.method_6112(class_1294.field_5907));
    }

    // --- 7. Infinite hunger
    static class_3222 food(class_3222 p, int f, float s) {
        p.method_7344().method_7580(f);
        p.method_7344().method_7581(s);
        return p;
    }

    static void fed(class_3222 p, int f, float s) {
        assertEquals(f, p.method_7344().method_7586());
        assertEquals(s, p.method_7344().method_7589());
    }

    @Test void hungerFullInLevel0() {
        var p = food(join(L0, 900.5, 64, 900.5), 5, 20);
        tick(1);
        fed(p, 20, 20);
    }

    @Test void hungerSaturationInLevel1NotElsewhere() {
        var l1 = food(join(L1, 910.5, 64, 910.5), 20, 3);
        var ow = food(join(OW, 910.5, 64, 910.5), 5, 3);
        // L1 raises the second value from 3 to 20, but its first value started at 20, so a lower
        // one in L1 is untested; the overworld keeps 5 and 3.
        tick(1);
        fed(l1, 20, 20);
        fed(ow, 5, 3);
    }

    // --- 8. Sprint stamina
    @Test void staminaStopsSprintAfter25InLevel0() {
        var p = join(L0, 950.5, 64, 950.5);
        var s = (StaminaHolder) p;
        p.method_5728(true);
        tick(24);
        assertTrue(p.method_5624());
        tick(1);
        assertFalse(p.method_5624());
        assertEquals(300, s.etb$getCooldownTicks());
        p.method_5728(true);
        tick(1);
        assertFalse(p.method_5624());
    }

    @Test void staminaRecoversCoolsDownAndResetsElsewhere() {
        var p = join(L1, 960.5, 64, 960.5);
        var s = (StaminaHolder) p;
        p.method_5728(true);
        tick(10);
        p.method_5728(false);
        tick(3);
        // 10 sprinting ticks followed by 3 idle ones leave 7, so here each idle tick took one
        // back.
        assertEquals(7, s.etb$getSprintTicks());
        p.method_5728(true);
        // 7 + 18 makes 25, the same limit as in L0, so the 18th tick ends the sprint.
        tick(18);
        assertFalse(p.method_5624());
        // Given the 300-tick cooldown seen in L0, 299 more ticks must refuse sprinting, and the
        // 300th, below, allows it.
        for (int i = 1; i < 300; i++) {
            p.method_5728(true);
            tick(1);
            assertFalse(p.method_5624(), "tick " + i);
        }
        p.method_5728(true);
        tick(1);
        assertTrue(p.method_5624());
        // The counter restarted from 0 after the cooldown; 24 more ticks reach 25 and set a fresh
        // 300.
        assertEquals(1, s.etb$getSprintTicks());
        tick(24);
        assertEquals(300, s.etb$getCooldownTicks());
        p.method_14251(w(OW), 960.5, 64, 960.5, 0, 0);
        tick(1);
        assertEquals(0, s.etb$getCooldownTicks());
        assertEquals(0, s.etb$getSprintTicks());
    }

    // --- 9. Send to the End
    @Test void sendToTheEndSpawn() {
        var end = w(END);
        var old = end.spawnPos;
        // The End's spawnPos is set to 3, 64, -3, yet the player must land at 100.5, 50, 0.5
        // without any tick being run; finally restores spawnPos for later tests.
        end.spawnPos = new class_2338(3, 64, -3);
        try {
            var p = join(OW, 5, 70, 5);
            p.method_36456(30);
            p.method_36457(-10);
            JumpscareNetworking.sendToTheEnd(p);
            at(p, END, 100.5, 50, 0.5);
            assertEquals(30f, p.method_36454());
            assertEquals(-10f, p.method_36455());
        } finally {
            end.spawnPos = old;
        }
    }

    @Test void sendToTheEndWithoutEndStays() {
        // finally refills the same worlds object from the copy; with no End, sendToTheEnd leaves
        // the player where it was.
        var keep = new LinkedHashMap<>(Main.server.worlds);
        Main.server.worlds.remove(END);
        try {
            var p = join(OW, 5, 70, 5);
            JumpscareNetworking.sendToTheEnd(p);
            at(p, OW, 5, 70, 5);
        } finally {
            Main.server.worlds.clear();
            Main.server.worlds.putAll(keep);
        }
    }
}
