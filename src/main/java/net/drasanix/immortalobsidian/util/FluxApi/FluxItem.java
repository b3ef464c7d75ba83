/*
 * Base item that keeps a flux store per stack. initCapabilities gives each stack a
 * FluxItemCapability built from the item's capacity and consumption, and the stack tag's 'Flux'
 * entry carries the amount between that capability and the saved or synced stack. saveFluxToNBT
 * copies the capability into the tag, loadFluxFromNBT reads it back, and the overridden hooks move
 * the value in one of those two directions before they act. damageItem drains flux and returns 0,
 * while the tooltip, bar and default stack read the capability.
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import org.jetbrains.annotations.Nullable;

public abstract class FluxItem extends Item {

    protected final int capacity;
    protected final int consumption;

    public FluxItem(Item.Properties properties, int capacity) {
        this(properties, capacity, 0);
    }

    public FluxItem(Item.Properties properties, int capacity, int consumption) {
        super(properties);
        this.capacity = capacity;
        this.consumption = consumption;

    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        stack.getCapability(CapabilityFlux.FLUX_ITEM).ifPresent(cap ->{
            // Refreshes the capability from the tag on each call, so a value that reached the
            // stack only through its tag takes effect here; a stack with no 'Flux' entry is set to
            // 0.
            cap.setFluxStored(loadFluxFromNBT(stack));
        });
        super.m_6883_(stack, level, entity, slotId, isSelected);
    }

    @Override
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
        stack.getCapability(CapabilityFlux.FLUX_ITEM).ifPresent(cap -> {
            // Ten flux per damage point: an amount of 3 asks for 30, and if the store cannot cover
            // all of it, canAlterFlux refuses and nothing is drained.
            cap.consumeFlux(amount*10);
        });
        saveFluxToNBT(stack);
        return 0;
    }
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        stack.getCapability(CapabilityFlux.FLUX_ITEM).ifPresent(cap -> {
            // Writes the capability out and reads it back before building the line, so the
            // capability stays as it was apart from the clamp in setFluxStored.
            saveFluxToNBT(stack);
            cap.setFluxStored(loadFluxFromNBT(stack));
            tooltip.add(Component.m_237115_("").m_130940_(ChatFormatting.GOLD)
                    .m_7220_(Component.m_237115_(cap.getFluxStored()+"/"+cap.getMaxFluxStored()))
                    .m_7220_(Component.m_237115_(" FLX")));
        });
        super.m_7373_(stack, level, tooltip, flag);
    }

    @Override
    public int m_142159_(ItemStack stack) {
        return Mth.m_14169_(0.8F, 0.77F, 1.0F);
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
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
            // Scales the store to 0..13: 500 of 1000 gives 6.5, which Math.round turns into 7, and
            // a full stack gives 13.
            lenght.set(Math.round(cap.getFluxStored() * 13.0F / cap.getMaxFluxStored()));
        });
        return lenght.get();
    }

    public ItemStack m_7968_(){
        ItemStack stack = new ItemStack(this);
        stack.getCapability(CapabilityFlux.FLUX_ITEM).ifPresent(cap -> {
            // The returned stack starts full and already has that amount in its tag.
            cap.setFluxStored(cap.getMaxFluxStored());
        });
        saveFluxToNBT(stack);
        return stack;
    }

    public static void saveFluxToNBT(ItemStack stack) {
        stack.getCapability(CapabilityFlux.FLUX_ITEM).ifPresent(cap -> {
            stack.m_41784_().m_128405_("Flux", cap.getFluxStored());
        });
    }

    public static int loadFluxFromNBT(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("Flux")) {
            return tag.m_128451_("Flux");
        }
        return 0; // Default value
    }

    @Nullable
    @Override
    public CompoundTag getShareTag(ItemStack stack) {
        CompoundTag tag = super.getShareTag(stack);
        if (tag == null) {
            tag = new CompoundTag();
        }
        CompoundTag finalTag = tag;
        stack.getCapability(CapabilityFlux.FLUX_ITEM).ifPresent(cap -> {
            // Adds the live capability value under 'Flux' on top of whatever the superclass tag
            // holds, creating a tag when that was null.
            finalTag.m_128405_("Flux", cap.getFluxStored());
        });
        return finalTag;
    }

    @Override
    public void readShareTag(ItemStack stack, @Nullable CompoundTag tag) {
        if (tag != null) {
            stack.getCapability(CapabilityFlux.FLUX_ITEM).ifPresent(cap -> {
                // Updates both the capability and the stack's own tag, so the next reload in
                // m_6883_ keeps the received amount.
                cap.setFluxStored(tag.m_128451_("Flux"));
                stack.m_41784_().m_128405_("Flux", tag.m_128451_("Flux"));
            });
        }
        super.readShareTag(stack, tag);
    }

    @Nullable
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        return new FluxItemCapability(capacity, consumption);
    }
}
