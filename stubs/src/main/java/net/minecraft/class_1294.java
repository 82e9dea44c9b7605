// Stand-in for the game's status effects, by id.
package net.minecraft;

public final class class_1294 {
    public static final class_2960 field_5919 = class_2960.method_60655("minecraft", "blindness");

    private class_1294() {
    }
}
