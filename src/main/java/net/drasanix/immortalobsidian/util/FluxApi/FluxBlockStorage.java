/*
 * Holds a flux amount limited by a capacity, with separate per-call limits for receiving and
 * extracting; subclasses react to changes through onEnergyChanged.
 */
package net.drasanix.immortalobsidian.util.FluxApi;

public abstract class FluxBlockStorage implements IFluxBlock {

    private int flux;
    private final int capacity;
    private final int maxReceive;
    private final int maxExtract;

    public FluxBlockStorage(int capacity) {
        this(capacity, capacity, capacity, 0);
    }

    public FluxBlockStorage(int capacity, int maxTransfer) {
        this(capacity, maxTransfer, maxTransfer, 0);
    }

    public FluxBlockStorage(int capacity, int maxReceive, int maxExtract) {
        this(capacity, maxReceive, maxExtract, 0);
    }

    public FluxBlockStorage(int capacity, int maxReceive, int maxExtract, int flux) {
        this.capacity = capacity;
        this.maxReceive = maxReceive;
        this.maxExtract = maxExtract;
        // The starting amount is clamped into 0..capacity. The shorter constructors all start
        // empty.
        this.flux = Math.max(0 , Math.min(capacity, flux));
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
    public int getMaxFluxReceive() {
        return maxReceive;
    }

    @Override
    public int getMaxFluxExtract() { return maxExtract; }

    @Override
    public int receiveFlux(int maxReceive, boolean simulate) {
        if (!canReceive()) { return 0; }

        // Takes the smallest of the free space, this storage's limit and the request, e.g.
        // capacity 1000, stored 900, limit 200 and request 500 give 100.
        int recievedFlux = Math.min(capacity - flux, Math.min(this.maxReceive, maxReceive));
        if (!simulate) { flux += recievedFlux; }
        // The callback fires for any nonzero amount, including simulated calls that leave the flux
        // unchanged.
        if (recievedFlux != 0) { onEnergyChanged(); }
        return recievedFlux;
    }

    @Override
    public int extractFlux(int maxExtract, boolean simulate) {
        if (!canExtract()) { return 0; }

        int extractedFlux = Math.min(flux, Math.min(this.maxExtract, maxExtract));
        if (!simulate) { flux -= extractedFlux; }
        if (extractedFlux != 0) { onEnergyChanged(); }
        return extractedFlux;
    }

    @Override
    public boolean canReceive() {
        // A limit of 0 turns that direction off, and the transfer method then returns 0 early.
        return this.maxReceive > 0;
    }

    @Override
    public boolean canExtract() {
        return this.maxExtract > 0;
    }

    /**
     * Assigns the amount without clamping and without calling onEnergyChanged.
     */
    @Override
    public void setFluxStored(int newFlux) { this.flux = newFlux; }

    @Override
    public abstract void onEnergyChanged();
}
