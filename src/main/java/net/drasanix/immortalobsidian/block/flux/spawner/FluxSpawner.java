/*
 * Defines the flux spawner block. It creates a flux spawner block entity and picks that entity's
 * client or server tick by which side the level is on. The block entity's saved data travels with
 * the item in three places: the tooltip reads the spawned entity's id from that data, breaking the
 * block in creative mode drops a copy that carries the data, and pick-block copies the data onto
 * the item.
 */
package net.drasanix.immortalobsidian.block.flux.spawner;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.drasanix.immortalobsidian.init.InitBlockEntities;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;

import org.jetbrains.annotations.NotNull;

public class FluxSpawner extends BaseEntityBlock {

    public FluxSpawner(Properties properties) {
        super(properties.m_60955_());
    }

    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new FluxSpawnerEntity(blockPos, blockState);
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // The helper returns a ticker only when the requested type is the flux spawner type, and
        // null otherwise.
        return m_152132_(blockEntityType, InitBlockEntities.FLUX_SPAWNER.get(), level.f_46443_ ? FluxSpawnerEntity::clientTick : FluxSpawnerEntity::serverTick);
    }

    public int getExpDrop(BlockState state, LevelReader world, RandomSource randomSource, BlockPos pos, int fortune, int silktouch) {
        // Each random call gives 0 to 14, so the drop ranges from 15 (0 + 0) to 43 (14 + 14).
        return 15 + randomSource.m_188503_(15) + randomSource.m_188503_(15);
    }

    @Deprecated
    @Override
    @NotNull
    public RenderShape m_7514_(BlockState blockState) {
        // The base entity block class does not render a model by default, so this restores normal
        // model rendering.
        return RenderShape.MODEL;
    }

    @Override
    public void m_5871_(ItemStack stack, @Nullable BlockGetter level, List<Component> components, TooltipFlag flag) {
        super.m_5871_(stack, level, components, flag);
        Optional<Component> optional = this.getSpawnEntityDisplayName(stack);
        // A stack whose saved data names a known entity shows only that entity's name; otherwise
        // the tooltip falls back to a blank line and the two generic spawner description lines.
        if (optional.isPresent()) {
            components.add(optional.get());
        } else {
            components.add(CommonComponents.f_237098_);
            components.add(Component.m_237115_("block.minecraft.spawner.desc1").m_130940_(ChatFormatting.GRAY));
            components.add(CommonComponents.m_264333_().m_7220_(Component.m_237115_("block.minecraft.spawner.desc2").m_130940_(ChatFormatting.BLUE)));
        }
    }

    @Override
    public void m_6240_(Level level, Player player, BlockPos blockPos, BlockState blockState, @org.jetbrains.annotations.Nullable BlockEntity blockEntity, ItemStack stack) {
        super.m_6240_(level, player, blockPos, blockState, blockEntity, stack);
    }

    @Override
    public void m_5707_(Level level, BlockPos blockPos, BlockState blockState, Player player) {
        BlockEntity blockEntity = level.m_7702_(blockPos);
        if (blockEntity instanceof FluxSpawnerEntity spawnerEntity) {
            // In creative mode, drop a copy of the spawner carrying its block entity data
            if (!level.f_46443_ && player.m_7500_()) {
                ItemStack itemStack = new ItemStack(InitBlocks.FLUX_SPAWNER.get());
                // The lookup yields nothing if the block entity at this position is not a flux
                // spawner, and the item then drops without data.
                level.m_141902_(blockPos, InitBlockEntities.FLUX_SPAWNER.get()).ifPresent((spawner) -> {
                    spawner.m_187476_(itemStack);
                });
                ItemEntity itementity = new ItemEntity(level, (double)blockPos.m_123341_() + 0.5D, (double)blockPos.m_123342_() + 0.5D, (double)blockPos.m_123343_() + 0.5D, itemStack);
                itementity.m_32060_();
                level.m_7967_(itementity);
            }
        }
        // This runs after the drop so the block entity can still be read while the copy is made.
        super.m_5707_(level, blockPos, blockState, player);
    }

    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) {
        // The plain item from the base class gets the block entity's saved data, so a picked block
        // keeps its spawn settings.
        ItemStack itemstack = super.m_7397_(level, pos, state);
        level.m_141902_(pos, InitBlockEntities.FLUX_SPAWNER.get()).ifPresent((spawner) -> {
            spawner.m_187476_(itemstack);
        });
        return itemstack;
    }

    private Optional<Component> getSpawnEntityDisplayName(ItemStack stack) {
        CompoundTag compoundtag = BlockItem.m_186336_(stack);
        // Type 10 is the compound tag type, so missing or wrongly typed spawn data gives an empty
        // result.
        if (compoundtag != null && compoundtag.m_128425_("SpawnData", 10)) {
            String s = compoundtag.m_128469_("SpawnData").m_128469_("entity").m_128461_("id");
            // An id that cannot be parsed gives null here, and the method then returns empty.
            ResourceLocation resourcelocation = ResourceLocation.m_135820_(s);
            if (resourcelocation != null) {
                // An id that is not in the entity type registry also gives an empty result.
                return BuiltInRegistries.f_256780_.m_6612_(resourcelocation).map((entityType) -> {
                    return Component.m_237115_(entityType.m_20675_()).m_130940_(ChatFormatting.GRAY);
                });
            }
        }

        return Optional.empty();
    }
}
