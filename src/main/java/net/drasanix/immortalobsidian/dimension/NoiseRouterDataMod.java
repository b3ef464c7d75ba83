/*
 * Builds the emberdark NoiseGeneratorSettings from a fixed NoiseSettings, OBSTONE as the default
 * block, the block SurfaceRuleDataMod calls LAVA as the default fluid, a router from the inherited
 * m_255262_ helper, and SurfaceRuleDataMod's surface rule.
 */
package net.drasanix.immortalobsidian.dimension;

import java.util.List;

import net.drasanix.immortalobsidian.init.InitBlocks;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.NoiseRouterData;
import net.minecraft.world.level.levelgen.NoiseSettings;

public class NoiseRouterDataMod extends NoiseRouterData {
   private static final NoiseSettings EMBERDARK_NOISE_SETTINGS = NoiseSettings.m_224525_(-64, 384, 1, 2);
   private static final List<Climate.ParameterPoint> NO_BIOME_TARGETS = List.of();

   public static NoiseGeneratorSettings emberdark(BootstapContext<NoiseGeneratorSettings> pContext) {
	  // Both registry lookups and the surface rule are taken from the same bootstrap context. The
	  // 63 in sea-level position matches SurfaceRuleDataMod's Y_63 condition. An empty spawn
	  // target list is passed.
	  return new NoiseGeneratorSettings(EMBERDARK_NOISE_SETTINGS, InitBlocks.OBSTONE.get().m_49966_(), Blocks.f_49991_.m_49966_(), NoiseRouterData.m_255262_(pContext.m_255420_(Registries.f_257040_), pContext.m_255420_(Registries.f_256865_), false, false), SurfaceRuleDataMod.emberdark(pContext), NO_BIOME_TARGETS, 63, false, true, true, true);
   }


}
