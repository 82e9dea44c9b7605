// Stand-in for the game's axe item class.
package net.minecraft;

public class class_1743 extends class_1792 {
}
