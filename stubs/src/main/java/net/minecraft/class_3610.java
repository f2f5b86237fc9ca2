// Stand-in for Minecraft's FluidState (class_3610): a fluid and its level.
package net.minecraft;

import java.util.Map;

public final class class_3610 extends class_2688<class_3611, class_3610> {
    private final int level;

    public class_3610(class_3611 fluid, int level) {
        super(fluid, Map.of());
        this.level = level;
    }

    @Override
    protected class_3610 create(Map<class_2769<?>, Comparable<?>> values) { return this; }

    public class_3611 method_15772() { return owner; }

    /**
     * Checks only the fluid's one tag, where Minecraft's fluids can carry many tags.
     */
    public boolean method_15767(class_6862<class_3611> tag) { return tag.equals(owner.tag); }

    public int method_15761() { return level; }
}
