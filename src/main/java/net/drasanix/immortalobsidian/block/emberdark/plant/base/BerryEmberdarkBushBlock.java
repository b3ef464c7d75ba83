/*
 * An abstract berry bush whose age, from 0 to 3, lives in the block state. Random ticks and the
 * extra-growth methods raise the age; using a bush at age 2 or 3 drops berries from the subclass's
 * getBerry and resets it to age 1. Moving living entities are slowed and, from age 1, hurt, and
 * the age also picks the shape. Subclasses supply getBerry and the block-state test.
 */
package net.drasanix.immortalobsidian.block.emberdark.plant.base;

import net.drasanix.immortalobsidian.init.InitEnchantments;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.PlantType;

@SuppressWarnings("deprecation")
public abstract class BerryEmberdarkBushBlock extends BushBlock implements BonemealableBlock {
	/**
	 * The damage check below uses this same value as a double literal: movement at or above it on
	 * either axis counts.
	 */
	private static final float HURT_SPEED_THRESHOLD = 0.003F;
	/**
	 * At this age the bush stops growing and yields one extra berry when picked.
	 */
	public static final int MAX_AGE = 3;
	public static final IntegerProperty AGE = BlockStateProperties.f_61407_;
	/**
	 * Spans 3 to 13 on both horizontal axes and 0 to 8 upward; MID_GROWTH_SHAPE spans 1 to 15 and
	 * the full 16 upward.
	 */
	private static final VoxelShape SAPLING_SHAPE = Block.m_49796_(3.0, 0.0, 3.0, 13.0, 8.0, 13.0);
	private static final VoxelShape MID_GROWTH_SHAPE = Block.m_49796_(1.0, 0.0, 1.0, 15.0, 16.0, 15.0);
	private final PlantType plantType;

	public BerryEmberdarkBushBlock(PlantType type, BlockBehaviour.Properties properties) {
		super(properties);
		this.plantType = type;
		// New bushes start at age 0, which gives the small shape and no thorn damage.
		this.m_49959_((BlockState)((BlockState)this.f_49792_.m_61090_()).m_61124_(AGE, 0));
	}

	public ItemStack m_7397_(BlockGetter pLevel, BlockPos pPos, BlockState pState) {
		return new ItemStack(getBerry());
	}

	protected abstract ItemLike getBerry();

