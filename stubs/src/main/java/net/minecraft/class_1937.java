// Stand-in for the game's level: the entities in it, by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
    final Map<Integer, class_1297> entities = new HashMap<>();
}
