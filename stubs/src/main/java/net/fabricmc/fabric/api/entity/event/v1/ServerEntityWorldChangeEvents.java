// Stand-in for Fabric API's ServerEntityWorldChangeEvents.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Only the player event here; Fabric also has AFTER_ENTITY_CHANGE_WORLD.
 */
public final class ServerEntityWorldChangeEvents {
    public static final Event<AfterPlayerChange> AFTER_PLAYER_CHANGE_WORLD = new Event<>(listeners -> (player, origin, destination) ->
            listeners.forEach(l -> l.afterChangeWorld(player, origin, destination)));

    private ServerEntityWorldChangeEvents() {}

    public interface AfterPlayerChange {
        void afterChangeWorld(class_3222 player, class_3218 origin, class_3218 destination);
    }
}
