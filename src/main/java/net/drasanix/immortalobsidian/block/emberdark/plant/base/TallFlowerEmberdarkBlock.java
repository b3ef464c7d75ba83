/*
 * A TallFlowerBlock that stores the Forge PlantType given at construction and returns it from
 * getPlantType regardless of level or position; the rest of its behaviour is the parent's.
 */
package net.drasanix.immortalobsidian.block.emberdark.plant.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.TallFlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.common.PlantType;

public class TallFlowerEmberdarkBlock extends TallFlowerBlock {
	private final PlantType plantType;

	public TallFlowerEmberdarkBlock(PlantType type, BlockBehaviour.Properties properties) {
		super(properties);
		this.plantType = type;
	}

	@Override
	public PlantType getPlantType(BlockGetter world, BlockPos pos) {
		return plantType;
	}
}
