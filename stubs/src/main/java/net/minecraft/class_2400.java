// Stand-in for the game's simple particle type, one that carries no options.
package net.minecraft;

public class class_2400 extends class_2396 {
}
