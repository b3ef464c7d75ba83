// Stand-in for Minecraft's PaintingVariantTagsProvider (host API, not its real code): painting variant tags.
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraftforge.common.data.ExistingFileHelper;

/**
 * Abstract and adds no tags of its own, unlike Minecraft's class, which fills the placeable tag
 * with vanilla paintings.
 */
public abstract class PaintingVariantTagsProvider extends TagsProvider<PaintingVariant> {
    public PaintingVariantTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, @Nullable ExistingFileHelper helper) {
        super(output, Registries.f_256836_, lookupProvider, modId, helper);
    }
}
