package net.drasanix.immortalobsidian.entity.geo.magmacrab;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Item-driven breaking: asked whether the held item can break a fragment, then returns the drops.
 */
public interface Breakable {
    boolean isBreakable(ItemStack item, Level level, BlockPos pos);

    List<ItemStack> onBreaked(@Nullable Player player, ItemStack item, Level level, BlockPos pos, int fortune);
}
