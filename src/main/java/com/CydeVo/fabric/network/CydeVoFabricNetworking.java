/*
 * Registers the damage-number payload for clientbound play traffic. It then installs a sender in
 * CydeVoNetworking that delivers each payload to players within range of the target. Until init
 * runs, CydeVoNetworking keeps its no-op sender, so hits reported earlier produce no packets.
 */
package com.CydeVo.fabric.network;

import com.CydeVo.network.DamageNumberPayload;
import com.CydeVo.network.CydeVoNetworking;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_9129;

public final class CydeVoFabricNetworking {
	/**
	 * Compared against player.method_5858(target); 64 * 64 = 4096, so both sides stay squared and
	 * no square root is taken.
	 */
	private static final double TRACKING_RANGE_SQUARED = 64.0D * 64.0D;

	private CydeVoFabricNetworking() {
	}

	public static void init() {
		clientboundPlayRegistry().register(DamageNumberPayload.TYPE, DamageNumberPayload.STREAM_CODEC);
		CydeVoNetworking.setDamageNumberSender((level, target, payload) -> {
			for (class_3222 player : level.method_18456()) {
				// canSend skips players whose client has not registered DamageNumberPayload.TYPE,
				// so send is only called for clients able to decode it.
				if (player.method_5858(target) <= TRACKING_RANGE_SQUARED
						&& ServerPlayNetworking.canSend(player, DamageNumberPayload.TYPE)) {
					ServerPlayNetworking.send(player, payload);
				}
			}
		});
	}

	// Looked up reflectively because the registry accessor is named differently across Fabric API versions.
	@SuppressWarnings({"rawtypes", "unchecked"})
	private static PayloadTypeRegistry<class_9129> clientboundPlayRegistry() {
		try {
			return (PayloadTypeRegistry<class_9129>) PayloadTypeRegistry.class.getMethod("clientboundPlay").invoke(null);
		} catch (ReflectiveOperationException ignored) {
			// playS2C is tried only after clientboundPlay fails; if both fail, init aborts with an
			// IllegalStateException that wraps the second error.
			try {
				return (PayloadTypeRegistry<class_9129>) PayloadTypeRegistry.class.getMethod("playS2C").invoke(null);
			} catch (ReflectiveOperationException exception) {
				throw new IllegalStateException("No compatible clientbound play payload registry found.", exception);
			}
		}
	}
}
