/*
 * Creates five simple particle types and registers them under ids built from fixed paths. It also
 * maps a DamageNumberPayload impact code to one of them. The types exist from class load, but they
 * enter the registry only when init is called.
 */
package com.CydeVo.fabric.particle;

import com.CydeVo.CydeVo;
import com.CydeVo.network.DamageNumberPayload;

import java.lang.reflect.Method;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_7923;

public final class CydeVoFabricParticles {
	/**
	 * The true argument is Fabric's alwaysSpawn flag for simple particle types.
	 */
	public static final class_2400 PUNCH = FabricParticleTypes.simple(true);
	public static final class_2400 SLASH = FabricParticleTypes.simple(true);
	public static final class_2400 CLEAVE = FabricParticleTypes.simple(true);
	public static final class_2400 PIERCE = FabricParticleTypes.simple(true);
	public static final class_2400 SMASH = FabricParticleTypes.simple(true);

	private CydeVoFabricParticles() {
	}

	/**
	 * Each path is turned into an id by CydeVo.id, so renaming one changes the registered id that
	 * clients must match.
	 */
	public static void init() {
		register("punch", PUNCH);
		register("slash", SLASH);
		register("cleave", CLEAVE);
		register("pierce", PIERCE);
		register("smash", SMASH);
	}

	/**
	 * Each impact code other than slash, cleave, pierce and smash falls to PUNCH, including
	 * IMPACT_PUNCH itself and unknown values: 2 gives CLEAVE, while 0 or 9 give PUNCH.
	 */
	public static class_2400 forImpactType(int impactType) {
		return switch (impactType) {
			case DamageNumberPayload.IMPACT_SLASH -> SLASH;
			case DamageNumberPayload.IMPACT_CLEAVE -> CLEAVE;
			case DamageNumberPayload.IMPACT_PIERCE -> PIERCE;
			case DamageNumberPayload.IMPACT_SMASH -> SMASH;
			default -> PUNCH;
		};
	}

	// Tries each known name of the registry method so it works with both mapped and intermediary names.
	private static void register(String path, class_2400 type) {
		// Names are tried in order, "register" first. A missing method moves on to the next name,
		// but any other reflective failure, such as an exception thrown by the registry call,
		// aborts at once.
		for (String methodName : new String[]{"register", "method_10230"}) {
			try {
				Method registerMethod = class_2378.class.getMethod(methodName,
						class_2378.class, CydeVo.idClass(), Object.class);
				// The method is static, so the receiver is null; the arguments are the particle
				// registry field_41180, the built id and the type.
				registerMethod.invoke(null, class_7923.field_41180, CydeVo.id(path), type);
				return;
			} catch (NoSuchMethodException ignored) {
			} catch (ReflectiveOperationException exception) {
				throw new IllegalStateException("No compatible particle registry method found.", exception);
			}
		}
		// Reached only when neither method name exists on class_2378.
		throw new IllegalStateException("No compatible particle registry method found.");
	}
}
