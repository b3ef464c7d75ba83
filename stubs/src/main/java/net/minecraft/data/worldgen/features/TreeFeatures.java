// Stand-in for Minecraft's TreeFeatures (host API, not its real code): the vanilla tree feature keys the mod names.
package net.minecraft.data.worldgen.features;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class TreeFeatures {
    public static final ResourceKey<ConfiguredFeature<?, ?>> f_195121_ = ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation("huge_red_mushroom"));
}
