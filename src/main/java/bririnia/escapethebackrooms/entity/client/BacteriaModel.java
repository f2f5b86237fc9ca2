/*
 * Defines the shape and motion of the bacteria creature as a tree of named parts.
 * getTexturedModelData lays out the tree: a root part Bacteria holds RightLeg, Torso and LeftLeg,
 * and Head, LeftArm and RightArm hang under Torso, each carrying many thin rotated boxes. The
 * constructor receives the root built from that data and finds the seven parts again by the same
 * names, keeping them in final fields. Each frame, method_2819 first resets every part, then aims
 * the head and layers the walk, idle and run animations on top. method_2828 then draws the posed
 * tree from its root.
 */
package bririnia.escapethebackrooms.entity.client;

import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5597;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;

import bririnia.escapethebackrooms.entity.custom.BacteriaEntity;

/**
 * Generic over BacteriaEntity subtypes so method_2819 can read the entity's idleAnimationState and
 * runAnimationState fields; method_32008 hands the superclass the single root part that the reset
 * and drawing both start from.
 */
public class BacteriaModel<T extends BacteriaEntity> extends class_5597<T> {
    /**
     * Layer key built from the namespace escapethebackrooms, the path bacteria and the layer name
     * main; it is a single static instance, so every reference to this model's layer uses the same
     * value.
     */
    public static final class_5601 BACTERIA =
            new class_5601(class_2960.method_60655("escapethebackrooms", "bacteria"), "main");
    /**
     * Root of the part tree; traversing it in method_2819 and drawing it in method_2828 reach
     * every other part. The six fields after it are handles into the same tree so parts can be
     * posed directly, though only Head is moved by hand here.
     */
    private final class_630 Bacteria;
    private final class_630 RightLeg;
    private final class_630 Torso;
    private final class_630 Head;
    private final class_630 LeftArm;
    private final class_630 RightArm;
    private final class_630 LeftLeg;

    /**
     * Expects the root produced from getTexturedModelData: every lookup uses a name given there,
     * so renaming a part in one place and not the other breaks the lookup. Each part is found
     * through its real parent, so the order matters: Bacteria first, then its children, and Torso
     * before Head and the arms.
     */
    public BacteriaModel(class_630 root) {
        this.Bacteria = root.method_32086("Bacteria");
        this.RightLeg = Bacteria.method_32086("RightLeg");
        this.Torso = Bacteria.method_32086("Torso");
        // Head, LeftArm and RightArm were added under Torso, not under Bacteria, so asking
        // Bacteria for them would not find them.
        this.Head = Torso.method_32086("Head");
        this.LeftArm = Torso.method_32086("LeftArm");
        this.RightArm = Torso.method_32086("RightArm");
        this.LeftLeg = Bacteria.method_32086("LeftLeg");
    }

