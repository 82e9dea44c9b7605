// Stand-in for the game's sprite set: the textures named in assets/NS/particles/PATH.json for a
// particle type's id, each of which must exist as assets/NS/textures/PATH.png.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class class_4002 {
    private final List<class_2960> sprites = new ArrayList<>();

    public static class_4002 load(class_2960 typeId) {
        class_4002 set = new class_4002();
        String definition = "assets/" + typeId.namespace() + "/particles/" + typeId.path() + ".json";
        try (InputStream in = resource(definition)) {
            JsonObject json = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement texture : json.getAsJsonArray("textures")) {
                String[] id = texture.getAsString().split(":", 2);
                resource("assets/" + id[0] + "/textures/particle/" + id[1] + ".png").close();
                set.sprites.add(class_2960.method_60655(id[0], id[1]));
            }
        } catch (IOException exception) {
            throw new IllegalStateException("Cannot read " + definition, exception);
        }
        return set;
    }

    private static InputStream resource(String path) {
        InputStream in = class_4002.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            throw new IllegalStateException("Missing resource " + path);
        }
        return in;
    }

    /**
     * Gives the sprite's id, where the game's sprite set gives the sprite itself from the atlas.
     */
    public class_2960 method_18139(class_5819 random) {
        return sprites.get(random.method_43048(sprites.size()));
    }
}
