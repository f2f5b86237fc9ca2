/*
 * Block type whose getLuminance returns 15 for every state, ignoring its argument; construction
 * only forwards the settings to class_2248.
 */
package bririnia.escapethebackrooms.blocks.custom;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

public class LightSourceBlock extends class_2248 {
    public LightSourceBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    public int getLuminance(class_2680 state) {
        // Always light up with level 15
        return 15;
    }
}
