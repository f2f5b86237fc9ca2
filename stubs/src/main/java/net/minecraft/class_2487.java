// Stand-in for Minecraft's NbtCompound (class_2487): named compounds, strings and ints.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2487 implements class_2520 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public class_2520 method_10566(String key, class_2520 element) {
        entries.put(key, element);
        return element;
    }

    public void method_10582(String key, String value) { entries.put(key, value); }

    public void method_10569(String key, int value) { entries.put(key, value); }

    /**
     * Knows only compounds, strings and ints, and has no any-number type match, which the real
     * compound accepts.
     */
    public boolean method_10573(String key, int type) {
        Object v = entries.get(key);
        return v != null && type == (v instanceof class_2487 ? 10 : v instanceof String ? 8 : 3);
    }

    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    public String method_10558(String key) { return entries.get(key) instanceof String s ? s : ""; }

    public int method_10550(String key) { return entries.get(key) instanceof Integer i ? i : 0; }

    public Set<String> method_10541() { return entries.keySet(); }

    public boolean method_33133() { return entries.isEmpty(); }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, v instanceof class_2520 e ? e.method_10707() : v));
        return copy;
    }

    @Override
    public class_2520 method_10707() { return method_10553(); }

    @Override
    public String toString() { return entries.toString(); }
}
