// Stand-in for Forge's TierSortingRegistry (host API, not its real code): vanilla tiers are the sorted ones.
package net.minecraftforge.common;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.state.BlockState;

// A tier may harvest a block unless the block needs a higher level's tool.
public class TierSortingRegistry {
    public static boolean isTierSorted(Tier tier) {
        return tier instanceof Tiers;
    }

    public static boolean isCorrectTierForDrops(Tier tier, BlockState state) {
        int i = tier.m_6604_();
        if (i < 4 && state.m_204336_(Tags.Blocks.NEEDS_NETHERITE_TOOL)) return false;
        if (i < 3 && state.m_204336_(BlockTags.f_144284_)) return false;
        if (i < 2 && state.m_204336_(BlockTags.f_144285_)) return false;
        return i >= 1 || !state.m_204336_(BlockTags.f_144286_);
    }
}
