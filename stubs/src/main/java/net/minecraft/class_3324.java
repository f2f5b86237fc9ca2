// Stand-in for Minecraft's PlayerManager (class_3324): the joined players, saved through NBT when they leave.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();
    /**
     * Kept in memory only, unlike Minecraft, which writes each player's data to the world's
     * playerdata files.
     */
    private final Map<UUID, class_2487> saved = new HashMap<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public void join(class_3222 player) {
        class_2487 nbt = saved.get(player.method_5667());
        if (nbt != null) player.method_5749(nbt);
        players.add(player);
        player.method_37908().method_8649(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, new PacketSender() {}, server);
    }

    public void leave(class_3222 player) {
        class_2487 nbt = new class_2487();
        player.method_5652(nbt);
        saved.put(player.method_5667(), nbt);
        players.remove(player);
        player.method_37908().entities.remove(player);
    }

    public List<class_3222> method_14571() { return players; }

    public class_3222 method_14602(UUID uuid) {
        for (class_3222 p : players) if (p.method_5667().equals(uuid)) return p;
        return null;
    }
}
