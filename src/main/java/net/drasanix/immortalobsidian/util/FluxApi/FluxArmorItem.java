/*
 * Armor item whose stacks carry a flux capability and spend flux where other armor would lose
 * durability. The amount lives in two places: the capability built per stack, and a "Flux" integer
 * in the stack's tag. saveFluxToNBT copies the capability value into the tag, loadFluxFromNBT
 * reads it back, and the hooks below call them to keep the two in step. Damage drains flux, the
 * bar shows how full the stack is, and the share-tag methods carry the amount across the network
 * sync.
 */
package net.drasanix.immortalobsidian.util.FluxApi;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import org.jetbrains.annotations.Nullable;

public class FluxArmorItem extends ArmorItem {
    /**
     * Capacity and consumption are only stored here and handed to each stack's FluxItemCapability
     * in initCapabilities.
     */
    protected final int capacity;
    protected final int consumption;

    /**
     * Shorter form that sets consumption to 0.
     */
    public FluxArmorItem(ArmorMaterial pMaterial, Type type, Properties pProperties, int flux_capacity) {
        this(pMaterial, type, pProperties, flux_capacity, 0);
    }

    public FluxArmorItem(ArmorMaterial pMaterial, Type type, Properties pProperties, int flux_capacity, int flux_consumption) {
        super(pMaterial, type, pProperties);
        this.capacity = flux_capacity;
        this.consumption = flux_consumption;
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // The tag overwrites the capability before the superclass runs, so the tag decides the
        // amount after a reload; a stack without the key is set to 0.
        stack.getCapability(CapabilityFlux.FLUX_ITEM).ifPresent(cap -> {
            cap.setFluxStored(loadFluxFromNBT(stack));
        });
        super.m_6883_(stack, level, entity, slotId, isSelected);
    }

    @Override
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
        // Each point of damage costs ten flux, e.g. a hit dealing 3 costs 30. The result is
        // written back to the tag so the next reload from the tag keeps it.
        stack.getCapability(CapabilityFlux.FLUX_ITEM).ifPresent(cap -> {
            cap.consumeFlux(amount * 10);
        });
        saveFluxToNBT(stack);
        // Returning 0 from Forge's damageItem means no durability damage is applied, so wear only
        // shows up as lost flux.
        return 0;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Saving and then loading round-trips the capability value through the tag. The appended
        // line reads like "400/1000 FLX" and is styled with ChatFormatting.GOLD.
        stack.getCapability(CapabilityFlux.FLUX_ITEM).ifPresent(cap -> {
            saveFluxToNBT(stack);

            cap.setFluxStored(loadFluxFromNBT(stack));

            pTooltipComponents.add(Component.m_237115_("").m_130940_(ChatFormatting.GOLD)
                    .m_7220_(Component.m_237115_(cap.getFluxStored() + "/" + cap.getMaxFluxStored())).m_7220_(Component.m_237115_(" FLX")));
        });
        super.m_7373_(stack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    public int m_142159_(ItemStack pStack) {
        // The bar colour is a fixed value and does not depend on the stack.
        return Mth.m_14169_(0.8f, 0.77f, 1.0f);
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
        // A lambda cannot assign a local, so the result goes through an AtomicBoolean. The bar
        // shows whenever the stack is below capacity and stays hidden when there is no capability.
        AtomicBoolean flag = new AtomicBoolean(false);
        stack.getCapability(CapabilityFlux.FLUX_ITEM).ifPresent(cap -> {
            flag.set(cap.getFluxStored() < cap.getMaxFluxStored());
        });
        return flag.get();
    }

    @Override
    public int m_142158_(ItemStack stack) {
        AtomicInteger lenght = new AtomicInteger();
        stack.getCapability(CapabilityFlux.FLUX_ITEM).ifPresent(cap -> {
            // Maps the stored amount onto 0..13 and rounds, e.g. 500 of 1000 gives 6.5, which
            // rounds to 7. Without a capability the width stays 0.
            lenght.set(Math.round(cap.getFluxStored() * 13.0F / (float) cap.getMaxFluxStored()));
        });
        return lenght.get();
    }

    @Override
    public ItemStack m_7968_() {
        // Fills the new stack to capacity and writes that to the tag, so a default instance starts
        // full instead of being reset to 0 by the tag reload.
        ItemStack stack = new ItemStack(this);
        stack.getCapability(CapabilityFlux.FLUX_ITEM).ifPresent(cap -> {
            cap.setFluxStored(cap.getMaxFluxStored());
        });
        saveFluxToNBT(stack);
        return stack;
    }

    public static void saveFluxToNBT(ItemStack stack) {
        stack.getCapability(CapabilityFlux.FLUX_ITEM).ifPresent(cap -> {
            // Stores the capability amount under "Flux" in the tag returned by m_41784_. Nothing
            // is written when the stack has no capability.
            stack.m_41784_().m_128405_("Flux", cap.getFluxStored());
        });
    }

    public static int loadFluxFromNBT(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // A missing tag and a missing key both give 0.
        if (tag != null && tag.m_128441_("Flux")) {
            return tag.m_128451_("Flux");
        }
        return 0;
    }

    @Nullable
    @Override
    public CompoundTag getShareTag(ItemStack stack) {
        CompoundTag tag = super.getShareTag(stack);
        // The superclass may return no tag, so a fresh one is made and the flux amount is still
        // sent.
        if (tag == null) { tag = new CompoundTag(); }
        final CompoundTag finalTag = tag;
        stack.getCapability(CapabilityFlux.FLUX_ITEM).ifPresent(cap -> {
            finalTag.m_128405_("Flux", cap.getFluxStored());
        });
        return finalTag;
    }

    @Override
    public void readShareTag(ItemStack stack, @Nullable CompoundTag nbt) {
        if (nbt != null) {
            stack.getCapability(CapabilityFlux.FLUX_ITEM).ifPresent(cap -> {
                // Sets both the capability and the stack's tag to the incoming amount before the
                // superclass handles the rest, so the next reload from the tag agrees with it.
                cap.setFluxStored(nbt.m_128451_("Flux"));
                stack.m_41784_().m_128405_("Flux", nbt.m_128451_("Flux"));
            });
        }
        super.readShareTag(stack, nbt);
    }

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        // Each stack gets its own storage, sized by this item's capacity and consumption.
        return new FluxItemCapability(capacity, consumption);
    }
}
