// Stand-in for Minecraft's client entry point: boots one integrated server and one client, runs the mods' entrypoints, joins one player and runs ticks.
package net.minecraft.client.main;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.jar.JarEntry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_1937;
import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public final class Main {
    private static final Pattern DIMENSION = Pattern.compile("data/([^/]+)/dimension/([^/]+)\\.json");
    public static MinecraftServer server;
    public static class_310 client;
    public static class_3222 player;

    private Main() {}

    public static void main(String[] args) throws Exception {
        boot();
        // Takes a tick count as its only argument, whereas the game's client Main parses named
        // options.
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 20;
        for (int i = 0; i < ticks; i++) tick();
        System.out.println("Ran " + ticks + " ticks; worlds: " + server.worlds.keySet());
    }

    /** Boots once per JVM, as the game loads a mod once. */
    public static synchronized void boot() throws Exception {
        if (server != null) return;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        server = new MinecraftServer();
        server.addWorld(class_1937.field_25179, new class_2874(-64, 384));
        server.addWorld(class_1937.field_25181, new class_2874(0, 256));
        for (String name : dataFiles(loader)) {
            Matcher m = DIMENSION.matcher(name);
            if (!m.matches()) continue;
            class_2960 type = class_2960.method_12829(read(loader, name).get("type").getAsString());
            JsonObject t = read(loader, "data/" + type.method_12836() + "/dimension_type/" + type.method_12832() + ".json");
            // A dimension type with no data file on the classpath gets min_y -64 and height 384,
            // where the game would resolve the id to its registered type.
            server.addWorld(class_5321.method_29179(class_7924.field_41223, class_2960.method_60655(m.group(1), m.group(2))),
                    t == null ? new class_2874(-64, 384) : new class_2874(t.get("min_y").getAsInt(), t.get("height").getAsInt()));
        }
        client = new class_310();
        boolean datagen = System.getProperty("fabric-api.datagen") != null;
        for (String kind : datagen ? List.of("fabric-datagen") : List.of("main", "client")) {
            for (String entrypoint : entrypoints(loader, kind)) {
                Object instance = Class.forName(entrypoint, true, loader).getDeclaredConstructor().newInstance();
                if (instance instanceof DataGeneratorEntrypoint d) d.onInitializeDataGenerator(new FabricDataGenerator());
                else if (kind.equals("main")) ((ModInitializer) instance).onInitialize();
                else ((ClientModInitializer) instance).onInitializeClient();
            }
        }
        if (datagen) return;
        // The UUID is hashed from the bare name, not from the game's "OfflinePlayer:"-prefixed
        // name, so it differs from an offline player's UUID.
        player = new class_3222(server.method_30002(), UUID.nameUUIDFromBytes("Player".getBytes(StandardCharsets.UTF_8)));
        server.method_3760().join(player);
        client.serverPlayer = player;
    }

    /** One game tick: the server, then the client, then one frame. */
    public static void tick() {
        // All three run in order on the calling thread; in the game the integrated server ticks on
        // its own thread and frames are not tied one to one to ticks.
        server.tick();
        client.tick();
        client.render();
    }

    private static List<String> entrypoints(ClassLoader loader, String kind) throws IOException {
        Map<String, List<String>> byMod = new LinkedHashMap<>();
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            JsonObject mod = parse(url.openStream());
            List<String> classes = new ArrayList<>();
            JsonObject all = mod.getAsJsonObject("entrypoints");
            if (all != null && all.has(kind)) {
                for (JsonElement e : all.getAsJsonArray(kind)) {
                    classes.add(e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString());
                }
            }
            byMod.putIfAbsent(mod.get("id").getAsString(), classes);
        }
        List<String> result = new ArrayList<>();
        byMod.values().forEach(result::addAll);
        return result;
    }

    private static JsonObject read(ClassLoader loader, String name) throws IOException {
        InputStream in = loader.getResourceAsStream(name);
        return in == null ? null : parse(in);
    }

    private static JsonObject parse(InputStream stream) throws IOException {
        try (InputStream in = stream) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The names of every file under data/ on the classpath, in folders and in jars. */
    private static List<String> dataFiles(ClassLoader loader) throws IOException, URISyntaxException {
        List<String> names = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("data"))) {
            if (url.getProtocol().equals("jar")) {
                ((JarURLConnection) url.openConnection()).getJarFile().stream().map(JarEntry::getName).filter(n -> n.startsWith("data/")).forEach(names::add);
            } else {
                Path root = Paths.get(url.toURI());
                try (Stream<Path> files = Files.walk(root)) {
                    files.forEach(p -> names.add("data/" + root.relativize(p).toString().replace('\\', '/')));
                }
            }
        }
        return names;
    }
}
