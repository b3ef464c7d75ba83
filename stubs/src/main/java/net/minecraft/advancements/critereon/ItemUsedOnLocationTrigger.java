// Stand-in for Minecraft's ItemUsedOnLocationTrigger (host API, not its real code): only what this mod calls.
package net.minecraft.advancements.critereon;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

// Advancement progress is not kept here: triggering does nothing.
public class ItemUsedOnLocationTrigger {
    public void m_285767_(ServerPlayer player, BlockPos pos, ItemStack stack) {
    }
}
