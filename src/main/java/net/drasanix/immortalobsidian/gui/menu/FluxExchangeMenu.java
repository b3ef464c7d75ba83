package net.drasanix.immortalobsidian.gui.menu;

import net.drasanix.immortalobsidian.block.flux.exchange.FluxExchangeEntity;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.init.InitMenuTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Slot order is fixed by construction: 27 inventory slots, then 9 hotbar slots, then 3 block
 * entity slots. m_7648_ relies on these index ranges.
 */
public class FluxExchangeMenu extends AbstractContainerMenu {
    private final FluxExchangeEntity blockEntity;
    private final Level level;
    private final ContainerData data;

    private static final int HOTBAR_SLOT_COUNT = 9;
    private static final int PLAYER_INVENTORY_ROW_COUNT = 3;
    private static final int PLAYER_INVENTORY_COLUMN_COUNT = 9;
    private static final int PLAYER_INVENTORY_SLOT_COUNT = PLAYER_INVENTORY_COLUMN_COUNT * PLAYER_INVENTORY_ROW_COUNT;
    private static final int VANILLA_SLOT_COUNT = HOTBAR_SLOT_COUNT + PLAYER_INVENTORY_SLOT_COUNT;
    private static final int VANILLA_FIRST_SLOT_INDEX = 0;
    /**
     * 9 + 27 = 36, so the block entity slots start at index 36.
     */
    private static final int TE_INVENTORY_FIRST_SLOT_INDEX = VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT;

    private static final int TE_INVENTORY_SLOT_COUNT = 3;  // must be the number of slots you have!

    public FluxExchangeMenu(int id, Inventory inventory, FriendlyByteBuf extraData) {
        // On the client, the block position is read from the buffer, and the four data values are
        // placeholders until they are synced.
        this(id,inventory, inventory.f_35978_.m_9236_().m_7702_(extraData.m_130135_()),new SimpleContainerData(4));
    }

    public FluxExchangeMenu(int id, Inventory inv, BlockEntity entity, ContainerData data) {
        super(InitMenuTypes.FLUX_EXCHANGE.get(), id);
        m_38869_(inv, TE_INVENTORY_SLOT_COUNT);
        // The count 4 matches the data indices 0 to 3 that the getters below read.
        m_38886_(data,4);
        // Throws ClassCastException if the block entity at that position is of another type.
        blockEntity = ((FluxExchangeEntity) entity);
        this.level = inv.f_35978_.m_9236_();
        this.data = data;

        // Player slots must be added before the block entity slots so that the index ranges above
        // hold.
        addPlayerInventory(inv);
        addPlayerHotbar(inv);

        blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(iItemHandler ->{
            // Handler slot 0 accepts any item, slot 1 is the output and slot 2 takes fuel only.
            this.m_38897_(new SlotItemHandler(iItemHandler,0,80,13));
            this.m_38897_(new FluxMachineMenu.OutputSlot(iItemHandler,1,80,54));
            this.m_38897_(new FuelSlot(iItemHandler,2,26,13));
        });

        m_38884_(data);
    }
    public FluxExchangeEntity getBlockEntity(){
        return blockEntity;
    }

    @Override
    public boolean m_6875_(Player player) {
        return m_38889_(ContainerLevelAccess.m_39289_(level, blockEntity.m_58899_()), player,
                InitBlocks.FLUX_EXCHANGE.get());
    }

    // Each time we add a Slot to the container, it automatically increases the slotIndex, which means
    //  0 - 26 player inventory
    //  27 - 35 player hotbar
    //  36 - 38 slots for tile Inventory
    @Override
    public ItemStack m_7648_(Player playerIn, int pIndex) {

        final Slot sourceSlot = f_38839_.get(pIndex);
        if (sourceSlot == null || !sourceSlot.m_6657_()) return ItemStack.f_41583_;
        final ItemStack sourceStack = sourceSlot.m_7993_();
        // The copy is returned so the caller sees what the slot held before the move.
        final ItemStack copyOfSourceStack = sourceStack.m_41777_();

        // Check if the slot clicked is one of the vanilla container slots
        if (pIndex < VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT) {
            // This is a vanilla container slot so merge the stack into the tile inventory
            if (!m_38903_(sourceStack, TE_INVENTORY_FIRST_SLOT_INDEX, TE_INVENTORY_FIRST_SLOT_INDEX
                                                                                     + TE_INVENTORY_SLOT_COUNT, false))
            {
                return ItemStack.f_41583_;
            }
        } else if (pIndex < TE_INVENTORY_FIRST_SLOT_INDEX + TE_INVENTORY_SLOT_COUNT) {
            // This is a TE slot so merge the stack into the players inventory
            if (!m_38903_(sourceStack, VANILLA_FIRST_SLOT_INDEX, VANILLA_FIRST_SLOT_INDEX
                                                                                + VANILLA_SLOT_COUNT, false)) {
                return ItemStack.f_41583_;
            }
        } else {
            // Any index from 39 up falls outside every range.
            System.out.println("Invalid slotIndex:" + pIndex);
            return ItemStack.f_41583_;
        }
        // If stack size == 0 (the entire stack was moved) set slot contents to empty
        if (sourceStack.m_41613_() == 0) {
            sourceSlot.m_5852_(ItemStack.f_41583_);
        } else {
            sourceSlot.m_6654_();
        }
        // Called with whatever is left in the slot, which may be empty.
        sourceSlot.m_142406_(playerIn, sourceStack);
        return copyOfSourceStack;
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                // Inventory indices start at 9 because 0 to 8 are the hotbar. For example, row 2,
                // column 8 is index 35 at (152, 120).
                this.m_38897_(new Slot(playerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        for (int i = 0; i < 9; ++i) {
            this.m_38897_(new Slot(playerInventory,i,8 + i * 18,142));
        }
    }

    public boolean isCrafting() {
        // Data layout: 0 is progress, 1 max progress, 2 fuel, 3 max fuel.
        return data.m_6413_(0) > 0;
    }

    public int getScaledProgress(int pixel) {
        int progress = this.data.m_6413_(0);
        int maxProgress = this.data.m_6413_(1); // Max Progress
        int progressSize = pixel;  // This is the width in pixels of your arrow

        // Integer division truncates: progress 50 of 200 on a 24 pixel arrow gives 6. A zero
        // maximum gives 0 instead of dividing by zero.
        return maxProgress != 0 && progress != 0 ? progress * progressSize / maxProgress : 0;
    }

    public int getProgress() {
        // this is for progress bar
        return this.data.m_6413_(0);  // value 0 is sent to the client
    }

    public int getMaxProgress() {
        return this.data.m_6413_(1);
    }

    public int getFuel() {
        return this.data.m_6413_(2);  // value 2 is sent to the client
    }
    public int getMaxFuel() {
        return this.data.m_6413_(3);
    }

    static class FuelSlot extends SlotItemHandler {

        public FuelSlot(IItemHandler itemHandler, int pSlot, int pX, int pY) {
            super(itemHandler, pSlot, pX, pY);
        }

        @Override
        public boolean m_5857_( ItemStack pStack) {
            return mayPlaceItem(pStack);
        }

        // Only magma shell fragments are accepted as fuel
        public static boolean mayPlaceItem( ItemStack pItemStack) {
            return pItemStack.m_150930_(InitItems.MAGMA_SHELL_FRAGMENT.get());
        }

        @Override
        public int m_6641_() {
            // The fuel slot holds at most 64 items.
            return 64;
        }
    }
}
