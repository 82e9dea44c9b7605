/*
 * Feeds payloads to DamageNumberRenderer.add and reads back, through submit, the texts handed to a
 * collector for one entity id. It checks number formatting, the combo labels, the twelve-label cap
 * and timed expiry. add and submit are static, so labels outlive a single test, and each test
 * therefore uses entity ids of its own (1001-1003, 1010, 1020, 1030).
 */
package com.CydeVo.fabric.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.CydeVo.network.DamageNumberPayload;

import java.util.List;

import net.minecraft.class_10017;
import net.minecraft.class_11659;
import net.minecraft.class_4587;

import org.joml.Quaternionf;
import org.junit.jupiter.api.Test;

class DamageNumberRendererTest {
    /**
     * A new collector on each call, so the list holds only what this one submit drew.
     */
    private static List<class_11659.TextDraw> submit(int entityId) {
        class_11659 collector = new class_11659();
        DamageNumberRenderer.submit(entityId, new class_10017(), new class_4587(), collector, new Quaternionf());
        return collector.texts;
    }

    private static List<String> drawn(int entityId) {
        return submit(entityId).stream().map(class_11659.TextDraw::text).toList();
    }

    private static void hit(int entityId, float damage, int flags) {
        DamageNumberRenderer.add(new DamageNumberPayload(entityId, damage, DamageNumberPayload.IMPACT_PUNCH, flags));
    }

    @Test
    void damageTextShowsOneDecimalBelowTenAndRoundsTheRest() {
        hit(1001, 2.5F, 0);
        hit(1002, 3.0F, 0);
        // 12.6 is ten or more and rounds to "13"; 2.5 keeps its decimal and 3.0 is shown as "3".
        hit(1003, 12.6F, 0);
        assertEquals(List.of("2.5"), drawn(1001));
        assertEquals(List.of("3"), drawn(1002));
        assertEquals(List.of("13"), drawn(1003));
    }

    @Test
    void comboCountsHitsShowsComboFromTheFourthAndABlockLeavesItAlone() {
        hit(1010, 1.0F, 0);
        hit(1010, 1.0F, 0);
        hit(1010, 0.0F, DamageNumberPayload.FLAG_BLOCKED);
        hit(1010, 1.0F, 0);
        hit(1010, 1.0F, 0);
        // Each hit adds its number, and the second counted hit adds x2. The block adds only
        // BLOCKED and leaves the count at two, so the next hits give x3, then x4 with "Combo!".
        assertEquals(List.of("1", "1", "x2", "BLOCKED", "1", "x3", "1", "x4", "Combo!"), drawn(1010));
    }

    @Test
    void atMostTwelveLabelsAreKeptBeforeEachAddDroppingTheOldest() {
        hit(1020, 7.0F, 0);
        // One damage label plus 12 blocks makes 13 labels, so the oldest, "7", must be the one
        // dropped.
        for (int i = 0; i < 12; i++) {
            hit(1020, 0.0F, DamageNumberPayload.FLAG_BLOCKED);
        }
        List<String> texts = drawn(1020);
        assertEquals(12, texts.size());
        assertTrue(texts.stream().allMatch("BLOCKED"::equals), texts.toString());
    }

    @Test
    void labelsFadeAndExpireByKind() throws InterruptedException {
        hit(1030, 5.0F, DamageNumberPayload.FLAG_CRITICAL);
        assertEquals(List.of("5", "CRIT!"), drawn(1030));
        // 800 ms in, CRIT! has expired while the damage label remains but fades. After 1000 ms in
        // total, both are gone.
        Thread.sleep(800);
        List<class_11659.TextDraw> texts = submit(1030);
        assertEquals(List.of("5"), texts.stream().map(class_11659.TextDraw::text).toList());
        // The top byte of the ARGB colour is the alpha.
        assertTrue(texts.getFirst().color() >>> 24 < 255, "a damage label past 0.72 of its life fades");
        Thread.sleep(200);
        assertEquals(List.of(), drawn(1030));
    }
}
