/*
 * Checks client-side features by moving the client player between the overworld and the backrooms
 * level_0 and level_1 worlds. Effects are read back from the last frame's recorded draw calls, the
 * sound manager's played and stopped lists, a counted option and the texture manager. go teleports
 * and runs one full tick, so each level change has been applied before a test asserts. inDir
 * points user.dir at a temporary directory so that the shader installer and enabler write there.
 * Each test starts and ends in the overworld, through outside.
 */
package bririnia.escapethebackrooms;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1043;
import net.minecraft.class_1113;
import net.minecraft.class_1144;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_315;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_630;
import net.minecraft.class_7172;
import net.minecraft.class_7924;
import net.minecraft.client.main.Main;

import org.joml.Vector3f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import bririnia.escapethebackrooms.Network.JumpscareNetworking;
import bririnia.escapethebackrooms.Shader.ShaderEnabler;
import bririnia.escapethebackrooms.Shader.ShaderInstaller;
import bririnia.escapethebackrooms.entity.ModEntities;
import bririnia.escapethebackrooms.entity.client.BacteriaRenderer;
import bririnia.escapethebackrooms.entity.custom.BacteriaEntity;

class ClientJobsTest {
    static final class_5321<class_1937> OW = class_1937.field_25179, L0 = key("level_0"), L1 = key("level_1");
    /**
     * Scaled screen size that full-screen draws are expected to use.
     */
    static final int W = 427, H = 240;