	/**
	 * Age 0 gives SAPLING_SHAPE, ages 1 and 2 give MID_GROWTH_SHAPE, and age 3 falls back to the
	 * parent's shape.
	 */
	public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
		if ((Integer)pState.m_61143_(AGE) == 0) {
			return SAPLING_SHAPE;
		} else {
			return (Integer)pState.m_61143_(AGE) < 3 ? MID_GROWTH_SHAPE : super.m_5940_(pState, pLevel, pPos, pContext);
		}
	}

	public boolean m_6724_(BlockState pState) {
		return (Integer)pState.m_61143_(AGE) < 3;
	}

	public void m_213898_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
		int age = (Integer)pState.m_61143_(AGE);
		// Growth needs age below 3 and a reading of at least 9 from m_45524_ on the block above;
		// the draw m_188503_(5) == 0 is only Forge's default, which onCropsGrowPre listeners may
		// override.
		if (age < 3 && pLevel.m_45524_(pPos.m_7494_(), 0) >= 9 && ForgeHooks.onCropsGrowPre(pLevel, pPos, pState, pRandom.m_188503_(5) == 0)) {
			BlockState blockstate = (BlockState)pState.m_61124_(AGE, age + 1);
			// Example: age 1 becomes 2; the post hook receives the old state.
			pLevel.m_7731_(pPos, blockstate, 2);
			pLevel.m_220407_(GameEvent.f_157792_, pPos, GameEvent.Context.m_223722_(blockstate));
			ForgeHooks.onCropsGrowPost(pLevel, pPos, pState);
		}
	}

	public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
		if (pEntity instanceof LivingEntity && pEntity.m_6095_() != EntityType.f_20452_ && pEntity.m_6095_() != EntityType.f_20550_) {
			// This runs on both sides and before any age check, so even an age-0 bush slows
			// entities.
			pEntity.m_7601_(pState, new Vec3(0.800000011920929, 0.75, 0.800000011920929));
			// Damage skips age 0 and needs the stored f_19790_/f_19792_ values to differ from the
			// current position.
			if (!pLevel.f_46443_ && (Integer)pState.m_61143_(AGE) > 0 && (pEntity.f_19790_ != pEntity.m_20185_() || pEntity.f_19792_ != pEntity.m_20189_())) {
				double deltaX = Math.abs(pEntity.m_20185_() - pEntity.f_19790_);
				double deltaZ = Math.abs(pEntity.m_20189_() - pEntity.f_19792_);
				// Example: a step of 0.002 on deltaX and 0.001 on deltaZ does no harm; 0.004 on
				// either deals 1.0.
				if (deltaX >= 0.003000000026077032 || deltaZ >= 0.003000000026077032) {
					// Players wearing boots with Bramblefriend take no thorn damage
					if (pEntity instanceof Player player && player.m_6844_(EquipmentSlot.FEET).getEnchantmentLevel((Enchantment) InitEnchantments.BRAMBLEFRIEND.get()) > 0) {
						return;
					}
					pEntity.m_6469_(pLevel.m_269111_().m_269555_(), 1.0F);
				}
			}
		}
	}

	public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
		int age = (Integer)pState.m_61143_(AGE);
		boolean flag = age == 3;
		// Below full age, holding Items.f_42499_ passes the click on instead of picking; at full
		// age the bush is picked whatever is held.
		if (!flag && pPlayer.m_21120_(pHand).m_150930_(Items.f_42499_)) {
			return InteractionResult.PASS;
		} else if (age > 1) {
			// With a draw of 0, an age-2 bush drops 1 berry and an age-3 bush drops 2 because of
			// the extra one.
			int berryCount = 1 + pLevel.f_46441_.m_188503_(2);
			m_49840_(pLevel, pPos, new ItemStack(getBerry(), berryCount + (flag ? 1 : 0)));
			pLevel.m_5594_(null, pPos, SoundEvents.f_12457_, SoundSource.BLOCKS, 1.0F, 0.8F + pLevel.f_46441_.m_188501_() * 0.4F);
			// Picking resets to age 1, not 0, so the bush keeps the mid shape and thorns and is
			// ready again after one growth step.
			BlockState blockstate = (BlockState)pState.m_61124_(AGE, 1);
			pLevel.m_7731_(pPos, blockstate, 2);
			pLevel.m_220407_(GameEvent.f_157792_, pPos, GameEvent.Context.m_223719_(pPlayer, blockstate));
			return InteractionResult.m_19078_(pLevel.f_46443_);
		} else {
			// Ages 0 and 1 have nothing to pick and defer to the parent.
			return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
		}
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
		// AGE must be registered here for the constructor default and every age change to be valid
		// states.
		pBuilder.m_61104_(new Property[]{AGE});
	}

	public boolean m_7370_(LevelReader pLevel, BlockPos pPos, BlockState pState, boolean pIsClient) {
		return (Integer)pState.m_61143_(AGE) < 3;
	}

	public boolean m_214167_(Level pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState) {
		// No random chance applies here; every call that reaches this succeeds.
		return true;
	}

	public void m_214148_(ServerLevel pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState) {
		// Adds one age, capped at 3, so age 2 reaches full growth in one call and age 3 stays at
		// 3.
		int i = Math.min(3, (Integer)pState.m_61143_(AGE) + 1);
		pLevel.m_7731_(pPos, (BlockState)pState.m_61124_(AGE, i), 2);
	}

	public PlantType getPlantType(BlockGetter world, BlockPos pos) {
		return this.plantType;
	}

	public Property<Integer> getAgeProperty() {
		return AGE;
	}
}
