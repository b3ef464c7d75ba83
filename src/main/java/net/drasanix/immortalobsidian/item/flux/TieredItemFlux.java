/*
 * A flux item tied to a Tier, keeping the 3000 default capacity. The tier's m_6609_ value is set
 * on the Properties through m_41499_, m_6473_ reports the tier's m_6601_, and repair with any
 * material is refused.
 */
package net.drasanix.immortalobsidian.item.flux;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;

public class TieredItemFlux extends ItemFluxBase {
    private final Tier tier;

    public TieredItemFlux(Tier tier, Item.Properties properties) {
        super(properties.m_41499_(tier.m_6609_()));
        this.tier = tier;
    }

    public Tier getTier() {
        return this.tier;
    }

    public int m_6473_() {
        return this.tier.m_6601_();
    }

    public boolean m_6832_(ItemStack pRepairCandidate, ItemStack pRepairMaterial) {
        return false;
    }
}
