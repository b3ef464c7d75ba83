/*
 * A berry bush that behaves like the cloudberry bush except that getBerry returns LYXY, so harvest
 * drops and the stack from m_7397_ are LYXY. All other behaviour lives in BerryEmberdarkBushBlock.
 */
package net.drasanix.immortalobsidian.block.emberdark.plant;

import net.drasanix.immortalobsidian.block.emberdark.plant.base.BerryEmberdarkBushBlock;
import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.init.InitPlantTypes;
import net.drasanix.immortalobsidian.util.TagsMod;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

@SuppressWarnings("deprecation")
public class LyxyBushBlock extends BerryEmberdarkBushBlock {
	public LyxyBushBlock(BlockBehaviour.Properties properties) {
		super(InitPlantTypes.SOBPOTHI, properties);
	}

	@Override
	protected boolean m_6266_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
		// Only states in the SOBPOTHI tag pass; the plant type handed to the base constructor is
		// what Forge sees through getPlantType.
		return pState.m_204336_(TagsMod.Blocks.SOBPOTHI);
	}

	@Override
	protected ItemLike getBerry() {
		return InitItems.LYXY.get();
	}
}
