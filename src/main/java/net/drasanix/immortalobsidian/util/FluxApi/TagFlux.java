/*
 * Keeps flux directly in a stack's tag under 'Flux' and 'FluxStorage', with no capability
 * involved. Instances hold no state, so every method works only from the stack passed in.
 * initMaxFlux or initFlux sets both entries, and updateFlux applies a change only when
 * canUpdateFlux accepts it.
 */
package net.drasanix.immortalobsidian.util.FluxApi;

import net.minecraft.world.item.ItemStack;

public class TagFlux {

    public void initMaxFlux(ItemStack stack, int maxFlux){
        stack.m_41784_().m_128405_("Flux", maxFlux);
        stack.m_41784_().m_128405_("FluxStorage", maxFlux);
    }
    public void initFlux(ItemStack stack, int maxFlux){
        stack.m_41784_().m_128405_("Flux", 0);
        stack.m_41784_().m_128405_("FluxStorage", maxFlux);
    }
    public int readFlux(ItemStack stack){
        return stack.m_41784_().m_128451_("Flux");
    }
    public int readMaxFlux(ItemStack stack){
        return stack.m_41784_().m_128451_("FluxStorage");
    }

    public boolean updateFlux(ItemStack stack, int value){
        if(canUpdateFlux(stack, value)) {
            stack.m_41784_().m_128405_("Flux", readFlux(stack) + value);
            return true;
        }
        return false;
    }

    /**
     * Uses the same bounds as FluxItemCapability.canAlterFlux: with Flux 30 and FluxStorage 100,
     * -30 and 70 pass, while -31 and 71 fail.
     */
    public boolean canUpdateFlux(ItemStack stack, int value){
        if((readFlux(stack) + value) < 0) return false;
        if(value > (readMaxFlux(stack) - readFlux(stack))) return false;
        return true;
    }
}
