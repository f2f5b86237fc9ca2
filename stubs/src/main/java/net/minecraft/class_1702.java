// Stand-in for Minecraft's HungerManager (class_1702): food and saturation levels.
package net.minecraft;

public class class_1702 {
    private int foodLevel = 20;
    private float saturationLevel = 5.0f;

    public int method_7586() { return foodLevel; }

    public float method_7589() { return saturationLevel; }

    public void method_7580(int foodLevel) { this.foodLevel = foodLevel; }

    public void method_7581(float saturationLevel) { this.saturationLevel = saturationLevel; }
}
