/*
 * A sapling reporting Forge plant type SOBPOTHI whose tree grower comes from the constructor
 * argument; the rest of its behaviour is inherited from SaplingBlock through
 * SaplingEmberdarkBlock.
 */
package net.drasanix.immortalobsidian.block.emberdark.plant;

import net.drasanix.immortalobsidian.block.emberdark.plant.base.SaplingEmberdarkBlock;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitPlantTypes;
import net.drasanix.immortalobsidian.util.TagsMod;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class SaplingDarkSakuraBlock extends SaplingEmberdarkBlock {
	public SaplingDarkSakuraBlock(AbstractTreeGrower pTreeGrower, BlockBehaviour.Properties pProperties) {
		super(pTreeGrower, InitPlantTypes.SOBPOTHI, pProperties);
	}

	@Override
	protected boolean m_6266_(BlockState blockState, BlockGetter blockGetter, BlockPos pos) {
		// SOBPOTHI_FARMLAND is checked on its own, so it passes even when it is not in the
		// SOBPOTHI tag; any tagged state passes too.
		return blockState.m_204336_(TagsMod.Blocks.SOBPOTHI)
				|| blockState.m_60713_((Block) InitBlocks.SOBPOTHI_FARMLAND.get());
	}
}
