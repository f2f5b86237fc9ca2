// Stand-in for Minecraft's Fluid (class_3611): its tag and tick rate.
package net.minecraft;

public abstract class class_3611 {
    final class_6862<class_3611> tag;
    private final int tickRate;

    protected class_3611(class_6862<class_3611> tag, int tickRate) {
        this.tag = tag;
        this.tickRate = tickRate;
    }

    public class_3610 method_15785() { return new class_3610(this, 0); }

    public int method_15789(class_4538 world) { return tickRate; }
}
