// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

/**
 * No count here, unlike Minecraft's ItemStack.
 */
public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;

    public ItemStack(Item item) { this.item = item; }

    public Item m_41720_() { return item; }

    public boolean m_41619_() { return item == null; }

    public boolean m_150930_(Item item) { return this.item == item; }

    @Override
    public String toString() { return m_41619_() ? "nothing" : item.toString(); }
}
