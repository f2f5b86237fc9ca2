// Stand-in for Minecraft's LivingEntityRenderer (class_922): poses the model from the entity, then draws it.
package net.minecraft;

/**
 * Skips the game's tickDelta blending of yaw and limbs, its matrix transforms, features and
 * shadow, ignoring shadowRadius; the model renders into an empty vertex consumer.
 */
public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> {
    protected final M field_4737;

    protected class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.field_4737 = model;
    }

    public M method_4038() { return field_4737; }

    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        method_4054(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        float headYaw = class_3532.method_15393(entity.field_6241 - entity.field_6283);
        field_4737.method_2819(entity, entity.limbAngle, entity.limbDistance, entity.field_6012 + tickDelta, headYaw, entity.method_36455());
        field_4737.method_2828(matrices, new class_4588() {}, light, 0, -1);
    }
}
