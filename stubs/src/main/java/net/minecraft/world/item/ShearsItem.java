// Stand-in for Minecraft's ShearsItem (host API, not its real code): only what this mod calls.
package net.minecraft.world.item;

import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

public class ShearsItem extends Item {
    public ShearsItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction action) {
        return action == ToolActions.SHEARS_HARVEST;
    }
}
