// Stand-in for Forge's BuildCreativeModeTabContentsEvent.
package net.minecraftforge.event;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final ResourceLocation tabKey;
    private final Entries entries;

    public BuildCreativeModeTabContentsEvent(ResourceLocation tabKey, List<ItemStack> entries) {
        this.tabKey = tabKey;
        this.entries = new Entries(entries);
    }

    public ResourceLocation getTabKey() { return tabKey; }

    public Entries getEntries() { return entries; }

    public record Entries(List<ItemStack> stacks) {
        /**
         * The visibility is ignored here, where Forge uses it to pick the parent and search tabs.
         */
        public void putAfter(ItemStack after, ItemStack stack, CreativeModeTab.TabVisibility visibility) {
            int index = stacks.size();
            for (int i = 0; i < stacks.size(); i++) {
                if (stacks.get(i).m_41720_() == after.m_41720_()) {
                    index = i + 1;
                }
            }
            stacks.add(index, stack);
        }
    }
}
