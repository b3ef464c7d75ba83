// Stand-in for Forge's IFluidHandler (host API, not its real code): only named as ForgeCapabilities.FLUID_HANDLER's type.
package net.minecraftforge.fluids.capability;

public interface IFluidHandler {
}
