// Stand-in for Fabric API's particle type factory. Every particle is shown here, so alwaysShow
// changes nothing.
package net.fabricmc.fabric.api.particle.v1;

import net.minecraft.class_2400;

public final class FabricParticleTypes {
    private FabricParticleTypes() {
    }

    public static class_2400 simple(boolean alwaysShow) {
        return new class_2400();
    }
}
