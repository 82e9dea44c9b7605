// Stand-in for the game's packet buffer: bytes written at the end and read from the front, with
// VarInts (7 bits a byte, low bits first) and big-endian floats.
package net.minecraft;

import java.util.Arrays;

/**
 * Unlike the game's registry-aware buffer, this one holds no registry access and wraps no other
 * buffer; it keeps its own array, which grows by doubling from 16 bytes.
 */
public final class class_9129 {
    private byte[] bytes;
    private int writeIndex;
    private int readIndex;

    public class_9129() {
        this(new byte[0]);
    }

    public class_9129(byte[] bytes) {
        this.bytes = bytes.clone();
        this.writeIndex = bytes.length;
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(bytes, writeIndex);
    }

    private void writeByte(int value) {
        if (writeIndex == bytes.length) {
            bytes = Arrays.copyOf(bytes, Math.max(16, bytes.length * 2));
        }
        bytes[writeIndex++] = (byte) value;
    }

    private int readByte() {
        if (readIndex >= writeIndex) {
            throw new IndexOutOfBoundsException("Read past the end of the buffer");
        }
        return bytes[readIndex++] & 0xFF;
    }

    public class_9129 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    public int method_10816() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            int next = readByte();
            value |= (next & 0x7F) << shift;
            if ((next & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalStateException("VarInt too long");
    }

    public class_9129 method_52941(float value) {
        int bits = Float.floatToIntBits(value);
        for (int shift = 24; shift >= 0; shift -= 8) {
            writeByte(bits >>> shift);
        }
        return this;
    }

    public float readFloat() {
        int bits = 0;
        for (int i = 0; i < 4; i++) {
            bits = bits << 8 | readByte();
        }
        return Float.intBitsToFloat(bits);
    }
}
