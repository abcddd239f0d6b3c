/*
 * Checks what looking through the binoculars changes: scrolling, field of view, the HUD layers,
 * sensitivity, release and the head layer. All tests share the single host that Game keeps. Each
 * one therefore starts from the same state, set up first: first person, slot 0 with binoculars in
 * the main hand, an empty offhand, in use, at the least zoom, 4.
 */
package com.selmerix.binocularsmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

class LookingTest {
    @BeforeEach
    void lookInFirstPersonAtTheLeastZoom() {
        Minecraft.m_91087_().f_91066_.cameraType = CameraType.FIRST_PERSON;
        // release comes first, so the use starts afresh even if an earlier test left the
        // binoculars in use. scroll -100 overshoots the minimum, which caps it.
        Game.run("release", "slot 0", "hand main binocularsmod:binoculars", "hand off empty", "use", "scroll -100");
    }

    @Test
    void scrollZoomsByNotchesTimesStepWithinTheRangeInsteadOfMovingTheSlot() {
        // With a step of 0.5, three notches give 4 + 1.5 = 5.5, and a hundred stop at 20. The slot
        // stays 0 because the zoom takes the scroll.
        assertTrue(Game.run("scroll 3", "frame", "scroll 100", "frame")
                .matches("(?s)\\[slot 0.*Zoom: 5\\.5x.*\\[slot 0.*Zoom: 20\\.0x.*"));
        // Sensitivity follows the zoom: the default 0.5 divided by 20.
        assertEquals(0.5 / 20, Game.sensitivity(), 1e-9);
        // Once released, scrolling reaches the hotbar again: floorMod(0 - 1, 9) = 8.
        assertTrue(Game.run("release", "scroll 1").contains("[slot 8"));
    }

    @Test
    void fovIsDividedByTheZoomInFirstPersonOnly() {
        // 70 / 4 = 17.5. After view the camera is in third person and the fov stays at 70.
        assertTrue(Game.run("frame").contains("fov 17.5"));
        assertTrue(Game.run("view", "frame").contains("fov 70.0"));
    }

    @Test
    void hudShowsTheVignetteAndZoomTextInsteadOfCrosshairAndHotbar() {
        String looking = Game.run("frame");
        // The overlay texture is stretched over the whole 427 by 240 window.
        assertTrue(looking.contains("draw binocularsmod:textures/gui/binocular_overlay.png at 0,0 size 427x240 of 427x240"));
        assertTrue(looking.contains("text \"Zoom: 4.0x\" at 5,5, scale 1.0"));
        assertTrue(looking.contains("text \"Sensitivity: 25.0%\" at 10,40, scale 0.5"));
        assertFalse(looking.contains("minecraft:crosshair") || looking.contains("minecraft:hotbar"));

        String thirdPerson = Game.run("view", "frame");
        assertFalse(thirdPerson.contains("binocular_overlay") || thirdPerson.contains("Zoom"));
        assertTrue(thirdPerson.contains("minecraft:crosshair") && thirdPerson.contains("minecraft:hotbar"));
        // In third person the lowered sensitivity is not applied.
        assertEquals(0.5, Game.sensitivity());
    }

    @Test
    void releasePlaysTheStopSoundRestoresSensitivityAndKeepsTheZoom() {
        // Two notches from 4 give 5. The next use must find that zoom again, as the frame after it
        // shows.
        assertTrue(Game.run("scroll 2", "release").contains("sound minecraft:item.spyglass.stop_using from LocalPlayer Steve"));
        assertEquals(0.5, Game.sensitivity());
        assertTrue(Game.run("use", "frame").contains("Zoom: 5.0x"));
    }

    @Test
    void lookStopsAtTheNextTickOnceTheBinocularsLeaveTheHands() {
        Game.run("slot 1");
        assertEquals(0.125, Game.sensitivity());
        Game.run("tick 1");
        assertEquals(0.5, Game.sensitivity());
        assertFalse(Game.run("frame").contains("binocular_overlay"));
    }

    @Test
    void theHeadLayerDrawsTheOffhandsBinocularsWhenTheMainHandHasNone() {
        assertTrue(Game.run("release", "hand main minecraft:spyglass", "hand off binocularsmod:binoculars", "use", "view", "frame")
                .contains("player Steve\nitem binocularsmod:binoculars in HEAD"));
    }

    @Test
    void sensitivitySetBelowTheFloorWhileLookingReadsMin() {
        // Passes a new list, holding one hotbar entry with a null layer, through the mod's
        // registration again. The test then draws the entry at index 2 directly, with sensitivity
        // set to 0.
        List<NamedGuiOverlay> overlays = new ArrayList<>(List.of(new NamedGuiOverlay(new ResourceLocation("minecraft", "hotbar"), null)));
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterGuiOverlaysEvent(overlays));
        Minecraft.m_91087_().f_91066_.m_231964_().m_231514_(0.0D);
        overlays.get(2).overlay().render(null, new GuiGraphics(), 0, 427, 240);
        // Game.run with no command just returns what was printed, here the text that layer drew.
        assertTrue(Game.run().contains("Sensitivity: MIN"));
    }
}
