// Stand-in for Minecraft's World (class_1937): block states by position (missing is air), entities, time and sounds.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1936, AutoCloseable {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("minecraft", "overworld"));
    public static final class_5321<class_1937> field_25181 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("minecraft", "the_end"));

    /** A sound played in this world, at a position. */
    public record PlayedSound(class_3414 sound, class_243 pos, class_3419 category) {}

    /** A fluid tick scheduled at a position, due at a world time. */
    public record ScheduledTick(class_2338 pos, class_3611 fluid, long due) {}

    public final boolean field_9236;
    public final List<class_1297> entities = new ArrayList<>();
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<ScheduledTick> fluidTicks = new ArrayList<>();
    public class_2338 spawnPos = new class_2338(0, 0, 0);
    protected long time;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_5321<class_1937> key;
    private final class_2874 dimension;
    private final class_5819 random = class_5819.method_43047();
    private final class_2784 border = new class_2784();

    protected class_1937(class_5321<class_1937> key, class_2874 dimension, boolean isClient) {
        this.key = key;
        this.dimension = dimension;
        this.field_9236 = isClient;
    }

    public class_5321<class_1937> method_27983() { return key; }

    public long method_8510() { return time; }

    public class_2338 method_43126() { return spawnPos; }

    /**
     * Only records the sound, its position and category, ignoring volume, pitch and source; the
     * real world plays the sound to nearby players other than that source.
     */
    public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new PlayedSound(sound, new class_243(x, y, z), category));
    }

    @Override
    public boolean method_8608() { return field_9236; }

    public class_5819 method_8409() { return random; }

    public MinecraftServer method_8503() { return null; }

    @Override
    public class_2874 method_8597() { return dimension; }

    public class_2784 method_8621() { return border; }

    public boolean method_8649(class_1297 entity) {
        entity.setWorld(this);
        return entities.add(entity);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (type.isInstance(e) && !e.method_31481() && e.method_5829().method_994(box) && predicate.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    public int method_31600() { return dimension.comp_651() + dimension.comp_652(); }

    public int method_31607() { return dimension.comp_651(); }

    @Override
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }

    @Override
    public class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26227(); }

    /**
     * Steps along the segment every 0.05 blocks and stops at the first point inside a non-air
     * block, ignoring block shapes and the context's shape and fluid modes, unlike the real trace,
     * which tests shapes.
     */
    public class_3965 method_17742(class_3959 context) {
        class_243 d = context.end.method_1020(context.start);
        int steps = (int) Math.ceil(Math.sqrt(d.method_1026(d)) / 0.05);
        for (int i = 0; i <= steps; i++) {
            class_243 p = context.start.method_1019(d.method_1021(steps == 0 ? 0 : (double) i / steps));
            if (!method_8320(class_2338.method_49637(p.field_1352, p.field_1351, p.field_1350)).method_26215()) return new class_3965(p, false);
        }
        return new class_3965(context.end, true);
    }

    @Override
    public boolean method_22347(class_2338 pos) { return method_8320(pos).method_26215(); }

    /**
     * The flags are ignored and the call always returns true; the real world can refuse the
     * change, for example outside its height range, and uses the flags to notify neighbours and
     * clients.
     */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (state.method_26215()) blocks.remove(pos.method_10062());
        else blocks.put(pos.method_10062(), state);
        return true;
    }

    @Override
    public void method_39281(class_2338 pos, class_3611 fluid, int delay) {
        fluidTicks.add(new ScheduledTick(pos.method_10062(), fluid, time + delay));
    }

    /** Ticks every entity, players with their movement tick, then lets the blocks inside each box react. */
    public void tick() {
        time++;
        for (class_1297 e : entities.toArray(new class_1297[0])) {
            if (e.method_31481() || e.method_37908() != this) continue;
            e.method_5773();
            if (e instanceof class_1657 player) player.method_6007();
            if (!e.method_31481() && e.method_37908() == this) collide(e);
        }
        entities.removeIf(class_1297::method_31481);
    }

    private void collide(class_1297 e) {
        class_238 b = e.method_5829();
        class_2338 min = class_2338.method_49637(b.field_1323 + 1.0E-5, b.field_1322 + 1.0E-5, b.field_1321 + 1.0E-5);
        class_2338 max = class_2338.method_49637(b.field_1320 - 1.0E-5, b.field_1325 - 1.0E-5, b.field_1324 - 1.0E-5);
        for (int x = min.method_10263(); x <= max.method_10263(); x++)
            for (int y = min.method_10264(); y <= max.method_10264(); y++)
                for (int z = min.method_10260(); z <= max.method_10260(); z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    method_8320(pos).method_26178(this, pos, e);
                }
    }

    @Override
    public void close() {}
}
