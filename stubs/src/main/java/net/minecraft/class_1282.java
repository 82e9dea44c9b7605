// Stand-in for the game's damage source: who caused the damage and what dealt it, either may be null.
package net.minecraft;

public class class_1282 {
    private final class_1297 attacker;
    private final class_1297 directEntity;

    public class_1282(class_1297 attacker, class_1297 directEntity) {
        this.attacker = attacker;
        this.directEntity = directEntity;
    }

    public class_1297 method_5529() {
        return attacker;
    }

    public class_1297 method_5526() {
        return directEntity;
    }
}
