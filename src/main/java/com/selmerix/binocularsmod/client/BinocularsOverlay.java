/*
 * Runs the client-side zoom view for binoculars as one set of static state. startUsingBinoculars
 * saves the player's sensitivity and restores the last zoom. Scroll events then change the zoom
 * within the configured bounds, dividing both FOV and mouse sensitivity by the zoom. While the
 * view is active, the vanilla crosshair and hotbar are cancelled, and a screen-filling texture
 * plus zoom and sensitivity text are drawn. A client tick ends use, restoring the saved
 * sensitivity, once no binoculars are held. init must run once at load for any of these handlers
 * and overlays to be registered.
 */
package com.selmerix.binocularsmod.client;

import com.selmerix.binocularsmod.config.BinocularsConfig;
import com.selmerix.binocularsmod.item.BinocularsItem;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@OnlyIn(Dist.CLIENT)
public class BinocularsOverlay {
    private static final ResourceLocation OVERLAY_TEXTURE = new ResourceLocation("binocularsmod", "textures/gui/binocular_overlay.png");
    /**
     * Divisor for FOV and sensitivity. It is reset to 1.0 on stop, so when not in use it leaves
     * both unchanged.
     */
    private static float currentZoom = 1.0F;
    /**
     * Starts at -1 until ensureInitialized replaces it with the configured default; it carries the
     * zoom from one use to the next.
     */
    private static float lastZoomLevel = -1.0F;
    private static boolean isUsingBinoculars = false;
    /**
     * Sensitivity captured at start and written back on stop. It is floored at MINIMUM_SENSITIVITY
     * so scaling and the percentage display never start from zero.
     */
    private static double baseMouseSensitivity;
    private static final double MINIMUM_SENSITIVITY = 0.00001D;
    private static boolean isInitialized = false;

    private static float getDefaultZoom() {
        return BinocularsConfig.DEFAULT_ZOOM.get().floatValue();
    }
    
    private static float getMinZoom() {
        return BinocularsConfig.MIN_ZOOM.get().floatValue();
    }
    
    private static float getMaxZoom() {
        return BinocularsConfig.MAX_ZOOM.get().floatValue();
    }
    
    private static float getZoomStep() {
        return BinocularsConfig.ZOOM_STEP.get().floatValue();
    }


    /**
     * Reads the default zoom from config only on first use. Later uses keep whatever zoom the
     * player last chose.
     */
    private static void ensureInitialized() {
        if (!isInitialized) {
            lastZoomLevel = getDefaultZoom();
            isInitialized = true;
        }
    }

    public static void startUsingBinoculars() {
        // The guard matters because a second call while zoomed would read the already reduced
        // sensitivity and store it as the base, so stop would never restore the original.
        if (!isUsingBinoculars) {
            ensureInitialized();
            Minecraft mc = Minecraft.m_91087_();
            baseMouseSensitivity = Math.max(mc.f_91066_.m_231964_().m_231551_(), MINIMUM_SENSITIVITY);
            isUsingBinoculars = true;
            currentZoom = lastZoomLevel;
            updateMouseSensitivity();
        }
    }

    public static void stopUsingBinoculars() {
        if (isUsingBinoculars) {
            // The zoom is saved before currentZoom is reset, so the next start resumes it. For
            // example, stopping at 3.0 makes the next use open at 3.0.
            lastZoomLevel = currentZoom;
            isUsingBinoculars = false;
            currentZoom = 1.0F;
            Minecraft mc = Minecraft.m_91087_();
            mc.f_91066_.m_231964_().m_231514_(baseMouseSensitivity);
        }
    }

    private static boolean shouldShowOverlay() {
        Minecraft mc = Minecraft.m_91087_();
        // True only when use is active, the options check chained on m_92176_ passes, a player
        // exists, and either hand holds a BinocularsItem.
        return isUsingBinoculars && 
               mc.f_91066_.m_92176_().m_90612_() &&
               mc.f_91074_ != null &&
               (mc.f_91074_.m_21205_().m_41720_() instanceof BinocularsItem ||
                mc.f_91074_.m_21206_().m_41720_() instanceof BinocularsItem);
    }

