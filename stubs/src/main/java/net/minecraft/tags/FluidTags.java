// Stand-in for Minecraft's FluidTags (host API, not its real code): the vanilla tag keys this mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public final class FluidTags {
    public static final TagKey<Fluid> f_13132_ = create(new ResourceLocation("lava"));

    private static TagKey<Fluid> create(ResourceLocation id) { return TagKey.m_203882_(Registries.key("fluid"), id); }
}
