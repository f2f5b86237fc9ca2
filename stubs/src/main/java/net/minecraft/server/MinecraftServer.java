// Stand-in for Minecraft's integrated server: its worlds, its players, and one tick of the game.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2874;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_5455;

public class MinecraftServer {
    public final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324(this);
    private final class_5455.class_6890 registryManager = new class_5455.class_6890() {};

    public class_3218 addWorld(class_5321<class_1937> key, class_2874 dimensionType) {
        class_3218 world = new class_3218(this, key, dimensionType);
        worlds.put(key, world);
        return world;
    }

    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }

    public class_3324 method_3760() { return playerManager; }

    public final class_3218 method_30002() { return worlds.get(class_1937.field_25179); }

    public class_5455.class_6890 method_30611() { return registryManager; }

    public void tick() {
        for (class_3218 world : worlds.values().toArray(new class_3218[0])) world.tick();
        // Only the end event fires; Fabric API also fires START_SERVER_TICK before the worlds
        // tick.
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
