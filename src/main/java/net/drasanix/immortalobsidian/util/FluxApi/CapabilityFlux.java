/*
 * Declares two shared Forge capability handles, one for flux-holding items and one for
 * flux-holding blocks, each obtained from the capability manager through a type token.
 */
package net.drasanix.immortalobsidian.util.FluxApi;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class CapabilityFlux extends ForgeCapabilities {
    public static final Capability<IFluxItem> FLUX_ITEM = CapabilityManager.get(new CapabilityToken<>(){});
    public static final Capability<IFluxBlock> FLUX_BLOCK = CapabilityManager.get(new CapabilityToken<>(){});
}
