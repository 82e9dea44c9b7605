// Stand-in for Fabric API's data generator. Mods add their providers to it; the mod adds none, so it
// offers nothing here and a run with it generates nothing.
package net.fabricmc.fabric.api.datagen.v1;

public final class FabricDataGenerator {
}
