/*
 * Static shortcuts that look up the flux capability on an item stack (FLUX_ITEM) or a block entity
 * (FLUX_BLOCK) and forward one call to it. Each method starts from a default of false or 0 and
 * returns that default when the capability is absent, so a caller cannot tell a missing capability
 * from a refused change or an empty store. The atomic holders only carry the lambda's result out
 * of ifPresent. The item methods that change flux write the stored amount back to the stack tag
 * afterwards.
 */
package net.drasanix.immortalobsidian.util.FluxApi;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public class FluxHelper {

    public static boolean canAlterFlux(ItemStack stack, int amount) {
        AtomicBoolean flag = new AtomicBoolean(false);
        stack.getCapability(CapabilityFlux.FLUX_ITEM).ifPresent(cap -> {
            flag.set(cap.canAlterFlux(amount));
        });
        return flag.get();
    }

    public static boolean consumeFlux(ItemStack stack, int amount){
        AtomicBoolean flag = new AtomicBoolean(false);
        stack.getCapability(CapabilityFlux.FLUX_ITEM).ifPresent(cap -> {
            flag.set(cap.consumeFlux(amount));
        });
        // Runs whether or not the consumption succeeded, and it calls FluxItem's version, so the
        // amount goes under 'Flux' even for a FluxOverloadItem stack.
        FluxItem.saveFluxToNBT(stack);
        return flag.get();
    }

    public static boolean consumeFlux(ItemStack stack){
        AtomicBoolean flag = new AtomicBoolean(false);
        stack.getCapability(CapabilityFlux.FLUX_ITEM).ifPresent(cap -> {
            flag.set(cap.consumeFlux());
        });
        FluxItem.saveFluxToNBT(stack);
        return flag.get();
    }

    public static boolean addFlux(ItemStack stack, int amount){
        AtomicBoolean flag = new AtomicBoolean(false);
        stack.getCapability(CapabilityFlux.FLUX_ITEM).ifPresent(cap -> {
            flag.set(cap.addFlux(amount));
        });
        FluxItem.saveFluxToNBT(stack);
        return flag.get();
    }

    public static int getFlux(ItemStack stack) {
        AtomicInteger amount = new AtomicInteger();
        stack.getCapability(CapabilityFlux.FLUX_ITEM).ifPresent(cap -> {
            amount.set(cap.getFluxStored());
        });
        return amount.get();
    }

    public static boolean hasFlux(ItemStack stack) {
        AtomicBoolean flag = new AtomicBoolean(false);
        stack.getCapability(CapabilityFlux.FLUX_ITEM).ifPresent(cap -> {
            // True whenever the capability is present and its stored value is not negative, so an
            // empty store still counts as having flux.
            flag.set(cap.getFluxStored()>=0);
        });
        return flag.get();
    }

    public static int getFluxStored(BlockEntity blockEntity) {
        AtomicInteger amount = new AtomicInteger();
        blockEntity.getCapability(CapabilityFlux.FLUX_BLOCK).ifPresent(cap -> {
            amount.set(cap.getFluxStored());
        });
        return amount.get();
    }
    public static int getMaxFluxStored(BlockEntity blockEntity) {
        AtomicInteger amount = new AtomicInteger();
        blockEntity.getCapability(CapabilityFlux.FLUX_BLOCK).ifPresent(cap -> {
            amount.set(cap.getMaxFluxStored());
        });
        return amount.get();
    }
    public static int receiveFlux(BlockEntity blockEntity,int amount, boolean simulate) {
        AtomicInteger result = new AtomicInteger();
        blockEntity.getCapability(CapabilityFlux.FLUX_BLOCK).ifPresent(cap -> {
            // The simulate flag and the returned amount come straight from the block's
            // implementation; without the capability the result is 0.
            result.set(cap.receiveFlux(amount,simulate));
        });
        return result.get();
    }
    public static int extractFlux(BlockEntity blockEntity,int amount, boolean simulate) {
        AtomicInteger result = new AtomicInteger();
        blockEntity.getCapability(CapabilityFlux.FLUX_BLOCK).ifPresent(cap -> {
            result.set(cap.extractFlux(amount,simulate));
        });
        return result.get();
    }
}
