/*
 * Writes one painting variant tag for the mod, putting two of the mod's painting variants into a
 * vanilla tag during data generation.
 */
package net.drasanix.immortalobsidian.datagen;

import java.util.concurrent.CompletableFuture;

import net.drasanix.immortalobsidian.init.InitPaints;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.PaintingVariantTagsProvider;
import net.minecraft.tags.PaintingVariantTags;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class PaintingVariantTagsProviderMod extends PaintingVariantTagsProvider {


    /**
     * The short constructor chains to the full one with the fixed mod id "immortalobsidian".
     */
    public PaintingVariantTagsProviderMod(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pProvider, ExistingFileHelper existingFileHelper) {
        this(pOutput, pProvider, "immortalobsidian", existingFileHelper);
    }

    /**
     * Accepts any mod id, which then sets the namespace the tag file is written under.
     */
    public PaintingVariantTagsProviderMod(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pProvider, String modId, @Nullable ExistingFileHelper existingFileHelper) {
        super(pOutput, pProvider, modId, existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider pProvider) {

        // The two variants are added by their resource keys rather than by value, so only their
        // registry keys need to exist here.
        this.m_206424_(PaintingVariantTags.f_215870_).m_211101_(
                InitPaints.FOREST_MONSTER.getKey(), InitPaints.OCCHIO_AL_PAVIMENTO.getKey()
        );
    }
}