    /**
     * Scales the base by 1/zoom. For example, base 0.5 at zoom 4.0 gives 0.125, floored at
     * 0.00001. If the overlay is hidden during use, it falls back to the plain base value.
     */
    private static void updateMouseSensitivity() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91066_ != null && shouldShowOverlay()) {
            double sensitivityScale = 1.0D / currentZoom;
            double newSensitivity = Math.max(baseMouseSensitivity * sensitivityScale, MINIMUM_SENSITIVITY);
            mc.f_91066_.m_231964_().m_231514_(newSensitivity);
        } else if (mc.f_91066_ != null && isUsingBinoculars) {
            mc.f_91066_.m_231964_().m_231514_(baseMouseSensitivity);
        }
    }

    private static String formatSensitivityText() {
        Minecraft mc = Minecraft.m_91087_();
        double currentSensitivity = mc.f_91066_.m_231964_().m_231551_();
        
        // Reports MIN when either value is under the floor or the ratio is NaN or infinite.
        // Otherwise it shows current/base, so 0.125 over 0.5 prints 25.0%.
        if (currentSensitivity < MINIMUM_SENSITIVITY || baseMouseSensitivity < MINIMUM_SENSITIVITY) {
            return "Sensitivity: MIN";
        }
        
        double percentage = (currentSensitivity / baseMouseSensitivity) * 100.0D;
        if (Double.isNaN(percentage) || Double.isInfinite(percentage)) {
            return "Sensitivity: MIN";
        }
        
        return String.format("Sensitivity: %.1f%%", percentage);
    }

    @SubscribeEvent
    public static void onMouseScroll(InputEvent.MouseScrollingEvent event) {
        if (shouldShowOverlay()) {
            float oldZoom = currentZoom;
            // For example, zoom 2.0, step 0.5 and delta 1 give 2.5, which is then clamped between
            // the configured min and max.
            float zoomChange = (float) (event.getScrollDelta() * getZoomStep()); // Получаем значение из конфига
            currentZoom = Math.max(getMinZoom(), 
                              Math.min(getMaxZoom(), 
                                      currentZoom + zoomChange));

            if (oldZoom != currentZoom) {
                lastZoomLevel = currentZoom;
                updateMouseSensitivity();
            }
            // Cancelled whenever the view is shown, even when the zoom is already at a limit, so
            // the scroll never reaches the game's own scroll handling.
            event.setCanceled(true);
        }
    }

    private static final IGuiOverlay BINOCULARS_OVERLAY = (gui, guiGraphics, partialTick, width, height) -> {
        if (!shouldShowOverlay() || Minecraft.m_91087_().f_91074_ == null) return;
        renderBinocularOverlay(guiGraphics);
    };

    private static final IGuiOverlay BINOCULARS_TEXT_OVERLAY = (gui, guiGraphics, partialTick, width, height) -> {
        if (!shouldShowOverlay() || Minecraft.m_91087_().f_91074_ == null) return;
        renderZoomLevel(guiGraphics);
    };

    private static void renderBinocularOverlay(GuiGraphics guiGraphics) {
        Minecraft mc = Minecraft.m_91087_();
        int screenWidth = mc.m_91268_().m_85445_();
        int screenHeight = mc.m_91268_().m_85446_();
        
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderTexture(0, OVERLAY_TEXTURE);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        
        // Passing the screen size as the texture size stretches the whole image across the full
        // screen. Blending is switched on for its transparency and switched off afterwards so
        // later GUI draws are unaffected.
        guiGraphics.m_280163_(OVERLAY_TEXTURE, 0, 0, 0, 0, 
                             screenWidth, screenHeight, 
                             screenWidth, screenHeight);
        
        RenderSystem.disableBlend();
    }

    private static void renderZoomLevel(GuiGraphics guiGraphics) {
        Minecraft mc = Minecraft.m_91087_();
        String zoomText = String.format("Zoom: %.1fx", currentZoom);
        String sensitivityText = formatSensitivityText();
        
        // Рендерим текст масштабирования крупным шрифтом
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_85841_(1.0F, 1.0F, 1.0F);
        guiGraphics.m_280488_(mc.f_91062_, zoomText, 5, 5, 0xFFFFFF);
        guiGraphics.m_280168_().m_85849_();
        
        // Рендерим текст чувствительности мелким шрифтом
        guiGraphics.m_280168_().m_85836_();
        // The half scale also halves the coordinates, so (10, 40) lands at (5, 20) on screen, just
        // below the zoom line drawn at (5, 5).
        guiGraphics.m_280168_().m_85841_(0.5F, 0.5F, 0.5F);
        guiGraphics.m_280488_(mc.f_91062_, sensitivityText, 10, 40, 0xFFFFFF);
        guiGraphics.m_280168_().m_85849_();
    }

    @SubscribeEvent(priority = EventPriority.NORMAL)
    public static void onComputeFov(ViewportEvent.ComputeFov event) {
        if (shouldShowOverlay()) {
            // Divides the FOV by the zoom; for example, 70 at zoom 4.0 becomes 17.5.
            event.setFOV(event.getFOV() / currentZoom);
        }
    }

    @SubscribeEvent
    public static void onRenderCrosshair(RenderGuiOverlayEvent.Pre event) {
        // Matches the vanilla crosshair overlay by its id string and suppresses it while zoomed.
        if (shouldShowOverlay() && 
            event.getOverlay().id().toString().equals("minecraft:crosshair")) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onRenderHotbar(RenderGuiOverlayEvent.Pre event) {
        if (shouldShowOverlay() && 
            event.getOverlay().id().toString().equals("minecraft:hotbar")) {
            event.setCanceled(true);
        }
    }

    public static float getCurrentZoom() {
        return currentZoom;
    }

    @SubscribeEvent
    public static void onCameraSetup(ViewportEvent.ComputeCameraAngles event) {
        // Runs as camera angles are computed for each frame, so sensitivity keeps following
        // overlay visibility while use is active.
        if (isUsingBinoculars) {
            updateMouseSensitivity();
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // This handler only ends use once neither hand holds binoculars; it never starts it.
        if (event.phase == TickEvent.Phase.END) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ != null && isUsingBinoculars) {
                boolean hasBinocularsEquipped = 
                    (mc.f_91074_.m_21205_().m_41720_() instanceof BinocularsItem ||
                     mc.f_91074_.m_21206_().m_41720_() instanceof BinocularsItem);

                if (!hasBinocularsEquipped) {
                    stopUsingBinoculars();
                }
            }
        }
    }

    public static void init() {
        // Registering the class puts its static @SubscribeEvent methods on the game bus. The
        // texture overlay goes above the hotbar layer, and the text overlay goes above every
        // layer.
        MinecraftForge.EVENT_BUS.register(BinocularsOverlay.class);
        
        FMLJavaModLoadingContext.get().getModEventBus().addListener((RegisterGuiOverlaysEvent event) -> {
            event.registerAbove(
                ResourceLocation.m_135820_("minecraft:hotbar"),
                "binoculars",
                BINOCULARS_OVERLAY
            );
            
            event.registerAboveAll(
                "binoculars_text",
                BINOCULARS_TEXT_OVERLAY
            );
        });
    }
}
