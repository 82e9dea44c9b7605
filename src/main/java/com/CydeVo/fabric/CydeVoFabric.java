package com.CydeVo.fabric;

import com.CydeVo.CydeVo;
import com.CydeVo.fabric.network.CydeVoFabricNetworking;
import com.CydeVo.fabric.particle.CydeVoFabricParticles;

import net.fabricmc.api.ModInitializer;

public final class CydeVoFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        // CydeVo.init only logs, so it runs after both registrations have succeeded.
        CydeVoFabricParticles.init();
        CydeVoFabricNetworking.init();
        CydeVo.init();
    }
}
