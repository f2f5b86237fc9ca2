// Stand-in for Minecraft's PacketByteBuf (class_2540): bytes written in order and read back in order.
package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private byte[] in;
    private int readIndex;

    public class_2540() {}

    public class_2540(byte[] bytes) {
        in = bytes;
    }

    public byte[] toByteArray() { return out.toByteArray(); }

    public void writeBoolean(boolean value) { out.write(value ? 1 : 0); }

    public boolean readBoolean() { return in[readIndex++] != 0; }

    public void writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    /**
     * Reads without the real buffer's five-byte cap, which throws on a longer varint.
     */
    public int readVarInt() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = in[readIndex++];
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    public void writeString(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        out.writeBytes(bytes);
    }

    /**
     * No maximum length is checked, unlike the real buffer.
     */
    public String readString() {
        int length = readVarInt();
        String s = new String(in, readIndex, length, StandardCharsets.UTF_8);
        readIndex += length;
        return s;
    }
}
