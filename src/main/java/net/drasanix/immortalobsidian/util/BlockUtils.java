package net.drasanix.immortalobsidian.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public class BlockUtils {

    /**
     * Updates a block at a given position in the world with a new block state in
     * response to a player action.
     * <p>
     * This method updates a block at a specific position in the world with a new
     * block state, typically in response to a player action. Optionally consumes an
     * item from the player's hand and sends an update event to nearby clients.
     *
     * @param level       The world in which the block update is performed.
     * @param player      The player who initiated the block update.
     * @param state       The current block state at the given position.
     * @param updatedBlockState The updated block state to be placed at the given position.
     * @param pos         The position of the block to be updated.
     * @param item        The item used by the player to initiate the block
     *                    update.
     * @param hand        The hand used by the player to initiate the block update.
     * @param consumeItem Whether or not to consume the item from the player's hand.
     * @param updateFlags The update flags to send to the server.
     */
    public static void updateBlockWithPlayerAction(Level level, Player player, BlockState state,
            BlockState updatedBlockState, BlockPos pos, ItemStack item, InteractionHand hand, boolean consumeItem,
            int updateFlags) {
        // Returns silently on a null level, player, position or new state; state and item are not
        // checked.
        if (level == null || player == null || pos == null || updatedBlockState == null)
            return;

        // The block is placed before the item is consumed, and consumption happens only when both
        // consumeItem is set and m_7500_ is false for the player.
        level.m_7731_(pos, updatedBlockState, updateFlags);
        if (consumeItem && !player.m_7500_()) {
            item.m_41774_(1);
        }
        player.m_21011_(hand, true);
        // state is passed on unchanged here, so it should be the state before the update.
        level.m_7260_(pos, state, updatedBlockState, updateFlags);
        level.m_142346_(player, GameEvent.f_157792_, pos);
    }

    /**
     * Updates a block at a given position in the world with a new block state in
     * response to a player action.
     * <p>
     * This method updates a block at a specific position in the world with a new
     * block state, typically in response to a player action. Consumes an item from
     * the player's hand and sends an update event to nearby clients.
     *
     * @param level       The world in which the block update is performed.
     * @param player      The player who initiated the block update.
     * @param state       The current block state at the given position.
     * @param updatedBlockState The updated block state to be placed at the given position.
     * @param pos         The position of the block to be updated.
     * @param item        The item used by the player to initiate the block
     *                    update.
     * @param hand        The hand used by the player to initiate the block update.
     */
    public static void updateBlockWithPlayerAction(Level level, Player player, BlockState state,
            BlockState updatedBlockState, BlockPos pos, ItemStack item, InteractionHand hand) {
        // Defaults: the item is consumed and update flags are 3.
        updateBlockWithPlayerAction(level, player, state, updatedBlockState, pos, item, hand, true, 3);
    }

    /***
     * Updates a block at a given position in the world with a new block state.
     * <p>
     * This method updates a block at a specific position in the world with a new
     * block state, typically
     * when something (like a player action) occurs that should result in a block
     * change. It also sends an update event to nearby clients to keep their view of
     * the world consistent.
     *
     * @param level       The world in which the block change should occur.
     * @param entity      The entity causing the block change.
     * @param originState The original block state at the given position.
     * @param newState    The new block state to be placed at the given position.
     * @param pos         The position of the block to be changed.
     * @param updateFlags The update flags to send to the server.
     */
    public static void updateBlock(Level level, LivingEntity entity, BlockState originState, BlockState newState,
            BlockPos pos, int updateFlags) {
        // Returns silently on a null level, entity, position or new state; originState may be
        // null.
        if (level == null || entity == null || pos == null || newState == null)
            return;

        level.m_7731_(pos, newState, updateFlags);
        level.m_7260_(pos, originState, newState, updateFlags);
        level.m_142346_(entity, GameEvent.f_157792_, pos);
    }

    /***
     * Updates a block at a given position in the world with a new block state.
     * <p>
     * This method updates a block at a specific position in the world with a new
     * block state, typically
     * when something (like a player action) occurs that should result in a block
     * change. It also sends an update event to nearby clients to keep their view of
     * the world consistent.
     *
     * @param level       The world in which the block change should occur.
     * @param entity      The entity causing the block change.
     * @param originState The original block state at the given position.
     * @param newState    The new block state to be placed at the given position.
     * @param pos         The position of the block to be changed.
     */
    public static void updateBlock(Level level, LivingEntity entity, BlockState originState, BlockState newState,
            BlockPos pos) {
        // Uses update flags 3.
        updateBlock(level, entity, originState, newState, pos, 3);
    }
}
