// Stand-in for Forge's PacketDistributor.
package net.minecraftforge.network;

import java.util.function.IntPredicate;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor {
    public static final PacketDistributor PLAYER = new PacketDistributor();
    public static final PacketDistributor ALL = new PacketDistributor();

    public PacketTarget with(Supplier<ServerPlayer> player) {
        return new PacketTarget(id -> id == player.get().m_19879_());
    }

    public PacketTarget noArg() { return new PacketTarget(id -> true); }

    public record PacketTarget(IntPredicate reaches) { }
}
