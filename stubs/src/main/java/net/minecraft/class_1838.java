// Stand-in for Minecraft's ItemUsageContext (class_1838): a click on a block face with an item.
package net.minecraft;

public class class_1838 {
    private final class_1937 world;
    private final class_1799 stack;
    private final class_243 hitPos;
    private final class_2350 side;
    private final class_2338 blockPos;
    private final class_2350 playerFacing;

    public class_1838(class_1937 world, class_1799 stack, class_243 hitPos, class_2350 side, class_2338 blockPos, class_2350 playerFacing) {
        this.world = world;
        this.stack = stack;
        this.hitPos = hitPos;
        this.side = side;
        this.blockPos = blockPos;
        this.playerFacing = playerFacing;
    }

    public class_2338 method_8037() { return blockPos; }

    public class_1937 method_8045() { return world; }

    public class_2350 method_8038() { return side; }

    public class_1799 method_8041() { return stack; }

    /**
     * Returns the stored facing; the real context reads it from the player's horizontal facing.
     */
    public class_2350 method_8042() { return playerFacing; }

    public class_243 method_17698() { return hitPos; }
}
