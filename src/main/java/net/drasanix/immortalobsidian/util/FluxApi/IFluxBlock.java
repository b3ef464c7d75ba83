/*
 * Extends the flux contract for block entities; FluxHelper reaches its receive and extract calls
 * through FLUX_BLOCK and passes simulate unchanged.
 */
package net.drasanix.immortalobsidian.util.FluxApi;

public interface IFluxBlock extends IFlux {

    int getMaxFluxReceive();
    int getMaxFluxExtract();
    int receiveFlux(int maxReceive, boolean simulate);
    int extractFlux(int maxExtract, boolean simulate);

    boolean canReceive();
    boolean canExtract();

    void onEnergyChanged();
}
