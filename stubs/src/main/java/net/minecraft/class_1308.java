// Stand-in for Minecraft's MobEntity (class_1308): a living entity with navigation.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    private final class_1408 navigation = new class_1408();
    private boolean baby;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26828() {
        // Starts from an empty builder, not Minecraft's living-entity attributes.
        return new class_5132.class_5133().method_26868(class_5134.field_23717, 16.0);
    }

    public class_1408 method_5942() { return navigation; }

    public void method_7217(boolean baby) { this.baby = baby; }

    @Override
    public boolean method_6109() { return baby; }
}
