// Stand-in for the game's items, each registered in the item registry under its id; the iron sword
// and axe are those that the example holds.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8102 = register("bow", new class_1753());
    public static final class_1792 field_8399 = register("crossbow", new class_1764());
    public static final class_1792 field_8547 = register("trident", new class_1835());
    public static final class_1792 field_49814 = register("mace", new class_9362());
    public static final class_1792 IRON_SWORD = register("iron_sword", new class_1792());
    public static final class_1792 IRON_AXE = register("iron_axe", new class_1743());

    private class_1802() {
    }

    private static class_1792 register(String path, class_1792 item) {
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path), item);
        return item;
    }
}
