// Stand-in for the game's registry: values registered under identifiers, which it answers for each value.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Map;

public class class_2378 {
    private final Map<Object, class_2960> ids = new IdentityHashMap<>();

    public static Object method_10230(class_2378 registry, class_2960 id, Object value) {
        registry.ids.put(value, id);
        return value;
    }

    public class_2960 method_10221(Object value) {
        return ids.get(value);
    }
}
