/*
 * Keeps floating combat text for each entity and draws it each frame. add is fed by received
 * payloads: it appends timed entries (the damage value plus labels such as the streak count,
 * CRIT!, PIERCE, FINISH! or BLOCKED) to a list keyed by entity id, updates that entity's hit
 * streak and spawns burst particles at it. The entity render mixin calls submit, which drops
 * expired entries and queues the rest as text turned to the camera orientation. Their rise, pop,
 * wobble, fade, size and colours come from elapsed time, entry kind and impact type. Both paths
 * share the two static maps and wall-clock milliseconds.
 */
package com.CydeVo.fabric.client.render;

import com.CydeVo.fabric.particle.CydeVoFabricParticles;
import com.CydeVo.network.DamageNumberPayload;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_11659;
import net.minecraft.class_1297;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5481;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_9848;

import org.joml.Quaternionf;

@Environment(EnvType.CLIENT)
public final class DamageNumberRenderer {
    /**
     * Lifetimes are in wall-clock milliseconds: damage values last 950 and every label lasts 760.
     */
    private static final long LIFETIME_MS = 950L;
    private static final long LABEL_LIFETIME_MS = 760L;
    /**
     * Hits more than 1500 ms apart start a new streak at 1; a gap of exactly 1500 still continues
     * the streak.
     */
    private static final long COMBO_WINDOW_MS = 1_500L;
    /**
     * Checked before a hit's entries are added, so one hit that adds several labels can take a
     * list past 12 until later hits trim it.
     */
    private static final int MAX_NUMBERS_PER_ENTITY = 12;
    /**
     * Entry kinds choose lifetime, fade start, rise, scale and colours. Only KIND_DAMAGE takes its
     * scale and colours from the impact type.
     */
    private static final int KIND_DAMAGE = 0;
    private static final int KIND_COMBO = 1;
    private static final int KIND_CRITICAL = 2;
    private static final int KIND_FINISHER = 3;
    private static final int KIND_BLOCKED = 4;
    private static final int KIND_PIERCE = 5;
    /**
     * Floating text per entity id, oldest first; submit removes a list once it becomes empty.
     */
    private static final Map<Integer, List<FloatingText>> NUMBERS = new HashMap<>();
    /**
     * Latest streak count and hit time per entity id, overwritten on every unblocked hit.
     */
    private static final Map<Integer, ComboState> COMBOS = new HashMap<>();
    private static final class_5819 RANDOM = class_5819.method_43047();
    /**
     * Looked up once when the class loads. It is null when LightCoordsUtil or its method is
     * absent, and textLight then passes light values through unchanged.
     */
    private static final Method LIGHT_COORDS_WITH_EMISSION = findLightCoordsWithEmission();

    private DamageNumberRenderer() {
    }

