// Stand-in for Minecraft's SimpleRegistry (class_2370): an insertion-ordered map of ids to entries.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2370<T> implements class_7922<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    /**
     * Refuses duplicate ids only; the real registry also refuses a value added twice.
     */
    void add(class_2960 id, T entry) {
        if (byId.containsKey(id)) throw new IllegalStateException("Adding duplicate key '" + id + "' to registry");
        byId.put(id, entry);
        ids.put(entry, id);
    }

    @Override
    public T method_10223(class_2960 id) { return byId.get(id); }

    @Override
    public class_2960 method_10221(T value) { return ids.get(value); }
}
