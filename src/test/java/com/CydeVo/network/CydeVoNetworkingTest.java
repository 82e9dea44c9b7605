/*
 * Drives CydeVoNetworking.sendDamageNumber and sendBlockedHit with simple game objects and checks
 * the DamageNumberPayload they produce: impact type, the smallest damage sent, which sources
 * count, the critical and finisher flags, and blocked hits. A sender installed before each test
 * collects payloads in sent instead of sending them. hit() clears that list, makes one call and
 * returns the first payload, or null if none was sent.
 */
package com.CydeVo.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_1282;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CydeVoNetworkingTest {
    /**
     * JUnit creates a new instance for each test method, so changes to target, such as its health,
     * do not carry into other tests.
     */
    private final class_3218 level = new class_3218();
    private final class_1309 target = new class_1309(level, 0, 64, 0);
    private final List<DamageNumberPayload> sent = new ArrayList<>();

    @BeforeEach
    void captureSentPayloads() {
        // Replaces the sender so every payload is collected; the level and target it is given are
        // ignored.
        CydeVoNetworking.setDamageNumberSender((sendLevel, sendTarget, payload) -> sent.add(payload));
    }

    private DamageNumberPayload hit(class_1282 source, float damage) {
        sent.clear();
        CydeVoNetworking.sendDamageNumber(level, target, source, damage);
        return sent.isEmpty() ? null : sent.getFirst();
    }

    private class_1309 holding(class_1792 item) {
        class_1309 attacker = new class_1309(level, 1, 64, 0);
        // A null item means an empty hand.
        attacker.weapon = item == null ? class_1799.EMPTY : new class_1799(item);
        return attacker;
    }

    private int impact(class_1792 item, float damage) {
        class_1309 attacker = holding(item);
        // The attacker is passed as both class_1282 arguments, so no projectile takes part.
        return hit(new class_1282(attacker, attacker), damage).impactType();
    }

    @Test
    void impactTypeComesFromTheProjectileTheWeaponOrTheAmount() {
        class_1792 namedAxe = new class_1792();
        // A plain class_1792 registered under a path ending in "_axe". Unlike the unregistered
        // class_1792 below, which gives PUNCH at 7.9, it gives CLEAVE, so its registered id
        // decides.
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("test", "stone_axe"), namedAxe);
        assertEquals(DamageNumberPayload.IMPACT_PIERCE, impact(class_1802.field_8102, 5.0F));
        assertEquals(DamageNumberPayload.IMPACT_SMASH, impact(class_1802.field_49814, 5.0F));
        assertEquals(DamageNumberPayload.IMPACT_CLEAVE, impact(class_1802.IRON_AXE, 5.0F));
        assertEquals(DamageNumberPayload.IMPACT_CLEAVE, impact(namedAxe, 5.0F));
        assertEquals(DamageNumberPayload.IMPACT_SLASH, impact(class_1802.IRON_SWORD, 5.0F));
        // An empty hand stays PUNCH even at 9.0. An unrecognised item switches from PUNCH to SMASH
        // between 7.9 and 8.0.
        assertEquals(DamageNumberPayload.IMPACT_PUNCH, impact(null, 9.0F));
        assertEquals(DamageNumberPayload.IMPACT_PUNCH, impact(new class_1792(), 7.9F));
        assertEquals(DamageNumberPayload.IMPACT_SMASH, impact(new class_1792(), 8.0F));

        class_1297 arrow = new class_1676(level, 0, 65, 1);
        // An arrow as the second argument gives PIERCE although the first argument holds a sword,
        // so the projectile outranks the weapon.
        assertEquals(DamageNumberPayload.IMPACT_PIERCE, hit(new class_1282(holding(class_1802.IRON_SWORD), arrow), 5.0F).impactType());
        class_1309 noAttacker = holding(class_1802.IRON_SWORD);
        // With a null first argument, the sword held by the second is not consulted. Only the
        // amount decides, with the same 8.0 threshold.
        assertEquals(DamageNumberPayload.IMPACT_PUNCH, hit(new class_1282(null, noAttacker), 7.9F).impactType());
        assertEquals(DamageNumberPayload.IMPACT_SMASH, hit(new class_1282(null, noAttacker), 8.0F).impactType());
    }

    @Test
    void smallHitsAndNonCombatSourcesAreDropped() {
        class_1309 attacker = holding(null);
        // The cut-off lies between 0.05 and 0.06, and a kept hit carries its exact amount.
        assertNull(hit(new class_1282(attacker, attacker), 0.05F));
        assertEquals(0.06F, hit(new class_1282(attacker, attacker), 0.06F).damage());
        // Two null arguments send nothing, and neither does a projectile given only as the first
        // argument. The same projectile as the second argument is sent.
        assertNull(hit(new class_1282(null, null), 5.0F));
        assertNull(hit(new class_1282(new class_1676(level, 0, 65, 1), null), 5.0F));
        assertEquals(5.0F, hit(new class_1282(null, new class_1676(level, 0, 65, 1)), 5.0F).damage());
    }

    @Test
    void criticalNeedsAFallingFreePlayerAndFinisherADeadTarget() {
        // The base case for a critical: a class_1657 off the ground with field_6017 at 1.0.
        class_1657 player = new class_1657(level, 1, 66, 0);
        player.onGround = false;
        player.field_6017 = 1.0D;
        assertEquals(DamageNumberPayload.FLAG_CRITICAL, hit(new class_1282(player, player), 5.0F).flags());

        // Each spoiler undoes one condition of the base case, and any one of them alone must clear
        // the critical flag.
        List<Consumer<class_1657>> spoilers = List.of(
                p -> p.field_6017 = 0.0D, p -> p.onGround = true, p -> p.climbing = true, p -> p.inWater = true,
                p -> p.effects.add(class_1294.field_5919), p -> p.riding = true, p -> p.sprinting = true);
        for (Consumer<class_1657> spoiler : spoilers) {
            // A new player per spoiler, so each check changes only one condition.
            class_1657 spoiled = new class_1657(level, 1, 66, 0);
            spoiled.onGround = false;
            spoiled.field_6017 = 1.0D;
            spoiler.accept(spoiled);
            assertEquals(0, hit(new class_1282(spoiled, spoiled), 5.0F).flags());
        }
        // A projectile as the second argument gives no critical, even with the falling player as
        // the first.
        assertEquals(0, hit(new class_1282(player, new class_1676(level, 1, 66, 0)), 5.0F).flags());
        class_1309 fallingMob = holding(null);
        fallingMob.onGround = false;
        fallingMob.field_6017 = 1.0D;
        // A falling class_1309 that is not a class_1657 gets no critical.
        assertEquals(0, hit(new class_1282(fallingMob, fallingMob), 5.0F).flags());

        // With the target's health at 0, the same critical hit also carries FINISHER, so both bits
        // are set.
        target.health = 0.0F;
        assertEquals(DamageNumberPayload.FLAG_FINISHER | DamageNumberPayload.FLAG_CRITICAL,
                hit(new class_1282(player, player), 5.0F).flags());
    }

    @Test
    void blockedHitsCarryNoDamageAndTheBlockedFlag() {
        class_1309 axeman = holding(class_1802.IRON_AXE);
        CydeVoNetworking.sendBlockedHit(level, target, new class_1282(axeman, axeman), 5.0F);
        CydeVoNetworking.sendBlockedHit(level, target, new class_1282(axeman, axeman), 0.05F);
        CydeVoNetworking.sendBlockedHit(level, target, new class_1282(null, null), 5.0F);
        CydeVoNetworking.sendBlockedHit(level, target, axeman);
        CydeVoNetworking.sendBlockedHit(level, target, null);
        int id = target.method_5628();
        // The five calls yield three payloads, each with damage 0 and only FLAG_BLOCKED. The
        // first, from the axe holder at 5.0, is CLEAVE.
        assertEquals(List.of(
                new DamageNumberPayload(id, 0.0F, DamageNumberPayload.IMPACT_CLEAVE, DamageNumberPayload.FLAG_BLOCKED),
                new DamageNumberPayload(id, 0.0F, DamageNumberPayload.IMPACT_CLEAVE, DamageNumberPayload.FLAG_BLOCKED),
                new DamageNumberPayload(id, 0.0F, DamageNumberPayload.IMPACT_PUNCH, DamageNumberPayload.FLAG_BLOCKED)),
                sent);
    }
}
