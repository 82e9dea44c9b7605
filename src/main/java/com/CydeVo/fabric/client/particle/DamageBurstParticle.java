/*
 * Client particle built by Provider from a base size, lifetime and spin strength. The constructor
 * randomises its starting values. Each tick, method_3070 rescales and turns the particle and
 * passes a falling value to method_74308, all derived from the elapsed fraction of its life.
 */
package com.CydeVo.fabric.client.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3532;
import net.minecraft.class_3940;
import net.minecraft.class_4002;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

@Environment(EnvType.CLIENT)
public final class DamageBurstParticle extends class_3940 {
    private final float baseSize;
    private final float spinSpeed;

    private DamageBurstParticle(
            class_638 level,
            double x,
            double y,
            double z,
            double xSpeed,
            double ySpeed,
            double zSpeed,
            class_5819 random,
            class_4002 sprites,
            float baseSize,
            int lifetime,
            float spinStrength
    ) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites.method_18139(random));
        this.field_3862 = false;
        this.field_28786 = 0.82F;
        this.field_3844 = 0.0F;
        // Adds method_43048(3) to the provider's lifetime, so particles from one provider can live
        // for different lengths.
        this.field_3847 = lifetime + random.method_43048(3);
        // The start value is the base size plus method_43057() * 0.16. It is kept in baseSize, so
        // per-tick growth scales from this randomised start rather than from the provider's value.
        this.field_17867 = baseSize + random.method_43057() * 0.16F;
        this.baseSize = this.field_17867;
        // Subtracting 0.5 from the draw lets the spin go either way. With a draw of 0.9 and
        // SLASH's strength of 0.32, spinSpeed is 0.128 per tick.
        this.spinSpeed = (random.method_43057() - 0.5F) * spinStrength;
        // field_62637 starts at the draw times 2π, and field_62638 copies it so the first tick
        // begins with both equal.
        this.field_62637 = random.method_43057() * (float) (Math.PI * 2.0);
        this.field_62638 = this.field_62637;
        this.method_74305(1.0F, 1.0F, 1.0F);
        this.method_74308(0.95F);
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // With field_3847 = 10 and field_3866 = 5, progress is 0.5. That sets field_17867 to
        // baseSize * 1.275, and 1 - progress = 0.5 goes through method_15363.
        float progress = (float) this.field_3866 / this.field_3847;
        this.field_17867 = this.baseSize * (1.0F + progress * 0.55F);
        // The current angle is copied into field_62638 before spinSpeed is added, which keeps the
        // pair one tick apart.
        this.field_62638 = this.field_62637;
        this.field_62637 += this.spinSpeed;
        this.method_74308(class_3532.method_15363(1.0F - progress, 0.0F, 1.0F));
    }

    @Override
    protected class_3940.class_11941 method_74255() {
        return class_3940.class_11941.field_62641;
    }

    /**
     * Holds the sprites value and the three tuning values. method_3090 ignores its type argument
     * and builds one new particle per call from them.
     */
    @Environment(EnvType.CLIENT)
    public record Provider(
            class_4002 sprites,
            float baseSize,
            int lifetime,
            float spinStrength
    ) implements class_707<class_2400> {
        @Override
        public class_703 method_3090(
                class_2400 type,
                class_638 level,
                double x,
                double y,
                double z,
                double xSpeed,
                double ySpeed,
                double zSpeed,
                class_5819 random
        ) {
            return new DamageBurstParticle(
                    level,
                    x,
                    y,
                    z,
                    xSpeed,
                    ySpeed,
                    zSpeed,
                    random,
                    sprites,
                    baseSize,
                    lifetime,
                    spinStrength
            );
        }
    }
}
