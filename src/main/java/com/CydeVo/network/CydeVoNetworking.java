/*
 * Builds a DamageNumberPayload from a hit on a living entity and passes it to a pluggable sender.
 * Small or non-combat amounts are dropped. An impact code is chosen from the projectile or from
 * the attacker's held item. Flags mark finisher, critical or blocked hits. The sender is one
 * static field shared by all calls and starts as NOOP, so any payload built before
 * setDamageNumberSender installs a real sender is discarded.
 */
package com.CydeVo.network;

import net.minecraft.class_1282;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1743;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1835;
import net.minecraft.class_3218;
import net.minecraft.class_7923;
import net.minecraft.class_9362;

public final class CydeVoNetworking {
	private static DamageNumberSender damageNumberSender = DamageNumberSender.NOOP;

	private CydeVoNetworking() {
	}

	public static void setDamageNumberSender(DamageNumberSender sender) {
		// A null argument resets to NOOP, so send is never called on null.
		damageNumberSender = sender == null ? DamageNumberSender.NOOP : sender;
	}

	public static void sendDamageNumber(class_3218 level, class_1309 target, class_1282 source, float damage) {
		// The bound is exclusive: 0.05 is dropped and 0.06 is sent.
		if (damage <= 0.05F || !isCombatDamage(source)) {
			return;
		}
		int impactType = resolveImpactType(source, damage);
		// Flags are ORed together, so a finisher that is also critical carries 1 | 2 = 3.
		int flags = 0;
		if (target.method_29504()) {
			flags |= DamageNumberPayload.FLAG_FINISHER;
		}
		if (isCriticalHit(source)) {
			flags |= DamageNumberPayload.FLAG_CRITICAL;
		}
		damageNumberSender.send(level, target, new DamageNumberPayload(target.method_5628(), damage, impactType, flags));
	}

	public static void sendBlockedHit(class_3218 level, class_1309 blocker, class_1282 source, float blockedDamage) {
		if (blockedDamage <= 0.05F || !isCombatDamage(source)) {
			return;
		}
		// blockedDamage only picks the impact type and passes the 0.05 check; the payload always
		// carries 0 damage with FLAG_BLOCKED.
		int impactType = resolveImpactType(source, blockedDamage);
		damageNumberSender.send(level, blocker, new DamageNumberPayload(
				blocker.method_5628(), 0.0F, impactType, DamageNumberPayload.FLAG_BLOCKED
		));
	}

	public static void sendBlockedHit(class_3218 level, class_1309 blocker, class_1309 attacker) {
		// The weapon lookup is given 0 damage, so an unrecognised held item yields PUNCH, never
		// SMASH; a null attacker also yields PUNCH.
		int impactType = attacker == null ? DamageNumberPayload.IMPACT_PUNCH : resolveWeaponImpact(attacker.method_59958(), 0.0F);
		damageNumberSender.send(level, blocker, new DamageNumberPayload(
				blocker.method_5628(), 0.0F, impactType, DamageNumberPayload.FLAG_BLOCKED
		));
	}

	/**
	 * A source counts as combat damage when either its causing or direct entity is a class_1309,
	 * or its direct entity is a class_1676.
	 */
	private static boolean isCombatDamage(class_1282 source) {
		return source.method_5529() instanceof class_1309
				|| source.method_5526() instanceof class_1309
				|| source.method_5526() instanceof class_1676;
	}

	/**
	 * A class_1676 direct entity wins before the attacker's weapon is checked. With no living
	 * attacker, 8.0 damage gives SMASH and 7.9 gives PUNCH.
	 */
	private static int resolveImpactType(class_1282 source, float damage) {
		class_1297 directEntity = source.method_5526();
		if (directEntity instanceof class_1676) {
			return DamageNumberPayload.IMPACT_PIERCE;
		}

		class_1297 attacker = source.method_5529();
		if (attacker instanceof class_1309 livingEntity) {
			return resolveWeaponImpact(livingEntity.method_59958(), damage);
		}

		return damage >= 8.0F ? DamageNumberPayload.IMPACT_SMASH : DamageNumberPayload.IMPACT_PUNCH;
	}

	/**
	 * Only a player attacker can crit, and never through a class_1676; every listed condition must
	 * hold at once.
	 */
	private static boolean isCriticalHit(class_1282 source) {
		if (source.method_5526() instanceof class_1676) {
			return false;
		}
		if (!(source.method_5529() instanceof class_1657 player)) {
			return false;
		}
		return player.field_6017 > 0.0D
				&& !player.method_24828()
				&& !player.method_6101()
				&& !player.method_5799()
				&& !player.method_6059(class_1294.field_5919)
				&& !player.method_5765()
				&& !player.method_5624();
	}

	/**
	 * Checks run in order and the first match wins. An item that is a class_1743 and also has an
	 * id ending in "_sword" yields CLEAVE. An empty stack yields PUNCH.
	 */
	private static int resolveWeaponImpact(class_1799 weapon, float damage) {
		if (weapon.method_7960()) {
			return DamageNumberPayload.IMPACT_PUNCH;
		}

		class_1792 item = weapon.method_7909();
		if (item instanceof class_1753 || item instanceof class_1764 || item instanceof class_1835
				|| item == class_1802.field_8102
				|| item == class_1802.field_8399
				|| item == class_1802.field_8547) {
			return DamageNumberPayload.IMPACT_PIERCE;
		}
		if (item instanceof class_9362 || item == class_1802.field_49814) {
			return DamageNumberPayload.IMPACT_SMASH;
		}
		// The suffix test catches items that are not class_1743 but whose registry id ends in
		// "_axe".
		if (item instanceof class_1743 || isNamedLike(item, "_axe")) {
			return DamageNumberPayload.IMPACT_CLEAVE;
		}
		if (isNamedLike(item, "_sword")) {
			return DamageNumberPayload.IMPACT_SLASH;
		}
		return damage >= 8.0F ? DamageNumberPayload.IMPACT_SMASH : DamageNumberPayload.IMPACT_PUNCH;
	}

	private static boolean isNamedLike(class_1792 item, String suffix) {
		// The id is looked up in registry field_41178 and compared as a string; a null id counts
		// as no match.
		Object itemId = class_7923.field_41178.method_10221(item);
		return itemId != null && itemId.toString().endsWith(suffix);
	}

	@FunctionalInterface
	public interface DamageNumberSender {
		DamageNumberSender NOOP = (level, target, payload) -> {
		};

		void send(class_3218 level, class_1309 target, DamageNumberPayload payload);
	}
}
