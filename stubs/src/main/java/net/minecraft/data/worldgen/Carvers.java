// Stand-in for Minecraft's Carvers (host API, not its real code): the vanilla carver keys the mod names.
package net.minecraft.data.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;

public class Carvers {
    public static final ResourceKey<ConfiguredWorldCarver<?>> f_126848_ = ResourceKey.m_135785_(Registries.f_257003_, new ResourceLocation("cave"));
    public static final ResourceKey<ConfiguredWorldCarver<?>> f_194741_ = ResourceKey.m_135785_(Registries.f_257003_, new ResourceLocation("cave_extra_underground"));
    public static final ResourceKey<ConfiguredWorldCarver<?>> f_126849_ = ResourceKey.m_135785_(Registries.f_257003_, new ResourceLocation("canyon"));
}
