/*
 * Record sent from server to client, holding an entity id, a shown damage value, an impact code
 * from 0 to 4 and a bit set of flags. STREAM_CODEC encodes through write and decodes through the
 * private buffer constructor. Both sides must list the fields in the same order, or every later
 * field is misread. TYPE binds the payload to the "damage_number" path.
 */
package com.CydeVo.network;

import com.CydeVo.CydeVo;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record DamageNumberPayload(int entityId, float damage, int impactType, int flags) implements class_8710 {
	public static final int IMPACT_PUNCH = 0;
	public static final int IMPACT_SLASH = 1;
	public static final int IMPACT_CLEAVE = 2;
	public static final int IMPACT_PIERCE = 3;
	public static final int IMPACT_SMASH = 4;

	/**
	 * Flags are separate bits, so they combine: a blocked hit carries 4, and a critical finisher
	 * carries 3.
	 */
	public static final int FLAG_FINISHER = 1;
	public static final int FLAG_CRITICAL = 2;
	public static final int FLAG_BLOCKED = 4;

	/**
	 * Built at class load; if no constructor takes CydeVo.idClass(), loading this class fails with
	 * IllegalStateException.
	 */
	public static final class_8710.class_9154<DamageNumberPayload> TYPE = type("damage_number");
	/**
	 * The encoder delegates to the private write, and the decoder is the private constructor that
	 * takes a buffer.
	 */
	public static final class_9139<class_9129, DamageNumberPayload> STREAM_CODEC = class_9139.method_56438(
			(payload, buffer) -> payload.write(buffer),
			DamageNumberPayload::new
	);

	private DamageNumberPayload(class_9129 buffer) {
		// Reads int, float, int, int, matching the order write emits them.
		this(buffer.method_10816(), buffer.readFloat(), buffer.method_10816(), buffer.method_10816());
	}

	private void write(class_9129 buffer) {
		buffer.method_10804(this.entityId);
		buffer.method_52941(this.damage);
		buffer.method_10804(this.impactType);
		buffer.method_10804(this.flags);
	}

	public boolean finisher() {
		return this.hasFlag(FLAG_FINISHER);
	}

	public boolean critical() {
		return this.hasFlag(FLAG_CRITICAL);
	}

	public boolean blocked() {
		return this.hasFlag(FLAG_BLOCKED);
	}

	/**
	 * For example, flags 3 & 2 = 2 gives critical() true, while 3 & 4 = 0 gives blocked() false.
	 */
	private boolean hasFlag(int flag) {
		return (this.flags & flag) != 0;
	}

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return TYPE;
	}

	// Constructed reflectively because the identifier class differs between game versions.
	@SuppressWarnings({"rawtypes", "unchecked"})
	private static class_8710.class_9154<DamageNumberPayload> type(String path) {
		try {
			return (class_8710.class_9154) class_8710.class_9154.class
					.getConstructor(CydeVo.idClass())
					.newInstance(CydeVo.id(path));
		} catch (ReflectiveOperationException exception) {
			throw new IllegalStateException("No compatible custom payload type constructor found.", exception);
		}
	}
}
