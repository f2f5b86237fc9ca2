// Stand-in for Minecraft's ItemStack (class_1799): an item and a count.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    /**
     * The count is fixed here, while the real stack's count can be changed in place.
     */
    private final int count;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public boolean method_7960() { return this == field_8037 || item == null || count <= 0; }

    public class_1799 method_7972() { return method_7960() ? field_8037 : new class_1799(item, count); }

    public boolean method_31574(class_1792 item) { return this.item == item; }

    public class_1792 method_7909() { return item; }

    public int method_7947() { return count; }

    @Override
    public String toString() { return count + " " + class_7923.field_41178.method_10221(item); }
}
