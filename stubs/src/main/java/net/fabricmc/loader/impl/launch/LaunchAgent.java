// Stand-in for Fabric Loader's launch: a Java agent that applies the mods' mixin configs with the real Mixin library.
package net.fabricmc.loader.impl.launch;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.Enumeration;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * {@code premain} boots Mixin with {@link AgentMixinService}, adds every mixin config named by a
 * {@code fabric.mod.json} on the class path, and weaves each class as it loads. A class that fails
 * to weave stops the JVM: the JVM would otherwise drop the error and load the class unwoven.
 */
public final class LaunchAgent implements ClassFileTransformer {

    private static final String[] SKIPPED = {
        "java/", "javax/", "jdk/", "sun/", "com/sun/",
        "org/spongepowered/", "org/objectweb/", "com/google/", "net/fabricmc/loader/impl/launch/"
    };

    /**
     * The process's own stderr. A test runner may swap System.err for a buffered capture, which a
     * halt would never flush; this stream is written through at once.
     */
    static final PrintStream STDERR = new PrintStream(new FileOutputStream(FileDescriptor.err), true, StandardCharsets.UTF_8);

    private final IMixinTransformer transformer;

    private LaunchAgent(IMixinTransformer transformer) {
        this.transformer = transformer;
    }

    public static void premain(String args, Instrumentation instrumentation) {
        try {
            MixinBootstrap.init();
            ClassLoader loader = ClassLoader.getSystemClassLoader();
            Enumeration<URL> mods = loader.getResources("fabric.mod.json");
            while (mods.hasMoreElements()) {
                URL mod = mods.nextElement();
                try (Reader reader = new InputStreamReader(mod.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = new Gson().fromJson(reader, JsonObject.class);
                    if (json == null || !json.has("mixins")) {
                        continue;
                    }
                    for (JsonElement entry : json.getAsJsonArray("mixins")) {
                        // An entry is a config name, or an object whose "config" is the name.
                        String config = entry.isJsonObject()
                                ? entry.getAsJsonObject().get("config").getAsString()
                                : entry.getAsString();
                        Mixins.addConfiguration(config);
                    }
                }
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            if (AgentMixinService.transformerFactory == null) {
                throw new IllegalStateException("Mixin offered no transformer factory");
            }
            instrumentation.addTransformer(new LaunchAgent(AgentMixinService.transformerFactory.createTransformer()));
        } catch (Throwable t) {
            die("Mixin agent failed to start", t);
        }
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (name == null || redefined != null || loader == null || loader == ClassLoader.getPlatformClassLoader()) {
            return null;
        }
        for (String prefix : SKIPPED) {
            if (name.startsWith(prefix)) {
                return null;
            }
        }
        try {
            String dotted = name.replace('/', '.');
            byte[] woven = transformer.transformClassBytes(dotted, dotted, bytes);
            return woven == bytes ? null : woven;
        } catch (Throwable t) {
            die("Mixin failed on class " + name, t);
            return null;
        }
    }

    /** Prints the failure and stops the JVM at once (a plain exit could wait on class loading). */
    private static void die(String message, Throwable t) {
        STDERR.println("[LaunchAgent] FATAL: " + message);
        t.printStackTrace(STDERR);
        STDERR.flush();
        System.out.flush();
        System.err.flush();
        Runtime.getRuntime().halt(1);
    }
}
