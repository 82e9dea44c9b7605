// Stand-in for the game's living entity: health, a held weapon and effects. Damage lowers the
// health, so a killing blow leaves it dead; method_6060 is the hook for a shield block.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1309 extends class_1297 {
    public float health = 20.0F;
    public class_1799 weapon = class_1799.EMPTY;
    public boolean climbing;
    public final Set<class_2960> effects = new HashSet<>();

    public class_1309(class_1937 level, double x, double y, double z) {
        super(level, x, y, z);
    }

    public boolean method_29504() {
        return health <= 0.0F;
    }

    public class_1799 method_59958() {
        return weapon;
    }

    public boolean method_6101() {
        return climbing;
    }

    public boolean method_6059(class_2960 effect) {
        return effects.contains(effect);
    }

    public void method_6074(class_3218 level, class_1282 source, float amount) {
        health = Math.max(0.0F, health - amount);
    }

    public void method_6060(class_1309 attacker) {
    }
}
