/*
 * Wraps another modifiable item handler so that insertItem and extractItem first ask per-slot
 * predicates, while every other call, setStackInSlot and isItemValid included, goes straight to
 * the wrapped handler with no check. Each wrapper holds its own pair of predicates, so several
 * wrappers over one shared handler can give different sides of a block different rules for the
 * same slots.
 */
package net.drasanix.immortalobsidian.util;

import java.util.function.BiPredicate;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

import org.jetbrains.annotations.NotNull;

/**
 * A side's view of a block's inventory: items go in only where canInsert allows and come out
 * only where canExtract allows.
 */
public class WrappedHandler implements IItemHandlerModifiable {
    private final IItemHandlerModifiable handler;
    private final Predicate<Integer> canExtract;
    private final BiPredicate<Integer, ItemStack> canInsert;

    public WrappedHandler(IItemHandlerModifiable handler, Predicate<Integer> canExtract, BiPredicate<Integer, ItemStack> canInsert) {
        this.handler = handler;
        this.canExtract = canExtract;
        this.canInsert = canInsert;
    }

    @Override
    public void setStackInSlot(int slot, @NotNull ItemStack stack) {
        this.handler.setStackInSlot(slot, stack);
    }

    @Override
    public int getSlots() {
        return this.handler.getSlots();
    }

    @Override
    public @NotNull ItemStack getStackInSlot(int slot) {
        return this.handler.getStackInSlot(slot);
    }

    @Override
    public @NotNull ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
        // A refused insert hands back the whole stack, which an item handler's caller reads as
        // nothing inserted; simulate only reaches the wrapped handler when the predicate passes.
        return this.canInsert.test(slot, stack) ? this.handler.insertItem(slot, stack, simulate) : stack;
    }

    @Override
    public @NotNull ItemStack extractItem(int slot, int amount, boolean simulate) {
        // A refused extract returns ItemStack.f_41583_ without touching the wrapped handler.
        return this.canExtract.test(slot) ? this.handler.extractItem(slot, amount, simulate) : ItemStack.f_41583_;
    }

    @Override
    public int getSlotLimit(int slot) {
        return this.handler.getSlotLimit(slot);
    }

    @Override
    public boolean isItemValid(int slot, @NotNull ItemStack stack) {
        return this.handler.isItemValid(slot, stack);
    }
}
