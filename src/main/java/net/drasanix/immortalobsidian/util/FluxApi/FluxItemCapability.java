/*
 * Holds one stack's flux as a plain int bounded by capacity and exposes itself as the FLUX_ITEM
 * capability through a single LazyOptional. Changes go through canAlterFlux and are
 * all-or-nothing, and serializeNBT and deserializeNBT round-trip the value under 'Flux'.
 */
package net.drasanix.immortalobsidian.util.FluxApi;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FluxItemCapability implements IFluxItem, ICapabilitySerializable<CompoundTag> {

    private final int capacity;
    private final int consumption;
    private int flux = 0;
    private final LazyOptional<IFluxItem> holder = LazyOptional.of(() -> this);

    public FluxItemCapability(int capacity){
        this(capacity, 0);
    }

    public FluxItemCapability(int capacity, int consumption){
        this(capacity, consumption, 0);
    }

    public FluxItemCapability(int capacity, int consumption, int flux){
        this.capacity = capacity;
        this.consumption = consumption;
        this.flux = flux;
    }

    @Override
    public int getFluxStored() {
        return flux;
    }
    @Override
    public int getMaxFluxStored() {
        return capacity;
    }

    @Override
    public void setFluxStored(int value) {
        // Clamps into 0..capacity: with capacity 1000, 1200 becomes 1000 and -5 becomes 0.
        flux = Math.max(0, Math.min(value, capacity));
    }

    @Override
    public boolean addFlux(int amount) {
        if (canAlterFlux(amount)) {
            setFluxStored(flux + amount);
            return true;
        }
        return false;
    }

    @Override
    public boolean consumeFlux() {
        return consumeFlux(this.consumption);
    }

    @Override
    public boolean consumeFlux(int amount) {
        // Zero is refused, so with a consumption of 0 the no-argument consumeFlux returns false.
        if(amount == 0) return false;
        if (canAlterFlux(-amount)) {
            setFluxStored(flux - amount);
            return true;
        }
        return false;
    }

    @Override
    public boolean canAlterFlux(int amount) {
        // With flux 300 and capacity 1000, amounts from -300 through 700 pass, while -301 or 701
        // fail.
        if ((flux + amount) < 0) return false;
        if ((amount > capacity - flux)) return false;
        return true;
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("Flux", flux);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // Takes the tag value as is, without the clamp of setFluxStored.
        this.flux = nbt.m_128451_("Flux");
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Hands out the shared holder only for FLUX_ITEM and an empty optional for any other
        // capability, whatever the side.
        return CapabilityFlux.FLUX_ITEM.orEmpty(cap, holder);
    }

}
