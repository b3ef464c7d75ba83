/*
 * Builds the emberdark surface rule as one m_198272_ array. The bedrock rule comes first, then one
 * entry per listed biome, each gated by that biome's key, then the ungated overworld rule last.
 * Block rules are built once in static fields through makeStateRule. Biome holders are resolved
 * from the bootstrap context, so emberdark must be called while that context is live.
 */
package net.drasanix.immortalobsidian.dimension;

import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.Map;

import net.drasanix.immortalobsidian.init.InitBlocks;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.Noises;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.VerticalAnchor;

public class SurfaceRuleDataMod {
   /**
    * Each static rule wraps a block's m_49966_ state. The InitBlocks entries are read with get()
    * at class load, so those blocks must already be available when this class is first touched.
    */
   private static final SurfaceRules.RuleSource BEDROCK = makeStateRule(Blocks.f_50752_);
   private static final SurfaceRules.RuleSource LAVA = makeStateRule(Blocks.f_49991_);
   private static final SurfaceRules.RuleSource OBSTONE = makeStateRule(InitBlocks.OBSTONE.get());
   private static final SurfaceRules.RuleSource ASH = makeStateRule(InitBlocks.ASH_BLOCK.get());
   private static final SurfaceRules.RuleSource SOBPOTHI = makeStateRule(InitBlocks.SOBPOTHI.get());
   private static final SurfaceRules.RuleSource SOBPOTHI_GRASS = makeStateRule(InitBlocks.SOBPOTHI_GRASS.get());
   /**
    * Shared height condition built from anchor 63, reused by both lava biomes so their lava layers
    * sit against the same level as the sea level in NoiseRouterDataMod.
    */
   private static final SurfaceRules.ConditionSource Y_63 = SurfaceRules.m_189422_(VerticalAnchor.m_158922_(63), 0);

