/*
 * Exercises the bacteria entity and its spawner in the level_0 world of a booted server and
 * client: spawn timing and placement around a player's view, stalking versus chasing, despawning,
 * jumpscare hand-off and chase music. Tests build scenes with pl, fill and bac, then advance time
 * with ticks, which steps only the server, or Main.tick, which steps the client as well. The lists
 * ps and placed record what a test added so that clean can undo it after each test. Clean also
 * discards every bacteria in all worlds and, when moved is set, returns the client player to the
 * overworld.
 */
package bririnia.escapethebackrooms;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.*;
import java.util.function.Consumer;

import net.minecraft.*;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.*;

import bririnia.escapethebackrooms.Sound.ModSounds;
import bririnia.escapethebackrooms.blocks.ModBlocks;
import bririnia.escapethebackrooms.entity.ModEntities;
import bririnia.escapethebackrooms.entity.custom.BacteriaEntity;

class BacteriaTest {
    /**
     * Level_0 world, looked up once in boot and shared by all tests.
     */
    static class_3218 L0;
    /**
     * Jumpscare texture id; drawAt searches the client's last frame for a draw call that carries
     * it.
     */
    static final class_2960 TEX = class_2960.method_60655("escapethebackrooms", "textures/jumpscare/jumpscare.png");
    final List<class_3222> ps = new ArrayList<>();
    final List<class_2338> placed = new ArrayList<>();
    /**
     * Set by me() so that clean knows the client player has left the overworld.
     */
    boolean moved;

    @BeforeAll
    static void boot() throws Exception {
        Main.boot();
        L0 = Main.server.method_3847(BacteriaEntity.LEVEL_0);
    }

    @BeforeEach
    void drop() { ticks(1); }

    @AfterEach
    void clean() {
        // Removes each server player joined through pl.
        ps.forEach(Main.server.method_3760()::leave);
        // Resets each position written by fill to air, using the same flag 3 that fill uses.
        placed.forEach(p -> L0.method_8652(p, class_2246.field_10124.method_9564(), 3));
        // Leftover bacteria would block or alter spawning in later tests, so each one is discarded
        // in every world.
        Main.server.worlds.values().forEach(w -> w.entities.forEach(e -> { if (e instanceof BacteriaEntity) e.method_31472(); }));
        if (moved) {
            Main.player.method_14251(Main.server.method_30002(), 0, 0, 0, 0, 0);
            // 36 ticks is as long as touchScaresClientPlayerThenDespawnsWithNoOneWithin15 needs
            // before the jumpscare draw disappears, so no overlay is carried into the next test.
            for (int i = 0; i < 36; i++) Main.tick();
        }
    }

    /**
     * Creates a server player in L0 at (x, 10, z) with pitch 0. Yaw 0 looks toward +z, as the
     * "ahead" ranges in z in the spawn tests show.
     */
    class_3222 pl(double x, double z, float yaw) {
        class_3222 p = new class_3222(L0, UUID.randomUUID());
        p.method_5808(x, 10, z, yaw, 0);
        Main.server.method_3760().join(p);
        ps.add(p);
        return p;
    }

    /**
     * Puts the client player at (0.5, 10, 0.5) in L0, facing +z, for tests that need client-side
     * scares or draws.
     */
    class_3222 me() {
        moved = true;
        Main.player.method_14251(L0, 0.5, 10, 0.5, 0, 0);
        return Main.player;
    }

    /**
     * Bounds are inclusive on all three axes. Each position is recorded for cleanup, including
     * those filled with air.
     */
    void fill(int x1, int y1, int z1, int x2, int y2, int z2, class_2248 b) {
        for (int x = x1; x <= x2; x++) for (int y = y1; y <= y2; y++) for (int z = z1; z <= z2; z++) {
            class_2338 p = new class_2338(x, y, z);
            L0.method_8652(p, b.method_9564(), 3);
            placed.add(p);
        }
    }

