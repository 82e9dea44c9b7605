// Stand-in for the game's server player: joins the server level, and keeps each payload that its
// client received.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3222 extends class_1657 {
    public final String name;
    public final List<class_8710> received = new ArrayList<>();

    public class_3222(class_3218 level, String name, double x, double y, double z) {
        super(level, x, y, z);
        this.name = name;
        level.method_18456().add(this);
    }
}
