// Stand-in for Minecraft's AnimationState (class_7094): whether an animation runs, and since which age.
package net.minecraft;

public class class_7094 {
    private boolean running;
    private int startAge;

    public void method_41322(int age) {
        running = true;
        startAge = age;
    }

    public void method_41325() { running = false; }

    public boolean method_41327() { return running; }

    /** Milliseconds run at the given age in ticks, scaled by speed. */
    public long timeRunning(float age, float speed) { return (long) ((age - startAge) * 50.0f * speed); }
}