    /**
     * Lays carpet at y=9 for x -10..-4, z 10..26, and a two-high wallpaper wall at x=-3. The wall
     * stands between that floor and a player at x=0.5, which leaves the left side ahead as the
     * hidden floor.
     */
    void hiddenSide() {
        fill(-10, 9, 10, -4, 9, 26, ModBlocks.CARPET);
        fill(-3, 10, 0, -3, 11, 27, ModBlocks.WALL_PAPER);
    }

    /**
     * A null target leaves the bacteria unwoken, and
     * removesItselfOutsideLevel0OrUnwokenAndIgnoresHits expects that bacteria to remove itself.
     * Otherwise it is woken with the block position of (x, y, z), and only then moved there.
     */
    static BacteriaEntity bac(class_1937 w, double x, double y, double z, class_1657 t) {
        BacteriaEntity b = (BacteriaEntity) ModEntities.BACTERIA.method_5883(w);
        w.method_8649(b);
        if (t != null) b.wakeAndTarget(t, class_2338.method_49637(x, y, z));
        b.method_23327(x, y, z);
        return b;
    }

    /** A bacteria 6 blocks in front of the client player, seen by it, so chasing it. */
    BacteriaEntity chasingMe() throws Exception {
        // A bacteria 6 blocks straight ahead is in plain view, so one full tick is enough to start
        // the chase.
        BacteriaEntity b = bac(L0, 0.5, 10, 6.5, me());
        Main.tick();
        assertTrue(chasing(b));
        return b;
    }

    static void ticks(int n) { for (int i = 0; i < n; i++) Main.server.tick(); }

    static List<BacteriaEntity> all() {
        // The box spans the whole level, so even the bacteria at y=300, 1000 blocks out in
        // spawnerTimerDroppedWithoutPlayersAndBlockedByBacteria, is listed.
        return L0.method_8390(BacteriaEntity.class, new class_238(-1e8, -1e4, -1e8, 1e8, 1e4, 1e8), e -> true);
    }

    /**
     * Reads the entity's tracked data by reflection. Any entry holding true counts as chasing,
     * which these tests treat as the chase flag.
     */
    static boolean chasing(BacteriaEntity b) throws Exception {
        Field f = class_1297.class.getDeclaredField("field_6011");
        f.setAccessible(true);
        return ((class_2945) f.get(b)).entries.containsValue(true);
    }

    static List<class_1937.PlayedSound> tracks() {
        // Chase tracks played in L0, in play order, so their count shows when music starts.
        return L0.sounds.stream().filter(s -> s.sound() == ModSounds.CHASE1 || s.sound() == ModSounds.CHASE2).toList();
    }

    static long scares() {
        // Counts jumpscare sounds played by the client sound manager, so each count step is one
        // scare seen by the client player.
        return Main.client.method_1483().played.stream().filter(s -> s.method_4775().equals(ModSounds.JUMPSCARE.method_14833())).count();
    }

    static int drawAt() {
        List<List<Object>> c = Main.client.lastFrame.calls;
        // Index of the first call in the last frame whose arguments include TEX, or -1 when the
        // jumpscare is not drawn.
        for (int i = 0; i < c.size(); i++) if (c.get(i).contains(TEX)) return i;
        return -1;
    }

    @Test
    void spawnerArmsThenSpawnsAheadOnUnseenSide() {
        class_3222 p = pl(0.5, 0.5, 0);
        hiddenSide();
        // The spawner needs 2400 ticks with a player present before it is armed, so nothing exists
        // yet and the next tick spawns.
        ticks(2400);
        assertTrue(all().isEmpty());
        ticks(1);
        BacteriaEntity b = all().get(0);
        assertEquals(10, b.method_23318());
        // The asserted range covers the hidden carpet at x -10..-4. The x bound is one block wider
        // than the 5–8 blocks aside named in the message.
        assertTrue(b.method_23317() >= -8.5 && b.method_23317() <= -3.5, "5-8 aside: " + b.method_23317());
        assertTrue(b.method_23321() >= 11.5 && b.method_23321() <= 25.5, "12-24 ahead: " + b.method_23321());
        ticks(1);
        assertFalse(b.method_31481());
        // Once the only player has left, the bacteria is removed on the next tick.
        Main.server.method_3760().leave(p);
        ticks(1);
        assertTrue(b.method_31481());
    }

