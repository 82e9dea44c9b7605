/*
 * Registers a global client receiver for DamageNumberPayload. Each packet is passed to
 * DamageNumberRenderer.add through context.client().execute, so the renderer's maps change on the
 * client thread rather than on the network thread.
 */
package com.CydeVo.fabric.client.network;

import com.CydeVo.fabric.client.render.DamageNumberRenderer;
import com.CydeVo.network.DamageNumberPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public final class CydeVoFabricClientNetworking {
    private CydeVoFabricClientNetworking() {
    }

    public static void init() {
        ClientPlayNetworking.registerGlobalReceiver(
                DamageNumberPayload.TYPE,
                (payload, context) -> context.client().execute(() -> DamageNumberRenderer.add(payload))
        );
    }
}
