/*
 * Base for flux-powered digging tools: wear is charged to a Flux value in the stack's tag rather
 * than to durability, and the bar shows that value. The Flux entry is created from maxFlux when a
 * stack lacking it is ticked through m_6883_ or shown in a tooltip, while m_7968_ calls
 * initMaxFlux on fresh stacks. Mining checks combine the block tag each subclass passes with tier
 * rules. Attack modifiers built once in the constructor apply only in the main hand.
 */
package net.drasanix.immortalobsidian.item.flux;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.function.Consumer;

import net.drasanix.immortalobsidian.util.FluxApi.FluxEngine;
import net.drasanix.immortalobsidian.util.TagsMod;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.TierSortingRegistry;

import org.jetbrains.annotations.Nullable;

public class DiggerItemFlux extends DiggerItem implements Vanishable, FluxEngine {
   /**
    * Capacity handed to initFlux and initMaxFlux; being protected, subclasses can change it.
    */
   protected int maxFlux = 100_000;
   /**
    * Mineable tag supplied by the subclass; both mining checks require a block to be in it.
    */
   private final TagKey<Block> blocks;
   protected final float speed;

   private final float attackDamageBaseline;
   private final Multimap<Attribute, AttributeModifier> defaultModifiers;

   public DiggerItemFlux(float pAttackDamageModifier, float pAttackSpeedModifier, Tier pTier, TagKey<Block> pBlocks, Item.Properties pProperties) {
      super(pAttackDamageModifier, pAttackSpeedModifier, pTier, pBlocks, pProperties);
      this.blocks = pBlocks;
      this.speed = pTier.m_6624_();
      // Example: a modifier of 5 with a tier m_6631_ value of 4 gives a baseline of 9, which feeds
      // both the damage modifier and m_41008_.
      this.attackDamageBaseline = pAttackDamageModifier + pTier.m_6631_();
      // Built once: the damage modifier uses the baseline and the speed modifier uses the raw
      // pAttackSpeedModifier, both applied as ADDITION.
      ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
      builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", (double)this.attackDamageBaseline, AttributeModifier.Operation.ADDITION));
      builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", (double)pAttackSpeedModifier, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
      }

      /**
       * Ensures the Flux entry exists before reading it, then adds a gold current/max FX line
       * before the parent's lines; for example, values 99,990 and 100,000 show as 99990/100000 FX.
       */
      public void m_7373_(ItemStack stack, @Nullable Level pLevel, List<Component> tooltip, TooltipFlag pIsAdvanced) {
         if (!stack.m_41782_() || stack.m_41782_() && !stack.m_41783_().m_128441_("Flux")) {
             tf.initFlux(stack, maxFlux);
         }

         tooltip.add(Component.m_237115_("")
         .m_130940_(ChatFormatting.GOLD)
         .m_7220_(Component.m_237115_(tf.readFlux(stack) + "/" + tf.readMaxFlux(stack)))
         .m_7220_(Component.m_237115_(" FX")));

         super.m_7373_(stack, pLevel, tooltip, pIsAdvanced);
      }

   /**
    * Hits cost two wear points and block breaks cost one; both always return true.
    */
   public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
      pStack.m_41622_(2, pAttacker, (user) -> {
         user.m_21166_(EquipmentSlot.MAINHAND);
      });
      return true;
   }

   public boolean m_6813_(ItemStack pStack, Level pLevel, BlockState pState, BlockPos pPos, LivingEntity pEntityLiving) {
      pStack.m_41622_(1, pEntityLiving, (user) -> {
         user.m_21166_(EquipmentSlot.MAINHAND);
      });
      return true;
   }

   /**
    * Only the main hand gets the precomputed modifiers; other slots defer to the parent.
    */
   public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot pEquipmentSlot) {
      return pEquipmentSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(pEquipmentSlot);
   }



   public float m_41008_() {
      return this.attackDamageBaseline;
   }

   /**
    * When TierSortingRegistry knows the tier, the registry decides together with the tag.
    * Otherwise the numeric level from m_6604_ is tested against tags from highest to lowest. For
    * example, level 4 rejects NEEDS_IMMORTAL_OBSIDIAN_TOOL blocks but lets netherite-tagged ones
    * through, and these still need the mineable tag.
    */
   @Deprecated
   public boolean m_8096_(BlockState pBlock) {
       if (TierSortingRegistry.isTierSorted(m_43314_())) {
           return TierSortingRegistry.isCorrectTierForDrops(m_43314_(), pBlock) && pBlock.m_204336_(blocks);
       }

       int i = this.m_43314_().m_6604_();
       if(i < 5 && pBlock.m_204336_(TagsMod.Blocks.NEEDS_IMMORTAL_OBSIDIAN_TOOL)) return false;
       if(i < 4 && pBlock.m_204336_(Tags.Blocks.NEEDS_NETHERITE_TOOL)) return false;
       if(i < 3 && pBlock.m_204336_(BlockTags.f_144284_)) return false;
       if(i < 2 && pBlock.m_204336_(BlockTags.f_144285_)) return false;
       if(i < 1 && pBlock.m_204336_(BlockTags.f_144286_)) return false;
       return pBlock.m_204336_(this.blocks);
   }

   /**
    * Unlike m_8096_, this has no numeric-level fallback and always asks TierSortingRegistry in
    * addition to the tag.
    */
   @Override
      public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
         return state.m_204336_(this.blocks) && TierSortingRegistry.isCorrectTierForDrops(this.m_43314_(), state);
      }

    /**
     * Converts wear to flux at ten per point, so an amount of 2 subtracts 20; returning 0 leaves
     * no durability damage, and onBroken is never called.
     */
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
         tf.updateFlux(stack, -amount * 10);
         return 0;
      }

    /**
     * Creates the Flux entry on the first tick of a stack that lacks it, before the parent's tick
     * runs.
     */
    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
         if (!pStack.m_41782_() || pStack.m_41782_() && !pStack.m_41783_().m_128441_("Flux")) {
             tf.initFlux(pStack, maxFlux);
         }

         super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
    }

   /**
    * The bar colour comes from fixed constants and does not depend on the stack.
    */
   public int m_142159_(ItemStack pStack) {
         return Mth.m_14169_(0.8F,
                 0.77F,
                 1.0F);
      }

      /**
       * The bar shows only while stored flux is below its maximum, so a fully charged tool shows
       * none.
       */
      public boolean m_142522_(ItemStack stack) {
         return tf.readFlux(stack) < tf.readMaxFlux(stack);
      }

      /**
       * Scales stored flux onto 0 to 13: 50,000 of 100,000 gives round(6.5) = 7, and an empty tool
       * gives 0.
       */
      public int m_142158_(ItemStack pStack) {
         return Math.round(tf.readFlux(pStack) * 13.0F / tf.readMaxFlux(pStack));
      }

      /**
       * Fresh stacks only get their maximum here; the Flux value itself is created later by the
       * tick or tooltip path.
       */
      @Override
      public ItemStack m_7968_() {
         ItemStack itemStack = new ItemStack(this);
         tf.initMaxFlux(itemStack, maxFlux);
         return itemStack;
      }
}
