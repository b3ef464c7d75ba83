// Stand-in for Minecraft's BiomeTags (host API, not its real code): the vanilla tag keys this mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public final class BiomeTags {
    public static final TagKey<Biome> f_207606_ = create(new ResourceLocation("is_overworld"));
    public static final TagKey<Biome> f_215817_ = create(new ResourceLocation("is_nether"));

    private static TagKey<Biome> create(ResourceLocation id) { return TagKey.m_203882_(Registries.f_256952_, id); }
}
