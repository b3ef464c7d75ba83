/*
 * Relic whose active ability, run on the server for a player, moves that player to a home position
 * and plays a sound there. It then defers to AbstractRelicItem's handling, which runs in every
 * case, for non-players and on the client too.
 */
package net.drasanix.immortalobsidian.item.relique;

import net.drasanix.immortalobsidian.util.FluxApi.AbstractRelicItem;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Relic that brings its holder home: the active ability teleports the player to the respawn
 * point, or to the level's spawn when that point is in another dimension.
 */
public class MagicMirror extends AbstractRelicItem {
    public MagicMirror(Item.Properties properties, int capacity, int consumption, int cd, float ca) {
        super(properties, capacity, consumption, cd, ca);
    }

    @Override
    public ItemStack activeAbility(ItemStack stack, Level level, LivingEntity livingEntity, int timeLeft) {
        if (livingEntity instanceof ServerPlayer player && level instanceof ServerLevel serverLevel) {
            // The respawn point is used only if it is set and lies in the current dimension;
            // otherwise the level's spawn is used. For example, a Nether respawn point used from
            // the Overworld sends the player to the Overworld spawn.
            BlockPos home = player.m_8961_() != null && player.m_8963_() == level.m_46472_() ? player.m_8961_() : serverLevel.m_220360_();
            // Centres the player on the block in x and z and stands them one block above it.
            player.m_6021_(home.m_123341_() + 0.5, home.m_123342_() + 1, home.m_123343_() + 0.5);
            // Played at the new position with no excluded player, so the user hears it along with
            // everyone nearby.
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
        // Returns the parent's result, so the parent's handling of the stack happens whether or
        // not a teleport took place.
        return super.activeAbility(stack, level, livingEntity, timeLeft);
    }
}
