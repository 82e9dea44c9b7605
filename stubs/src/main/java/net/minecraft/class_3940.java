// Stand-in for the game's sprite particle: a particle drawn with one sprite, in a size, roll and
// alpha, on the layer that it names.
package net.minecraft;

public abstract class class_3940 extends class_703 {
    public final class_2960 sprite;
    public float field_17867 = 0.1F;
    public float field_62637;
    public float field_62638;
    public float alpha = 1.0F;

    protected class_3940(class_638 level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed,
            class_2960 sprite) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.sprite = sprite;
    }

    // Only drawing reads the colour, and nothing draws particles here.
    public void method_74305(float red, float green, float blue) {
    }

    public void method_74308(float alpha) {
        this.alpha = alpha;
    }

    protected abstract class_11941 method_74255();

    public enum class_11941 {
        field_62641
    }
}
