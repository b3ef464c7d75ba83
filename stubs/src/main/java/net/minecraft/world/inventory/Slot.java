// Stand-in for Minecraft's Slot (host API, not its real code): only what this mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container f_40218_;

    /**
     * x and y are dropped, unlike the game's Slot, which keeps them as the slot's place on screen.
     */
    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.slot = slot;
    }

    /**
     * Empty here, while the game's Slot passes the count the move took on to its crafting hooks.
     */
    public void m_40234_(ItemStack newStack, ItemStack oldStack) {
    }

    public void m_142406_(Player player, ItemStack stack) {
        m_6654_();
    }

    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    public ItemStack m_7993_() {
        return f_40218_.m_8020_(slot);
    }

    public boolean m_6657_() {
        return !m_7993_().m_41619_();
    }

    public void m_269060_(ItemStack stack) {
        m_5852_(stack);
    }

    public void m_5852_(ItemStack stack) {
        f_40218_.m_6836_(slot, stack);
        m_6654_();
    }

    public void m_6654_() {
        f_40218_.m_6596_();
    }

    public int m_6641_() {
        return f_40218_.m_6893_();
    }

    public int m_5866_(ItemStack stack) {
        return Math.min(m_6641_(), stack.m_41741_());
    }

    public boolean m_8010_(Player player) {
        return true;
    }

    // Takes up to amount from this slot (vanilla remove).
    public ItemStack m_6201_(int amount) {
        ItemStack stack = m_7993_();
        ItemStack taken = stack.m_41777_();
        taken.m_41764_(Math.min(amount, stack.m_41613_()));
        stack.m_41774_(taken.m_41613_());
        m_5852_(stack.m_41619_() ? ItemStack.f_41583_ : stack);
        return taken;
    }
}
