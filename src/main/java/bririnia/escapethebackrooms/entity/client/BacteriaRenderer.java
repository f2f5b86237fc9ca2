/*
 * Draws BacteriaEntity with a BacteriaModel built from the BacteriaModel.BACTERIA layer and one
 * texture for every entity; the render override rescales before delegating.
 */
package bririnia.escapethebackrooms.entity.client;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_927;

import bririnia.escapethebackrooms.entity.custom.BacteriaEntity;

public class BacteriaRenderer extends class_927<BacteriaEntity, BacteriaModel<BacteriaEntity>> {

    public BacteriaRenderer(class_5617.class_5618 context) {
        super(context, new BacteriaModel<>(context.method_32167(BacteriaModel.BACTERIA)), 0.75f);
    }

    @Override
    public class_2960 method_3931(BacteriaEntity entity) {
        return class_2960.method_60655("escapethebackrooms", "textures/entity/bacteria.png");
    }

    @Override
    public void method_4054(BacteriaEntity livingEntity, float yaw, float tickDelta, class_4587 matrixStack,
                       class_4597 vertexConsumerProvider, int light) {
        // When method_6109() is true the model is halved on every axis before super draws with
        // this matrix; the else branch's scale of 1 leaves the matrix unchanged.
        if (livingEntity.method_6109()){
            matrixStack.method_22905(0.5f, 0.5f, 0.5f);
        }
        else {
            matrixStack.method_22905(1f, 1f, 1f);
        }

        super.method_4054(livingEntity, yaw, tickDelta, matrixStack, vertexConsumerProvider, light);
    }
}