   public static SurfaceRules.RuleSource emberdark(BootstapContext<NoiseGeneratorSettings> pContext) {
	  HolderGetter<Biome> biomeholdergetter = pContext.m_255420_(Registries.f_256952_);
	  Holder<Biome> emberpetal_forest = biomeholdergetter.m_255043_(DataRegister.EMBERPETAL_FOREST);
	  Holder<Biome> blue_rose_plain = biomeholdergetter.m_255043_(DataRegister.BLUE_ROSE_PLAINS);
	  Holder<Biome> ashen_beach = biomeholdergetter.m_255043_(DataRegister.ASHEN_BEACH);
	  Holder<Biome> obstone_shore = biomeholdergetter.m_255043_(DataRegister.OBSTONE_SHORE);
	  Holder<Biome> lava_river = biomeholdergetter.m_255043_(DataRegister.LAVA_RIVER);
	  Holder<Biome> lava_ocean = biomeholdergetter.m_255043_(DataRegister.LAVA_OCEAN);


	  // A HashMap gives no fixed iteration order, so the biome entries can reach the final array
	  // in any order. Each entry is limited to its own biome, so that order does not pick between
	  // them.
	  Map<Holder<Biome>, SurfaceRules.RuleSource> surfaceSettings = new HashMap<>();
	  // Forest layers: SOBPOTHI_GRASS under f_189375_, SOBPOTHI under f_189376_, and OBSTONE for
	  // anything else.
	  surfaceSettings.put(emberpetal_forest, SurfaceRules.m_198272_(new SurfaceRules.RuleSource[] {SurfaceRules.m_189394_(SurfaceRules.f_189375_, SOBPOTHI_GRASS), SurfaceRules.m_189394_(SurfaceRules.f_189376_, SOBPOTHI), OBSTONE}));
	  // All three branches give OBSTONE, so this biome's surface is OBSTONE throughout.
	  surfaceSettings.put(blue_rose_plain, SurfaceRules.m_198272_(new SurfaceRules.RuleSource[] {SurfaceRules.m_189394_(SurfaceRules.f_189375_, OBSTONE), SurfaceRules.m_189394_(SurfaceRules.f_189376_, OBSTONE), OBSTONE}));
	  surfaceSettings.put(ashen_beach, SurfaceRules.m_198272_(new SurfaceRules.RuleSource[] {SurfaceRules.m_189394_(SurfaceRules.f_189375_, ASH), SurfaceRules.m_189394_(SurfaceRules.f_189376_, OBSTONE), OBSTONE}));
	  // Inside noise band -0.05 to 0.05, f_189377_ gives OBSTONE and ASH fills the rest. Outside
	  // that band only OBSTONE applies. For example, a noise value of 0.02 can yield ASH, while
	  // 0.2 always yields OBSTONE.
	  surfaceSettings.put(obstone_shore, SurfaceRules.m_198272_(new SurfaceRules.RuleSource[] {SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189267_, -0.05D, 0.05D), SurfaceRules.m_198272_(new SurfaceRules.RuleSource[] {SurfaceRules.m_189394_(SurfaceRules.f_189377_, OBSTONE), ASH})), OBSTONE}));
	  // Lava is placed only where the Y_63 condition holds, under either f_189375_ or f_189376_.
	  // Otherwise the closing OBSTONE entry applies.
	  surfaceSettings.put(lava_river, SurfaceRules.m_198272_(new SurfaceRules.RuleSource[] {SurfaceRules.m_189394_(Y_63, SurfaceRules.m_198272_(new SurfaceRules.RuleSource[] {SurfaceRules.m_189394_(SurfaceRules.f_189375_, LAVA), SurfaceRules.m_189394_(SurfaceRules.f_189376_, LAVA)})), OBSTONE}));
	  // Same rule as lava_river, kept as a separate map entry under its own biome key.
	  surfaceSettings.put(lava_ocean, SurfaceRules.m_198272_(new SurfaceRules.RuleSource[] {SurfaceRules.m_189394_(Y_63, SurfaceRules.m_198272_(new SurfaceRules.RuleSource[] {SurfaceRules.m_189394_(SurfaceRules.f_189375_, LAVA), SurfaceRules.m_189394_(SurfaceRules.f_189376_, LAVA)})), OBSTONE}));

	  SurfaceRules.RuleSource overworld = SurfaceRules.m_198272_(new SurfaceRules.RuleSource[]{SurfaceRules.m_189394_(SurfaceRules.f_189375_, OBSTONE), OBSTONE});
	  // Rule named bedrock_floor that places BEDROCK between the two anchors, the upper one built
	  // from 5.
	  SurfaceRules.RuleSource bedrock = SurfaceRules.m_189394_(SurfaceRules.m_189403_("bedrock_floor", VerticalAnchor.m_158921_(), VerticalAnchor.m_158930_(5)), BEDROCK);

	  ImmutableList.Builder<SurfaceRules.RuleSource> builder = ImmutableList.builder();
	  // Added before every biome entry, so it comes first in the array.
	  builder.add(bedrock);
	  surfaceSettings.forEach((BiomeGroup, SurfaceRuleSource) -> {
		 // Each map entry is wrapped in a condition built from a one-element ResourceKey array
		 // holding only that holder's key.
		 builder.add(SurfaceRules.m_189394_(SurfaceRules.m_189416_(new ResourceKey[]{BiomeGroup.m_203543_().get()}), SurfaceRuleSource));
	  });
	  // Added last and not tied to any biome. Biomes absent from the map, such as
	  // EMBERPETAL_FOREST's neighbours outside the list, reach only this and bedrock.
	  builder.add(overworld);
	  return SurfaceRules.m_198272_(builder.build().toArray(SurfaceRules.RuleSource[]::new));
   }

   private static SurfaceRules.RuleSource makeStateRule(Block pBlock) {
	  return SurfaceRules.m_189390_(pBlock.m_49966_());
   }




}
