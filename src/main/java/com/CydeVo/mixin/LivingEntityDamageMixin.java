/*
 * Hooks the end of three class_1309 methods and forwards damage and blocked hits to
 * CydeVoNetworking. The damage hook is mandatory, while the two blocking hooks use require = 0, so
 * a missing target does not stop the mixin from applying. Blocked hits are reported only when the
 * entity's level is a class_3218.
 */
package com.CydeVo.mixin;

import com.CydeVo.network.CydeVoNetworking;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityDamageMixin {
	/**
	 * TAIL runs after the hooked method's body, so the damage value passed on is the one the
	 * method received.
	 */
	@Inject(method = "method_6074", at = @At("TAIL"))
	private void cydevo$sendDamageNumber(class_3218 level, class_1282 source, float damage, CallbackInfo info) {
		// Casting through Object is the usual mixin idiom, because this class is not a class_1309
		// subtype at compile time.
		CydeVoNetworking.sendDamageNumber(level, (class_1309) (Object) this, source, damage);
	}

	// Optional: only one of the two blocking hooks exists in a given game version.
	@Inject(method = "method_6060(Lnet/minecraft/class_1309;)V", at = @At("TAIL"), require = 0)
	private void cydevo$sendBlockedHitLegacy(class_1309 attacker, CallbackInfo info) {
		class_1309 blocker = (class_1309) (Object) this;
		class_1937 level = blocker.method_73183();
		// Any level that is not a class_3218 is skipped, so blocked hits are only sent from that
		// level type.
		if (level instanceof class_3218 serverLevel) {
			CydeVoNetworking.sendBlockedHit(serverLevel, blocker, attacker);
		}
	}

	/**
	 * This target is named by a mapped name with a full descriptor, unlike the intermediary name
	 * used by the legacy hook.
	 */
	@Inject(method = "blockedByItem(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/damagesource/DamageSource;F)V",
			at = @At("TAIL"), require = 0)
	private void cydevo$sendBlockedHit(class_1309 attacker, class_1282 source, float blockedDamage,
			CallbackInfo info) {
		class_1309 blocker = (class_1309) (Object) this;
		class_1937 level = blocker.method_73183();
		if (level instanceof class_3218 serverLevel) {
			CydeVoNetworking.sendBlockedHit(serverLevel, blocker, source, blockedDamage);
		}
	}
}
