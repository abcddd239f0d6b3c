/*
 * Queues the mod's binoculars item on a deferred register for the Forge item registry, under the
 * binocularsmod namespace.
 */
package com.selmerix.binocularsmod.registry;

import com.selmerix.binocularsmod.item.BinocularsItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

// Registry for items.
public class ItemRegistry {
    /**
     * Entries only reach the game registry once this register is attached to the mod event bus.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "binocularsmod");

    /**
     * The supplier builds the item lazily, so this handle resolves only after registration has
     * run.
     */
    public static final RegistryObject<BinocularsItem> BINOCULARS =
            ITEMS.register("binoculars", () -> new BinocularsItem(new Item.Properties().m_41487_(1)));
}
