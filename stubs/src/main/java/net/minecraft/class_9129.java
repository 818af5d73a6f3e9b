// Stand-in for Minecraft's RegistryByteBuf (class_9129): a growable byte buffer that packets are written to and
// read back from, in order. Var-ints use 7 bits a byte; strings are a var-int UTF-8 length then the bytes.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class class_9129 {
    private byte[] bytes = new byte[64];
    private int writeIndex;
    private int readIndex;

    public class_9129() {
    }

    /** A buffer holding bytes as they came off the wire, to be read. */
    public class_9129(byte[] wire) {
        bytes = Arrays.copyOf(wire, wire.length + 64);
        writeIndex = wire.length;
    }

    /** The bytes written and not read yet, as they go on the wire. */
    public byte[] toByteArray() {
        return Arrays.copyOfRange(bytes, readIndex, writeIndex);
    }

    /** The bytes written and not read yet. */
    public int readableBytes() {
        return writeIndex - readIndex;
    }

    private void writeByte(int b) {
        if (writeIndex == bytes.length) bytes = Arrays.copyOf(bytes, bytes.length * 2);
        bytes[writeIndex++] = (byte) b;
    }

    private int readByte() {
        if (readIndex >= writeIndex) throw new IndexOutOfBoundsException("No bytes left to read");
        return bytes[readIndex++];
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }

    /** writeBoolean */
    public class_9129 method_52964(boolean value) {
        writeByte(value ? 1 : 0);
        return this;
    }

    public int readInt() {
        return (readByte() & 0xFF) << 24 | (readByte() & 0xFF) << 16 | (readByte() & 0xFF) << 8 | readByte() & 0xFF;
    }

    /** writeInt */
    public class_9129 method_53002(int value) {
        for (int shift = 24; shift >= 0; shift -= 8) writeByte(value >>> shift);
        return this;
    }

    public float readFloat() {
        return Float.intBitsToFloat(readInt());
    }

    /** writeFloat */
    public class_9129 method_52941(float value) {
        return method_53002(Float.floatToIntBits(value));
    }

    /** readVarInt */
    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new IllegalStateException("VarInt too big");
            int b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    /** writeVarInt */
    public class_9129 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    /** readString(maxLength) */
    public String method_10800(int maxLength) {
        int length = method_10816();
        if (length < 0 || length > maxLength * 3 || length > readableBytes()) {
            throw new IllegalStateException("Bad string length " + length);
        }
        String s = new String(bytes, readIndex, length, StandardCharsets.UTF_8);
        readIndex += length;
        if (s.length() > maxLength) throw new IllegalStateException("String longer than " + maxLength);
        return s;
    }

    /** readString() */
    public String method_19772() {
        return method_10800(32767);
    }

    /** writeString(string, maxLength) */
    public class_9129 method_10788(String s, int maxLength) {
        if (s.length() > maxLength) throw new IllegalArgumentException("String longer than " + maxLength + ": " + s.length());
        byte[] utf8 = s.getBytes(StandardCharsets.UTF_8);
        method_10804(utf8.length);
        for (byte b : utf8) writeByte(b);
        return this;
    }

    /** writeString(string) */
    public class_9129 method_10814(String s) {
        return method_10788(s, 32767);
    }

    /** readIdentifier */
    public class_2960 method_10810() {
        return class_2960.method_60654(method_19772());
    }

    /** writeIdentifier */
    public class_9129 method_10812(class_2960 id) {
        return method_10814(id.toString());
    }
}
