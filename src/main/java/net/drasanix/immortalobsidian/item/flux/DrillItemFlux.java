/*
 * A flux-powered digging tool for blocks in MINEABLE_WITH_DRILL that keeps a boolean Mode in the
 * stack's tag. The tooltip shows Mode as 3x3 when true and 1x1 otherwise. onItemUseFirst flips
 * Mode whenever the player passes the m_6144_ check. The inventory tick gives tagged stacks that
 * lack Mode a false value before running the parent's tick.
 */
package net.drasanix.immortalobsidian.item.flux;

import java.util.List;

import net.drasanix.immortalobsidian.util.TagsMod;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

public class DrillItemFlux extends DiggerItemFlux {
   public DrillItemFlux(Tier pTier, float pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
      super(pAttackDamageModifier, pAttackSpeedModifier, pTier, TagsMod.Blocks.MINEABLE_WITH_DRILL, pProperties);
   }

    /**
     * The toggle does not end the use: handling always continues through super afterwards, and the
     * stack is expected to already have a tag here.
     */
    @Override
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) {
        if (context.m_43723_().m_6144_()) {
            if (stack.m_41783_().m_128471_("Mode")) {
                stack.m_41783_().m_128379_("Mode", false);
            } else {
                stack.m_41783_().m_128379_("Mode", true);
            }
        }
        return super.onItemUseFirst(stack, context);
    }

    /**
     * Accepts only actions in ToolActions.DEFAULT_PICKAXE_ACTIONS.
     */
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
      return ToolActions.DEFAULT_PICKAXE_ACTIONS.contains(toolAction);
   }

    @Override
    public void  m_7373_(ItemStack itemStack, Level level, List<Component> tooltip, TooltipFlag pIsAdvanced) {
        super.m_7373_(itemStack, level, tooltip, pIsAdvanced);

        // The Mode line sits after the parent's flux line and before the SHIFT-dependent help.
        String mode = itemStack.m_41783_().m_128471_("Mode") ? "3x3" : "1x1";
        tooltip.add(Component.m_237115_("§7Mode: §e" + mode));
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("§r[§6RightClick + SHIFT§r]"));
            tooltip.add(Component.m_237115_("§eChange your drill mode."));
        } else {
            tooltip.add(Component.m_237115_("§7Press §r[§6SHIFT§r] §7for more Information!"));
        }
    }

    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
        // Stacks with no tag yet are skipped here; the parent tick that follows may create the
        // Flux entry, and a later tick then adds Mode.
        if (pStack.m_41782_() && !pStack.m_41783_().m_128441_("Mode")) {
            pStack.m_41783_().m_128379_("Mode", false);
        }

        super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
    }
}