    /**
     * Each entry gets a fixed stack offset. Take an unblocked critical SMASH finisher that is the
     * fourth hit in a streak: the entries are the number (0.0), x4 (0.34), Combo! (0.58), CRIT!
     * (0.5) and FINISH! (0.74), and the burst gets 3 + 1 + 2 = 6 particles.
     */
    public static void add(DamageNumberPayload payload) {
        long now = System.currentTimeMillis();
        List<FloatingText> numbers = NUMBERS.computeIfAbsent(payload.entityId(), ignored -> new ArrayList<>());
        // Drops the oldest entries until the list is below MAX_NUMBERS_PER_ENTITY.
        while (numbers.size() >= MAX_NUMBERS_PER_ENTITY) {
            numbers.removeFirst();
        }

        // Blocked hits return before updateCombo, so they neither extend nor reset the streak.
        // Their burst uses combo 1, which adds no extra particles.
        if (payload.blocked()) {
            addFloatingText(numbers, "BLOCKED", payload.impactType(), KIND_BLOCKED, now, 0.18F);
            spawnBurst(payload.entityId(), payload.impactType(), false, 1);
            return;
        }

        int combo = updateCombo(payload.entityId(), now);
        addFloatingText(numbers, format(payload.damage()), payload.impactType(), KIND_DAMAGE, now, 0.0F);
        if (combo >= 2) {
            addFloatingText(numbers, "x" + combo, payload.impactType(), KIND_COMBO, now, 0.34F);
        }
        if (combo >= 4) {
            addFloatingText(numbers, "Combo!", payload.impactType(), KIND_COMBO, now, 0.58F);
        }
        if (payload.critical()) {
            addFloatingText(numbers, "CRIT!", payload.impactType(), KIND_CRITICAL, now, 0.5F);
        }
        // The PIERCE label depends only on the impact type, whatever the critical or finisher
        // flags are.
        if (payload.impactType() == DamageNumberPayload.IMPACT_PIERCE) {
            addFloatingText(numbers, "PIERCE", payload.impactType(), KIND_PIERCE, now, 0.46F);
        }
        if (payload.finisher()) {
            addFloatingText(numbers, "FINISH!", payload.impactType(), KIND_FINISHER, now, 0.74F);
        }
        spawnBurst(payload.entityId(), payload.impactType(), payload.finisher(), combo);
    }

    /**
     * Called by the renderer mixin with the stored id. An entry's progress is its elapsed
     * milliseconds over its kind's lifetime. For example, a damage value 475 ms old is at 0.5,
     * while a label 760 ms old or more is removed. The remaining entries are drawn in list order.
     */
    public static void submit(
            int entityId,
            class_10017 state,
            class_4587 poseStack,
            class_11659 collector,
            Quaternionf cameraOrientation
    ) {
        List<FloatingText> numbers = NUMBERS.get(entityId);
        // Entities that never got a hit, or whose list was already removed, are skipped.
        if (numbers == null || numbers.isEmpty()) {
            return;
        }

        long now = System.currentTimeMillis();
        class_327 font = class_310.method_1551().field_1772;
        // Iterator.remove lets expired entries be dropped during the same pass that draws the
        // rest.
        Iterator<FloatingText> iterator = numbers.iterator();
        while (iterator.hasNext()) {
            FloatingText number = iterator.next();
            float progress = (float) (now - number.createdAt()) / lifetime(number.kind());
            if (progress >= 1.0F) {
                iterator.remove();
                continue;
            }
            submitNumber(number, state, poseStack, collector, cameraOrientation, font, class_3532.method_15363(progress, 0.0F, 1.0F));
        }

        // Removing the empty list keeps NUMBERS from holding an entry for every entity ever hit;
        // add recreates the list on the next hit.
        if (numbers.isEmpty()) {
            NUMBERS.remove(entityId);
        }
    }

    /**
     * Gives the entry a random horizontal offset, whose range widens with the list size, and a
     * random phase for the wobble. spread is 0.22 for the first entry and grows by 0.03 per
     * existing entry, capped at 0.34 from the fifth entry on. Each offset is (draw - 0.5) *
     * spread.
     */
    private static void addFloatingText(
            List<FloatingText> numbers,
            String text,
            int impactType,
            int kind,
            long now,
            float stackOffset
    ) {
        int stackIndex = numbers.size();
        float spread = 0.22F + Math.min(stackIndex, 4) * 0.03F;
        float xOffset = (RANDOM.method_43057() - 0.5F) * spread;
        float zOffset = (RANDOM.method_43057() - 0.5F) * spread;
        float phase = RANDOM.method_43057() * (float) (Math.PI * 2.0);
        numbers.add(new FloatingText(text, impactType, kind, now, xOffset, zOffset, stackOffset, phase));
    }

    /**
     * Hits at 0, 1000 and 2600 ms give counts 1, 2 and 1, because the last gap of 1600 exceeds the
     * window. A missing record also starts at 1. The stored time is always this hit's time, so the
     * window slides from hit to hit.
     */
    private static int updateCombo(int entityId, long now) {
        ComboState combo = COMBOS.get(entityId);
        int count = combo == null || now - combo.lastHitAt() > COMBO_WINDOW_MS ? 1 : combo.count() + 1;
        COMBOS.put(entityId, new ComboState(count, now));
        return count;
    }

