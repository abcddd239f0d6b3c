// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    public LivingEntity(int id) { super(id); }

    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }

    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }

    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && !m_6117_()) {
            useItem = stack;
            useItemRemaining = stack.m_41720_().m_8105_(stack);
            usedHand = hand;
        }
    }

    public void m_5810_() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
    }

    public boolean m_6117_() { return !useItem.m_41619_(); }

    public ItemStack m_21211_() { return useItem; }

    public InteractionHand m_7655_() { return usedHand; }

    public void tick(Level level) {
        if (!m_6117_()) {
            return;
        }
        if (m_21120_(usedHand) != useItem) {
            m_5810_();
            return;
        }
        useItem.m_41720_().m_5929_(level, this, useItem, useItemRemaining);
        // On reaching zero this only stops; Minecraft's LivingEntity also finishes the item's use
        // on the server side.
        if (--useItemRemaining == 0) {
            m_5810_();
        }
    }

    public void releaseUsingItem(Level level) {
        if (m_6117_()) {
            useItem.m_41720_().m_5551_(useItem, level, this, useItemRemaining);
        }
        m_5810_();
    }
}
