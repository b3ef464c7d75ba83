/*
 * Item form of the flux pulverizer machine block: it ties the block held in InitBlocks to a
 * MachineItem. On the client it hands Forge an extension whose custom renderer is a GeckoLib item
 * renderer.
 */
package net.drasanix.immortalobsidian.item.block.pulverizer;

import java.util.function.Consumer;

import net.drasanix.immortalobsidian.block.machine.MachineItem;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class FluxPulverizerItem extends MachineItem {

    public FluxPulverizerItem(Properties pProperties) {
        super(InitBlocks.FLUX_PULVERIZER.get(), pProperties);
    }
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // Stays null until getCustomRenderer first runs, then holds the single renderer that
            // every later call returns.
            private FluxPulverizerItemRenderer renderer;
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (renderer == null) {
                    renderer = new FluxPulverizerItemRenderer();
                }
                return renderer;
            }
        });
    }
}
