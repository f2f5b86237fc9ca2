// Stand-in for Minecraft's MinecraftClient (class_310): the client's player and world, its managers, its task queue, its ticks and frames.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 implements Executor {
    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    /** The server player this client plays as. */
    public class_3222 serverPlayer;
    /** What the last frame drew on the HUD. */
    public class_332 lastFrame;
    public final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();
    /** The matrices each entity was drawn with in the last frame. */
    public final Map<class_1297, class_4587> drawn = new HashMap<>();
    private final class_1144 soundManager = new class_1144();
    private final class_1060 textureManager = new class_1060();
    private final class_3300 resourceManager = new class_3300() {};
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Map<UUID, class_1297> mirrored = new HashMap<>();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() { return instance; }

    public class_1144 method_1483() { return soundManager; }

    public class_1060 method_1531() { return textureManager; }

    public class_3300 method_1478() { return resourceManager; }

    @Override
    public void execute(Runnable task) { tasks.add(task); }

    /** Follows the server player into its world, ticks the player and the world, then runs the tick event and the queued tasks. */
    public void tick() {
        if (serverPlayer != null) sync((class_3218) serverPlayer.method_37908());
        if (field_1687 != null) field_1687.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }

    /**
     * Copies the server world into the client world every tick, unlike Minecraft, whose client
     * learns of entities only through network packets.
     */
    private void sync(class_3218 world) {
        if (field_1687 == null || !field_1687.method_27983().equals(world.method_27983())) {
            field_1687 = new class_638(world.method_27983(), world.method_8597());
            mirrored.clear();
            if (field_1724 == null) field_1724 = new class_746(field_1687, serverPlayer.method_5667());
            field_1687.method_8649(field_1724);
        }
        field_1687.time = world.method_8510();
        copy(serverPlayer, field_1724);
        Set<UUID> live = new HashSet<>();
        for (class_1297 e : world.entities) {
            if (e instanceof class_1657 || e.method_31481()) continue;
            live.add(e.method_5667());
            class_1297 copy = mirrored.computeIfAbsent(e.method_5667(), id -> {
                class_1297 made = e.method_5864().method_5883(field_1687);
                made.method_5826(id);
                field_1687.method_8649(made);
                return made;
            });
            copy(e, copy);
            copy.field_6011.entries.putAll(e.field_6011.entries);
        }
        mirrored.values().removeIf(copy -> {
            if (live.contains(copy.method_5667())) return false;
            copy.method_31472();
            return true;
        });
    }

    private static void copy(class_1297 from, class_1297 to) {
        to.method_5808(from.method_23317(), from.method_23318(), from.method_23321(), from.method_36454(), from.method_36455());
        if (from instanceof class_1309 f && to instanceof class_1309 t) {
            t.field_6283 = f.field_6283;
            t.field_6241 = f.field_6241;
        }
    }

    /** One frame: the entities that have a renderer, then the HUD. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void render() {
        drawn.clear();
        if (field_1687 != null) {
            for (class_1297 e : field_1687.entities.toArray(new class_1297[0])) {
                class_5617 factory = EntityRendererRegistry.FACTORIES.get(e.method_5864());
                if (factory == null) continue;
                class_897 renderer = renderers.computeIfAbsent(e.method_5864(), t -> factory.create(new class_5617.class_5618()));
                class_4587 matrices = new class_4587();
                drawn.put(e, matrices);
                // Always passes a tick delta of 1 and full brightness, unlike Minecraft, which
                // passes the frame's partial tick and the light at the entity.
                renderer.method_3936(e, e.method_36454(), 1.0f, matrices, new class_4597() {}, 0xF000F0);
            }
        }
        // A fixed 427 by 240 HUD, unlike Minecraft, where the size follows the scaled window.
        lastFrame = new class_332(427, 240);
        HudRenderCallback.EVENT.invoker().onHudRender(lastFrame, new class_9779() {});
    }
}
