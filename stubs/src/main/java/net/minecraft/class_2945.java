// Stand-in for Minecraft's DataTracker (class_2945): values of the tracked data an entity registered.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2945 {
    private static int nextId;
    public final Map<class_2940<?>, Object> entries;

    private class_2945(Map<class_2940<?>, Object> entries) {
        this.entries = entries;
    }

    /**
     * Ignores the entity class and numbers ids from one global counter, unlike Minecraft, which
     * numbers tracked data separately along each entity class hierarchy.
     */
    public static <T> class_2940<T> method_12791(Class<?> entityClass, class_2941<T> handler) {
        return new class_2940<>(nextId++, handler);
    }

    public <T> void method_12778(class_2940<T> data, T value) {
        if (!entries.containsKey(data)) throw new IllegalArgumentException("Unregistered tracked data " + data);
        entries.put(data, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) {
        if (!entries.containsKey(data)) throw new IllegalArgumentException("Unregistered tracked data " + data);
        return (T) entries.get(data);
    }

    public static class class_9222 {
        private final Map<class_2940<?>, Object> entries = new LinkedHashMap<>();

        public <T> class_9222 method_56912(class_2940<T> data, T value) {
            entries.put(data, value);
            return this;
        }

        class_2945 build() { return new class_2945(entries); }
    }
}
