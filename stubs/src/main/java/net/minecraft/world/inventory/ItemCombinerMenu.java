// Stand-in for Minecraft's ItemCombinerMenu (host API, not its real code): only what this mod calls.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

// Input slots from the definition, then the result slot, then 27 inventory and 9 hotbar slots.
public abstract class ItemCombinerMenu extends AbstractContainerMenu {
    protected final ContainerLevelAccess f_39770_;
    protected final Container f_39769_;
    protected final ResultContainer f_39768_ = new ResultContainer();
    private final int resultSlotIndex;

    public ItemCombinerMenu(@Nullable MenuType<?> menuType, int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(menuType, containerId);
        this.f_39770_ = access;
        ItemCombinerMenuSlotDefinition definition = m_266183_();
        this.f_39769_ = new SimpleContainer(definition.slots.size()) {
            @Override
            public void m_6596_() {
                m_6640_();
            }
        };
        this.resultSlotIndex = definition.resultSlot.slotIndex();
        for (ItemCombinerMenuSlotDefinition.SlotDefinition def : definition.slots) {
            m_38897_(new Slot(f_39769_, def.slotIndex(), def.x(), def.y()) {
                @Override
                public boolean m_5857_(ItemStack stack) {
                    return def.mayPlace().test(stack);
                }
            });
        }
        ItemCombinerMenuSlotDefinition.SlotDefinition result = definition.resultSlot;
        m_38897_(new Slot(f_39768_, 0, result.x(), result.y()) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }

            @Override
            public boolean m_8010_(Player player) {
                return m_6560_(player, m_6657_());
            }

            @Override
            public void m_142406_(Player player, ItemStack stack) {
                m_142365_(player, stack);
            }
        });
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) m_38897_(new Slot(inventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
        }
        for (int k = 0; k < 9; k++) m_38897_(new Slot(inventory, k, 8 + k * 18, 142));
    }

    protected abstract boolean m_6560_(Player player, boolean hasStack);

    protected abstract void m_142365_(Player player, ItemStack stack);

    protected abstract boolean m_8039_(BlockState state);

    public abstract void m_6640_();

    protected abstract ItemCombinerMenuSlotDefinition m_266183_();

    public int m_266159_(ItemStack stack) {
        return 0;
    }

    public boolean m_5861_(ItemStack stack) {
        return true;
    }

    public int m_266562_() {
        return resultSlotIndex;
    }

    @Override
    public boolean m_6875_(Player player) {
        return f_39770_.m_39299_((level, pos) -> m_8039_(level.m_8055_(pos))
                && player.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) <= 64.0D, true);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack copy = stack.m_41777_();
        int invStart = m_266562_() + 1, invEnd = invStart + 27, useRowEnd = invEnd + 9;
        if (index == m_266562_()) {
            if (!m_38903_(stack, invStart, useRowEnd, true)) return ItemStack.f_41583_;
            slot.m_40234_(stack, copy);
        } else if (index < m_266562_()) {
            if (!m_38903_(stack, invStart, useRowEnd, false)) return ItemStack.f_41583_;
        } else if (m_5861_(stack)) {
            int to = m_266159_(stack);
            if (!m_38903_(stack, to, m_266562_(), false)) return ItemStack.f_41583_;
        } else if (index < invEnd) {
            if (!m_38903_(stack, invEnd, useRowEnd, false)) return ItemStack.f_41583_;
        } else if (!m_38903_(stack, invStart, invEnd, false)) {
            return ItemStack.f_41583_;
        }
        if (stack.m_41619_()) slot.m_269060_(ItemStack.f_41583_);
        else slot.m_6654_();
        if (stack.m_41613_() == copy.m_41613_()) return ItemStack.f_41583_;
        slot.m_142406_(player, stack);
        return copy;
    }
}
