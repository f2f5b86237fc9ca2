// Stand-in for Minecraft's BlockHitResult (class_3965): a trace that hit a block or reached its end.
package net.minecraft;

public class class_3965 extends class_239 {
    public final boolean missed;

    public class_3965(class_243 pos, boolean missed) {
        super(pos);
        this.missed = missed;
    }
}
