// Stand-in for Forge's SimpleChannel between one client and its integrated server.
package net.minecraftforge.network.simple;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final List<Codec<Object>> codecs = new ArrayList<>();

    private record Codec<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                            Function<FriendlyByteBuf, M> decoder,
                            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) { }

    @SuppressWarnings("unchecked")
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        codecs.add((Codec<Object>) (Codec<?>) new Codec<>(index, type, encoder, decoder, handler));
    }

    // To the client, where the target reaches its player; the work runs on the client's main thread.
    public void send(PacketDistributor.PacketTarget target, Object message) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player != null && target.reaches().test(player.m_19879_())) {
            deliver(message, Minecraft.m_91087_()::execute);
        }
    }

    /**
     * Runs the handler and its enqueued work inline on the calling thread, where Forge hands them
     * to the network thread and then the server thread.
     */
    public void sendToServer(Object message) { deliver(message, Runnable::run); }

    // Encoded to bytes, then decoded on the receiving side and handed to its handler there.
    private void deliver(Object message, Executor receiver) {
        FriendlyByteBuf out = new FriendlyByteBuf(ByteBuffer.allocate(1 << 20));
        for (Codec<Object> codec : codecs) {
            if (codec.type() == message.getClass()) {
                // Writes the index as an int, where Forge writes it as a byte.
                out.writeInt(codec.index());
                codec.encoder().accept(message, out);
            }
        }
        FriendlyByteBuf in = new FriendlyByteBuf(out.buffer().flip());
        int index = in.readInt();
        NetworkEvent.Context context = new NetworkEvent.Context(receiver);
        for (Codec<Object> codec : codecs) {
            if (codec.index() == index) {
                codec.handler().accept(codec.decoder().apply(in), () -> context);
            }
        }
    }
}
