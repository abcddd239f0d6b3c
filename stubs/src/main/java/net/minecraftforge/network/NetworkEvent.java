// Stand-in for Forge's NetworkEvent.
package net.minecraftforge.network;

import java.util.concurrent.Executor;

public class NetworkEvent {
    // Runs a message's work on the receiver's main thread.
    public record Context(Executor receiver) {
        public void enqueueWork(Runnable work) { receiver.execute(work); }

        /**
         * Ignored here; Forge marks the packet handled.
         */
        public void setPacketHandled(boolean handled) { }
    }
}
