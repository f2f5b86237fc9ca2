// Stand-in for Minecraft's PacketCodecs (class_9135).
package net.minecraft;

import java.util.Optional;

/**
 * Typed for the game's packet buffer only; the game's VAR_INT, BOOL and optional accept any Netty
 * ByteBuf.
 */
public interface class_9135 {
    class_9139<class_2540, Integer> field_48550 = class_9139.of(class_2540::writeVarInt, class_2540::readVarInt);
    class_9139<class_2540, Boolean> field_48547 = class_9139.of(class_2540::writeBoolean, class_2540::readBoolean);

    static <B extends class_2540, V> class_9139<B, Optional<V>> method_56382(class_9139<B, V> codec) {
        return class_9139.of((buf, value) -> {
            buf.writeBoolean(value.isPresent());
            value.ifPresent(v -> codec.encode(buf, v));
        }, buf -> buf.readBoolean() ? Optional.of(codec.decode(buf)) : Optional.empty());
    }
}
