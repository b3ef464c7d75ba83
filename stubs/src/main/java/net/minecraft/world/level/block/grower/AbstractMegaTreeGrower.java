// Stand-in for Minecraft's AbstractMegaTreeGrower (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.block.grower;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public abstract class AbstractMegaTreeGrower extends AbstractTreeGrower {
    protected abstract ResourceKey<ConfiguredFeature<?, ?>> m_213566_(RandomSource random);
}
