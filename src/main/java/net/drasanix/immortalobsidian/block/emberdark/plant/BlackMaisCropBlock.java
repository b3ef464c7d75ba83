/*
 * Crop with its own ten-stage age property that gives black mais seeds as its seed item and can be
 * placed only on sobpothi farmland; it reports the EMBERDARK_CROP plant type, which the Emberdark
 * ground blocks compare against their own types.
 */
package net.drasanix.immortalobsidian.block.emberdark.plant;

import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.init.InitPlantTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.common.PlantType;

/**
 * Black mais: a crop of ten stages (AGE 0 to 9, ripe at 9) that grows on sobpothi farmland.
 */
public class BlackMaisCropBlock extends CropBlock {
	/**
	 * Declared here and added alone in m_7926_ because the inherited age property stops at 7;
	 * m_7959_ and m_7419_ must agree with its 0 to 9 range.
	 */
	public static final IntegerProperty AGE = IntegerProperty.m_61631_("age", 0, 9);

	public BlackMaisCropBlock(Properties properties) {
		super(properties);
	}

	@Override
	public IntegerProperty m_7959_() {
		return AGE;
	}

	@Override
	public int m_7419_() {
		return 9;
	}

	@Override
	protected ItemLike m_6404_() {
		return InitItems.SEED_BLACK_MAIS.get();
	}

	@Override
	protected boolean m_6266_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
		// Only sobpothi farmland passes this check; every other ground, vanilla farmland included,
		// is refused.
		return pState.m_60713_((Block) InitBlocks.SOBPOTHI_FARMLAND.get());
	}

	@Override
	public PlantType getPlantType(BlockGetter world, BlockPos pos) {
		return InitPlantTypes.EMBERDARK_CROP;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
		pBuilder.m_61104_(AGE);
	}
}
