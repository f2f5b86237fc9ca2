// Stand-in for Fabric API's ClientPlayNetworking: decodes the bytes sent to the client's player and runs the receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {}

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    /** Delivers bytes addressed to a server player, when the client plays as that player. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(class_3222 to, class_8710.class_9154<?> type, byte[] bytes, class_9139<class_9129, T> codec) {
        class_310 client = class_310.method_1551();
        // Unlike Fabric, no connection is involved: payloads for any player other than the
        // client's server player are dropped, and the handler runs at once on the sender's thread.
        if (client == null || client.serverPlayer != to) return;
        T payload = codec.decode(new class_9129(bytes));
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(type);
        if (handler != null) handler.receive(payload, new Context() {
            public class_310 client() { return client; }
            public class_746 player() { return client.field_1724; }
            public PacketSender responseSender() { return new PacketSender() {}; }
        });
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_310 client();

        class_746 player();

        PacketSender responseSender();
    }
}
