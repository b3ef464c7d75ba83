// Stand-in for Minecraft's AbstractContainerMenu (host API, not its real code): only what this mod calls.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    private final List<ContainerData> dataSlots = new ArrayList<>();
    public final int f_38840_;
    private ItemStack carried = ItemStack.f_41583_;

    private final MenuType<?> menuType;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    // getType (G5's NetworkHooks builds the client menu through it).
    public MenuType<?> m_6772_() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int index);

    protected Slot m_38897_(Slot slot) {
        // Unlike Minecraft's addSlot, this never sets the slot's index to its position in the
        // list.
        f_38839_.add(slot);
        return slot;
    }

    protected void m_38884_(ContainerData data) {
        dataSlots.add(data);
    }

    // The host's data sync (broadcastChanges, then the client's setData): copies the data slots into the client's menu.
    public void sendDataStandIn(AbstractContainerMenu client) {
        for (int i = 0; i < dataSlots.size() && i < client.dataSlots.size(); i++) {
            for (int j = 0; j < dataSlots.get(i).m_6499_(); j++) client.dataSlots.get(i).m_8050_(j, dataSlots.get(i).m_6413_(j));
        }
    }

    public Slot m_38853_(int index) {
        return f_38839_.get(index);
    }

    public ItemStack m_142621_() {
        return carried;
    }

    public void m_142503_(ItemStack stack) {
        this.carried = stack;
    }

    public boolean m_5882_(ItemStack stack, Slot slot) {
        return true;
    }

    protected static void m_38869_(Container container, int size) {
        if (container.m_6643_() < size) throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + size);
    }

    protected static void m_38886_(ContainerData data, int size) {
        if (data.m_6499_() < size) throw new IllegalArgumentException("Container data count " + data.m_6499_() + " is smaller than expected " + size);
    }

    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.m_39299_((level, pos) -> level.m_8055_(pos).m_60713_(block)
                && player.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) <= 64.0D, true);
    }

    // A click on a slot as the host plays it: PICKUP (button 0 all, 1 half) with the carried stack, or a shift-click (QUICK_MOVE).
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // A slotId of -999, which Minecraft uses for a click outside the window to drop the
        // carried stack, throws here from the list lookup; click types other than QUICK_MOVE all
        // run as PICKUP.
        Slot slot = m_38853_(slotId);
        if (clickType == ClickType.QUICK_MOVE) {
            // Unlike Minecraft, a shift-click doesn't first check that the slot allows pickup.
            ItemStack moved = m_7648_(player, slotId);
            while (!moved.m_41619_() && ItemStack.m_150942_(slot.m_7993_(), moved)) moved = m_7648_(player, slotId);
            return;
        }
        ItemStack inSlot = slot.m_7993_();
        if (carried.m_41619_()) {
            if (!inSlot.m_41619_() && slot.m_8010_(player)) {
                ItemStack taken = slot.m_6201_(button == 0 ? inSlot.m_41613_() : (inSlot.m_41613_() + 1) / 2);
                carried = taken;
                slot.m_142406_(player, taken);
            }
        } else if (slot.m_5857_(carried)) {
            if (inSlot.m_41619_() || ItemStack.m_150942_(inSlot, carried)) {
                int room = slot.m_5866_(carried) - inSlot.m_41613_();
                int count = Math.min(button == 0 ? carried.m_41613_() : 1, room);
                if (count > 0) {
                    ItemStack placed = carried.m_41777_();
                    placed.m_41764_(inSlot.m_41613_() + count);
                    carried.m_41774_(count);
                    slot.m_269060_(placed);
                }
            } else if (carried.m_41613_() <= slot.m_5866_(carried)) {
                slot.m_269060_(carried);
                carried = inSlot;
            }
        }
    }

    // Vanilla semantics: merge into matching stacks first, then fill empty slots.
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.m_41741_() > 1) {
            for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                ItemStack target = slot.m_7993_();
                if (!target.m_41619_() && ItemStack.m_150942_(stack, target)) {
                    int max = slot.m_5866_(target);
                    int total = target.m_41613_() + stack.m_41613_();
                    if (total <= max) {
                        stack.m_41764_(0);
                        target.m_41764_(total);
                        slot.m_6654_();
                        moved = true;
                    } else if (target.m_41613_() < max) {
                        stack.m_41774_(max - target.m_41613_());
                        target.m_41764_(max);
                        slot.m_6654_();
                        moved = true;
                    }
                }
            }
        }
        for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
            Slot slot = f_38839_.get(i);
            if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                int count = Math.min(stack.m_41613_(), slot.m_5866_(stack));
                ItemStack placed = stack.m_41777_();
                placed.m_41764_(count);
                stack.m_41774_(count);
                slot.m_5852_(placed);
                moved = true;
                break;
            }
        }
        return moved;
    }
}
