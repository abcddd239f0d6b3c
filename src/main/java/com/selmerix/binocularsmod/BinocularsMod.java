/*
 * Wires the mod up at load time. It registers a client config spec, attaches the item register to
 * the mod event bus, and adds a creative-tab listener. On the client only, it also installs the
 * overlay's event handlers and a client-setup listener. Networking registration runs on every
 * side.
 */
package com.selmerix.binocularsmod;

import com.selmerix.binocularsmod.client.BinocularsOverlay;
import com.selmerix.binocularsmod.config.BinocularsConfig;
import com.selmerix.binocularsmod.network.ModNetworking;
import com.selmerix.binocularsmod.registry.ItemRegistry;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(BinocularsMod.MOD_ID)
public class BinocularsMod {
    public static final String MOD_ID = "binocularsmod";

    public BinocularsMod() {
        // The mod event bus fetched here is the one the item register and both lifecycle listeners
        // must be attached to.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        
        // Регистрация конфигурации
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, BinocularsConfig.SPEC);
        
        // Регистрация предметов
        ItemRegistry.ITEMS.register(modEventBus);
        
        // Обработчик события добавления в креативную вкладку
        modEventBus.addListener(this::addCreative);

        // Клиентская инициализация
        if (FMLEnvironment.dist == Dist.CLIENT) {
            // Kept inside the client check because BinocularsOverlay is marked
            // @OnlyIn(Dist.CLIENT) and must not be loaded on a dedicated server.
            BinocularsOverlay.init();
            modEventBus.addListener(this::clientSetup);
        }

        // Sits outside the client check, so it runs on both client and server.
        ModNetworking.register();
    }

    private void clientSetup(final FMLClientSetupEvent event) {
        // Здесь можно добавить любую дополнительную клиентскую инициализацию
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Only this one tab key matches. The binoculars go directly after the stack built from
        // Items.f_151059_, and PARENT_AND_SEARCH_TABS makes them show in that tab and in search.
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.getEntries().putAfter(
                Items.f_151059_.m_7968_(),
                ItemRegistry.BINOCULARS.get().m_7968_(),
                CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS
            );
        }
    }
}
