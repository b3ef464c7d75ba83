// Stand-in for Minecraft's HoeItem (host API, not its real code): only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.common.ToolActions;

public class HoeItem extends DiggerItem {
    public HoeItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super((float) attackDamage, attackSpeed, tier, BlockTags.f_144281_, properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        return modifyBlock(ctx, ToolActions.HOE_TILL);
    }
}
