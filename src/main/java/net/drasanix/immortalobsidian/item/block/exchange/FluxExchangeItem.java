/*
 * Item form of the FLUX_EXCHANGE block, drawn by a GeckoLib item renderer. The block is fetched
 * from InitBlocks at construction time, and the renderer is created on the first getCustomRenderer
 * call and then reused.
 */
package net.drasanix.immortalobsidian.item.block.exchange;

import java.util.function.Consumer;

import net.drasanix.immortalobsidian.block.machine.MachineItem;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class FluxExchangeItem extends MachineItem {
    public FluxExchangeItem(Properties properties) {
        super(InitBlocks.FLUX_EXCHANGE.get(), properties);
    }


    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private FluxExchangeItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (this.renderer == null)
                    this.renderer = new FluxExchangeItemRenderer();

                return this.renderer;
            }
        });
    }
}
