// Stand-in for the game's particle: position, motion, age and lifetime; method_3070 is one tick.
package net.minecraft;

public abstract class class_703 {
    protected double x;
    protected double y;
    protected double z;
    protected double xSpeed;
    protected double ySpeed;
    protected double zSpeed;
    public boolean field_3862 = true;
    public float field_28786 = 0.98F;
    public float field_3844;
    /**
     * Left 0, unlike the game's random lifetime.
     */
    public int field_3847;
    public int field_3866;
    public boolean removed;

    protected class_703(class_638 level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.xSpeed = xSpeed;
        this.ySpeed = ySpeed;
        this.zSpeed = zSpeed;
    }

    public void method_3070() {
        this.field_3866++;
        if (this.field_3866 > this.field_3847) {
            this.removed = true;
            return;
        }
        // Moves without the game's collision or ground friction; field_3862 is never read.
        this.ySpeed -= 0.04D * this.field_3844;
        this.x += this.xSpeed;
        this.y += this.ySpeed;
        this.z += this.zSpeed;
        this.xSpeed *= this.field_28786;
        this.ySpeed *= this.field_28786;
        this.zSpeed *= this.field_28786;
    }
}
