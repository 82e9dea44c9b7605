// Stand-in for the game's math helpers.
package net.minecraft;

public final class class_3532 {
    private class_3532() {
    }

    public static float method_15363(float value, float min, float max) {
        return Math.min(Math.max(value, min), max);
    }

    public static int method_15340(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    /**
     * Exact here; the game reads a sine table.
     */
    public static float method_15374(float value) {
        return (float) Math.sin(value);
    }
}
