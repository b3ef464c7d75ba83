package net.drasanix.immortalobsidian.util;

import net.minecraftforge.energy.EnergyStorage;

/**
 * Forge energy store of a FluxBlockEntityBase. onEnergyChanged runs after every real (not
 * simulated) receive or extract that moved energy; setEnergy does not call it, since load runs
 * before the level is set.
 */
public abstract class AFluxStorage extends EnergyStorage {

    public AFluxStorage(int capacity, int maxTransfer) {
        super(capacity, maxTransfer);
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        int received = super.receiveEnergy(maxReceive, simulate);
        if (received != 0 && !simulate) {
            onEnergyChanged();
        }
        return received;
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        int extracted = super.extractEnergy(maxExtract, simulate);
        if (extracted != 0 && !simulate) {
            onEnergyChanged();
        }
        return extracted;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public int getMaxTransfer() {
        return this.maxReceive;
    }

    public abstract void onEnergyChanged();
}
