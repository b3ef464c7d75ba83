/*
 * Pulverizer menu, built the same way as the press menu. The packet constructor finds the block
 * entity at the position sent in the packet and pairs it with a two-value data holder. The main
 * constructor adds one input and three output slots after the player's 36. With slotCount 4,
 * shift-click from the player targets indices 36 to 39, but only the input accepts items.
 */
package net.drasanix.immortalobsidian.gui.menu;

import net.drasanix.immortalobsidian.block.flux.pulverizer.FluxPulverizerEntity;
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
 * Handler slot 0 is the input (menu slot 36, where JEI moves the ingredient); 1, 2 and 3 are the
 * two results and the chance extra, output only.
 */
public class FluxPulverizerMenu extends FluxMachineMenu<FluxPulverizerEntity> {

    public FluxPulverizerMenu(int id, Inventory inventory, FriendlyByteBuf extraData) {
        this(id, inventory, inventory.f_35978_.m_9236_().m_7702_(extraData.m_130135_()), new SimpleContainerData(2));
    }

    public FluxPulverizerMenu(int id, Inventory inv, BlockEntity entity, ContainerData data) {
        super(InitMenuTypes.FLUX_PULVERIZER.get(), id, inv, entity, data, InitBlocks.FLUX_PULVERIZER.get(), 4);
        blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(iItemHandler -> {
            // The input at (26,35) is the only machine slot that takes items.
            this.m_38897_(new SlotItemHandler(iItemHandler, 0, 26, 35));
            // Two results sit side by side on y 35, 18 px apart; the chance extra at (80,57) sits
            // below the first.
            this.m_38897_(new OutputSlot(iItemHandler, 1, 80, 35));
            this.m_38897_(new OutputSlot(iItemHandler, 2, 98, 35));
            this.m_38897_(new OutputSlot(iItemHandler, 3, 80, 57));
        });
        // Progress and max progress reach the client through these data slots.
        m_38884_(data);
    }
}