    static class_5321<class_1937> key(String n) {
        return class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("backrooms", n));
    }

    static class_2960 id(String p) { return class_2960.method_60655("escapethebackrooms", p); }

    static float rad(double d) { return (float) Math.toRadians(d); }

    static void ticks(int n) { for (int i = 0; i < n; i++) Main.tick(); }

    static void go(class_5321<class_1937> k) {
        Main.player.method_14251(Main.server.method_3847(k), 0.5, 2, 0.5, 0, 0);
        Main.tick();
    }

    static List<List<Object>> calls() { return Main.client.lastFrame.calls; }

    static void inDir(Path d, Runnable r) {
        String old = System.getProperty("user.dir");
        System.setProperty("user.dir", d.toString());
        // user.dir is restored in finally, even when r throws.
        try { r.run(); } finally { System.setProperty("user.dir", old); }
    }

    // The client entrypoint starts the video player; only leaving level_0/level_1 stops it.
    @BeforeAll
    static void boot() throws Exception {
        Main.boot();
        go(L0);
        go(OW);
    }

    @BeforeEach
    @AfterEach
    void outside() { go(OW); }

    @Test
    void shaderPackInstalled(@TempDir Path d) throws Exception {
        // A fresh install writes both files, byte for byte equal to the bundled resources.
        inDir(d, ShaderInstaller::installShader);
        Path zip = d.resolve("shaderpacks/Shaders.zip"), txt = d.resolve("shaderpacks/Shaders.zip.txt");
        for (Path p : List.of(zip, txt)) {
            try (InputStream in = getClass().getResourceAsStream("/assets/escapethebackrooms/shaders/" + p.getFileName())) {
                assertArrayEquals(in.readAllBytes(), Files.readAllBytes(p));
            }
        }
        // A changed zip is left alone while a missing txt is written again, so the installer only
        // fills in what is absent.
        Files.writeString(zip, "mine");
        Files.delete(txt);
        inDir(d, ShaderInstaller::installShader);
        assertEquals("mine", Files.readString(zip));
        assertTrue(Files.exists(txt));
    }

    @Test
    void shaderPackEnabled(@TempDir Path d) throws Exception {
        Path o = Files.createDirectories(d.resolve("config")).resolve("iris.properties");
        inDir(d, ShaderEnabler::enableShader);
        // Without an existing iris.properties the enabler creates nothing.
        assertFalse(Files.exists(o));
        String on = "shaderPack=Shaders.zip";
        Files.write(o, List.of("a=1", "shaderPack=old.zip", on, "shaderPack=x"));
        inDir(d, ShaderEnabler::enableShader);
        // Every shaderPack line is rewritten to Shaders.zip. Other lines and the line count stay
        // as they were.
        assertEquals(List.of("a=1", on, on, on), Files.readAllLines(o));
        Files.write(o, List.of("a=1"));
        inDir(d, ShaderEnabler::enableShader);
        // When no shaderPack line exists, one is appended.
        assertEquals(List.of("a=1", on), Files.readAllLines(o));
        Files.setLastModifiedTime(o, FileTime.fromMillis(1000));
        inDir(d, ShaderEnabler::enableShader);
        // A file that already enables the pack is not rewritten, so its modified time stays at
        // 1000 ms.
        assertEquals(1000, Files.getLastModifiedTime(o).toMillis());
    }

    @Test
    void level0Hum() {
        class_1144 sm = Main.client.method_1483();
        List<class_1113> played = sm.played;
        int p = played.size(), s = sm.stopped.size();
        go(L0);
        // Entering level_0 plays buzz once, in category field_15256.
        assertEquals(p + 1, played.size());
        assertEquals(id("buzz"), played.get(p).method_4775());
        assertEquals(class_3419.field_15256, played.get(p).method_4774());
        ticks(78);
        // The hum repeats on a 79-tick cycle: nothing for 78 ticks after entry, then a new play on
        // the 79th.
        assertEquals(p + 1, played.size());
        ticks(1);
        assertEquals(p + 2, played.size());
        assertEquals(s, sm.stopped.size());
        go(OW);
        ticks(1);
        // Leaving stops buzz once, after a tick in the overworld, and plays nothing new.
        assertEquals(List.of(List.of(id("buzz"), class_3419.field_15256)), sm.stopped.subList(s, sm.stopped.size()));
        assertEquals(p + 2, played.size());
    }

    @Test
    void darkness() {
        class_7172<Double> g = Main.client.field_1690.method_42473();
        // sets counts writes to the option, so the two assertions show how many writes happened.
        int n = g.sets;
        go(L1);
        assertEquals(0.0, g.method_41753());
        go(L0);
        // Level_1 sets it to 0.0. Going on to level_0 adds no second write, so the count has risen
        // by one.
        assertEquals(n + 1, g.sets);
        go(OW);
        ticks(1);
        assertEquals(1.0, g.method_41753());
        // Back in the overworld, a tick restores 1.0 with exactly one more write.
        assertEquals(n + 2, g.sets);
    }

    static class_2960 videoTexture() {
        return Main.client.method_1531().textures.keySet().stream()
                .filter(k -> k.method_12832().contains("video_loop")).findFirst().orElse(null);
    }

    static class_2960 nextFrame() throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps and a tick each time, giving frames produced
        // outside the tick loop time to appear.
        for (int i = 0; i < 500 && videoTexture() == null; i++) { Thread.sleep(10); Main.tick(); }
        return videoTexture();
    }

    static List<Object> videoDraw(class_2960 t) { return List.of("drawTexture", t, 0, 0, 0, 0f, 0f, W, H, W, H); }

    @Test
    void videoOverlay() throws Exception {
        Map<class_2960, class_1043> tm = Main.client.method_1531().textures;
        assertNull(videoTexture());
        go(L0);
        class_2960 a = nextFrame();
        class_1043 t = tm.get(a);
        assertEquals(1280, t.method_4525().method_4307());
        assertEquals(720, t.method_4525().method_4323());
        // Alpha is derived from the pixel's low byte l: x = clamp((l−10)/75), then smoothstep
        // scaled to 255, times 255 and shifted right by 8. For l=85, x=1, the smoothstep gives 255
        // and (255·255)>>8 = 254. For l≤10 the alpha is 0. Tolerance is 5.
        int px = t.method_4525().method_4315(640, 360), alpha = px >>> 24, l = px & 0xFF;
        double x = Math.min(1, Math.max(0, (l - 10) / 75.0));
        assertEquals((255 * (int) Math.round(255 * x * x * (3 - 2 * x))) >> 8, alpha, 5);
        assertTrue(calls().contains(videoDraw(a)));
        for (int i = 0; i < 500 && t.uploads < 2; i++) { Thread.sleep(10); Main.tick(); }
        // At least two uploads show that the texture is refreshed with new frames under the same
        // id.
        assertTrue(t.uploads >= 2);
        assertEquals(a, videoTexture());
        go(OW);
        // Leaving closes the texture and removes its id at once. 300 ms later no frame has brought
        // it back or been drawn.
        assertTrue(t.closed);
        assertNull(videoTexture());
        Thread.sleep(300);
        Main.tick();
        assertNull(videoTexture());
        assertFalse(calls().contains(videoDraw(a)));
        go(L1);
        class_2960 b = nextFrame();
        // Re-entering in level_1 registers a new texture id.
        assertNotEquals(a, b);
        assertTrue(calls().contains(videoDraw(b)));
    }

    static List<List<Object>> bar() {
        // Keeps only the stamina bar's fill and border calls.
        return calls().stream().filter(c -> c.get(0).equals("fill") || c.get(0).equals("drawBorder")).toList();
    }

    static List<List<Object>> bar(int top, int color) {
        // Background fill, border, then a fill from top down to 170. top=70 is full and top=170 is
        // empty.
        return List.of(List.of("fill", 10, 70, 20, 170, 0xAA000000), List.of("drawBorder", 10, 70, 10, 100, 0xAA000000),
                List.of("fill", 10, top, 20, 170, color));
    }

    @Test
    void staminaBar() {
        class_315 opts = Main.client.field_1690;
        assertEquals(List.of(), bar());
        go(L0);
        Main.client.field_1724.method_5728(true);
        ticks(10);
        // After 10 sprinting ticks the top has moved 40 px from 70 to 110. After 25 ticks it
        // reaches 170 and turns grey.
        assertEquals(bar(110, 0xFFFFFFFF), bar());
        ticks(15);
        assertEquals(bar(170, 0xFF777777), bar());
        ticks(150);
        // 150 later ticks refill 50 px, to top=120, while the colour stays grey.
        assertEquals(bar(120, 0xFF777777), bar());
        opts.field_1842 = true;
        ticks(1);
        opts.field_1842 = false;
        // With field_1842 set for one tick, that frame draws no bar.
        assertEquals(List.of(), bar());
        go(L1);
        assertEquals(3, bar().size());
    }

    static List<Object> color(float a) { return List.of("setShaderColor", 1f, 1f, 1f, a); }

    static List<Object> scare(class_2960 t) { return List.of("drawTexture", t, 0, 0, 0f, 0f, W, H, W, H); }

    @Test
    void jumpscareOverlay() {
        List<class_1113> played = Main.client.method_1483().played;
        int n = played.size();
        class_2960 a = id("textures/jumpscare/jumpscare.png"), b = id("textures/item/placeholder.png");
        // trigger takes the player, texture, duration in ticks, fade flag and an optional sound.
        JumpscareNetworking.trigger(Main.player, a, 2, false, id("jumpscare"));
        for (int i = 0; i < 2; i++) {
            Main.tick();
            // A duration of 2 draws the scare for exactly two frames at full alpha, between colour
            // calls. The sound plays once.
            assertEquals(List.of(color(1), scare(a), color(1)), calls());
        }
        Main.tick();
        assertEquals(List.of(), calls());
        assertEquals(n + 1, played.size());
        assertEquals(id("jumpscare"), played.get(n).method_4775());
        JumpscareNetworking.trigger(Main.player, a, 0, false, null);
        ticks(1);
        // A duration of 0 still draws a single frame.
        assertEquals(List.of(color(1), scare(a), color(1)), calls());
        ticks(1);
        assertEquals(List.of(), calls());
        JumpscareNetworking.trigger(Main.player, a, 15, true, null);
        ticks(6);
        assertEquals(color(1), calls().get(0));
        ticks(1);
        // With fading on and 15 ticks, alpha stays 1 for six frames and reads 0.9 on the seventh.
        assertEquals(color(0.9f), calls().get(0));
        // A new trigger replaces the fading scare. With a null sound, the played count stays at
        // n+1.
        JumpscareNetworking.trigger(Main.player, b, 3, false, null);
        for (int i = 0; i < 3; i++) {
            Main.tick();
            assertEquals(List.of(color(1), scare(b), color(1)), calls());
        }
        Main.tick();
        assertEquals(List.of(), calls());
        assertEquals(n + 1, played.size());
    }

    @Test
    void bacteriaDrawn() {
        go(L0);
        class_3218 w = Main.server.method_3847(L0);
        BacteriaEntity b = ModEntities.BACTERIA.method_5883(w);
        w.method_8649(b);
        b.wakeAndTarget(Main.player, new class_2338(0, 2, -6));
        Main.tick();
        BacteriaEntity c = (BacteriaEntity) Main.client.field_1687.entities.stream()
                .filter(e -> e.method_5667().equals(b.method_5667())).findFirst().orElseThrow();
        // The client holds its own copy of the entity at the same position.
        assertNotSame(b, c);
        assertEquals(b.method_19538(), c.method_19538());
        BacteriaRenderer r = assertInstanceOf(BacteriaRenderer.class, Main.client.renderers.get(ModEntities.BACTERIA));
        assertEquals(id("textures/entity/bacteria.png"), r.method_3931(c));
        class_630 root = r.method_4038().method_32008(), torso = root.method_32086("Torso");
        class_630 head = torso.method_32086("Head"), arm = torso.method_32086("LeftArm"), leg = root.method_32086("RightLeg");
        // The target looks away at first, so the idle animation runs and the arm stays above −20°.
        assertTrue(c.idleAnimationState.method_41327() && !c.runAnimationState.method_41327());
        assertTrue(arm.field_3654 > rad(-20));
        Main.player.method_36456(180);
        Main.tick();
        // Once seen, the run animation replaces idle and the arm swings below −45°.
        assertTrue(c.runAnimationState.method_41327() && !c.idleAnimationState.method_41327());
        float armX = arm.field_3654;
        assertTrue(armX < rad(-45));
        // Rows are {pitch, head yaw minus body yaw}. Pitch is clamped to −25..45°: 80 and 45
        // match, 44 is 1° lower, −80 and −25 match, −24 is 1° higher. Yaw is clamped to ±30°,
        // while 20 passes unchanged.
        float[][] k = {{80, 50}, {45, -50}, {44, 20}, {-80, 0}, {-25, 0}, {-24, 0}};
        float[] hx = new float[6], hy = new float[6];
        for (int i = 0; i < 6; i++) {
            c.method_36457(k[i][0]);
            c.field_6241 = c.field_6283 + k[i][1];
            Main.client.render();
            hx[i] = head.field_3654;
            hy[i] = head.field_3675;
            // Head angles never disturb the arm's pose.
            assertEquals(armX, arm.field_3654);
        }
        assertEquals(hx[0], hx[1]);
        assertEquals(hx[1] - rad(1), hx[2], 1e-5f);
        assertEquals(hx[3], hx[4]);
        assertEquals(hx[4] + rad(1), hx[5], 1e-5f);
        assertArrayEquals(new float[] {rad(30), rad(-30), rad(20)}, new float[] {hy[0], hy[1], hy[2]}, 1e-5f);
        c.limbAngle = 0;
        c.limbDistance = 0;
        Main.client.render();
        float l0 = leg.field_3654;
        // Rows are {limbAngle, limbDistance, leg offset in degrees from the resting angle}. Full
        // distance at angle 0 gives −2.5°, distance 0.05 gives −2.5·0.525, and angle 3.75 gives
        // −22.5°.
        float[][] walk = {{0, 1, -2.5f}, {0, 0.05f, -2.5f * 0.525f}, {3.75f, 1, -22.5f}};
        for (float[] s : walk) {
            c.limbAngle = s[0];
            c.limbDistance = s[1];
            Main.client.render();
            assertEquals(l0 + rad(s[2]), leg.field_3654, 1e-4f);
        }
        c.method_7217(true);
        Main.client.render();
        // With method_7217(true) the drawn matrix is scaled by 0.5. With false the scale returns
        // to 1.
        assertEquals(new Vector3f(0.5f), Main.client.drawn.get(c).matrix.getScale(new Vector3f()));
        c.method_7217(false);
        Main.client.render();
        assertEquals(new Vector3f(1), Main.client.drawn.get(c).matrix.getScale(new Vector3f()));
    }
}
