/*
 * Empties a player's inventory while they are in level_0 and gives it back once they are
 * elsewhere. The main, armor and offhand sections are saved as one NBT compound on the player
 * through InventoryBackupHolder. A world-change hook, a join hook and a per-tick sweep all follow
 * the same rule. They snapshot only when no backup exists and then clear. Away from level_0 they
 * restore the inventory and drop the backup. Whichever hook acts first does the work, and the
 * others then find the backup present or already gone.
 */
package bririnia.escapethebackrooms.Util;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1262;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DimensionInventorySwap {
	
    private static final class_5321<class_1937> LEVEL_0 = class_5321.method_29179(
        class_7924.field_41223,
        class_2960.method_60655("backrooms", "level_0")
    );

    private DimensionInventorySwap() {}

    public static void register() {
        ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.register((player, origin, destination) -> {
        	boolean entering = destination.method_27983().equals(LEVEL_0);
            boolean leaving  = origin.method_27983().equals(LEVEL_0);

            // Players without backup storage are left untouched by every hook here.
            if (!(player instanceof InventoryBackupHolder holder)) return;

            if (entering) {
                // Snapshotting only when no backup exists keeps an earlier save from being
                // overwritten by the already emptied inventory, for example after the tick sweep
                // has acted first.
                if (!holder.etb$hasBackup()) {
                    holder.etb$setBackup(snapshot(player));
                }
                clear(player);
            }

            if (leaving) {
                if (holder.etb$hasBackup()) {
                    restore(player, holder.etb$getBackup());
                    // Nulling the backup marks it used, so the tick sweep won't restore it a
                    // second time.
                    holder.etb$setBackup(null);
                }
            }
        });
        
        // Covers a player who logs in already standing in level_0, where no world change fires.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 p = handler.field_14140;
            if (!(p instanceof InventoryBackupHolder holder)) return;
            if (p.method_37908().method_27983().equals(LEVEL_0)) {
                if (!holder.etb$hasBackup()) {
                    holder.etb$setBackup(snapshot(p));
                }
                clear(p);
            }
        });
        
        // Keeps the inventory empty inside the dimension and restores it once the player is elsewhere
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Items gained inside level_0 are discarded at the end of the tick they arrive in. The
            // isEmpty check stops an already empty inventory from being marked and resent every
            // tick.
            for (class_3222 p : server.method_3760().method_14571()) {
                if (!(p instanceof InventoryBackupHolder holder)) continue;

                boolean inDim = p.method_37908().method_27983().equals(LEVEL_0);
                if (inDim) {
                    if (!holder.etb$hasBackup()) {
                        holder.etb$setBackup(snapshot(p));
                    }
                    if (!isEmpty(p)) {
                        clear(p);
                    }
                } else {
                    if (holder.etb$hasBackup()) {
                        restore(p, holder.etb$getBackup());
                        holder.etb$setBackup(null);
                    }
                }
            }
        });
    }
    
    private static boolean isEmpty(class_3222 p) {
        for (class_1799 s : p.method_31548().field_7547) if (!s.method_7960()) return false;
        for (class_1799 s : p.method_31548().field_7548) if (!s.method_7960()) return false;
        for (class_1799 s : p.method_31548().field_7544) if (!s.method_7960()) return false;
        return true;
    }
    
    private static final Logger LOGGER = LoggerFactory.getLogger("EscapeTheBackrooms");
    private static void log(MinecraftServer srv, String msg) {
        LOGGER.info(msg);
    }

    private static class_2487 snapshot(class_3222 p) {
        class_2487 root = new class_2487();
        // The server's registry lookup is needed to encode item stacks as NBT.
        class_7225.class_7874 lookup = p.method_5682().method_30611();

        // Each stack is copied first, so the saved data is detached from the live inventory lists.
        class_2371<class_1799> main  = copyList(p.method_31548().field_7547);
        class_2371<class_1799> armor = copyList(p.method_31548().field_7548);
        class_2371<class_1799> off   = copyList(p.method_31548().field_7544);

        class_2487 mainTag  = new class_2487();
        class_2487 armorTag = new class_2487();
        class_2487 offTag   = new class_2487();

        // Each section gets its own compound under Main, Armor and Offhand; restore reads back the
        // same keys.
        class_1262.method_5426(mainTag,  main,  lookup);
        class_1262.method_5426(armorTag, armor, lookup);
        class_1262.method_5426(offTag,   off,   lookup);

        root.method_10566("Main", mainTag);
        root.method_10566("Armor", armorTag);
        root.method_10566("Offhand", offTag);
        return root;
    }

    private static void restore(class_3222 p, class_2487 root) {
        // Whatever the player holds at this point is discarded before the backup is applied.
        clear(p);

        class_7225.class_7874 lookup = p.method_5682().method_30611();

        // The target lists are sized from the player's current sections and start empty, so slots
        // missing from the saved data stay empty.
        class_2371<class_1799> main  = class_2371.method_10213(p.method_31548().field_7547.size(),  class_1799.field_8037);
        class_2371<class_1799> armor = class_2371.method_10213(p.method_31548().field_7548.size(), class_1799.field_8037);
        class_2371<class_1799> off   = class_2371.method_10213(p.method_31548().field_7544.size(), class_1799.field_8037);

        class_1262.method_5429(root.method_10562("Main"),    main, lookup);
        class_1262.method_5429(root.method_10562("Armor"),   armor, lookup);
        class_1262.method_5429(root.method_10562("Offhand"), off, lookup);

        for (int i = 0; i < main.size(); i++) p.method_31548().field_7547.set(i, main.get(i));
        for (int i = 0; i < armor.size(); i++) p.method_31548().field_7548.set(i, armor.get(i));
        for (int i = 0; i < off.size(); i++) p.method_31548().field_7544.set(i, off.get(i));

        // Marking the inventory changed and sending screen handler updates pushes the new contents
        // to the client; clear does the same.
        p.method_31548().method_5431();
        p.field_7498.method_34252();
    }

    private static void clear(class_3222 p) {
        fillEmpty(p.method_31548().field_7547);
        fillEmpty(p.method_31548().field_7548);
        fillEmpty(p.method_31548().field_7544);

        p.method_31548().method_5431();
        p.field_7498.method_34252();
    }

    private static class_2371<class_1799> copyList(class_2371<class_1799> src) {
        class_2371<class_1799> dst = class_2371.method_10213(src.size(), class_1799.field_8037);
        for (int i = 0; i < src.size(); i++) {
            class_1799 s = src.get(i);
            dst.set(i, s.method_7972());
        }
        return dst;
    }

    private static void fillEmpty(class_2371<class_1799> list) {
        for (int i = 0; i < list.size(); i++) list.set(i, class_1799.field_8037);
    }
}
