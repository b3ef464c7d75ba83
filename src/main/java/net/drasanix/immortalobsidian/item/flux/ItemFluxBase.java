/*
 * Base item for flux-powered gear. It keeps a capacity in maxFlux (3000 by default) and gives a
 * stack flux data whenever the stack is shown in a tooltip or ticked in an inventory. The
 * durability bar is drawn from the stored flux rather than from item damage. Durability damage is
 * turned into flux drain by damageItem, and the default instance is prepared with initMaxFlux.
 */
package net.drasanix.immortalobsidian.item.flux;

import java.util.List;
import java.util.function.Consumer;

import net.drasanix.immortalobsidian.util.FluxApi.FluxEngine;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ItemFluxBase extends Item implements FluxEngine {

    protected int maxFlux;

    public ItemFluxBase(Properties properties) {
        this(properties, 3000);
    }

    public ItemFluxBase(Properties properties, int maxFlux) {
        super(properties.setNoRepair());
        this.maxFlux = maxFlux;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag isAdvanced) {
        // Stacks with no tag, or no "Flux" key, are set up first, so the readFlux and readMaxFlux
        // calls below see initialised values.
        if (!stack.m_41782_() || (stack.m_41782_() && !stack.m_41783_().m_128441_("Flux"))) {
            tf.initFlux(stack, maxFlux);
        }
        tooltip.add(Component.m_237115_("").m_130940_(ChatFormatting.GOLD)
                .m_7220_(Component.m_237115_(tf.readFlux(stack) + "/" + tf.readMaxFlux(stack)))
                .m_7220_(Component.m_237115_(" FX")));
        tooltip.add(Component.m_237115_("" + stack.m_41784_()));
        super.m_7373_(stack, level, tooltip, isAdvanced);
    }

    @Override
    public int m_142159_(ItemStack stack) {
        // The bar colour is computed from the constants 0.8, 0.77 and 1.0, so it is the same for
        // every stack.
        return Mth.m_14169_(0.8F, 0.77F, 1.0F);
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
        // The bar is hidden only when the stored flux has reached the maximum.
        return tf.readFlux(stack) < tf.readMaxFlux(stack);
    }

    @Override
    public int m_142158_(ItemStack stack) {
        // Flux is scaled to a width from 0 to 13; for example, 1500 of 3000 flux gives round(6.5)
        // = 7.
        return Math.round((tf.readFlux(stack) * 13.0F / tf.readMaxFlux(stack)));
    }

    @Override
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
        // Each point of durability damage costs 10 flux, so an amount of 3 removes 30. Returning 0
        // leaves no damage to apply to the stack itself.
        tf.updateFlux(stack, (-amount) * 10);
        return 0;
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (!stack.m_41782_() || (stack.m_41782_() && !stack.m_41783_().m_128441_("Flux"))) {
            tf.initFlux(stack, maxFlux);
        }
        super.m_6883_(stack, level, entity, slotId, isSelected);
    }

    @Override
    public ItemStack m_7968_() {
        ItemStack itemStack = new ItemStack(this);
        tf.initMaxFlux(itemStack, maxFlux);
        return itemStack;
    }
}
