/*
 * Registers a DamageBurstParticle provider for each of the five impact particle types with
 * whichever Fabric client particle registry is present, reaching it only through reflection.
 * particleRegistry resolves the registry class, its singleton and its pending-provider interface.
 * register then wraps a ProviderFactory in a dynamic proxy of that interface and invokes the
 * registry's register(class_2396, pending) method with it.
 */
package com.CydeVo.fabric.client.particle;

import com.CydeVo.fabric.particle.CydeVoFabricParticles;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2396;
import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_707;

@Environment(EnvType.CLIENT)
public final class CydeVoFabricClientParticles {
    private CydeVoFabricClientParticles() {
    }

    public static void init() {
        // Provider arguments are base size, lifetime and spin strength. SMASH gets the largest
        // size and lifetime (0.78, 12), and SLASH the strongest spin (0.32).
        register(CydeVoFabricParticles.PUNCH, sprites -> new DamageBurstParticle.Provider(sprites, 0.34F, 7, 0.18F));
        register(CydeVoFabricParticles.SLASH, sprites -> new DamageBurstParticle.Provider(sprites, 0.58F, 9, 0.32F));
        register(CydeVoFabricParticles.CLEAVE, sprites -> new DamageBurstParticle.Provider(sprites, 0.72F, 11, 0.22F));
        register(CydeVoFabricParticles.PIERCE, sprites -> new DamageBurstParticle.Provider(sprites, 0.5F, 7, 0.12F));
        register(CydeVoFabricParticles.SMASH, sprites -> new DamageBurstParticle.Provider(sprites, 0.78F, 12, 0.3F));
    }

    private static void register(class_2400 type, ProviderFactory providerFactory) {
        try {
            // The registry is resolved again on every call, so each of the five registrations
            // repeats the lookup.
            ParticleRegistry particleRegistry = particleRegistry();
            // Every method called on the proxy, whatever its name, casts its first argument to
            // class_4002 and returns a provider built from it.
            Object pendingProvider = Proxy.newProxyInstance(
                    CydeVoFabricClientParticles.class.getClassLoader(),
                    new Class<?>[]{particleRegistry.pendingProviderClass()},
                    (proxy, method, args) -> providerFactory.create((class_4002) args[0])
            );
            Method register = particleRegistry.registryClass().getMethod(
                    "register",
                    class_2396.class,
                    particleRegistry.pendingProviderClass()
            );
            register.invoke(particleRegistry.instance(), type, pendingProvider);
        } catch (ReflectiveOperationException exception) {
            // If both registry variants lack the needed classes or methods, client start fails
            // here with IllegalStateException.
            throw new IllegalStateException("No compatible Fabric particle registry found.", exception);
        }
    }

    /**
     * Tries ParticleProviderRegistry first and falls back to ParticleFactoryRegistry only on
     * ClassNotFoundException. A ClassNotFoundException from the fallback propagates to register.
     * Each nested interface is loaded by its binary name, joined with a dollar sign.
     */
    private static ParticleRegistry particleRegistry() throws ReflectiveOperationException {
        try {
            Class<?> registry = Class.forName("net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry");
            Object instance = registry.getMethod("getInstance").invoke(null);
            Class<?> pending = Class.forName(registry.getName() + "$PendingParticleProvider");
            return new ParticleRegistry(registry, instance, pending);
        } catch (ClassNotFoundException ignored) {
            Class<?> registry = Class.forName("net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry");
            Object instance = registry.getMethod("getInstance").invoke(null);
            Class<?> pending = Class.forName(registry.getName() + "$PendingParticleFactory");
            return new ParticleRegistry(registry, instance, pending);
        }
    }

    @Environment(EnvType.CLIENT)
    private interface ProviderFactory {
        class_707<class_2400> create(class_4002 sprites);
    }

    @Environment(EnvType.CLIENT)
    private record ParticleRegistry(
            Class<?> registryClass,
            Object instance,
            Class<?> pendingProviderClass
    ) {
    }
}
