/*
 * For each impact type from IMPACT_PUNCH to IMPACT_SMASH, spawns that type's particle in a client
 * level and checks its sprite id. It then ticks the particle field_3847 times. After that it must
 * still be alive, at 1.55 times its start size and with alpha 0, and one more tick must remove it
 * from the level.
 */
package com.CydeVo.fabric.client.particle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.CydeVo.fabric.CydeVoFabric;
import com.CydeVo.fabric.client.CydeVoFabricClient;
import com.CydeVo.fabric.particle.CydeVoFabricParticles;
import com.CydeVo.network.DamageNumberPayload;

import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_638;

import org.junit.jupiter.api.Test;

class DamageBurstParticleTest {
    @Test
    void eachImpactTypesBurstGrowsToOnePointFiftyFiveAndFadesOut() {
        new CydeVoFabric().onInitialize();
        new CydeVoFabricClient().onInitializeClient();
        class_638 level = new class_638(new class_3218());
        // Indexed by paths[impact], so the impact constants must run 0 to 4 in this order.
        String[] paths = {"punch", "slash", "cleave", "pierce", "smash"};
        for (int impact = DamageNumberPayload.IMPACT_PUNCH; impact <= DamageNumberPayload.IMPACT_SMASH; impact++) {
            // Clearing first makes getFirst below the particle just spawned.
            level.particles.clear();
            level.method_8406(CydeVoFabricParticles.forImpactType(impact), 0, 64, 0, 0, 0, 0);
            DamageBurstParticle particle = assertInstanceOf(DamageBurstParticle.class, level.particles.getFirst());
            assertEquals(class_2960.method_60655("cydevo", paths[impact]), particle.sprite);
            // Read before any tick, so growth is measured from the spawn size: a start size s must
            // end as s * 1.55, within 1e-5.
            float startSize = particle.field_17867;
            for (int tick = 0; tick < particle.field_3847; tick++) {
                level.tickParticles();
            }
            assertFalse(particle.removed);
            assertEquals(startSize * 1.55F, particle.field_17867, 1e-5F);
            assertEquals(0.0F, particle.alpha);
            // One tick past the lifetime empties the level's particle list.
            level.tickParticles();
            assertTrue(level.particles.isEmpty());
        }
    }
}
