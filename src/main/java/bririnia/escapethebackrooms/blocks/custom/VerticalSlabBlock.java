/*
 * A half-block fills one side of a cell, can hold water, and can merge into a full DOUBLE block.
 * When placed, method_9605 stores the opposite of ctx.method_8042() as the facing. It sets
 * WATERLOGGED only over level-8 water. On a later use, method_9616 decides whether a half may be
 * replaced, and method_9605 then returns the DOUBLE state. TYPE drives the outline in method_9530
 * and the method_9526 check, while WATERLOGGED drives the fluid returned and the water scheduling
 * in method_9559.
 */
package bririnia.escapethebackrooms.blocks.custom;

import com.mojang.serialization.MapCodec;

import java.util.Objects;

import net.minecraft.class_10;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2464;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3486;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class VerticalSlabBlock extends class_2383 implements class_3737 {

    /**
     * Codec built from the settings constructor and returned by method_53969.
     */
    public static final MapCodec<VerticalSlabBlock> CODEC = method_54094(VerticalSlabBlock::new);

    @Override
    protected MapCodec<? extends class_2383> method_53969() {
        return CODEC;
    }

    // Initialize fluid state
    public VerticalSlabBlock(class_4970.class_2251 settings) {
        super(settings);
        // Sets each of the three properties registered in method_9515, so a fresh block is a dry
        // HALF facing class_2350.field_11043.
        method_9590(field_10647.method_11664()
                .method_11657(field_11177, class_2350.field_11043)
                .method_11657(WATERLOGGED, false)
                .method_11657(TYPE, VerticalSlabType.HALF));
    }

    @Override
    public class_3610 method_9545(class_2680 blockState) {
        // If waterlogged, return a still water fluid state
        return blockState.method_11654(WATERLOGGED) ?
                // false for not falling
                class_3612.field_15910.method_15729(false) : super.method_9545(blockState);
    }

    @Override
    public boolean method_10311(class_1936 world, class_2338 pos, class_2680 state, class_3610 fluidState) {
        // Routes to the class_3737 default by name rather than to whatever class_2383 inherits.
        return class_3737.super.method_10311(world, pos, state, fluidState);
    }

    @Override
    public class_2680 method_9559(
            class_2680 state,
            class_2350 direction, // direction from state to neighborState
            class_2680 neighborState,
            class_1936 world,
            class_2338 pos,
            class_2338 posFrom
    ) {
        // Only waterlogged states schedule water at pos, with the delay water reports for this
        // world, so the water here keeps updating after a neighbour changes; the returned state
        // still comes from super.
        if (state.method_11654(WATERLOGGED)) {
            world.method_39281(
                    pos,
                    class_3612.field_15910,
                    class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(
                state,
                direction,
                neighborState,
                world,
                pos,
                posFrom
        );
    }

    @Override
    public boolean method_9516(class_2680 state, class_10 type) {
        // Throws on a null type. Only the water navigation type can pass, and only where this
        // state's fluid is water. Every other type gets false.
        if (Objects.requireNonNull(type) == class_10.field_48) {
            return state.method_26227().method_15767(class_3486.field_15517);
        }
        return false;
    }

    @Override
    public class_2464 method_9604(class_2680 blockState) {
        return class_2464.field_11458;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(WATERLOGGED, field_11177, TYPE);
    }

    @Override
    public boolean method_9526(class_2680 state) {
        // True for every TYPE except DOUBLE; method_9530 and method_9616 use it to tell a half
        // from a merged block.
        return state.method_11654(TYPE) != VerticalSlabType.DOUBLE;
    }

    /**
     * Boxes in sixteenths of a block (x1, y1, z1, x2, y2, z2), each full height and half deep:
     * NORTH_SHAPE fills z 8 to 16, SOUTH_SHAPE z 0 to 8, EAST_SHAPE x 0 to 8, WEST_SHAPE x 8 to
     * 16.
     */
    private static final class_265 NORTH_SHAPE = class_2248.method_9541(0, 0, 8, 16, 16, 16);
    private static final class_265 EAST_SHAPE = class_2248.method_9541(0, 0, 0, 8, 16, 16);
    private static final class_265 SOUTH_SHAPE = class_2248.method_9541(0, 0, 0, 16, 16, 8);
    private static final class_265 WEST_SHAPE = class_2248.method_9541(8, 0, 0, 16, 16, 16);

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // A DOUBLE state gets class_259.method_1077() whatever its facing; half states pick a box
        // by field_11177, and any other facing falls through to super.
        if (!method_9526(state)) {
            return class_259.method_1077();
        }
        return switch (state.method_11654(field_11177)) {
            case field_11043 -> NORTH_SHAPE;
            case field_11034 -> EAST_SHAPE;
            case field_11035 -> SOUTH_SHAPE;
            case field_11039 -> WEST_SHAPE;
            default -> super.method_9530(state, world, pos, context);
        };
    }


    @Override
    public @Nullable class_2680 method_9605(class_1750 ctx) {
        class_2338 blockPos = ctx.method_8037();
        class_2680 blockState = ctx.method_8045().method_8320(blockPos);
        // Placing into a cell that already holds this block is the merge that method_9616 allowed;
        // the result is DOUBLE and forced dry, so any water the half held is dropped.
        if (blockState.method_27852(this)) {
            return blockState.method_11657(TYPE, VerticalSlabType.DOUBLE).method_11657(WATERLOGGED, false);
        }
        class_3610 fluidState = ctx.method_8045().method_8316(ctx.method_8037());
        // Example: water at level 7 gives a dry slab; only water-tagged fluid at exactly level 8
        // sets WATERLOGGED.
        boolean waterLog = fluidState.method_15767(class_3486.field_15517) && fluidState.method_15761() == 8;

        // requireNonNull throws if super yields null instead of building on it.
        return Objects.requireNonNull(super.method_9605(ctx))
                .method_11657(WATERLOGGED, waterLog)
                .method_11657(field_11177, ctx.method_8042().method_10153());
    }


    @Override
    public boolean method_9616(class_2680 state, class_1750 context) {
        class_1799 itemStack = context.method_8041();
        class_2350 facing = state.method_11654(field_11177);

        // Only a half state used with this block's own item can be replaced; anything else,
        // including a DOUBLE state, returns false.
        if (!method_9526(state) || !itemStack.method_31574(method_8389())) {
            return false;
        }
        if (context.method_7717()) {
            // Fractions of the hit inside the cell, e.g. a hit at z 5.7 on a block at z 5 gives
            // 0.7 > 0.5, so hitSouthHalf is true.
            boolean hitSouthHalf = context.method_17698().field_1350 - context.method_8037().method_10260() > 0.5;
            boolean hitEastHalf = context.method_17698().field_1352 - context.method_8037().method_10263() > 0.5;
            class_2350 direction = context.method_8038();

            // Accepts a click on the side equal to facing, or on any horizontal side when the hit
            // lies in the half the box leaves empty; e.g. field_11034 uses x 0 to 8, so it needs
            // hitEastHalf. Vertical facings return false.
            return switch (facing) {
                case field_11043 -> direction == class_2350.field_11043 || (!hitSouthHalf && direction.method_10166().method_10179());
                case field_11034 -> direction == class_2350.field_11034 || (hitEastHalf && direction.method_10166().method_10179());
                case field_11035 -> direction == class_2350.field_11035 || (hitSouthHalf && direction.method_10166().method_10179());
                case field_11039 -> direction == class_2350.field_11039 || (!hitEastHalf && direction.method_10166().method_10179());
                default -> false;
            };

        }
        return true;
    }



    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    public static final class_2754<VerticalSlabType> TYPE = class_2754.method_11850("type", VerticalSlabType.class);
}
