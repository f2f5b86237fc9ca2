/*
 * Three keyframe clips for the bacteria model: a walk 1.25 long, a run 0.75 long and an idle 1
 * long. Each channel names a model part. It uses the class_7183.field_37887 transform and the
 * class_7181.field_37884 interpolation for every keyframe, and changes only the first of its three
 * values. Every channel starts at time 0 and ends with a keyframe at the clip length that repeats
 * its first value, so each clip's end pose matches its start pose.
 */
package bririnia.escapethebackrooms.entity.client;

import net.minecraft.class_7179;
import net.minecraft.class_7184;
import net.minecraft.class_7186;
import net.minecraft.class_7187;

/**
 * Holds only static definitions; each string ties a channel to the model part of that name, so
 * renaming a part needs the same change here.
 */
public class BacteriaAnimations {
    /**
     * Walk: the legs swing in opposite directions. At 0.375 RightLeg reaches -22.5 while LeftLeg
     * reaches 25, and at 0.7917 they cross to 10 and -20. The arms counter-swing in the same way,
     * with LeftArm at -7.5 and RightArm at 15 at 0.3333, then 7.5 and -10 at 0.9583. Torso tips to
     * 2.5 and -2.5, and Head holds 7.5 from 0.3333 to 0.875. Keyframe times are absolute within
     * the clip, so changing the 1.25 length means moving every last keyframe too.
     */
    public static final class_7184 ANIM_BACTERIA_WALK = class_7184.class_7185.method_41818(1.25f).method_41817()
            .method_41820("RightLeg", new class_7179(class_7179.class_7183.field_37887,
                    new class_7186(0f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(0.375f, class_7187.method_41829(-22.5f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(0.7917f, class_7187.method_41829(10f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(1.25f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884)
            ))
            .method_41820("Torso", new class_7179(class_7179.class_7183.field_37887,
                    new class_7186(0f, class_7187.method_41829(0f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(0.3333f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(0.875f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(1.25f, class_7187.method_41829(0f, 0f, 0f), class_7179.class_7181.field_37884)
            ))
            .method_41820("LeftLeg", new class_7179(class_7179.class_7183.field_37887,
                    new class_7186(0f, class_7187.method_41829(0f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(0.375f, class_7187.method_41829(25f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(0.7917f, class_7187.method_41829(-20f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(1.25f, class_7187.method_41829(0f, 0f, 0f), class_7179.class_7181.field_37884)
            ))
            .method_41820("LeftArm", new class_7179(class_7179.class_7183.field_37887,
                    new class_7186(0f, class_7187.method_41829(0f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(0.3333f, class_7187.method_41829(-7.5f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(0.9583f, class_7187.method_41829(7.5f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(1.25f, class_7187.method_41829(0f, 0f, 0f), class_7179.class_7181.field_37884)
            ))
            .method_41820("RightArm", new class_7179(class_7179.class_7183.field_37887,
                    new class_7186(0f, class_7187.method_41829(0f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(0.3333f, class_7187.method_41829(15f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(0.9583f, class_7187.method_41829(-10f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(1.25f, class_7187.method_41829(0f, 0f, 0f), class_7179.class_7181.field_37884)
            ))
            .method_41820("Head", new class_7179(class_7179.class_7183.field_37887,
                    new class_7186(0f, class_7187.method_41829(0f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(0.3333f, class_7187.method_41829(7.5f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(0.875f, class_7187.method_41829(7.5f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(1.25f, class_7187.method_41829(0f, 0f, 0f), class_7179.class_7181.field_37884)
            ))
            .method_41821();

    /**
     * Run: a shorter cycle than the walk with larger leg angles. At 0.25 LeftLeg reaches 32.5 and
     * RightLeg -25, and at 0.5 they reach -25 and 21.87. Unlike the walk, the arms never return to
     * 0: LeftArm stays between -72.5 and -80 and RightArm between -55 and -62.5, a fixed offset
     * with a 7.5 swing. These arm channels have three keyframes instead of four, peaking at 0.375.
     */
    public static final class_7184 ANIM_BACTERIA_RUN = class_7184.class_7185.method_41818(0.75f).method_41817()
            .method_41820("RightLeg", new class_7179(class_7179.class_7183.field_37887,
                    new class_7186(0f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(0.25f, class_7187.method_41829(-25f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(0.5f, class_7187.method_41829(21.87f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(0.75f, class_7187.method_41829(-2.5f, 0f, 0f), class_7179.class_7181.field_37884)
            ))
            .method_41820("Torso", new class_7179(class_7179.class_7183.field_37887,
                    new class_7186(0f, class_7187.method_41829(0f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(0.2083f, class_7187.method_41829(7.5f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(0.5417f, class_7187.method_41829(-5f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(0.75f, class_7187.method_41829(0f, 0f, 0f), class_7179.class_7181.field_37884)
            ))
            .method_41820("LeftLeg", new class_7179(class_7179.class_7183.field_37887,
                    new class_7186(0f, class_7187.method_41829(0f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(0.25f, class_7187.method_41829(32.5f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(0.5f, class_7187.method_41829(-25f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(0.75f, class_7187.method_41829(0f, 0f, 0f), class_7179.class_7181.field_37884)
                                    ))
            .method_41820("LeftArm", new class_7179(class_7179.class_7183.field_37887,
                    new class_7186(0f, class_7187.method_41829(-72.5f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(0.375f, class_7187.method_41829(-80f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(0.75f, class_7187.method_41829(-72.5f, 0f, 0f), class_7179.class_7181.field_37884)
            ))
            .method_41820("RightArm", new class_7179(class_7179.class_7183.field_37887,
                    new class_7186(0f, class_7187.method_41829(-55f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(0.375f, class_7187.method_41829(-62.5f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(0.75f, class_7187.method_41829(-55f, 0f, 0f), class_7179.class_7181.field_37884)
            ))
            .method_41820("Head", new class_7179(class_7179.class_7183.field_37887,
                    new class_7186(0f, class_7187.method_41829(0f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(0.2917f, class_7187.method_41829(7.5f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(0.75f, class_7187.method_41829(0f, 0f, 0f), class_7179.class_7181.field_37884)
                                    ))
            .method_41821();

    /**
     * Idle moves only Torso and Head, each easing to its peak at 0.5 (Torso -1, Head 2.5) and back
     * to 0 at 1; legs and arms have no channel in this clip.
     */
    public static final class_7184 ANIM_BACTERIA_IDLE = class_7184.class_7185.method_41818(1f).method_41817()
            .method_41820("Torso", new class_7179(class_7179.class_7183.field_37887,
                    new class_7186(0f, class_7187.method_41829(0f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(0.5f, class_7187.method_41829(-1f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(1f, class_7187.method_41829(0f, 0f, 0f), class_7179.class_7181.field_37884)
                                    ))
            .method_41820("Head", new class_7179(class_7179.class_7183.field_37887,
                    new class_7186(0f, class_7187.method_41829(0f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(0.5f, class_7187.method_41829(2.5f, 0f, 0f), class_7179.class_7181.field_37884),
                    new class_7186(1f, class_7187.method_41829(0f, 0f, 0f), class_7179.class_7181.field_37884)
                                    ))
            .method_41821();
}
