// Stand-in for Minecraft's Noises (host API, not its real code): the noise keys the mod names.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Noises {
    public static final ResourceKey<Object> f_189267_ = ResourceKey.m_135785_(Registries.f_256865_, new ResourceLocation("surface"));
}
