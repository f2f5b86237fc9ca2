// Stand-in for Minecraft's FlowableFluid (class_3609): a source is level 8.
package net.minecraft;

public class class_3609 extends class_3611 {
    public class_3609(class_6862<class_3611> tag, int tickRate) {
        super(tag, tickRate);
    }

    public class_3610 method_15729(boolean falling) { return new class_3610(this, 8); }

    public class_3610 method_15728(int level, boolean falling) { return new class_3610(this, level); }
}
