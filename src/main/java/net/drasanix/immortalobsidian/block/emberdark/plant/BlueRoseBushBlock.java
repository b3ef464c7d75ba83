/*
 * A two-block tall flower that reports Forge plant type SOBPOTHI_OBSTONE and accepts states in the
 * SOBPOTHI tag or the OBSTONE block in its block-state test. It gives living entities that touch
 * it a short bleeding effect, applied only when f_46443_ is false and the difficulty is not
 * peaceful.
 */
package net.drasanix.immortalobsidian.block.emberdark.plant;

import net.drasanix.immortalobsidian.block.emberdark.plant.base.TallFlowerEmberdarkBlock;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitEffects;
import net.drasanix.immortalobsidian.init.InitPlantTypes;
import net.drasanix.immortalobsidian.util.TagsMod;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

@SuppressWarnings("deprecation")
public class BlueRoseBushBlock extends TallFlowerEmberdarkBlock {
	public BlueRoseBushBlock(BlockBehaviour.Properties properties) {
		super(InitPlantTypes.SOBPOTHI_OBSTONE, properties);
	}

	@Override
	protected boolean m_6266_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
		// Either test alone is enough: a tagged state passes even if it is not OBSTONE, and
		// OBSTONE passes without the tag.
		return pState.m_204336_(TagsMod.Blocks.SOBPOTHI) ||
				pState.m_60713_((Block) InitBlocks.OBSTONE.get());

	}

	// Living entities touching the bush start bleeding unless the difficulty is peaceful
	public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
		if(!pLevel.f_46443_ && pLevel.m_46791_() != Difficulty.PEACEFUL && pEntity instanceof LivingEntity livingentity){
			// Entities for which m_6673_ is true with the level-supplied value checked here get
			// nothing; others receive a fresh 40-tick bleeding instance on each contact call.
			if(!livingentity.m_6673_(pLevel.m_269111_().m_269251_())){
				livingentity.m_7292_(new MobEffectInstance((MobEffect) InitEffects.BLEEDING.get(), 40));
			}
		}
	}
}
