// Stand-in for Minecraft's ItemPlacementContext (class_1750): a placement, into the clicked block or beside it.
package net.minecraft;

public class class_1750 extends class_1838 {
    private final boolean canReplaceExisting;

    public class_1750(class_1937 world, class_1799 stack, class_243 hitPos, class_2350 side, class_2338 blockPos, class_2350 playerFacing,
                      boolean canReplaceExisting) {
        super(world, stack, hitPos, side, blockPos, playerFacing);
        this.canReplaceExisting = canReplaceExisting;
    }

    public boolean method_7717() { return canReplaceExisting; }
}
