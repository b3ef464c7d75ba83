/*
 * A SaplingBlock that takes a tree grower and a Forge PlantType at construction and reports that
 * type from getPlantType for every position, leaving growth to the parent.
 */
package net.drasanix.immortalobsidian.block.emberdark.plant.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.common.PlantType;

public class SaplingEmberdarkBlock extends SaplingBlock {
	private final PlantType plantType;

	public SaplingEmberdarkBlock(AbstractTreeGrower pTreeGrower, PlantType type, BlockBehaviour.Properties pProperties) {
		super(pTreeGrower, pProperties);
		this.plantType = type;
	}

	@Override
	public PlantType getPlantType(BlockGetter world, BlockPos pos) {
		return plantType;
	}
}
