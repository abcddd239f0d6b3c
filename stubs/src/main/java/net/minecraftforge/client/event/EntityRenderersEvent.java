// Stand-in for Forge's EntityRenderersEvent.
package net.minecraftforge.client.event;

import java.util.Map;
import java.util.Set;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraftforge.eventbus.api.Event;

public class EntityRenderersEvent extends Event {
    public static class AddLayers extends EntityRenderersEvent {
        private final EntityRendererProvider.Context context;
        private final Map<String, PlayerRenderer> skins;

        public AddLayers(EntityRendererProvider.Context context, Map<String, PlayerRenderer> skins) {
            this.context = context;
            this.skins = skins;
        }

        public EntityRendererProvider.Context getContext() { return context; }

        public Set<String> getSkins() { return skins.keySet(); }

        public PlayerRenderer getSkin(String skin) { return skins.get(skin); }
    }
}
