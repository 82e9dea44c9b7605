/*
 * Encodes a payload with STREAM_CODEC, then reads the bytes back one field at a time. The entity
 * id, impact type and flags are read with method_10816 and the damage with readFloat. It also
 * checks a full decode round trip and the payload type's id.
 */
package com.CydeVo.network;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_2960;
import net.minecraft.class_9129;

import org.junit.jupiter.api.Test;

class DamageNumberPayloadTest {
    @Test
    void codecWritesAndReadsTheFieldsInOrder() {
        // Four distinct values, so swapping any two fields fails the test.
        DamageNumberPayload payload = new DamageNumberPayload(300, 6.5F, 3, 5);
        class_9129 buffer = new class_9129();
        DamageNumberPayload.STREAM_CODEC.encode(buffer, payload);
        byte[] bytes = buffer.toByteArray();

        class_9129 wire = new class_9129(bytes);
        assertEquals(300, wire.method_10816());
        assertEquals(6.5F, wire.readFloat());
        assertEquals(3, wire.method_10816());
        assertEquals(5, wire.method_10816());
        assertEquals(payload, DamageNumberPayload.STREAM_CODEC.decode(new class_9129(bytes)));
        assertEquals(class_2960.method_60655("cydevo", "damage_number"), DamageNumberPayload.TYPE.id());
    }
}