    @Test
    void spawnerTriesMirroredSpotWhenFirstIsSeen() {
        pl(0.5, 0.5, 0);
        // Right-side floor strips whose first z grows with x by integer division: x=4 starts at
        // z=8, x=6 at z=11 and x=9 at z=15. All of them lie in the player's open view.
        for (int x = 4; x <= 9; x++) fill(x, 9, 3 * x / 2 + 2, x, 9, 26, ModBlocks.CARPET);
        // The only hidden floor is a one-block strip at x=-10, behind the wall at x=-5. A spawn at
        // exactly x=-9.5 shows that the spawner took the spot mirrored to the other side.
        fill(-10, 9, 10, -10, 9, 26, ModBlocks.CARPET);
        fill(-5, 10, 0, -5, 11, 27, ModBlocks.WALL_PAPER);
        // Up to 9000 ticks are allowed because a spawn here may need several attempts.
        for (int i = 0; i < 9000 && all().isEmpty(); i++) ticks(1);
        BacteriaEntity b = all().get(0);
        assertEquals(-9.5, b.method_23317());
        assertEquals(10, b.method_23318());
    }

    @Test
    void spawnerTakesSpotOutsideTheConeWhenLookingUp() {
        // Pitch -60 looks upward. The floor covers both sides from z 0 to 14.
        pl(0.5, 0.5, 0).method_36457(-60);
        fill(-10, 9, 0, 10, 9, 14, ModBlocks.CARPET);
        ticks(2401);
        BacteriaEntity b = all().get(0);
        double a = b.method_23321() - 0.5, s = Math.abs(b.method_23317() - 0.5);
        // The message names the ahead distance scaled by cos 60° = 0.5, so the 12–24 band shrinks
        // to about 6–12, asserted as 5–13.
        assertTrue(a >= 5 && a <= 13 && s >= 3.5 && s <= 9.5, "ahead*cos60, aside: " + b.method_19538());
    }

    @Test
    void spawnerRetriesIn60TicksAndFallsBackBehind() {
        pl(0.5, 0.5, 0);
        // Neither side ahead offers a spot that the spawner accepts: the left floor is noclip, and
        // on the right carpet a wallpaper layer sits at y=11.
        fill(-10, 9, 10, 0, 9, 26, ModBlocks.NOCLIP);
        fill(1, 9, 10, 10, 9, 26, ModBlocks.CARPET);
        fill(1, 11, 10, 10, 11, 26, ModBlocks.WALL_PAPER);
        ticks(2401);
        assertTrue(all().isEmpty());
        // Floor behind the player, added only after the first attempt has failed at tick 2401.
        fill(-18, 9, -21, 18, 9, -1, ModBlocks.CARPET);
        // The retry comes exactly 60 ticks after the failed attempt.
        ticks(59);
        assertTrue(all().isEmpty());
        ticks(1);
        BacteriaEntity b = all().get(0);
        double d = Math.hypot(b.method_23317() - 0.5, b.method_23321() - 0.5);
        // Horizontal distance from the player must be 10–20 blocks, with 0.8 of slack either way.
        assertTrue(b.method_23321() < -3 && d > 9.2 && d < 20.8, "behind, 10-20 away: " + b.method_19538());
        assertEquals(10, b.method_23318());
    }

