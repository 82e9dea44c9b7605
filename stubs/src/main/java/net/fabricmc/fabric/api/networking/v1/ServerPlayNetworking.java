// Stand-in for Fabric API's server play networking. In one process every player's client is the
// local one: a payload is encoded with its registered codec, and the client decodes those bytes and
// hands the result to its receiver for the type.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {
    }

    public static boolean canSend(class_3222 player, class_8710.class_9154<?> type) {
        return ClientPlayNetworking.hasReceiver(type.id());
    }

    @SuppressWarnings("unchecked")
    public static void send(class_3222 player, class_8710 payload) {
        var codec = (class_9139<class_9129, class_8710>) PayloadTypeRegistry.clientboundPlay().codecs
                .get(payload.method_56479().id());
        if (codec == null) {
            throw new IllegalArgumentException("Payload type not registered: " + payload.method_56479().id());
        }
        class_9129 wire = new class_9129();
        codec.encode(wire, payload);
        class_8710 received = codec.decode(new class_9129(wire.toByteArray()));
        player.received.add(received);
        ClientPlayNetworking.receive(received);
    }
}
