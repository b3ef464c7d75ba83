/*
 * Wraps a block registry handle into a block item, resolving the handle when the item is
 * constructed.
 */
package net.drasanix.immortalobsidian.block.base.block;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

public class BlockItemCustom extends BlockItem {
	public BlockItemCustom(RegistryObject<Block> block, Properties properties) {
		super(block.get(), properties);
	}
}
