// Stand-in for Minecraft's PlayerScreenHandler (class_1723): counts the syncs sent to the client.
package net.minecraft;

public class class_1723 {
    public int syncs;

    public void method_34252() { syncs++; }
}
