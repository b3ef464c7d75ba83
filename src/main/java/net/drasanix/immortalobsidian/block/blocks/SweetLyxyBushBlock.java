/*
 * A bush that grows through AGE stages 0 to 3, hurts moving living entities inside it, and drops
 * LYXY items when used at stage 2 or 3. Growth comes from random ticks or bone meal, each adding
 * one stage and capped at 3. Harvesting resets the bush to stage 1, so it must grow again before
 * the next harvest. The shape check, the tick flag and the bone-meal check all key off the
 * inherited AGE value, and every state change writes to pos with flag 2.
 */
package net.drasanix.immortalobsidian.block.blocks;

import java.util.Random;

import net.drasanix.immortalobsidian.init.InitItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ForgeHooks;

public class SweetLyxyBushBlock extends BushObsidianBlock implements BonemealableBlock {
    private static final float HURT_SPEED_THRESHOLD = 0.003F;
    /**
     * Sizes are in sixteenths of a block: a 10x8x10 centred box for AGE 0 and a 14x16x14 box for
     * AGE 1 and 2, while AGE 3 uses the superclass shape.
     */
    private static final VoxelShape SAPLING_SHAPE = m_49796_(3.0D, 0.0D, 3.0D, 13.0D, 8.0D, 13.0D);
    private static final VoxelShape MID_GROWTH_SHAPE = m_49796_(1.0D, 0.0D, 1.0D, 15.0D, 16.0D, 15.0D);

    public SweetLyxyBushBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // New bushes start at AGE 0, which selects SAPLING_SHAPE.
        m_49959_(this.f_49792_.m_61090_().m_61124_(AGE, 0));
    }

    @Override
    public ItemStack m_7397_(BlockGetter blockGetter, BlockPos pos, BlockState state) {
        // Returns one LYXY stack whatever the state or position.
        return new ItemStack(InitItems.LYXY.get());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext context) {
        if ((Integer)state.m_61143_(AGE) == 0) {
            return SAPLING_SHAPE;
        } else {
            // Only AGE 1 and 2 reach this branch with a value below 3.
            return (Integer)state.m_61143_(AGE) < 3 ? MID_GROWTH_SHAPE : super.m_5940_(state, blockGetter, pos, context);
        }
    }

    @Override
    public boolean m_6724_(BlockState state) {
        // True only while AGE is below 3, the same bound that randomTick and isValidBonemealTarget
        // use.
        return (Integer)state.m_61143_(AGE) < 3;
    }

    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, Random random) {
        int age = (Integer)state.m_61143_(AGE);
        // All three checks must pass: AGE below 3, the level reading one block above at least 9,
        // and the Forge pre-grow hook, which gets a default of random.nextInt(5) == 0, a
        // one-in-five chance.
        if (age < 3 && level.m_45524_(pos.m_7494_(), 0) >= 9 &&
                ForgeHooks.onCropsGrowPre(level, pos, state, random.nextInt(5) == 0)) {
            // Advances exactly one stage; the post-grow hook then gets the old state.
            level.m_7731_(pos, state.m_61124_(AGE, age + 1), 2);
            ForgeHooks.onCropsGrowPost(level, pos, state);
        }
    }

    public void m_7892_(BlockState blockState, Level level, BlockPos blockPos, Entity entity) {
        // Applies only to living entities other than the two excluded types, which get the state
        // and a (0.8, 0.75, 0.8) vector whatever their AGE.
        if (entity instanceof LivingEntity && entity.m_6095_() != EntityType.f_20452_ && entity.m_6095_() != EntityType.f_20550_) {
            entity.m_7601_(blockState, new Vec3(0.800000011920929D, 0.75D, 0.800000011920929D));
            if (!level.f_46443_ &&
                    (Integer)blockState.m_61143_(AGE) > 0 &&
                    (entity.f_19790_ != entity.m_20185_() || entity.f_19792_ != entity.m_20189_())) {
                // Damage needs the entity to have moved at least 0.003 on X or Z since its
                // previous position: 0.002 on X with none on Z deals nothing, while 0.005 on X
                // deals 1.0.
                double deltaX = Math.abs(entity.m_20185_() - entity.f_19790_);
                double deltaZ = Math.abs(entity.m_20189_() - entity.f_19792_);
                if (deltaX >= 0.003000000026077032D || deltaZ >= 0.003000000026077032D) {
                    entity.m_6469_(level.m_269111_().m_269555_(), 1.0F);
                }
            }
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        int age = (Integer)state.m_61143_(AGE);
        boolean isFullyGrown = age == 3;
        // Below full growth, holding Items.f_42499_ returns PASS so that item's own handling can
        // run.
        if (!isFullyGrown && player.m_21120_(hand).m_150930_(Items.f_42499_)) {
            return InteractionResult.PASS;
        } else if (age > 1) {
            // count is 1 plus m_188503_(2); for example, with an extra 1 an AGE 3 bush drops 3
            // items and an AGE 2 bush drops 2.
            int count = 1 + level.f_46441_.m_188503_(2);
            m_49840_(level, pos, new ItemStack(InitItems.LYXY.get(), count + (isFullyGrown ? 1 : 0)));
            level.m_5594_((Player)null, pos, SoundEvents.f_12457_, SoundSource.BLOCKS, 1.0F, 0.8F + level.f_46441_.m_188501_() * 0.4F);
            // Reset to AGE 1 rather than 0, so the bush keeps MID_GROWTH_SHAPE and needs one more
            // stage before age > 1 allows another harvest.
            level.m_7731_(pos, state.m_61124_(AGE, 1), 2);
            return InteractionResult.m_19078_(level.f_46443_);
        } else {
            // AGE 0 or 1 without that item goes to the superclass.
            return super.m_6227_(state, level, pos, player, hand, hit);
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{AGE});
    }

    /**
     * Determine if this block can grow when bonemeal is used on it.
     */
    public boolean isValidBonemealTarget(BlockGetter blockGetter, BlockPos pos, BlockState state, boolean isClient) {
        return (Integer)state.m_61143_(AGE) < 3;
    }

    /**
     * Determines if the block can be successfully bonemeal grown when bonemeal is used on it.
     */
    public boolean isBonemealSuccess(Level level, Random random, BlockPos pos, BlockState state) {
        // Always true, so each accepted bone meal reaches performBonemeal.
        return true;
    }

    /**
     * Performs bone meal action: advances this block's age by one, up to 3.
     */
    public void performBonemeal(ServerLevel level, Random random, BlockPos pos, BlockState state) {
        // The Math.min clamp keeps AGE at 3 or below, even when called on a bush that is already
        // at 3.
        int age = Math.min(3, (Integer)state.m_61143_(AGE) + 1);
        level.m_7731_(pos, state.m_61124_(AGE, age), 2);
    }
}
