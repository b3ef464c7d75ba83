/*
 * Describes the mod's worldgen and dimension data entries and writes them to the generated data
 * pack. A static RegistrySetBuilder pairs each registry key with a bootstrap method from
 * DataRegister or BiomeModifiersMod. The constructor passes that builder and the mod id to the
 * Forge provider, which runs the bootstraps and writes the resulting entries.
 */
package net.drasanix.immortalobsidian.datagen;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.drasanix.immortalobsidian.dimension.DataRegister;
import net.drasanix.immortalobsidian.worldgen.BiomeModifiersMod;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.registries.ForgeRegistries;

public class WorldGenProviderMod extends DatapackBuiltinEntriesProvider {
    /**
     * Each m_254916_ call pairs one registry key with the method that registers its entries; seven
     * registries are covered, and the biome modifiers use a Forge registry key.
     */
    public static final RegistrySetBuilder BUILDER =
            new RegistrySetBuilder()
                    .m_254916_(Registries.f_256911_, DataRegister::bootstrapConfiguredFeature)
                    .m_254916_(Registries.f_256988_, DataRegister::bootstrapPlacedFeatures)
                    .m_254916_(Registries.f_256952_, DataRegister::bootstrapBiomes)
                    .m_254916_(ForgeRegistries.Keys.BIOME_MODIFIERS, BiomeModifiersMod::bootstrap)
                    .m_254916_(Registries.f_256932_, DataRegister::bootstrapNoiseGeneratorSettings)
                    .m_254916_(Registries.f_256787_, DataRegister::bootstrapDimensionTypes)
                    .m_254916_(Registries.f_256862_, DataRegister::bootstrapLevelStems);

    public WorldGenProviderMod(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        // Only entries in the "immortalobsidian" namespace are written out, so vanilla entries
        // reached through the lookup are left out of the output.
        super(packOutput, lookupProvider, BUILDER, Set.of("immortalobsidian"));
    }
}
