// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import java.nio.ByteBuffer;

/**
 * Wraps a fixed ByteBuffer, which cannot grow like Netty's ByteBuf.
 */
public record FriendlyByteBuf(ByteBuffer buffer) {
    public void writeInt(int value) { buffer.putInt(value); }

    public void writeBoolean(boolean value) { buffer.put((byte) (value ? 1 : 0)); }

    public void writeFloat(float value) { buffer.putFloat(value); }

    public int readInt() { return buffer.getInt(); }

    public boolean readBoolean() { return buffer.get() != 0; }

    public float readFloat() { return buffer.getFloat(); }
}
