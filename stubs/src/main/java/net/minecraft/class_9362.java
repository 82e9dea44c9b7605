// Stand-in for the game's mace item class.
package net.minecraft;

public class class_9362 extends class_1792 {
}
