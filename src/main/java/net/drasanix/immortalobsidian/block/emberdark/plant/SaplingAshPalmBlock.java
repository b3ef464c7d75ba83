/*
 * A sapling that keeps the SaplingBlock behaviour through SaplingEmberdarkBlock, takes its tree
 * grower from the caller and reports Forge plant type ASH.
 */
package net.drasanix.immortalobsidian.block.emberdark.plant;

import net.drasanix.immortalobsidian.block.emberdark.plant.base.SaplingEmberdarkBlock;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitPlantTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class SaplingAshPalmBlock extends SaplingEmberdarkBlock {
	public SaplingAshPalmBlock(AbstractTreeGrower pTreeGrower, BlockBehaviour.Properties pProperties) {
		super(pTreeGrower, InitPlantTypes.ASH, pProperties);
	}

	@Override
	protected boolean m_6266_(BlockState blockState, BlockGetter blockGetter, BlockPos pos) {
		// The test matches one exact block, ASH_BLOCK, with no tag, so every other block, tagged
		// or not, is rejected.
		return blockState.m_60713_((Block) InitBlocks.ASH_BLOCK.get());
	}
}
