// Stand-in for Minecraft's ServerPlayerEntity (class_3222): a player on the server, moved between worlds by teleport.
package net.minecraft;

import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244(this);

    public class_3222(class_3218 world, UUID uuid) {
        super(world, uuid);
    }

    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        class_1937 origin = method_37908();
        // Moves the player between entity lists and sends nothing, unlike Minecraft, which also
        // sends the client respawn and position packets.
        if (origin != world) {
            origin.entities.remove(this);
            world.method_8649(this);
        }
        method_5808(x, y, z, yaw, pitch);
        if (origin != world) {
            ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.invoker().afterChangeWorld(this, (class_3218) origin, world);
        }
    }

    @Override
    public void method_5652(class_2487 nbt) { super.method_5652(nbt); }

    @Override
    public void method_5749(class_2487 nbt) { super.method_5749(nbt); }
}