    /**
     * Works out fade, rise, pop, wobble and scale from progress. It then moves the pose to the
     * entry's point, turns it by the camera orientation and queues the text, giving the main and
     * outline colours the same alpha.
     */
    private static void submitNumber(
            FloatingText number,
            class_10017 state,
            class_4587 poseStack,
            class_11659 collector,
            Quaternionf cameraOrientation,
            class_327 font,
            float progress
    ) {
        // Damage values stay fully opaque until 0.72 of their life and labels until 0.62; after
        // that, alpha falls linearly to 0. At progress 0.86, a damage value has alpha (0.86 -
        // 0.72) / 0.28 = 0.5, which is byte 127.
        float fadeStart = number.kind() == KIND_DAMAGE ? 0.72F : 0.62F;
        float alpha = progress < fadeStart ? 1.0F : 1.0F - (progress - fadeStart) / (1.0F - fadeStart);
        int alphaByte = class_3532.method_15340((int) (alpha * 255.0F), 0, 255);
        // easeOutCubic(0.5) is 0.875, so halfway through its life a damage value has risen 0.95 *
        // 0.875 ≈ 0.83.
        float rise = easeOutCubic(progress) * riseAmount(number.kind());
        // The extra scale factor is tied to progress / 0.18 rather than progress, so it plays out
        // over a shorter span than the fade.
        float pop = 1.0F + (1.0F - class_3532.method_15363(progress / 0.18F, 0.0F, 1.0F)) * 0.48F;
        // The entry's random phase keeps the wobble from matching between entries created at the
        // same moment.
        float wobble = class_3532.method_15374(progress * (float) (Math.PI * 2.0) + number.phase()) * 0.035F;
        float scale = baseScale(number.impactType(), number.kind()) * pop;
        String text = number.text();

        poseStack.method_22903();
        // Height is state.field_53330 plus 0.55, the entry's stack offset and its rise. The x
        // offset adds the wobble to the entry's fixed random offset.
        poseStack.method_46416(number.xOffset() + wobble, state.field_53330 + 0.55F + number.stackOffset() + rise, number.zOffset());
        poseStack.method_22907(cameraOrientation);
        // The y factor is negated while x and z keep the same sign.
        poseStack.method_22905(scale, -scale, scale);

        int width = font.method_1727(text);
        class_5481 sequence = class_5481.method_30747(text, class_2583.field_24360);
        // Starting x at -width / 2 splits width evenly on both sides of the translated point. Main
        // and outline colours share alphaByte, and the light value goes through textLight first.
        collector.method_73478(
                poseStack,
                -width / 2.0F,
                0.0F,
                sequence,
                false,
                class_327.class_6415.field_33993,
                textLight(state.field_61820),
                withAlpha(mainColor(number.impactType(), number.kind()), alphaByte),
                0,
                withAlpha(outlineColor(number.impactType(), number.kind()), alphaByte)
        );
        poseStack.method_22909();
    }

    /**
     * Returns null when the class or the method cannot be found reflectively.
     */
    private static Method findLightCoordsWithEmission() {
        try {
            Class<?> lightCoordsUtil = Class.forName("net.minecraft.util.LightCoordsUtil");
            return lightCoordsUtil.getMethod("lightCoordsWithEmission", int.class, int.class);
        } catch (ReflectiveOperationException ignored) {
            return null;
        }
    }

    /**
     * Passes 2 as the second argument when the method exists. If it is absent, or the call fails
     * reflectively, the light value is used unchanged.
     */
    private static int textLight(int lightCoords) {
        if (LIGHT_COORDS_WITH_EMISSION == null) {
            return lightCoords;
        }
        try {
            return (Integer) LIGHT_COORDS_WITH_EMISSION.invoke(null, lightCoords, 2);
        } catch (ReflectiveOperationException ignored) {
            return lightCoords;
        }
    }

