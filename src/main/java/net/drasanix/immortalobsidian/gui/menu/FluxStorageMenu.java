/*
 * Container menu for the flux storage block. It adds the player's main inventory, hotbar, four
 * armor slots and offhand, then the block entity's two item-handler slots, and syncs a
 * ContainerData with the client. Menu slots are 0 to 26 for the main inventory, 27 to 35 for the
 * hotbar, 36 to 39 for armor, 40 for the offhand, and 41 and 42 for the block. Shift-clicking is
 * disabled, and the menu stays usable only while m_38889_ accepts the entity's position and the
 * FLUX_STORAGE block.
 */
package net.drasanix.immortalobsidian.gui.menu;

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
    public FluxStorageMenu(int id, Inventory inventory, FriendlyByteBuf extraData) {
        // This client-side constructor reads the block position from the buffer and looks up the
        // entity in the player's level. It passes a fresh two-value data holder that syncing then
        // fills.
        this(id,inventory, inventory.f_35978_.m_9236_().m_7702_(extraData.m_130135_()),new SimpleContainerData(2));
    }

    public FluxStorageMenu(int id, Inventory inv, BlockEntity entity, ContainerData data) {
        super(InitMenuTypes.FLUX_STORAGE.get(), id);
        m_38869_(inv, 2);
        // The cast throws if the entity at that position is not a FluxStorageEnity.
        blockEntity = ((FluxStorageEnity) entity);
        this.level = inv.f_35978_.m_9236_();
        this.data = data;

        addPlayerInventory(inv);
        addPlayerHotbar(inv);
        addPlayerEquip(inv);
        addPlayerOffHand(inv);

        // If the entity lacks the item-handler capability, no block slots are added and the menu
        // holds only the player's 41 slots.
        blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(iItemHandler ->{
            this.m_38897_(new SlotItemHandler(iItemHandler,0,133,18));
            this.m_38897_(new SlotItemHandler(iItemHandler,1,133,52));
        });

        m_38884_(data);
    }
    public FluxStorageEnity getBlockEntity(){
        return blockEntity;
    }

    // Shift-clicking moves nothing
    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        return m_38889_(ContainerLevelAccess.m_39289_(level, blockEntity.m_58899_()), player,
                InitBlocks.FLUX_STORAGE.get());
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                // Inventory indices 9 to 35 go in three rows of nine, 18 pixels apart. Row 0,
                // column 0 is index 9 at (8, 84), and row 2, column 8 is index 35 at (152, 120).
                this.m_38897_(new Slot(playerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        for (int i = 0; i < 9; ++i) {
            this.m_38897_(new Slot(playerInventory,i,8 + i * 18,142));
        }
    }
    // Armor slots 36-39, laid out from helmet to boots
    private void addPlayerEquip(Inventory playerInventory) {
        for (int i = 0; i < 4; ++i) {
            // 36 + (3 - i) reverses the order: i = 0 puts index 39 at x = 8, and i = 3 puts index
            // 36 at x = 62.
            // values() is MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD, so index 36 maps to FEET.
            final EquipmentSlot slotType = EquipmentSlot.values()[2 + (3 - i)];
            this.m_38897_(new Slot(playerInventory, 36 + (3 - i),8 + i * 18,45) {
                @Override
                public boolean m_5857_(ItemStack stack) {
                    // Each armor slot accepts only stacks that can be equipped in its matching
                    // equipment slot for this player.
                    return stack.canEquip(slotType, playerInventory.f_35978_);
                }
            });
        }
    }

    private void addPlayerOffHand(Inventory playerInventory) {
        // Inventory index 40 is the offhand, placed at (8, 23), above the armor row at y 45.
        this.m_38897_(new Slot(playerInventory,40,8,23));

    }
}
