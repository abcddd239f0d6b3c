// Stand-in for Forge's RegisterGuiOverlaysEvent.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;

public class RegisterGuiOverlaysEvent extends Event {
    private final List<NamedGuiOverlay> overlays;

    public RegisterGuiOverlaysEvent(List<NamedGuiOverlay> overlays) { this.overlays = overlays; }

    /**
     * A duplicate id is added again here; Forge rejects it.
     */
    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
        for (int i = 0; i < overlays.size(); i++) {
            if (overlays.get(i).id().equals(other)) {
                overlays.add(i + 1, named(id, overlay));
                return;
            }
        }
        throw new IllegalArgumentException("No overlay " + other);
    }

    public void registerAboveAll(String id, IGuiOverlay overlay) { overlays.add(named(id, overlay)); }

    private static NamedGuiOverlay named(String id, IGuiOverlay overlay) {
        return new NamedGuiOverlay(new ResourceLocation(ModLoadingContext.get().modId, id), overlay);
    }
}
