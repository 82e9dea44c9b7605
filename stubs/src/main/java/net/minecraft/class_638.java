// Stand-in for the game's client level. In one process it shows the server level's entities; it
// spawns each particle through the provider registered for its type and ticks it until removed.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry;

public class class_638 extends class_1937 {
    public final List<class_703> particles = new ArrayList<>();
    private final class_1937 server;
    private final class_5819 random = class_5819.method_43047();

    public class_638(class_1937 server) {
        this.server = server;
    }

    public class_1297 method_8469(int id) {
        return server.entities.get(id);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void method_8406(class_2396 type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        class_707 provider = ParticleProviderRegistry.getInstance().provider(type);
        particles.add(provider.method_3090(type, this, x, y, z, xSpeed, ySpeed, zSpeed, random));
    }

    public void tickParticles() {
        particles.forEach(class_703::method_3070);
        particles.removeIf(particle -> particle.removed);
    }
}
