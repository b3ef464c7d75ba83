// Stand-in for Minecraft's AxeItem (host API, not its real code): only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.common.ToolActions;

public class AxeItem extends DiggerItem {
    public AxeItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) {
        super((float) attackDamage, attackSpeed, tier, BlockTags.f_144280_, properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        return modifyBlock(ctx, ToolActions.AXE_STRIP);
    }
}
