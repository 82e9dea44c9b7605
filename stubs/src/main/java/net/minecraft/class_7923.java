// Stand-in for the game's built-in registries: items and particle types.
package net.minecraft;

public final class class_7923 {
    public static final class_2378 field_41178 = new class_2378();
    public static final class_2378 field_41180 = new class_2378();

    private class_7923() {
    }
}
