// Stand-in for the game's font: every character is 6 pixels wide.
package net.minecraft;

public final class class_327 {
    public int method_1727(String text) {
        return text.length() * 6;
    }

    public enum class_6415 {
        field_33993
    }
}