    @Test
    void spawnerTimerDroppedWithoutPlayersAndBlockedByBacteria() {
        class_3222 p = pl(0.5, 0.5, 0);
        hiddenSide();
        ticks(2400);
        // A single tick as a spectator counts as having no players and resets the spawn timer.
        p.spectator = true;
        ticks(1);
        p.spectator = false;
        ticks(1);
        assertTrue(all().isEmpty());
        // With the tick at 206 counted, the timer has now run 2400 ticks, so the next tick would
        // spawn. The far bacteria added here must stop that spawn, wherever it is in the level.
        ticks(2399);
        BacteriaEntity far = bac(L0, 1000.5, 300, 1000.5, p);
        ticks(1);
        assertEquals(List.of(far), all());
        // With the blocker gone, the armed timer spawns on the very next tick.
        far.method_31472();
        ticks(1);
        assertEquals(1, all().size());
    }

    @Test
    void stalksTowardAmbushThenChasesWhenSeen() throws Exception {
        class_3222 p = pl(0.5, 0.5, 0);
        fill(-12, 9, 5, 12, 9, 20, ModBlocks.CARPET);
        // Placed 11 blocks behind a player facing +z, so it is not seen and stalks.
        BacteriaEntity b = bac(L0, 0.5, 10, -10.5, p);
        class_1408 nav = b.method_5942();
        ticks(1);
        assertFalse(chasing(b));
        assertEquals(1.05, nav.speed);
        // A stalking bacteria paths at speed 1.05 toward a point ahead of the player: at least
        // 10.5 in z and at least 4 blocks to either side.
        assertTrue(nav.target.field_1350 >= 10.5 && Math.abs(nav.target.field_1352 - 0.5) >= 4, "ahead, aside: " + nav.target);
        p.method_36456(180);
        ticks(1);
        assertTrue(chasing(b));
        // A chase raises the attribute from its registered 0.20 base to 0.25. It also plays
        // field_14727 at the bacteria's position and, from the next tick, paths at speed 1.4
        // straight to the player.
        assertEquals(0.25, b.method_5996(class_5134.field_23719).method_6201());
        assertTrue(L0.sounds.contains(new class_1937.PlayedSound(class_3417.field_14727, b.method_19538(), b.method_5634())));
        ticks(1);
        assertEquals(new class_243(0.5, 10, 0.5), nav.target);
        assertEquals(1.4, nav.speed);
    }

    @Test
    void despawnsWhenTargetIsLost() throws Exception {
        // Four ways to lose a target: leaving, method_6033(0), becoming a spectator, and moving to
        // the overworld.
        List<Consumer<class_3222>> lose = List.of(Main.server.method_3760()::leave, p -> p.method_6033(0),
                p -> p.spectator = true, p -> p.method_14251(Main.server.method_30002(), 0.5, 10, 0.5, 0, 0));
        // Cases 0–3 face away from the bacteria, so it is stalking. Cases 4–7 face it, so it is
        // chasing. Each loss is applied in both states.
        for (int c = 0; c < 8; c++) {
            class_3222 p = pl(0.5, 0.5, c < 4 ? 180 : 0);
            BacteriaEntity b = bac(L0, 0.5, 10, 8.5, p);
            ticks(1);
            assertEquals(c >= 4, chasing(b));
            lose.get(c % 4).accept(p);
            ticks(1);
            assertTrue(b.method_31481(), "case " + c);
        }
    }

    @Test
    void stalkingRetargetsToNearestWithin10() {
        // p is the target and stands 20 blocks away. Two other players stand 9 and 8 blocks from
        // the bacteria at z 10.5.
        class_3222 p = pl(0.5, 30.5, 0);
        pl(0.5, 1.5, 180);
        class_3222 q = pl(0.5, 2.5, 180);
        BacteriaEntity b = bac(L0, 0.5, 10, 10.5, p);
        ticks(1);
        // The bacteria is removed when q, the nearest of them at 8 blocks, leaves. This shows that
        // it switched its target to q.
        Main.server.method_3760().leave(q);
        ticks(1);
        assertTrue(b.method_31481(), "the nearest player was the target");
        class_3222 t = pl(100.5, 30.5, 0);
        // Here the only other player is 10.5 blocks from the bacteria, past the range for
        // switching target, so losing t removes it.
        pl(100.5, 0, 180);
        b = bac(L0, 100.5, 10, 10.5, t);
        ticks(1);
        Main.server.method_3760().leave(t);
        ticks(1);
        assertTrue(b.method_31481(), "10.5 blocks is too far to retarget");
    }

