// Stand-in for Minecraft's DiggerItem (host API, not its real code): only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;

public class DiggerItem extends TieredItem implements Vanishable {
    private final TagKey<Block> blocks;
    protected final float f_40980_;
    private final float attackDamageBaseline;

    /**
     * attackSpeed is dropped and no attack modifiers are built, unlike the game's DiggerItem,
     * which gives main-hand attack damage and speed modifiers.
     */
    public DiggerItem(float attackDamage, float attackSpeed, Tier tier, TagKey<Block> blocks, Properties properties) {
        super(tier, properties);
        this.blocks = blocks;
        this.f_40980_ = tier.m_6624_();
        this.attackDamageBaseline = attackDamage + tier.m_6631_();
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        return state.m_204336_(blocks) ? f_40980_ : 1.0F;
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.m_41622_(2, attacker, e -> e.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        if (!level.f_46443_ && state.m_60800_(level, pos) != 0.0F) {
            stack.m_41622_(1, entity, e -> e.m_21166_(EquipmentSlot.MAINHAND));
        }
        return true;
    }

    // The hoe's and axe's useOn: the block's tool-modified state (Forge's event first) replaces it and the tool wears.
    protected InteractionResult modifyBlock(UseOnContext ctx, ToolAction action) {
        Level level = ctx.m_43725_();
        BlockState modified = level.m_8055_(ctx.m_8083_()).getToolModifiedState(ctx, action, false);
        if (modified == null) return InteractionResult.PASS;
        if (!level.f_46443_) {
            level.m_7731_(ctx.m_8083_(), modified, 11);
            if (ctx.m_43723_() != null) ctx.m_43722_().m_41622_(1, ctx.m_43723_(), p -> p.m_21190_(ctx.m_43724_()));
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    public float m_41008_() {
        return attackDamageBaseline;
    }

    @Override
    public boolean m_8096_(BlockState state) {
        return isCorrectToolForDrops(new ItemStack(this), state);
    }

    // Tier levels as vanilla: 3 diamond, 2 iron, 1 stone; the tool's block tag decides the rest.
    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        int level = m_43314_().m_6604_();
        if (level < 3 && state.m_204336_(BlockTags.f_144284_)) return false;
        if (level < 2 && state.m_204336_(BlockTags.f_144285_)) return false;
        if (level < 1 && state.m_204336_(BlockTags.f_144286_)) return false;
        return state.m_204336_(blocks);
    }
}
