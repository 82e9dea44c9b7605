// Stand-in for the game's entity: an id, a player-sized body at a place in a level, and the movement
// state that a hit reads.
package net.minecraft;

public class class_1297 {
    private static int lastId;

    private final int id = ++lastId;
    private final class_1937 level;
    private final double x;
    private final double y;
    private final double z;
    public double field_6017;
    public boolean onGround = true;
    public boolean inWater;
    public boolean riding;
    public boolean sprinting;

    public class_1297(class_1937 level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        // Joins its level on construction, unlike the game, where the level adds it.
        level.entities.put(id, this);
    }

    public int method_5628() {
        return id;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    /**
     * Fixed here; the game reads height from the entity's dimensions.
     */
    public float method_17682() {
        return 1.8F;
    }

    public double method_5858(class_1297 other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public class_1937 method_73183() {
        return level;
    }

    public boolean method_24828() {
        return onGround;
    }

    public boolean method_5799() {
        return inWater;
    }

    public boolean method_5765() {
        return riding;
    }

    public boolean method_5624() {
        return sprinting;
    }
}
