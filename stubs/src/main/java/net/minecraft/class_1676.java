// Stand-in for the game's projectile, such as an arrow.
package net.minecraft;

public class class_1676 extends class_1297 {
    public class_1676(class_1937 level, double x, double y, double z) {
        super(level, x, y, z);
    }
}
