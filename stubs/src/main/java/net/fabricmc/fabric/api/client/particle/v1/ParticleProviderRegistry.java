// Stand-in for Fabric API's particle provider registry. On first use of a type it builds the
// provider from the sprite set of the type's id, as the game does when it loads its resources.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_4002;
import net.minecraft.class_707;
import net.minecraft.class_7923;

public final class ParticleProviderRegistry {
    private static final ParticleProviderRegistry INSTANCE = new ParticleProviderRegistry();

    private final Map<class_2396, PendingParticleProvider<?>> pending = new HashMap<>();
    private final Map<class_2396, class_707<?>> providers = new HashMap<>();

    public static ParticleProviderRegistry getInstance() {
        return INSTANCE;
    }

    public void register(class_2396 type, PendingParticleProvider<?> provider) {
        pending.put(type, provider);
    }

    public class_707<?> provider(class_2396 type) {
        return providers.computeIfAbsent(type, key -> {
            class_2960 id = class_7923.field_41180.method_10221(key);
            PendingParticleProvider<?> provider = pending.get(key);
            if (provider == null || id == null) {
                throw new IllegalStateException("Particle type not registered with a provider: " + id);
            }
            return provider.create(class_4002.load(id));
        });
    }

    public interface PendingParticleProvider<T> {
        class_707<T> create(class_4002 sprites);
    }
}
