/*
 * Base container for the flux machine menus. The constructor checks its inputs and adds the 27
 * main-inventory and 9 hotbar slots at indices 0 to 35. Subclasses then add their machine slots
 * from index 36 and register the two progress values. Shift-click moves stacks between the two
 * index ranges. The menu stays valid only while the machine block is still at the entity's
 * position, and the progress helpers read the shared ContainerData.
 */
package net.drasanix.immortalobsidian.gui.menu;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Shared layout of the press and pulverizer menus: 27 inventory slots, 9 hotbar slots, then the
 * machine's slots from index 36, which JEI's transfer handlers fill. Data 0 is progress, 1 max
 * progress.
 */
public abstract class FluxMachineMenu<T extends BlockEntity> extends AbstractContainerMenu {
    /**
     * Menu index of the first machine slot. It equals the 36 player slots added before it, so the
     * player loops must run before any machine slot is added.
     */
    private static final int TE_INVENTORY_FIRST_SLOT_INDEX = 36;
    protected final T blockEntity;
    private final Level level;
    private final ContainerData data;
    private final Block block;
    /**
     * Number of machine slots. Shift-click into the machine targets indices 36 up to 36 +
     * slotCount, exclusive.
     */
    private final int slotCount;

    @SuppressWarnings("unchecked")
    protected FluxMachineMenu(MenuType<?> type, int id, Inventory inv, BlockEntity entity, ContainerData data, Block block, int slotCount) {
        super(type, id);
        m_38869_(inv, slotCount);
        // The data must carry at least two values: progress at 0 and max progress at 1.
        m_38886_(data, 2);
        // The cast is unchecked: a wrong entity type is not caught here but fails later, where the
        // value is used as T.
        blockEntity = (T) entity;
        this.level = inv.f_35978_.m_9236_();
        this.data = data;
        this.block = block;
        this.slotCount = slotCount;
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                // Main inventory: container indices 9 to 35 in three rows of nine, 18 px apart
                // from (8, 84). Menu index 0 holds container slot 9.
                this.m_38897_(new Slot(inv, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
        for (int i = 0; i < 9; ++i) {
            // Hotbar: container slots 0 to 8 along y 142, at menu indices 27 to 35.
            this.m_38897_(new Slot(inv, i, 8 + i * 18, 142));
        }
    }

    public T getBlockEntity() {
        return blockEntity;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Valid only while the block at the entity's position is still this machine's block and
        // the player is within reach of it.
        return m_38889_(ContainerLevelAccess.m_39289_(level, blockEntity.m_58899_()), player, block);
    }

    @Override
    public ItemStack m_7648_(Player playerIn, int pIndex) {
        final Slot sourceSlot = f_38839_.get(pIndex);
        // A missing or empty slot returns the empty stack, which tells the caller to stop
        // repeating the transfer.
        if (sourceSlot == null || !sourceSlot.m_6657_()) return ItemStack.f_41583_;
        final ItemStack sourceStack = sourceSlot.m_7993_();
        final ItemStack copyOfSourceStack = sourceStack.m_41777_();
        // Player slots move into the machine, machine slots back into the player's slots.
        boolean moved = pIndex < TE_INVENTORY_FIRST_SLOT_INDEX
                ? m_38903_(sourceStack, TE_INVENTORY_FIRST_SLOT_INDEX, TE_INVENTORY_FIRST_SLOT_INDEX + slotCount, false)
                : m_38903_(sourceStack, 0, TE_INVENTORY_FIRST_SLOT_INDEX, false);
        // Nothing could move, so the empty stack is returned and the caller stops.
        if (!moved) return ItemStack.f_41583_;
        // If the whole stack moved, the slot is cleared; otherwise it is marked changed so the
        // smaller count is synced.
        if (sourceStack.m_41613_() == 0) {
            sourceSlot.m_5852_(ItemStack.f_41583_);
        } else {
            sourceSlot.m_6654_();
        }
        sourceSlot.m_142406_(playerIn, sourceStack);
        // Returns the copy made before the move, so the caller can compare it with what is left in
        // the slot.
        return copyOfSourceStack;
    }

    public boolean isCrafting() {
        // True whenever progress is above zero; max progress is not consulted.
        return data.m_6413_(0) > 0;
    }

    public int getScaledProgress(int pixel) {
        int progress = this.data.m_6413_(0);
        int maxProgress = this.data.m_6413_(1);
        // Scales progress to a bar length. For example, progress 30 of 60 with pixel 24 gives
        // 30*24/60 = 12. A zero maximum or zero progress gives 0, which avoids dividing by zero.
        return maxProgress != 0 && progress != 0 ? progress * pixel / maxProgress : 0;
    }

    /** A machine output: items are taken out, never put in. */
    static class OutputSlot extends SlotItemHandler {
        OutputSlot(IItemHandler itemHandler, int pSlot, int pX, int pY) {
            super(itemHandler, pSlot, pX, pY);
        }

        /**
         * Rejects every insertion, shift-click included, so output slots are only ever emptied.
         */
        @Override
        public boolean m_5857_(ItemStack pStack) {
            return false;
        }
    }
}
