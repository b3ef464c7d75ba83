/*
 * A flux-powered axe-like tool that mines blocks in the MINEABLE_WITH_CHAINSAW tag and inherits
 * DiggerItemFlux's flux handling. m_6225_ converts the clicked block by trying four modifications
 * in order: strip, scrape, wax-off and shears-harvest. It applies the first one that yields a
 * state. Hits cost one wear point instead of the parent's two, and tool actions are limited to the
 * default axe set. The tooltip adds usage lines after the parent's flux line.
 */
package net.drasanix.immortalobsidian.item.flux;

import java.util.List;
import java.util.Optional;

import net.drasanix.immortalobsidian.util.TagsMod;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

@SuppressWarnings("deprecation")
public class ChainsawItemFlux extends DiggerItemFlux {
   /**
    * Takes the tier first, then reorders the arguments into the parent's order of damage, speed,
    * tier, tag and properties, with the tag fixed to MINEABLE_WITH_CHAINSAW.
    */
   public ChainsawItemFlux(Tier pTier, float pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
      super(pAttackDamageModifier, pAttackSpeedModifier, pTier, TagsMod.Blocks.MINEABLE_WITH_CHAINSAW, pProperties);
   }

    /**
     * Returns PASS when the block offers none of the four modifications, so nothing is changed or
     * worn; otherwise the result comes from m_19078_ applied to level.f_46443_.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        Level level = pContext.m_43725_();
        BlockPos blockpos = pContext.m_8083_();
        Player player = pContext.m_43723_();
        BlockState blockstate = level.m_8055_(blockpos);
        Optional<BlockState> optional = Optional.ofNullable(blockstate.getToolModifiedState(pContext, ToolActions.AXE_STRIP, false));
        // Each later lookup runs only while every earlier one came back empty, so at most one of
        // the four optionals is present; a block that can be stripped is never scraped, waxed-off
        // or sheared.
        Optional<BlockState> optional1 = optional.isPresent() ? Optional.empty() : Optional.ofNullable(blockstate.getToolModifiedState(pContext, ToolActions.AXE_SCRAPE, false));
        Optional<BlockState> optional2 = !optional.isPresent() && !optional1.isPresent() ? Optional.ofNullable(blockstate.getToolModifiedState(pContext, ToolActions.AXE_WAX_OFF, false)) : Optional.empty();
        Optional<BlockState> optional2bis = !optional.isPresent() && !optional1.isPresent() && !optional2.isPresent() ? Optional.ofNullable(blockstate.getToolModifiedState(pContext, ToolActions.SHEARS_HARVEST, false)) : Optional.empty();

        ItemStack itemstack = pContext.m_43722_();
        // Holds whichever single modification was found; the branches below differ only in the
        // sound and level event they play.
        Optional<BlockState> optional3 = Optional.empty();
        if (optional.isPresent()) {
            level.m_5594_(player, blockpos, SoundEvents.f_11688_, SoundSource.BLOCKS, 1.0F, 1.0F);
            optional3 = optional;
        } else if (optional1.isPresent()) {
            level.m_5594_(player, blockpos, SoundEvents.f_144059_, SoundSource.BLOCKS, 1.0F, 1.0F);
            level.m_5898_(player, 3005, blockpos, 0);
            optional3 = optional1;
        } else if (optional2.isPresent()) {
            level.m_5594_(player, blockpos, SoundEvents.f_144060_, SoundSource.BLOCKS, 1.0F, 1.0F);
            level.m_5898_(player, 3004, blockpos, 0);
            optional3 = optional2;
        } else if (optional2bis.isPresent()){
            level.m_5594_(player, blockpos, SoundEvents.f_184217_, SoundSource.BLOCKS, 1.0F, 1.0F);
            optional3 = optional2bis;
        }

        if (optional3.isPresent()) {
            if (player instanceof ServerPlayer) {
                CriteriaTriggers.f_10562_.m_285767_((ServerPlayer)player, blockpos, itemstack);
            }

            // Writes the chosen state with flag value 11, then emits the game event with that same
            // state as its context.
            level.m_7731_(blockpos, optional3.get(), 11);
            level.m_220407_(GameEvent.f_157792_, blockpos, GameEvent.Context.m_223719_(player, optional3.get()));
            // Wear is applied only when the context has a player; the callback passes the
            // context's hand to m_21190_.
            if (player != null) {
                itemstack.m_41622_(1, player, (p_150686_) -> {
                    p_150686_.m_21190_(pContext.m_43724_());
                });
            }

            return InteractionResult.m_19078_(level.f_46443_);
        } else {
            return InteractionResult.PASS;
        }

    }

    /**
     * Returns true whatever the old and new stacks are.
     */
    public boolean canContinueUsing(ItemStack oldStack, ItemStack newStack) {
        return true;
    }

    /**
     * Charges one wear point per hit, half of DiggerItemFlux's two, with the callback acting on
     * the main hand; always returns true.
     */
    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        pStack.m_41622_(1, pAttacker, (user) -> {
            user.m_21166_(EquipmentSlot.MAINHAND);
        });
        return true;
    }

   /**
    * True exactly when m_7500_ is false for the player.
    */
   public boolean m_6777_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer) {
      return !pPlayer.m_7500_();
   }

   public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
      return ToolActions.DEFAULT_AXE_ACTIONS.contains(toolAction);
   }

    /**
     * The parent's lines, including flux, come first; Screen.m_96638_() then picks between the
     * right-click detail lines and the SHIFT prompt.
     */
    @Override
    public void  m_7373_(ItemStack itemStack, Level level, List<Component> tooltip, TooltipFlag pIsAdvanced) {
        super.m_7373_(itemStack, level, tooltip, pIsAdvanced);

        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("§r[§6RightClick§r]"));
            tooltip.add(Component.m_237115_("§eOn log to strippe"));
        } else {
            tooltip.add(Component.m_237115_("§7Press §r[§6SHIFT§r]§7 for more Information!"));
        }
    }
}
