// Stand-in for Minecraft's Inventories (class_1262): item lists to NBT and back, keyed by slot.
package net.minecraft;

public final class class_1262 {
    private class_1262() {}

    /**
     * Writes slots as compound keys holding only id and count, not Minecraft's Items list of
     * entries with a Slot byte.
     */
    public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        class_2487 items = new class_2487();
        for (int i = 0; i < stacks.size(); i++) {
            class_1799 stack = stacks.get(i);
            if (stack.method_7960()) continue;
            class_2487 tag = new class_2487();
            tag.method_10582("id", class_7923.field_41178.method_10221(stack.method_7909()).toString());
            tag.method_10569("count", stack.method_7947());
            items.method_10566(String.valueOf(i), tag);
        }
        nbt.method_10566("Items", items);
        return nbt;
    }

    public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        class_2487 items = nbt.method_10562("Items");
        for (String key : items.method_10541()) {
            int slot = Integer.parseInt(key);
            class_2487 tag = items.method_10562(key);
            class_1792 item = class_7923.field_41178.method_10223(class_2960.method_12829(tag.method_10558("id")));
            if (slot < stacks.size() && item != null) stacks.set(slot, new class_1799(item, tag.method_10550("count")));
        }
    }
}
