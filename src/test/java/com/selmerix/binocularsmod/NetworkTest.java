/*
 * Checks the binoculars' network message. One test checks that the client learns when another
 * player starts and stops looking; the other checks that a message survives encoding and decoding
 * byte for byte.
 */
package com.selmerix.binocularsmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.ByteBuffer;

import org.junit.jupiter.api.Test;

import com.selmerix.binocularsmod.network.ModNetworking.BinocularsAnimationMessage;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;

class NetworkTest {
    @Test
    void theServerTellsTheClientWhenAnotherPlayerStartsAndStopsLooking() {
        Game.run("other use");
        Player alex = (Player) Minecraft.m_91087_().f_91073_.m_6815_(2);
        // Alex's client copy is never put into using; his look shows instead in the head layer at
        // the next frame.
        assertFalse(alex.m_6117_());
        assertTrue(Game.run("frame").contains("player Alex\nitem binocularsmod:binoculars in HEAD"));
        Game.run("other release", "tick 1");
        assertFalse(alex.m_6117_());
    }

    @Test
    void theMessageDecodesToWhatWasEncoded() {
        ByteBuffer sent = ByteBuffer.allocate(16);
        // Id 7, true and 2.5 are encoded into sent. Decoding that and encoding the result again
        // fills again.
        BinocularsAnimationMessage.encode(new BinocularsAnimationMessage(7, true, 2.5F), new FriendlyByteBuf(sent));
        ByteBuffer again = ByteBuffer.allocate(16);
        BinocularsAnimationMessage.encode(BinocularsAnimationMessage.decode(new FriendlyByteBuf(sent.flip())), new FriendlyByteBuf(again));
        // ByteBuffer.equals compares only the remaining bytes. rewind puts sent back at position
        // 0, keeping the limit its earlier flip set, and flip bounds again to what was written, so
        // both span just the encoded bytes.
        assertEquals(sent.rewind(), again.flip());
    }
}
