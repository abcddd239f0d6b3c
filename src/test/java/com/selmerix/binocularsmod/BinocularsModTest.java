/*
 * Checks what loading and a first use of the binoculars produce, by reading through Game the text
 * that the example host and the stubs print; START holds everything printed while the mod loaded.
 * Registration and creative-tab placement are checked in that text. A main-hand use is then
 * followed through its sound, the lowered sensitivity and the zoom drawn after twenty ticks.
 */
package com.selmerix.binocularsmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;

class BinocularsModTest {
    @Test
    void registersTheBinocularsAsAnItemThatDoesNotStack() {
        assertTrue(Game.START.contains("binocularsmod:binoculars, stack size 1"));
    }

    @Test
    void putsTheBinocularsRightAfterTheSpyglassInTheToolsTabOnly() {
        assertTrue(Game.START.contains(
                "tab minecraft:tools_and_utilities: [minecraft:spyglass, binocularsmod:binoculars, minecraft:compass]"));
        assertTrue(Game.START.contains("tab minecraft:combat: []"));
    }

    @Test
    void useLooksAtTheDefaultZoomUntilRelease() {
        assertTrue(Game.run("hand main binocularsmod:binoculars", "use")
                .contains("sound minecraft:item.spyglass.use from LocalPlayer Steve"));
        // The default sensitivity 0.5 divided by the starting zoom of 4.
        assertEquals(0.125, Game.sensitivity());
        assertTrue(Game.run("tick 20", "frame").contains("Zoom: 4.0x"));
        assertTrue(Minecraft.m_91087_().f_91074_.m_6117_());
    }
}
