// Stand-in for Fabric Loader. It reads fabric.mod.json from the class path, joins the mixin configs
// that it names to the game with the real Mixin runtime, and loads the game, Fabric API, the mods and
// the class that plays the game through one class loader that hands each class to the Mixin
// transformer. Then it calls the entrypoints "main" and "client" (and, started with --datagen,
// "fabric-datagen"), and runs the game class named on the command line.
//
// Usage: Launcher GAME_CLASS [ARGS...] | Launcher --datagen
package net.fabricmc.loader.standin;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class Launcher {
    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.err.println("Usage: Launcher GAME_CLASS [ARGS...] | Launcher --datagen");
            System.exit(2);
        }
        boolean datagen = args[0].equals("--datagen");
        JsonObject mod;
        try (var reader = new InputStreamReader(Launcher.class.getClassLoader().getResourceAsStream("fabric.mod.json"),
                StandardCharsets.UTF_8)) {
            mod = new JsonParser().parse(reader).getAsJsonObject();
        }
        System.out.println("Loading mod " + mod.get("id").getAsString() + " " + mod.get("version").getAsString());

        // The run is a client, so the configs for the client environment apply as well.
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.isJsonObject() ? config.getAsJsonObject().get("config").getAsString()
                    : config.getAsString());
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        ClassLoader game = new TransformingClassLoader(Launcher.class.getClassLoader(), StandInMixinService.transformer);
        Thread.currentThread().setContextClassLoader(game);
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        callEntrypoints(entrypoints, "main", game, "net.fabricmc.api.ModInitializer");
        callEntrypoints(entrypoints, "client", game, "net.fabricmc.api.ClientModInitializer");
        if (datagen) {
            Object generator = game.loadClass("net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator")
                    .getDeclaredConstructor().newInstance();
            callEntrypoints(entrypoints, "fabric-datagen", game, "net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint",
                    generator);
            System.out.println("Data generation done");
            return;
        }
        game.loadClass(args[0]).getMethod("main", String[].class)
                .invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
    }

    /**
     * Creates each class named under the key and calls the one method of the entrypoint type on it.
     */
    private static void callEntrypoints(JsonObject entrypoints, String key, ClassLoader game, String type, Object... args)
            throws ReflectiveOperationException {
        Method method = game.loadClass(type).getMethods()[0];
        for (JsonElement name : entrypoints.getAsJsonArray(key)) {
            System.out.println("Entrypoint " + key + ": " + name.getAsString());
            method.invoke(game.loadClass(name.getAsString()).getDeclaredConstructor().newInstance(), args);
        }
    }
}
