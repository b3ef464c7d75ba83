// Stand-in for Minecraft's ConsumeItemTrigger (host API, not its real code): only what this mod calls.
package net.minecraft.advancements.critereon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

// Advancement progress is not kept here: triggering does nothing.
public class ConsumeItemTrigger {
    public void m_23682_(ServerPlayer player, ItemStack stack) {
    }
}
