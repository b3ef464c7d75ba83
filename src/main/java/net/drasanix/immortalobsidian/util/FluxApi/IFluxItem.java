/*
 * Item-side flux contract; FluxItemCapability implements it with all-or-nothing changes bounded by
 * capacity.
 */
package net.drasanix.immortalobsidian.util.FluxApi;

public interface IFluxItem extends IFlux {

    boolean addFlux(int maxReceive);
    boolean consumeFlux();
    boolean consumeFlux(int maxExtract);

    boolean canAlterFlux(int amount);
}
