// Stand-in for Minecraft's PaintingVariantTags (host API, not its real code): the vanilla tag keys this mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.decoration.PaintingVariant;

public final class PaintingVariantTags {
    public static final TagKey<PaintingVariant> f_215870_ = create(new ResourceLocation("placeable"));

    private static TagKey<PaintingVariant> create(ResourceLocation id) { return TagKey.m_203882_(Registries.f_256836_, id); }
}