    @Test
    void despawnsAfterUnseenStalkOutrunOrLostSight() {
        class_3222 p = pl(0.5, 0.5, 180);
        BacteriaEntity b = bac(L0, 0.5, 10, 8.5, p);
        // Stalking unseen behind the player, the bacteria lasts 2399 ticks and is removed on the
        // 2400th.
        ticks(2399);
        assertFalse(b.method_31481());
        ticks(1);
        assertTrue(b.method_31481());
        p.method_36456(0);
        b = bac(L0, 0.5, 10, 8.5, p);
        // Facing the player, the bacteria survives 400 ticks and is removed on the 401st.
        ticks(400);
        assertFalse(b.method_31481());
        ticks(1);
        assertTrue(b.method_31481());
        b = bac(L0, 0.5, 10, 8.5, p);
        ticks(1);
        // A wall dropped between them after sight was made gives removal exactly 60 ticks later.
        fill(-1, 10, 4, 1, 13, 4, ModBlocks.WALL_PAPER);
        ticks(59);
        assertFalse(b.method_31481());
        ticks(1);
        assertTrue(b.method_31481());
    }

    @Test
    void chaseStartsOnlyWhenSeenInConeOrAimRadius() throws Exception {
        class_3222 p = pl(0.5, 0.5, 0);
        fill(-1, 10, 4, 1, 13, 4, ModBlocks.WALL_PAPER);
        // Rows are {x, y, z, chase expected}. Row 1 is straight ahead behind the wall at z=4. Rows
        // 2 and 3 are about 53° and 41° off the view line, which bounds the cone. Rows 4 and 5 are
        // 0.8 ahead at x 1 and x 2, half a block and one and a half blocks from the line x=0.5.
        double[][] cases = {{0.5, 10, 8.5, 0}, {-7.5, 10, 6.5, 0}, {-5.5, 10, 7.5, 1}, {1, 11.4, 1.3, 1}, {2, 11.4, 1.3, 0}};
        for (double[] c : cases) {
            BacteriaEntity b = bac(L0, c[0], c[1], c[2], p);
            ticks(1);
            assertEquals(c[3] == 1, chasing(b), Arrays.toString(c));
            // Whether or not it is seen, a woken bacteria near its target is not removed after one
            // tick.
            assertFalse(b.method_31481());
            b.method_31472();
        }
    }

    @Test
    void removesItselfOutsideLevel0OrUnwokenAndIgnoresHits() {
        BacteriaEntity out = bac(Main.server.method_30002(), 100.5, 10, 100.5, Main.player);
        BacteriaEntity dormant = bac(L0, 100.5, 10, 100.5, null);
        ticks(1);
        assertTrue(out.method_31481());
        assertTrue(dormant.method_31481());
        BacteriaEntity b = (BacteriaEntity) ModEntities.BACTERIA.method_5883(L0);
        // The entity is never added to a world. It refuses damage, keeps zero velocity after
        // method_6005, and its method_6032 reads 18.
        assertFalse(b.method_5643(new class_1282(), 5));
        b.method_6005(1, 1, 0);
        assertEquals(18, b.method_6032());
        assertEquals(class_243.field_1353, b.method_18798());
    }

