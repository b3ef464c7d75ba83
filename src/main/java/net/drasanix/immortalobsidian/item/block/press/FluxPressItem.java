/*
 * Item form of the flux press machine block: it ties the block held in InitBlocks to a
 * MachineItem. On the client it supplies a GeckoLib item renderer through Forge's client item
 * extension hook.
 */
package net.drasanix.immortalobsidian.item.block.press;

import java.util.function.Consumer;

import net.drasanix.immortalobsidian.block.machine.MachineItem;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class FluxPressItem extends MachineItem {

    public FluxPressItem(Properties pProperties) {
        super(InitBlocks.FLUX_PRESS.get(), pProperties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // Created on the first getCustomRenderer call and then reused, so one renderer
            // instance serves every draw of this item.
            private FluxPressItemRenderer renderer;
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (renderer == null) {
                    renderer = new FluxPressItemRenderer();
                }
                return renderer;
            }
        });
    }
}
