/*
 * A berry bush whose berry is CLOUDBERRY and whose Forge plant type is SOBPOTHI. Growth, picking,
 * thorn damage and shapes all come from BerryEmberdarkBushBlock, which calls getBerry for both the
 * dropped and the picked item stack.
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
public class CloudBerryBushBlock extends BerryEmberdarkBushBlock {
	public CloudBerryBushBlock(BlockBehaviour.Properties properties) {
		super(InitPlantTypes.SOBPOTHI, properties);
	}

	@Override
	protected boolean m_6266_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
		// Only the tag is checked, so OBSTONE is rejected unless it carries the SOBPOTHI tag.
		return pState.m_204336_(TagsMod.Blocks.SOBPOTHI);

	}

	@Override
	protected ItemLike getBerry() {
		return InitItems.CLOUDBERRY.get();
	}
}