    @Test
    void touchScaresClientPlayerThenDespawnsWithNoOneWithin15() throws Exception {
        BacteriaEntity b = chasingMe();
        // The only other player is 16 blocks from the touch point at z 1.5, beyond the 15-block
        // hand-off range.
        pl(0.5, 17.5, 0);
        // Moved to 1 block from the client player, close enough to touch on the next tick.
        b.method_23327(0.5, 10, 1.5);
        long n = scares();
        int t = tracks().size();
        Main.tick();
        assertTrue(b.method_31481());
        assertEquals(n + 1, scares());
        // The bacteria is removed before it could start a new chase, so the track count does not
        // change.
        assertEquals(t, tracks().size(), "a despawned bacteria starts no chase music");
        class_332 f = Main.client.lastFrame;
        int w = f.method_51421(), h = f.method_51443();
        // The scare texture fills the whole screen at w×h.
        assertEquals(List.of("drawTexture", TEX, 0, 0, 0f, 0f, w, h, w, h), f.calls.get(drawAt()));
        for (int i = 0; i < 34; i++) Main.tick();
        // The draw is still present 34 ticks later, preceded by a colour call whose alpha (index
        // 4) has faded to 0.1. One more tick removes it.
        assertEquals(0.1f, Main.client.lastFrame.calls.get(drawAt() - 1).get(4));
        Main.tick();
        assertEquals(-1, drawAt());
    }

    @Test
    void handsOffToNearestWithin15StopsMusicAndWaits60Ticks() throws Exception {
        BacteriaEntity b = chasingMe();
        // The three players are 14, 16 and 12 blocks from the touch point at (0.5, 1.5). The one
        // at (12.5, 1.5), 12 blocks away, is the nearest within 15.
        pl(0.5, -12.5, 0);
        pl(0.5, 17.5, 0);
        pl(12.5, 1.5, 0);
        b.method_23327(0.5, 10, 1.5);
        long n = scares();
        int t = tracks().size();
        Main.tick();
        assertEquals(n + 1, scares());
        assertFalse(b.method_31481());
        assertTrue(chasing(b));
        assertEquals(new class_243(12.5, 10, 1.5), b.method_5942().target);
        assertEquals(1.4, b.method_5942().speed);
        // The music stops at the scare and restarts for the new target, so exactly one new chase
        // track is played.
        assertEquals(t + 1, tracks().size(), "stopped before the scare, the music restarts");
        Main.tick();
        // The client player, now 1 block away and nearer, is not taken back as the target after
        // being scared.
        assertEquals(new class_243(12.5, 10, 1.5), b.method_5942().target, "the nearer scared player is not taken back");
        for (int i = 0; i < 59; i++) Main.tick();
        assertEquals(n + 1, scares());
        // A second scare reaches the client exactly 60 ticks after the first.
        Main.tick();
        assertEquals(n + 2, scares());
    }

    @Test
    void chaseMusicPlaysNextTrackWhenCurrentRunsOut() {
        class_3222 p = pl(0.5, 0.5, 0);
        pl(2.5, 0.5, 0);
        BacteriaEntity b = bac(L0, 0.5, 10, 6.5, p);
        // Clears earlier sounds so that tracks() indexes only this bacteria's music.
        L0.sounds.clear();
        ticks(1);
        Set<class_3414> heard = new HashSet<>();
        int clock = 0;
        // Follows one track at a time until both have been heard, with 20 tracks as a bound.
        for (int n = 1; heard.size() < 2 && n < 20; n++) {
            class_1937.PlayedSound s = tracks().get(n - 1);
            assertEquals(b.method_19538(), s.pos());
            heard.add(s.sound());
            // Counts down the track length: no new track may start during 1801 ticks of CHASE1 or
            // 1081 of CHASE2. The next track then starts on the following tick.
            for (int i = s.sound() == ModSounds.CHASE1 ? 1801 : 1081; i > 0; i--) {
                assertEquals(n, tracks().size());
                // Shifts the target between z 0.5 and -0.5 every 300 ticks while the music runs.
                p.method_23327(0.5, 10, ++clock / 300 % 2 == 0 ? 0.5 : -0.5);
                ticks(1);
            }
            assertEquals(n + 1, tracks().size());
        }
        assertEquals(2, heard.size());
    }
}
