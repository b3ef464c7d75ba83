/*
 * Defines three biome modifier keys and a bootstrap routine that binds each key to a Forge
 * modifier, which adds one placed ore feature from DataRegister to a set of biomes during the
 * underground-ores decoration step. The keys are created when the class loads, so they already
 * exist when bootstrap runs and can be referenced elsewhere.
 */
package net.drasanix.immortalobsidian.worldgen;

import net.drasanix.immortalobsidian.dimension.DataRegister;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ForgeBiomeModifiers;
import net.minecraftforge.registries.ForgeRegistries;

public class BiomeModifiersMod {
    /**
     * Each key pairs Forge's biome-modifier registry with the id immortalobsidian:<name>, for
     * example immortalobsidian:add_obsidian_ore, so renaming a string changes the id of the
     * generated entry.
     */
    public static final ResourceKey<BiomeModifier> ADD_OBSIDIAN_ORE = register("add_obsidian_ore");
    public static final ResourceKey<BiomeModifier> ADD_OBSIDIAN_FLUX_ORE = register("add_obsidian_flux_ore");
    public static final ResourceKey<BiomeModifier> ADD_RUBY_ORE = register("add_ruby_ore");

    public static void bootstrap(BootstapContext<BiomeModifier> context) {
        var placedFeatures = context.m_255420_(Registries.f_256988_);
        var biomes = context.m_255420_(Registries.f_256952_);

        context.m_255272_(ADD_RUBY_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_207606_),
                HolderSet.m_205809_(placedFeatures.m_255043_(DataRegister.ORE_RUBY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // Obsidian and obsidian flux ores use the same biome tag, while ruby uses a different one,
        // so the two obsidian ores are added to the same biomes as each other.
        context.m_255272_(ADD_OBSIDIAN_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_),
                HolderSet.m_205809_(placedFeatures.m_255043_(DataRegister.ORE_OBSIDIAN)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_OBSIDIAN_FLUX_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_),
                HolderSet.m_205809_(placedFeatures.m_255043_(DataRegister.ORE_OBSIDIAN_FLUX)),
                GenerationStep.Decoration.UNDERGROUND_ORES));
    }

    private static ResourceKey<BiomeModifier> register(String name) {
        return ResourceKey.m_135785_(ForgeRegistries.Keys.BIOME_MODIFIERS, new ResourceLocation("immortalobsidian", name));
    }
}