    /**
     * Values of 10 or more, and whole values, are rounded to an integer. Others keep one decimal,
     * formatted with Locale.ROOT so the separator is a dot. So 12.6 gives 13, 4.0 gives 4 and 3.14
     * gives 3.1.
     */
    private static String format(float damage) {
        if (damage >= 10.0F || damage == Math.round(damage)) {
            return Integer.toString(Math.round(damage));
        }
        return String.format(Locale.ROOT, "%.1f", damage);
    }

    /**
     * Returns quietly when there is no current level or the id no longer resolves to an entity
     * there. Particles start at the entity's x and z, and at method_23318() plus 0.62 of
     * method_17682(). The count is the impact type's base plus 1 for a finisher, plus 1 for a
     * streak of at least 2 or 2 for a streak of at least 4.
     */
    private static void spawnBurst(int entityId, int impactType, boolean finisher, int combo) {
        class_638 level = class_310.method_1551().field_1687;
        if (level == null) {
            return;
        }

        class_1297 entity = level.method_8469(entityId);
        if (entity == null) {
            return;
        }

        double x = entity.method_23317();
        double y = entity.method_23318() + entity.method_17682() * 0.62D;
        double z = entity.method_23321();
        int count = particleCount(impactType) + (finisher ? 1 : 0) + (combo >= 4 ? 2 : combo >= 2 ? 1 : 0);

        for (int i = 0; i < count; i++) {
            // x and z speeds use (draw - 0.5) * spread, so CLEAVE and SMASH scatter widest at
            // 0.052 and PIERCE narrowest at 0.020. ySpeed is 0.015 plus draw * 0.025.
            double speed = particleSpread(impactType);
            double xSpeed = (RANDOM.method_43058() - 0.5D) * speed;
            double ySpeed = 0.015D + RANDOM.method_43058() * 0.025D;
            double zSpeed = (RANDOM.method_43058() - 0.5D) * speed;
            level.method_8406(
                    CydeVoFabricParticles.forImpactType(impactType),
                    x,
                    y,
                    z,
                    xSpeed,
                    ySpeed,
                    zSpeed
            );
        }
    }

    private static long lifetime(int kind) {
        return kind == KIND_DAMAGE ? LIFETIME_MS : LABEL_LIFETIME_MS;
    }

    /**
     * COMBO and FINISHER labels climb highest, at 1.15; BLOCKED climbs least, at 0.45.
     */
    private static float riseAmount(int kind) {
        return switch (kind) {
            case KIND_FINISHER -> 1.15F;
            case KIND_BLOCKED -> 0.45F;
            case KIND_COMBO -> 1.15F;
            default -> 0.95F;
        };
    }

    /**
     * Base particles per hit are CLEAVE 2, SMASH 3 and 1 for any other type.
     */
    private static int particleCount(int impactType) {
        return switch (impactType) {
            case DamageNumberPayload.IMPACT_CLEAVE -> 2;
            case DamageNumberPayload.IMPACT_SMASH -> 3;
            default -> 1;
        };
    }

    private static double particleSpread(int impactType) {
        return switch (impactType) {
            case DamageNumberPayload.IMPACT_CLEAVE, DamageNumberPayload.IMPACT_SMASH -> 0.052D;
            case DamageNumberPayload.IMPACT_PIERCE -> 0.020D;
            default -> 0.035D;
        };
    }

