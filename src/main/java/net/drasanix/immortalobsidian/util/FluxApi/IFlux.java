/*
 * Shared read, set and capacity contract; its flux and capacity fields are constant zeros.
 */
package net.drasanix.immortalobsidian.util.FluxApi;

public interface IFlux {
    int flux = 0;
    int capacity = 0;

    int getFluxStored();

    void setFluxStored(int value);
    int getMaxFluxStored();
}
