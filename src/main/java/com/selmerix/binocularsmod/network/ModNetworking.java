/*
 * Sets up one Forge SimpleChannel and a single message type telling clients whether the player
 * with a given entity id is using binoculars. register must run before messages are sent; the
 * three send helpers choose targets through PacketDistributor, and handle applies the change to
 * the matching player in the client level.
 */
package com.selmerix.binocularsmod.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetworking {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * The client and server predicates both accept only the exact string "1", so a peer reporting
     * any other protocol version is refused.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("binocularsmod", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Incremented after each use, so BinocularsAnimationMessage takes id 0 when register runs
     * once.
     */
    private static int packetId = 0;

    public static void register() {
        INSTANCE.registerMessage(packetId++, BinocularsAnimationMessage.class,
                BinocularsAnimationMessage::encode,
                BinocularsAnimationMessage::decode,
                BinocularsAnimationMessage::handle);
    }

    public static class BinocularsAnimationMessage {
        private final int playerID;
        private final boolean isUsing;
        private final float zoomLevel;
        
        public BinocularsAnimationMessage(int playerID, boolean isUsing, float zoomLevel) {
            this.playerID = playerID;
            this.isUsing = isUsing;
            this.zoomLevel = zoomLevel;
        }

        /**
         * Writes int, boolean, float in that order; decode reads them in the same order, so the
         * two must change together or fields are misread.
         */
        public static void encode(BinocularsAnimationMessage msg, FriendlyByteBuf buf) {
            buf.writeInt(msg.playerID);
            buf.writeBoolean(msg.isUsing);
            buf.writeFloat(msg.zoomLevel);
        }

        public static BinocularsAnimationMessage decode(FriendlyByteBuf buf) {
            return new BinocularsAnimationMessage(
                buf.readInt(),
                buf.readBoolean(),
                buf.readFloat()
            );
        }

        public static void handle(BinocularsAnimationMessage msg, Supplier<NetworkEvent.Context> ctx) {
            // Work is queued rather than run on the network thread; nothing happens if no client
            // level is loaded or no entity has that id.
            ctx.get().enqueueWork(() -> {
                if (Minecraft.m_91087_().f_91073_ != null) {
                    Player player = (Player) Minecraft.m_91087_().f_91073_.m_6815_(msg.playerID);
                    if (player != null) {
                        if (msg.isUsing) {
                            player.m_6672_(player.m_7655_());
                        } else {
                            player.m_5810_();
                        }
                    }
                }
            });
            // Marks the packet handled right away, before the queued work has run.
            ctx.get().setPacketHandled(true);
        }
    }

    public static void sendToServer(Object msg) {
        INSTANCE.sendToServer(msg);
    }

    public static void sendToPlayer(Object msg, ServerPlayer player) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), msg);
    }

    public static void sendToAll(Object msg) {
        INSTANCE.send(PacketDistributor.ALL.noArg(), msg);
    }
}