    /**
     * Label kinds fix their own size. Only KIND_DAMAGE, or a kind not listed, falls through to the
     * per-impact size, which ranges from 0.029 up to 0.040 for SMASH.
     */
    private static float baseScale(int impactType, int kind) {
        if (kind == KIND_COMBO) {
            return 0.026F;
        }
        if (kind == KIND_CRITICAL) {
            return 0.030F;
        }
        if (kind == KIND_FINISHER) {
            return 0.034F;
        }
        if (kind == KIND_BLOCKED) {
            return 0.026F;
        }
        if (kind == KIND_PIERCE) {
            return 0.024F;
        }
        return switch (impactType) {
            case DamageNumberPayload.IMPACT_SLASH -> 0.034F;
            case DamageNumberPayload.IMPACT_CLEAVE -> 0.036F;
            case DamageNumberPayload.IMPACT_PIERCE -> 0.031F;
            case DamageNumberPayload.IMPACT_SMASH -> 0.040F;
            default -> 0.029F;
        };
    }

    /**
     * Uses the same precedence as baseScale, with label kinds winning. PIERCE damage values share
     * the PIERCE label colour.
     */
    private static int mainColor(int impactType, int kind) {
        if (kind == KIND_COMBO) {
            return 0xFFFFF27A;
        }
        if (kind == KIND_CRITICAL) {
            return 0xFFFF244E;
        }
        if (kind == KIND_FINISHER) {
            return 0xFFB84DFF;
        }
        if (kind == KIND_BLOCKED) {
            return 0xFFB8C7D9;
        }
        if (kind == KIND_PIERCE) {
            return 0xFF64E9FF;
        }
        return switch (impactType) {
            case DamageNumberPayload.IMPACT_SLASH -> 0xFFFF3D2E;
            case DamageNumberPayload.IMPACT_CLEAVE -> 0xFFFF6A1A;
            case DamageNumberPayload.IMPACT_PIERCE -> 0xFF64E9FF;
            case DamageNumberPayload.IMPACT_SMASH -> 0xFFFFD45C;
            default -> 0xFFFFD84A;
        };
    }

    /**
     * Outline colours follow the same precedence; SMASH and the default share one outline.
     */
    private static int outlineColor(int impactType, int kind) {
        if (kind == KIND_COMBO) {
            return 0xFF4C3300;
        }
        if (kind == KIND_CRITICAL) {
            return 0xFF3D000A;
        }
        if (kind == KIND_FINISHER) {
            return 0xFF2A063F;
        }
        if (kind == KIND_BLOCKED) {
            return 0xFF1F2C38;
        }
        if (kind == KIND_PIERCE) {
            return 0xFF003445;
        }
        return switch (impactType) {
            case DamageNumberPayload.IMPACT_SLASH -> 0xFF3D0603;
            case DamageNumberPayload.IMPACT_CLEAVE -> 0xFF421200;
            case DamageNumberPayload.IMPACT_PIERCE -> 0xFF003445;
            case DamageNumberPayload.IMPACT_SMASH -> 0xFF3A2200;
            default -> 0xFF3A2200;
        };
    }

    /**
     * Builds the colour with method_61324, passing alpha first and then the three values that the
     * other class_9848 calls read from color.
     */
    private static int withAlpha(int color, int alpha) {
        return class_9848.method_61324(alpha, class_9848.method_61327(color), class_9848.method_61329(color), class_9848.method_61331(color));
    }

    /**
     * 0 gives 0, 0.5 gives 0.875 and 1 gives 1, so the motion is fastest at the start and slows
     * toward the end.
     */
    private static float easeOutCubic(float value) {
        float inverse = 1.0F - value;
        return 1.0F - inverse * inverse * inverse;
    }

    /**
     * One queued string. createdAt is in wall-clock milliseconds, the offsets and phase are fixed
     * when the entry is created, and stackOffset lifts a label above the damage value.
     */
    @Environment(EnvType.CLIENT)
    private record FloatingText(
            String text,
            int impactType,
            int kind,
            long createdAt,
            float xOffset,
            float zOffset,
            float stackOffset,
            float phase
    ) {
    }

    /**
     * Streak length for one entity and the time of its latest counted hit.
     */
    @Environment(EnvType.CLIENT)
    private record ComboState(int count, long lastHitAt) {
    }
}
