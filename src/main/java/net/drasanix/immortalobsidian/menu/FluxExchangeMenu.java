/*
 * Runs a menu over a three-slot block container, the player's 27 storage slots and 9 hotbar slots,
 * and two integers read back as exchange ticks and fuel. The buffer constructor fetches the block
 * entity at the position read from the packet and passes fresh holders of 3 slots and 2 values to
 * the main constructor. That constructor adds slots in a fixed order, which m_7648_ relies on when
 * routing shift-clicks.
 */
package net.drasanix.immortalobsidian.menu;

import net.drasanix.immortalobsidian.block.flux.exchange.FluxExchangeEnity;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.init.InitMenuTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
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

public class FluxExchangeMenu extends AbstractContainerMenu {

    /**
     * Cast without a type check, so any other block entity type at the read position throws
     * ClassCastException during construction.
     */
    public final FluxExchangeEnity blockEntity;
    public final Container container;
    private final Level level;
    /**
     * Index 0 is read by getExchaningTicks and index 1 by getFuel.
     */
    private final ContainerData data;

    /**
     * Kept so m_7648_ can ask this slot whether a stack fits before routing it to slot 0.
     */
    private final Slot ingredientSlot;
    private final Slot outputSlot;
    public FluxExchangeMenu(int id, Inventory inventory, FriendlyByteBuf extraData){
        // The fresh container and data holder have the same sizes, 3 and 2, that the main
        // constructor checks.
        this(id, inventory, inventory.f_35978_.m_9236_().m_7702_(extraData.m_130135_()), new SimpleContainer(3), new SimpleContainerData(2));
    }

    public FluxExchangeMenu(int id, Inventory inv, BlockEntity entity, Container container, ContainerData data){
        super(InitMenuTypes.FLUX_EXCHANGE.get(), id);
        // Both size checks run before any slot is created, so container indices 0 to 2 and data
        // indices 0 and 1 are in range.
        m_38869_(container, 3);
        m_38886_(data, 2);
        this.container = container;
        this.blockEntity = (FluxExchangeEnity) entity;
        this.level = inv.f_35978_.m_9236_();
        this.data = data;

        // Adding order fixes the menu indices: 0 ingredient, 1 output, 2 fuel, then 27 inventory
        // slots (3 to 29), then 9 hotbar slots (30 to 38).
        this.ingredientSlot = m_38897_(new Slot(container, 0, 79, 17));
        this.outputSlot = m_38897_(new Slot(container, 1, 79, 58));
        // Only the fuel slot filters stacks; the other two are plain slots.
        m_38897_(new FuelSlot(container, 2, 17, 17));

        // Registers both values so the client copy is kept in step and the two getters below can
        // read them.
        m_38884_(data);
        addPlayerInventory(inv);
        addPlayerHotbar(inv);
    }

    public FluxExchangeEnity getBlockEntity() {
        return this.blockEntity;
    }

    @Override
    public boolean m_6875_(Player player) {
        // The menu stays open only while the block at the entity's position is still the flux
        // exchange block and the player is within range of it.
        return m_38889_(ContainerLevelAccess.m_39289_(level, blockEntity.m_58899_()), player, InitBlocks.FLUX_EXCHANGE.get());
    }

    // Slots 0 - 2 belong to the block, the player inventory and hotbar follow from index 3.
    @Override
    public ItemStack m_7648_(Player player, int index){
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack itemstack1 = slot.m_7993_();
            itemstack = itemstack1.m_41777_();

            // For any valid index this holds exactly when index is 3 or more, that is, when the
            // click came from a player slot.
            if ((index < 0 || index > 1) && index != 2) {
                // Fuel tries only the range 2 up to 3 (end exclusive), which is the fuel slot
                // alone; if nothing fits, an empty stack is returned.
                if (FuelSlot.mayPlaceItem(itemstack)) {
                    if (!this.m_38903_(itemstack1, 2, 3, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (this.ingredientSlot.m_5857_(itemstack1)) {
                    if (!this.m_38903_(itemstack1, 0, 1, false)){
                        return ItemStack.f_41583_;
                    }
                } else if (index >= 3 && index < 32) {
                    if (!this.m_38903_(itemstack1, 32, 39, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (index >= 32 && index < 41) {
                    if (!this.m_38903_(itemstack1, 3, 32, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (!this.m_38903_(itemstack1, 3, 39, false)) {
                    return ItemStack.f_41583_;
                }
            } else {
                // The reverse flag fills from index 38 downwards, so the hotbar is tried before
                // the main inventory.
                if(!this.m_38903_(itemstack1, 3, 39, true)) {
                    return ItemStack.f_41583_;
                }
                // Compares the remaining stack with the copy taken before the move, so the slot
                // can react to the amount that left it.
                slot.m_40234_(itemstack1, itemstack);
            }

            // The move shrank the stack in place, so an emptied slot is reset to the empty stack
            // and a partial one is only marked changed.
            if (itemstack1.m_41619_()){
                slot.m_269060_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            // An unchanged count means nothing moved; returning empty stops the repeated
            // shift-click loop.
            if(itemstack1.m_41613_() == itemstack.m_41613_()){
                return ItemStack.f_41583_;
            }
            slot.m_142406_(player, itemstack1);
        }

        return itemstack;
    }

    private void addPlayerInventory(Inventory playerInventory){
        for(int i = 0; i < 3; ++i){
            for(int l = 0; l < 9; ++l){
                // Example: i=1, l=2 gives inventory index 20 at (44, 102).
                this.m_38897_(new Slot(playerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory){
        for(int i = 0; i < 9; ++i){
            // The hotbar row at y=142 sits below the three inventory rows that end at y=120.
            this.m_38897_(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
    }

    public int getExchaningTicks() {
        return this.data.m_6413_(0);
    }

    public int getFuel() {
        return this.data.m_6413_(1);
    }

    // slot that only accepts magma shell fragments as fuel
    static class FuelSlot extends Slot{
        public FuelSlot(Container pContainer, int pSlot, int pX, int pY) {
            super(pContainer, pSlot, pX, pY);
        }

        @Override
        public boolean m_5857_(ItemStack pStack) {
            return mayPlaceItem(pStack);
        }

        /**
         * Static so m_7648_ can test a stack against the fuel rule without holding a slot
         * instance.
         */
        public static boolean mayPlaceItem(ItemStack pItemStack) {
            return pItemStack.m_150930_(InitItems.MAGMA_SHELL_FRAGMENT.get());
        }

        @Override
        public int m_6641_() {
            return 64;
        }
    }
}
