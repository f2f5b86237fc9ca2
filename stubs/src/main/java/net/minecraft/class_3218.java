// Stand-in for Minecraft's ServerWorld (class_3218): a world of the integrated server.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public static final class_2338 field_25144 = new class_2338(100, 50, 0);
    private final MinecraftServer server;

    public class_3218(MinecraftServer server, class_5321<class_1937> key, class_2874 dimension) {
        super(key, dimension, false);
        this.server = server;
    }

    @Override
    public MinecraftServer method_8503() { return server; }

    /**
     * Drops removed players here; Minecraft's ServerWorld tests every player in its own list.
     */
    public List<class_3222> method_18766(Predicate<? super class_3222> predicate) {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_3222 p && !p.method_31481() && predicate.test(p)) players.add(p);
        return players;
    }
}
