package net.drasanix.immortalobsidian.item.flux;

import net.drasanix.immortalobsidian.util.FluxApi.FluxHelper;
import net.minecraft.world.item.ItemStack;

/**
 * The energy gun (id "energygun"), implemented by FluxRailGun. Its item properties and the
 * railgun enchantments read it through this type.
 */
public interface EnergyGunItem {
    /**
     * Charged while the gun holds the 500 flux of one FluxRailGun shot.
     */
    static boolean isCharged(ItemStack stack) {
        return FluxHelper.canAlterFlux(stack, -500);
    }

    /**
     * Ticks of drawing that give full power (see FluxRailGun.getPowerForTime).
     */
    static int getChargeDuration(ItemStack stack) {
        return FluxRailGun.MAX_DRAW_DURATION;
    }
}
