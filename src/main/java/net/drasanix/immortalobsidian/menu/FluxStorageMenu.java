/*
 * Runs a menu over a block entity's two item-handler slots beside the player's storage, hotbar,
 * armour and off-hand slots. Player slots are added first and take menu indices 0 to 40 (inventory
 * 0 to 26, hotbar 27 to 35, armour 36 to 39, off-hand 40). The block's two handler slots follow as
 * 41 and 42, but only when the entity exposes an item-handler capability. Shift-clicking moves
 * nothing, so items move only by direct clicks, and two synced values are registered for the
 * screen.
 */
package net.drasanix.immortalobsidian.menu;

import net.drasanix.immortalobsidian.block.flux.storage.FluxStorageEnity;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitMenuTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.EquipmentSlot;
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
import net.minecraftforge.items.SlotItemHandler;

public class FluxStorageMenu extends AbstractContainerMenu {
    public final FluxStorageEnity blockEntity;
    private final Level level;
    private final ContainerData data;
    public FluxStorageMenu(int id, Inventory inventory, FriendlyByteBuf extraData){
        // Gives the looked-up block entity a fresh two-value data holder.
        this(id, inventory, inventory.f_35978_.m_9236_().m_7702_(extraData.m_130135_()), new SimpleContainerData(2));
    }

    public FluxStorageMenu(int id, Inventory inv, BlockEntity entity, ContainerData data){
        super(InitMenuTypes.FLUX_STORAGE.get(), id);
        m_38869_(inv, 2);
        // Unchecked cast, so a block entity of another type at the read position throws here.
        this.blockEntity = (FluxStorageEnity) entity;
        this.level = inv.f_35978_.m_9236_();
        this.data = data;

        addPlayerInventory(inv);
        addPlayerHotbar(inv);
        addPlayerEquip(inv);
        addPlayerOffHand(inv);
        // Without the capability, the lambda never runs and the menu has only the 41 player slots;
        // handler index 0 sits above index 1 at x=133.
        this.blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler ->{
            this.m_38897_(new SlotItemHandler(handler, 0, 133, 18));
            this.m_38897_(new SlotItemHandler(handler, 1, 133, 52));
        });

        // Registers both values so they are kept in step with the client.
        m_38884_(data);
    }

    public FluxStorageEnity getBlockEntity() {
        return this.blockEntity;
    }

    @Override
    public ItemStack m_7648_(Player pPlayer, int pIndex) {
        // Returns empty for every index, so a shift-click on any slot moves nothing.
        return ItemStack.f_41583_;

    }

    @Override
    public boolean m_6875_(Player player) {
        // Closes once the block at the entity's position is no longer the flux storage block or
        // the player is out of range.
        return m_38889_(ContainerLevelAccess.m_39289_(level, this.blockEntity.m_58899_()), player, InitBlocks.FLUX_STORAGE.get());
    }

    private void addPlayerInventory(Inventory playerInventory){
        for(int i = 0; i < 3; ++i){
            for(int l = 0; l < 9; ++l){
                // Example: i=2, l=8 gives inventory index 35 at (152, 120).
                this.m_38897_(new Slot(playerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory){
        for(int i = 0; i < 9; ++i){
            this.m_38897_(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
    }

    private void addPlayerEquip(Inventory playerInventory){
        for(int i = 0; i < 4; ++i){
            // For i=0 this is index 39 at x=8, and for i=3 it is index 36 at x=62. The column
            // order is the reverse of the index order.
            // values() is MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD, so index 36 maps to FEET.
            final EquipmentSlot slotType = EquipmentSlot.values()[2 + (3 - i)];
            this.m_38897_(new Slot(playerInventory, 36 + (3 - i), 8 + i * 18, 45) {
                @Override
                public boolean m_5857_(ItemStack stack) {
                    // Accepts only stacks that can be worn in this slot's equipment type; for
                    // example, with i=0 (index 39, HEAD), only head items fit.
                    return stack.canEquip(slotType, playerInventory.f_35978_);
                }
            });
        }
    }

    private void addPlayerOffHand(Inventory playerInventory){
        // Inventory index 40 sits at (8, 23), above the armour row at y=45, and accepts any stack.
        this.m_38897_(new Slot(playerInventory, 40, 8, 23));
    }
}
