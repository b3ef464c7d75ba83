/*
 * Press menu. The packet constructor reads the block position from extraData, looks up the block
 * entity there and pairs it with a fresh two-value data holder. The main constructor adds three
 * machine slots from the entity's item handler after the player's 36, then registers the data so
 * progress is synced.
 */
package net.drasanix.immortalobsidian.gui.menu;

import net.drasanix.immortalobsidian.block.flux.press.FluxPressEntity;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitMenuTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Handler slot 0 is the input, 1 the output and 2 the mold. Input and mold come first, at menu
 * slots 36 and 37, where JEI moves a recipe's ingredients; the output is slot 38.
 */
public class FluxPressMenu extends FluxMachineMenu<FluxPressEntity> {

    public FluxPressMenu(int id, Inventory inventory, FriendlyByteBuf extraData) {
        // Client side: the local SimpleContainerData starts at zero and is filled by synced
        // updates from the server's data.
        this(id, inventory, inventory.f_35978_.m_9236_().m_7702_(extraData.m_130135_()), new SimpleContainerData(2));
    }

    public FluxPressMenu(int id, Inventory inv, BlockEntity entity, ContainerData data) {
        // slotCount 3 makes shift-click from the player target menu indices 36 to 38, although the
        // output slot among them accepts nothing.
        super(InitMenuTypes.FLUX_PRESS.get(), id, inv, entity, data, InitBlocks.FLUX_PRESS.get(), 3);
        blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(iItemHandler -> {
            this.m_38897_(new SlotItemHandler(iItemHandler, 0, 26, 57));
            // The mold slot (handler 2) is drawn above the input, at (26,13) against the input's
            // (26,57).
            this.m_38897_(new SlotItemHandler(iItemHandler, 2, 26, 13));
            // The output at (80,35) refuses items, so the player can only take from it.
            this.m_38897_(new OutputSlot(iItemHandler, 1, 80, 35));
        });
        // Registers both progress values for syncing, after all the slots are in place.
        m_38884_(data);
    }
}
