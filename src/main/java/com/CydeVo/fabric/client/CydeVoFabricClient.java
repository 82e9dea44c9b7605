/*
 * Client entrypoint that registers the particle providers, then the damage-number packet receiver,
 * then calls the empty CydeVoClient.init. This order has the providers registered before the
 * receiver whose handler spawns those particles.
 */
package com.CydeVo.fabric.client;

import com.CydeVo.client.CydeVoClient;
import com.CydeVo.fabric.client.network.CydeVoFabricClientNetworking;
import com.CydeVo.fabric.client.particle.CydeVoFabricClientParticles;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class CydeVoFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        CydeVoFabricClientParticles.init();
        CydeVoFabricClientNetworking.init();
        CydeVoClient.init();
    }
}
