// Stand-in for Minecraft's BlockItem (host API, not its real code): only what this mod calls.
package net.minecraft.world.item;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        f_41373_.put(block, this);
    }

    public Block m_40614_() {
        return block;
    }

    // useOn: the block goes where the place context points, in its state for placement, when the spot takes it and the
    // state survives there; a player not in creative uses one up.
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        BlockPlaceContext place = new BlockPlaceContext(context);
        Level level = place.m_43725_();
        BlockPos pos = place.m_8083_();
        if (!place.m_7059_()) return InteractionResult.FAIL;
        BlockState state = block.m_5573_(place);
        if (state == null || !state.m_60710_(level, pos)) return InteractionResult.FAIL;
        level.m_46597_(pos, state);
        Player player = place.m_43723_();
        block.m_6402_(level, pos, state, player, place.m_43722_());
        if (player == null || !player.m_150110_().f_35937_) place.m_43722_().m_41774_(1);
        return InteractionResult.SUCCESS;
    }

    @Nullable
    public static CompoundTag m_186336_(ItemStack stack) {
        return stack.m_41782_() && stack.m_41783_().m_128441_("BlockEntityTag") ? stack.m_41783_().m_128469_("BlockEntityTag") : null;
    }
}