    /**
     * Describes the full part tree and its boxes, then wraps it with the texture size. Each
     * method_32117 call adds a named child to the part it is called on and returns that child,
     * which is why the limb and torso variables can take further children. Parts added with only
     * method_32090 get a position, no rotation and no boxes of their own; they group boxes and
     * give animations a pivot to turn around.
     */
    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();
        // The root sits 24 units along y from the model origin; every other position below is
        // relative to its parent, so moving this one shifts the whole creature.
        class_5610 Bacteria = modelPartData.method_32117("Bacteria", class_5606.method_32108(), class_5603.method_32090(0.0F, 24.0F, 0.0F));
        // Child of the root, pivoting at (-2.6, -18.2, -0.1) relative to Bacteria, with thirteen
        // boxes. Each box call gives an offset x, y, z from the part's pivot, a size x, y, z and a
        // grow value. The placement after it gives a pivot x, y, z and rotations about x, y and z
        // in radians.
        class_5610 RightLeg = Bacteria.method_32117("RightLeg", class_5606.method_32108(), class_5603.method_32090(-2.6F, -18.2F, -0.1F));
        // Example: cube_r1 is placed at (-2, 12, 0) inside RightLeg and turned 1.6492 radians,
        // about 94.5 degrees, around x. Most boxes here are rods 1 by 1 in cross-section whose
        // length is the sixth number, such as the 5.7 of cube_r2. A quarter turn about x swings a
        // rod running along z toward the y axis, which is why the leg x rotations sit near 1.57.
        RightLeg.method_32117("cube_r1", class_5606.method_32108().method_32101(0, 0).method_32098(1.0F, -2.0F, -1.0F, -2.0F, 2.0F, 1.0F, new class_5605(0.06F))
                , class_5603.method_32091(-2.0F, 12.0F, 0.0F, 1.6492F, -0.1278F, -0.0032F));
        RightLeg.method_32117("cube_r2", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 5.7F, new class_5605(0.06F))
                , class_5603.method_32091(-3.2F, 16.6F, -0.2F, 1.5974F, -0.3451F, 0.146F));
        RightLeg.method_32117("cube_r3", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 2.9F, new class_5605(0.06F))
                , class_5603.method_32091(-1.7F, 2.7F, -1.6F, 1.3964F, 0.1433F, 1.0874F));
        RightLeg.method_32117("cube_r4", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 2.4F, new class_5605(0.06F))
                , class_5603.method_32091(-3.3F, 5.3F, -2.1F, 1.5199F, -0.2613F, 0.6133F));
        RightLeg.method_32117("cube_r5", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.4F, new class_5605(0.06F))
                , class_5603.method_32091(1.3F, -2.1F, 0.3F, 1.2785F, 0.0808F, 0.676F));
        RightLeg.method_32117("cube_r6", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 2.4F, new class_5605(0.06F))
                , class_5603.method_32091(1.0F, -0.9F, 0.0F, 1.3964F, 0.249F, 1.3642F));
        RightLeg.method_32117("cube_r7", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 3.7F, new class_5605(0.06F))
                , class_5603.method_32091(-2.8F, 6.3F, -2.1F, 1.6331F, -0.2589F, 0.1796F));
        // cube_r8 and cube_r9 start their boxes at z 1.0 instead of -1.0, so each of those rods is
        // shifted 2 units along its own length compared with the others.
        RightLeg.method_32117("cube_r8", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, 1.0F, 1.0F, 1.0F, 2.9F, new class_5605(0.06F))
                , class_5603.method_32091(0.5F, 3.9F, -1.9F, 1.1556F, -0.0892F, -0.1189F));
        RightLeg.method_32117("cube_r9", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, 1.0F, 1.0F, 1.0F, 2.9F, new class_5605(0.06F))
                , class_5603.method_32091(-1.3F, 11.7F, -0.9F, 1.7652F, -0.183F, -0.4061F));
        RightLeg.method_32117("cube_r10", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 3.2F, new class_5605(0.06F))
                , class_5603.method_32091(-1.3F, 1.0F, -0.9F, 1.1819F, -0.18F, 0.2919F));
        RightLeg.method_32117("cube_r11", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 2.2F, new class_5605(0.06F))
                , class_5603.method_32091(-1.8F, 2.4F, -1.5F, 1.1506F, -0.0765F, 0.5345F));
        RightLeg.method_32117("cube_r12", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 4.9F, new class_5605(0.06F))
                , class_5603.method_32091(-2.2F, 11.3F, -0.9F, 1.7268F, -0.2165F, -0.2133F));
        // cube_r13 uses a grow of 0.0, unlike the 0.06 of the other twelve RightLeg boxes, and a
        // small rotation of 0.2094 radians (12 degrees) instead of one near a quarter turn.
        RightLeg.method_32117("cube_r13", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 5.7F, new class_5605(0.0F))
                , class_5603.method_32091(-4.2F, 18.8F, -3.6F, 0.2094F, 0.1745F, 0.0F));
        // Torso hangs from the root, not from a leg, so posing either leg leaves the torso and
        // everything under it in place. Its boxes are placed as far as -20.5 along y from its
        // pivot.
        class_5610 Torso = Bacteria.method_32117("Torso", class_5606.method_32108(), class_5603.method_32090(-0.6F, -19.9F, -0.2F));
        Torso.method_32117("cube_r14", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -3.0F, 1.0F, 1.0F, 2.8F, new class_5605(0.0F))
                , class_5603.method_32091(1.3F, -18.1F, -1.3F, -1.1901F, -0.043F, 1.1761F));
        Torso.method_32117("cube_r15", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -2.4F, 1.0F, 1.0F, 2.2F, new class_5605(0.0F))
                , class_5603.method_32091(-3.6F, -18.4F, -1.4F, -1.7185F, -0.138F, 1.4212F));
        Torso.method_32117("cube_r16", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -3.7F, 1.0F, 1.0F, 3.5F, new class_5605(0.0F))
                , class_5603.method_32091(-6.6F, -17.6F, -0.6F, -2.0567F, -0.1138F, 0.4844F));
        Torso.method_32117("cube_r17", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -2.4F, 1.0F, 1.0F, 5.9F, new class_5605(0.0F))
                , class_5603.method_32091(6.1F, -20.2F, -0.3F, -1.7316F, -0.0857F, 1.7171F));
        Torso.method_32117("cube_r18", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -4.4F, 1.0F, 1.0F, 5.2F, new class_5605(0.0F))
                , class_5603.method_32091(-4.8F, -20.5F, 0.5F, -1.0263F, 0.1821F, 1.5447F));
        // cube_r19 is the longest torso rod: it starts at z -6.9 and is 7.9 long, so it runs from
        // -6.9 to 1.0 around its placement point.
        Torso.method_32117("cube_r19", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -6.9F, 1.0F, 1.0F, 7.9F, new class_5605(0.0F))
                , class_5603.method_32091(4.3F, -19.4F, -2.4F, -1.5957F, -0.0211F, 1.3881F));
        Torso.method_32117("cube_r20", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -2.4F, 1.0F, 1.0F, 3.2F, new class_5605(0.0F))
                , class_5603.method_32091(-5.2F, -18.4F, -1.2F, -1.3754F, 0.1821F, 1.5447F));
        Torso.method_32117("cube_r21", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -2.2F, 1.0F, 1.0F, 5.3F, new class_5605(0.0F))
                , class_5603.method_32091(-3.0F, -2.0F, 0.1F, 1.5199F, 0.037F, 1.6348F));
        Torso.method_32117("cube_r22", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -4.7F, 1.0F, 1.0F, 2.0F, new class_5605(0.0F))
                , class_5603.method_32091(-3.0F, -3.5F, 2.5F, 0.9055F, -0.0291F, 1.5405F));
        Torso.method_32117("cube_r23", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -4.7F, 1.0F, 1.0F, 7.1F, new class_5605(0.0F))
                , class_5603.method_32091(0.1F, -3.6F, 0.2F, 1.7088F, -0.0267F, 1.5232F));
        Torso.method_32117("cube_r24", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -2.3F, 1.0F, 1.0F, 6.2F, new class_5605(0.0F))
                , class_5603.method_32091(0.4F, -10.2F, -1.2F, 1.8488F, -0.1165F, 0.9942F));
        Torso.method_32117("cube_r25", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 4.9F, new class_5605(0.0F))
                , class_5603.method_32091(0.4F, -5.1F, 0.1F, 1.5775F, -0.1618F, -0.6035F));
        Torso.method_32117("cube_r26", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 2.9F, new class_5605(0.0F))
                , class_5603.method_32091(2.8F, -11.3F, -1.5F, 1.4876F, -0.0013F, -0.263F));
        Torso.method_32117("cube_r27", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 2.9F, new class_5605(0.0F))
                , class_5603.method_32091(1.3F, -8.2F, 0.6F, 2.221F, -0.1482F, -0.1444F));
        Torso.method_32117("cube_r28", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 6.4F, new class_5605(0.0F))
                , class_5603.method_32091(2.0F, -12.2F, 0.5F, 1.2989F, 0.0328F, -0.1192F));
        Torso.method_32117("cube_r29", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 8.2F, new class_5605(0.0F))
                , class_5603.method_32091(0.7F, -10.0F, -0.2F, 1.5352F, -0.0513F, -0.1641F));
        Torso.method_32117("cube_r30", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 5.9F, new class_5605(0.0F))
                , class_5603.method_32091(2.4F, -12.7F, -1.4F, 1.2818F, -0.0563F, -0.3214F));
        Torso.method_32117("cube_r31", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 3.4F, new class_5605(0.0F))
                , class_5603.method_32091(1.8F, -9.9F, 0.3F, 1.4488F, -0.1067F, 0.2936F));
        Torso.method_32117("cube_r32", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 4.9F, new class_5605(0.0F))
                , class_5603.method_32091(0.3F, -4.5F, 0.7F, 1.4488F, -0.1067F, 0.2936F));
        Torso.method_32117("cube_r33", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 3.4F, new class_5605(0.0F))
                , class_5603.method_32091(0.0F, -1.7F, 0.0F, 1.5441F, -0.2085F, 0.0446F));
        // cube_r34 is placed exactly at Torso's pivot, so only its rotation sets where it points.
        Torso.method_32117("cube_r34", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 2.1F, new class_5605(0.0F))
                , class_5603.method_32091(0.0F, 0.0F, 0.0F, 1.5719F, -0.2102F, -0.0892F));
        // Torso_r1 and Torso_r2 grow by 1.0 on every side, far more than the rods, so each drawn
        // extent is 2 units larger per axis than the given size. Torso_r1's 2.5 by 2.1 by 1.8 box
        // draws as 4.5 by 4.1 by 3.8.
        Torso.method_32117("Torso_r1", class_5606.method_32108().method_32101(0, 0).method_32098(-2.4F, -1.0F, -1.0F, 2.5F, 2.1F, 1.8F, new class_5605(1.0F))
                , class_5603.method_32091(2.0F, -19.1F, 0.1F, 1.5749F, 0.034F, -0.0016F));
        Torso.method_32117("Torso_r2", class_5606.method_32108().method_32101(0, 0).method_32098(-1.9F, -0.4F, -1.0F, 2.0F, 0.0F, 0.0F, new class_5605(1.0F))
                , class_5603.method_32091(2.0F, -3.2F, 0.1F, 1.5719F, 0.0342F, -0.0889F));
        // Head's pivot is relative to Torso, which is relative to the root, and neither parent is
        // rotated in the rest pose, so positions simply add. That gives x 0 - 0.6 + 1.6 = 1.0, y
        // 24 - 19.9 - 19.9 = -15.8 and z 0 - 0.2 + 1.1 = 0.9. setHeadAngles turns the head around
        // this point.
        class_5610 Head = Torso.method_32117("Head", class_5606.method_32108(), class_5603.method_32090(1.6F, -19.9F, 1.1F));
        Head.method_32117("cube_r35", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -5.0F, 1.0F, 1.0F, 7.0F, new class_5605(0.0F))
                , class_5603.method_32091(3.4F, -6.5F, 2.2F, 1.0502F, -0.1654F, 1.5161F));
        Head.method_32117("cube_r36", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -5.0F, 1.0F, 1.0F, 7.0F, new class_5605(0.0F))
                , class_5603.method_32091(3.1F, -6.2F, -4.1F, 0.6407F, 0.3356F, 1.9512F));
        Head.method_32117("cube_r37", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -5.6F, 1.0F, 1.0F, 5.6F, new class_5605(0.0F))
                , class_5603.method_32091(5.9F, -1.8F, 1.9F, -0.4374F, 0.7915F, 1.972F));
        Head.method_32117("cube_r38", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -5.9F, 1.0F, 1.0F, 7.9F, new class_5605(0.0F))
                , class_5603.method_32091(2.3F, -1.2F, -3.1F, -0.9022F, 0.7098F, 1.7808F));
        // cube_r39 and cube_r40 are rods along y instead of z, 4.3 and 2.3 units tall. They are
        // turned 2.8006 and 3.0613 radians about x, about 160 and 175 degrees.
        Head.method_32117("cube_r39", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -3.1F, -9.9F, 1.0F, 4.3F, 1.0F, new class_5605(0.0F))
                , class_5603.method_32091(6.6F, -8.6F, -6.4F, 2.8006F, -0.1366F, 0.1581F));
        Head.method_32117("cube_r40", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.6F, -9.9F, 1.0F, 2.3F, 1.0F, new class_5605(0.0F))
                , class_5603.method_32091(1.8F, -8.6F, -17.7F, 3.0613F, -0.1014F, -0.0992F));
        Head.method_32117("cube_r41", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -9.9F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F))
                , class_5603.method_32091(7.1F, -4.6F, -7.6F, 3.0552F, -0.2137F, 0.43F));
        // cube_r42 is the only head box with a grow of 0.2; the other Head boxes use 0.0, apart
        // from the two Torso_r boxes at 1.0.
        Head.method_32117("cube_r42", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -9.9F, 1.0F, 1.0F, 1.0F, new class_5605(0.2F))
                , class_5603.method_32091(-1.7F, -1.2F, -9.5F, 3.0409F, -0.2406F, 0.1086F));
        Head.method_32117("cube_r43", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -9.9F, 1.0F, 1.0F, 10.8F, new class_5605(0.0F))
                , class_5603.method_32091(-2.3F, -0.7F, -9.8F, 3.117F, -0.2593F, -0.1971F));
        Head.method_32117("cube_r44", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -6.3F, 1.0F, 1.0F, 7.2F, new class_5605(0.0F))
                , class_5603.method_32091(1.9F, -0.8F, -9.8F, -3.0624F, 0.6642F, -0.1447F));
        Head.method_32117("cube_r45", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -4.1F, 1.0F, 1.0F, 4.1F, new class_5605(0.0F))
                , class_5603.method_32091(-1.7F, -0.7F, -9.5F, 0.943F, 1.4497F, -2.271F));
        Head.method_32117("cube_r46", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -3.3F, 1.0F, 1.0F, 3.7F, new class_5605(0.0F))
                , class_5603.method_32091(-6.6F, -2.9F, -6.8F, 1.605F, 1.2975F, -1.0316F));
        Head.method_32117("cube_r47", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -3.3F, 1.0F, 1.0F, 3.3F, new class_5605(0.0F))
                , class_5603.method_32091(-6.6F, -3.4F, -7.5F, 2.8787F, 0.0938F, 0.8132F));
        Head.method_32117("cube_r48", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -4.8F, 1.0F, 1.0F, 4.8F, new class_5605(0.0F))
                , class_5603.method_32091(-8.2F, -1.4F, -4.9F, -1.3567F, 0.1253F, 0.69F));
        Head.method_32117("cube_r49", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -5.4F, 1.0F, 1.0F, 5.4F, new class_5605(0.0F))
                , class_5603.method_32091(6.7F, -2.4F, -5.8F, -2.5508F, 0.4131F, 0.5488F));
        Head.method_32117("cube_r50", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -5.2F, 1.0F, 1.0F, 6.2F, new class_5605(0.0F))
                , class_5603.method_32091(2.7F, -1.0F, -1.6F, -2.163F, 0.0077F, 1.3057F));
        // Torso_r3 and Torso_r4 are the largest boxes in the model, 8 by 12 by 2.4 and 2.2, each
        // grown by 1.0. They are children of Head, so head yaw and pitch turn them as well.
        Head.method_32117("Torso_r3", class_5606.method_32108().method_32101(0, 0).method_32098(-4.2F, -7.1F, -1.0F, 8.0F, 12.0F, 2.4F, new class_5605(1.0F))
                , class_5603.method_32091(0.0F, -3.0F, -4.0F, 1.5618F, 0.0017F, -0.139F));
        Head.method_32117("Torso_r4", class_5606.method_32108().method_32101(0, 0).method_32098(-4.2F, -7.1F, -1.0F, 8.0F, 12.0F, 2.2F, new class_5605(1.0F))
                , class_5603.method_32091(0.4F, -4.0F, -4.0F, 1.4923F, 0.101F, 0.1737F));
        // LeftArm's pivot (7.2, -19.1, -1.4) is relative to Torso, so rotating Torso in an
        // animation carries the arm with it. Its sixteen boxes are placed from y 3.6 to 33.2 from
        // that pivot, a far longer span than either leg's.
        class_5610 LeftArm = Torso.method_32117("LeftArm", class_5606.method_32108(), class_5603.method_32090(7.2F, -19.1F, -1.4F));
        LeftArm.method_32117("cube_r51", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 5.0F, new class_5605(0.0F))
                , class_5603.method_32091(0.2F, 3.6F, 1.9F, 1.3463F, 0.0045F, -0.1028F));
        LeftArm.method_32117("cube_r52", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.9F, 1.0F, 1.0F, 1.8F, new class_5605(0.0F))
                , class_5603.method_32091(2.0F, 8.0F, 0.0F, -0.4073F, 0.0871F, -2.8394F));
        LeftArm.method_32117("cube_r53", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 2.2F, new class_5605(0.0F))
                , class_5603.method_32091(1.7F, 8.2F, 0.8F, 0.7557F, 1.0807F, -1.5887F));
        LeftArm.method_32117("cube_r54", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 3.4F, new class_5605(0.0F))
                , class_5603.method_32091(0.5F, 6.6F, 1.6F, 1.5561F, 0.0055F, -0.033F));
        LeftArm.method_32117("cube_r55", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.9F, new class_5605(0.0F))
                , class_5603.method_32091(2.3F, 12.9F, 1.0F, 2.5818F, 0.0996F, 0.1839F));
        LeftArm.method_32117("cube_r56", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.6F, 1.0F, 1.0F, 3.4F, new class_5605(0.0F))
                , class_5603.method_32091(0.8F, 30.9F, -0.1F, 1.1714F, -0.0681F, 0.6536F));
        LeftArm.method_32117("cube_r57", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.3F, 1.0F, 1.0F, 3.1F, new class_5605(0.0F))
                , class_5603.method_32091(3.6F, 31.1F, 0.4F, 1.1165F, 0.0972F, -0.7233F));
        LeftArm.method_32117("cube_r58", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.3F, 1.0F, 1.0F, 3.1F, new class_5605(0.0F))
                , class_5603.method_32091(2.0F, 31.3F, -0.7F, 0.6782F, -0.0459F, -0.0711F));
        LeftArm.method_32117("cube_r59", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.1F, 1.0F, 1.0F, 2.7F, new class_5605(0.0F))
                , class_5603.method_32091(1.8F, 24.0F, 1.7F, 1.9535F, 0.0996F, 0.1839F));
        LeftArm.method_32117("cube_r60", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -3.2F, 1.0F, 1.0F, 4.6F, new class_5605(0.0F))
                , class_5603.method_32091(0.2F, 33.2F, -0.4F, 1.4218F, 0.5721F, 0.2065F));
        LeftArm.method_32117("cube_r61", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -3.2F, 1.0F, 1.0F, 4.9F, new class_5605(0.0F))
                , class_5603.method_32091(4.6F, 33.0F, 0.0F, 1.6176F, -0.0617F, -0.4437F));
        LeftArm.method_32117("cube_r62", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -3.2F, 1.0F, 1.0F, 4.9F, new class_5605(0.0F))
                , class_5603.method_32091(2.3F, 33.0F, -1.6F, 1.299F, 0.0369F, -0.0905F));
        LeftArm.method_32117("cube_r63", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -3.2F, 1.0F, 1.0F, 5.2F, new class_5605(0.0F))
                , class_5603.method_32091(1.7F, 26.9F, 1.8F, 1.2729F, 0.0369F, -0.0905F));
        LeftArm.method_32117("cube_r64", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -3.2F, 1.0F, 1.0F, 7.1F, new class_5605(0.0F))
                , class_5603.method_32091(1.0F, 20.7F, 1.4F, 1.5288F, 0.0301F, -0.265F));
        LeftArm.method_32117("cube_r65", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.4F, 1.0F, 1.0F, 5.3F, new class_5605(0.0F))
                , class_5603.method_32091(0.5F, 16.0F, 1.5F, 1.5571F, 0.0498F, 0.416F));
        LeftArm.method_32117("cube_r66", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 4.9F, new class_5605(0.0F))
                , class_5603.method_32091(1.9F, 12.3F, 0.4F, 1.9854F, 0.0701F, -0.2833F));
        // RightArm is Torso's third child and has twelve boxes. Their x positions run from -1.1 to
        // -8.0, opposite in sign to LeftArm's 0.2 to 4.6.
        class_5610 RightArm = Torso.method_32117("RightArm", class_5606.method_32108(), class_5603.method_32090(-5.3F, -17.4F, -2.0F));
        RightArm.method_32117("cube_r67", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -4.9F, 1.0F, 1.0F, 3.6F, new class_5605(0.0F))
                , class_5603.method_32091(-8.0F, 30.0F, 0.0F, 1.3625F, 0.2669F, 0.2514F));
        RightArm.method_32117("cube_r68", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -5.6F, 1.0F, 1.0F, 4.3F, new class_5605(0.0F))
                , class_5603.method_32091(-7.2F, 30.0F, -1.4F, 1.3119F, 0.2182F, 0.0415F));
        RightArm.method_32117("cube_r69", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -5.3F, 1.0F, 1.0F, 4.0F, new class_5605(0.0F))
                , class_5603.method_32091(-5.8F, 27.5F, 0.6F, 1.0393F, 0.4143F, 0.1056F));
        RightArm.method_32117("cube_r70", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -5.6F, 1.0F, 1.0F, 4.3F, new class_5605(0.0F))
                , class_5603.method_32091(-5.3F, 29.8F, -0.8F, 1.6473F, -0.0953F, -0.3436F));
        RightArm.method_32117("cube_r71", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -5.3F, 1.0F, 1.0F, 4.0F, new class_5605(0.0F))
                , class_5603.method_32091(-5.8F, 27.3F, 0.5F, 1.3974F, 0.2178F, 0.5412F));
        RightArm.method_32117("cube_r72", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -4.8F, 1.0F, 1.0F, 3.5F, new class_5605(0.0F))
                , class_5603.method_32091(-6.4F, 27.3F, 0.4F, 1.3365F, -0.0999F, -0.3784F));
        RightArm.method_32117("cube_r73", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -4.6F, 1.0F, 1.0F, 6.5F, new class_5605(0.0F))
                , class_5603.method_32091(-5.7F, 23.9F, 0.8F, 1.4298F, -0.0196F, 0.1395F));
        RightArm.method_32117("cube_r74", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.1F, 1.0F, 1.0F, 3.0F, new class_5605(0.0F))
                , class_5603.method_32091(-4.4F, 21.4F, 1.1F, 1.4669F, 0.0698F, 0.8851F));
        RightArm.method_32117("cube_r75", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, 0.0F, 1.0F, 1.0F, 1.9F, new class_5605(0.0F))
                , class_5603.method_32091(-3.5F, 21.5F, 1.1F, 1.4583F, -0.0548F, -0.1554F));
        RightArm.method_32117("cube_r76", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -6.0F, 1.0F, 1.0F, 7.9F, new class_5605(0.0F))
                , class_5603.method_32091(-2.7F, 14.2F, 2.1F, 1.4301F, -0.0096F, 0.1734F));
        RightArm.method_32117("cube_r77", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -5.3F, 1.0F, 1.0F, 8.7F, new class_5605(0.0F))
                , class_5603.method_32091(-1.6F, 7.6F, 2.8F, 1.4652F, -0.0115F, 0.156F));
        RightArm.method_32117("cube_r78", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -2.4F, 1.0F, 1.0F, 5.8F, new class_5605(0.0F))
                , class_5603.method_32091(-1.1F, 2.6F, 2.5F, 1.7817F, -0.0212F, 0.0167F));
        // LeftLeg, like RightLeg, is a direct child of the root whose boxes grow by 0.06, so a leg
        // animation swings it without moving Torso.
        class_5610 LeftLeg = Bacteria.method_32117("LeftLeg", class_5606.method_32108(), class_5603.method_32090(1.7F, -19.7F, -2.0F));
        LeftLeg.method_32117("cube_r79", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F, new class_5605(0.06F))
                , class_5603.method_32091(4.0F, 6.0F, 0.0F, 1.4653F, -0.038F, 0.409F));
        LeftLeg.method_32117("cube_r80", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 5.1F, new class_5605(0.06F))
                , class_5603.method_32091(2.4F, 9.2F, 0.0F, 1.4556F, -0.0128F, -0.0216F));
        LeftLeg.method_32117("cube_r81", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 5.1F, new class_5605(0.06F))
                , class_5603.method_32091(1.9F, 5.5F, 0.8F, 1.4553F, 0.0093F, 0.1691F));
        LeftLeg.method_32117("cube_r82", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 3.4F, new class_5605(0.06F))
                , class_5603.method_32091(1.0F, 7.2F, 0.9F, 2.1283F, 0.1511F, 0.7116F));
        LeftLeg.method_32117("cube_r83", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 5.1F, new class_5605(0.06F))
                , class_5603.method_32091(3.8F, 5.5F, 0.2F, 1.3047F, -0.0607F, -0.0832F));
        LeftLeg.method_32117("cube_r84", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 5.8F, new class_5605(0.06F))
                , class_5603.method_32091(2.6F, 1.5F, 1.2F, 1.3801F, -0.331F, -1.0617F));
        LeftLeg.method_32117("cube_r85", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 3.2F, new class_5605(0.06F))
                , class_5603.method_32091(1.5F, 2.3F, 1.2F, 1.3061F, -0.3997F, -1.2933F));
        LeftLeg.method_32117("cube_r86", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 5.5F, new class_5605(0.06F))
                , class_5603.method_32091(2.4F, 11.6F, -0.4F, 1.0497F, -0.111F, -0.683F));
        LeftLeg.method_32117("cube_r87", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 5.5F, new class_5605(0.06F))
                , class_5603.method_32091(2.8F, 10.8F, -0.3F, 1.4653F, -0.038F, 0.409F));
        LeftLeg.method_32117("cube_r88", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.5F, 1.0F, 1.0F, 2.1F, new class_5605(0.06F))
                , class_5603.method_32091(-1.0F, -0.1F, 0.9F, 1.0468F, -0.1857F, -0.2633F));
        LeftLeg.method_32117("cube_r89", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 2.6F, new class_5605(0.06F))
                , class_5603.method_32091(2.5F, 12.8F, -0.3F, 1.9561F, -0.2081F, -0.2661F));
        LeftLeg.method_32117("cube_r90", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 5.7F, new class_5605(0.06F))
                , class_5603.method_32091(3.4F, 18.1F, 1.7F, 1.9561F, -0.2081F, -0.2661F));
        // As in RightLeg, the last box uses a grow of 0.0 and a small rotation of 0.1571 radians
        // (9 degrees) instead of a near quarter turn.
        LeftLeg.method_32117("cube_r91", class_5606.method_32108().method_32101(0, 0).method_32098(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 5.7F, new class_5605(0.0F))
                , class_5603.method_32091(4.3F, 20.2F, -2.9F, 0.1571F, -0.2094F, 0.0F));
        // Every box took its texture from offset (0, 0), so all of them sample the same corner of
        // a 16 by 16 texture. If these two numbers differ from the real image size, that mapping
        // is stretched or shrunk.
        return class_5607.method_32110(modelData, 16, 16);
    }

    /**
     * Runs before each draw to set the pose from the entity's movement, age and look angles. Order
     * matters: the reset comes first, the head is aimed next, and the three animations then act on
     * that state. netHeadYaw and headPitch arrive in degrees, as setHeadAngles treats them.
     */
    @Override
    public void method_2819(BacteriaEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Puts every part in the tree back to its built position and rotation. The animation calls
        // below change part transforms from whatever is already there, so skipping this would
        // carry last frame's pose into this one.
        this.method_32008().method_32088().forEach(class_630::method_41923);
        // Sets head yaw and pitch directly; the animations run after it, so any head movement they
        // contain acts on these angles.
        this.setHeadAngles(netHeadYaw, headPitch);
        // Plays the walk animation driven by limbSwing rather than by time, so its progress
        // follows how far the legs have swung. 2f is paired with limbSwing and 10.5f with
        // limbSwingAmount, scaling each.
        this.method_48741(BacteriaAnimations.ANIM_BACTERIA_WALK, limbSwing, limbSwingAmount,
                2f, 10.5f);
        // Idle and run are timed by ageInTicks at speed 1f and tied to the entity's
        // idleAnimationState and runAnimationState. The entity's states decide which is active,
        // and both calls are made every frame.
        this.method_43782(entity.idleAnimationState, BacteriaAnimations.ANIM_BACTERIA_IDLE, ageInTicks, 1f);
        // Run is applied after idle, so where both touch the same part in one frame the run's
        // change comes last.
        this.method_43782(entity.runAnimationState, BacteriaAnimations.ANIM_BACTERIA_RUN, ageInTicks, 1f);
    }

    /**
     * Takes degrees, limits them to a range, converts them to radians and writes only the head's
     * yaw and pitch, so the body keeps its own facing.
     */
    private void setHeadAngles(float headYaw, float headPitch) {
        // Yaw is held to ±30 degrees and pitch to -25..45 however far the entity looks; for
        // example, a yaw of 50 becomes 30 and a pitch of -40 becomes -25.
        headYaw = class_3532.method_15363(headYaw, -30.0F, 30.0F);
        headPitch = class_3532.method_15363(headPitch, -25.0F, 45.0F);

        // Multiplying by π/180 turns degrees into radians: 30 degrees gives about 0.5236 and -25
        // gives about -0.4363.
        this.Head.field_3675 = headYaw * (float)(Math.PI / 180.0);
        this.Head.field_3654 = headPitch * (float)(Math.PI / 180.0);
    }

    /**
     * Draws the model with the given matrices, vertex consumer, light, overlay and color, using
     * whatever pose method_2819 last set on the parts.
     */
    @Override
    public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, int color) {
        // Drawing the root draws its children in turn, so this one call covers the legs, torso,
        // head and arms.
        Bacteria.method_22699(matrices, vertexConsumer, light, overlay, color);
    }

    /**
     * Returns the root that the reset at the start of method_2819 traverses; any part outside the
     * returned tree would keep last frame's pose.
     */
    @Override
    public class_630 method_32008() {
        return Bacteria;
    }

}
