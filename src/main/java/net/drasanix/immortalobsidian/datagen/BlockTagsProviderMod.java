/*
 * Generates the mod's block tag data under the "immortalobsidian" namespace. The single override
 * fills tag builders obtained from m_206424_ with blocks from InitBlocks, under keys from the
 * vanilla BlockTags, Forge's Tags and the mod's own TagsMod. Many blocks are entered in several
 * tags. Some tags list no blocks at all and instead include other tags by reference, so the custom
 * drill, chainsaw and multitool tags take their contents from the nested tags. The base
 * BlockTagsProvider invokes the override during data generation and writes out whatever the
 * builders hold.
 */
package net.drasanix.immortalobsidian.datagen;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.util.TagsMod;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

/**
 * Block tag provider whose whole output is decided by the fixed block and tag lists in its one
 * override, with no configuration or other state.
 */
public class BlockTagsProviderMod extends BlockTagsProvider {

    public BlockTagsProviderMod(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "immortalobsidian", existingFileHelper);
    }

    /**
     * Each statement either gives a tag builder blocks, through m_255245_ for one block or
     * m_255179_ for several, or nests other tags through addTags. Tags are included by reference
     * and resolved when tags load, so the order of statements here does not matter.
     */
    @Override
    protected void m_6577_(HolderLookup.Provider pProvider) {
        this.m_206424_(TagsMod.Blocks.OBSTONE_ORE_REPLACEABLES).m_255245_(InitBlocks.OBSTONE.get());
        // REMOVE_WITH_WRENCH starts out holding only the nested BlockTags.f_13034_. Three flux
        // blocks are added to the same key further down, and both calls land in one tag.
        this.m_206424_(TagsMod.Blocks.REMOVE_WITH_WRENCH).addTags(BlockTags.f_13034_);
        this.m_206424_(TagsMod.Blocks.MACHINE_FRAME).m_255179_(
                InitBlocks.BISMUTH_FRAME.get(), InitBlocks.UMBRION_SCARLATITE_FRAME.get(), InitBlocks.IMMORTAL_OBSIDIAN_FRAME.get());

        // EMBERDARK_PORTAL is the only block given to BlockTags.f_13075_ here.
        this.m_206424_(BlockTags.f_13075_).m_255245_(InitBlocks.EMBERDARK_PORTAL.get());

        // These seven tags take only the two wooden families, dark sakura and ash palm. The tags
        // further down that receive the same doors, buttons, fences and so on also take the
        // obstone and bismuth variants. For example, f_13095_ gets two doors, while f_13103_ gets
        // those two plus BISMUTH_DOOR.
        this.m_206424_(BlockTags.f_13095_).m_255179_(InitBlocks.DARK_SAKURA_DOOR.get(), InitBlocks.ASH_PALM_DOOR.get());
        this.m_206424_(BlockTags.f_13092_).m_255179_(InitBlocks.DARK_SAKURA_BUTTON.get(), InitBlocks.ASH_PALM_BUTTON.get());
        this.m_206424_(BlockTags.f_13098_).m_255179_(InitBlocks.DARK_SAKURA_FENCE.get(), InitBlocks.ASH_PALM_FENCE.get());
        this.m_206424_(BlockTags.f_13097_).m_255179_(InitBlocks.DARK_SAKURA_SLAB.get(), InitBlocks.ASH_PALM_SLAB.get());
        this.m_206424_(BlockTags.f_13096_).m_255179_(InitBlocks.DARK_SAKURA_STAIRS.get(), InitBlocks.ASH_PALM_STAIRS.get());
        this.m_206424_(BlockTags.f_13100_).m_255179_(InitBlocks.DARK_SAKURA_PRESSURE_PLATE.get(), InitBlocks.ASH_PALM_PRESSURE_PLATE.get());
        this.m_206424_(BlockTags.f_13102_).m_255179_(InitBlocks.DARK_SAKURA_TRAPDOOR.get(), InitBlocks.ASH_PALM_TRAPDOOR.get());

        // All four walls also appear in the large BlockTags.f_144282_ list, which feeds
        // MINEABLE_WITH_DRILL.
        this.m_206424_(BlockTags.f_13032_).m_255179_(InitBlocks.OBSTONE_WALL.get(),
                InitBlocks.POLISHED_OBSTONE_WALL.get(),
                InitBlocks.POLISHED_OBSTONE_BRICKS_WALL.get(),
                InitBlocks.BISMUTH_WALL.get());

        this.m_206424_(BlockTags.f_13093_).m_255179_(
                InitBlocks.DARK_SAKURA_BUTTON.get(),
                InitBlocks.ASH_PALM_BUTTON.get(),
                InitBlocks.POLISHED_OBSTONE_BUTTON.get(),
                InitBlocks.BISMUTH_BUTTON.get());


        this.m_206424_(BlockTags.f_13103_).m_255179_(
                InitBlocks.DARK_SAKURA_DOOR.get(),
                InitBlocks.ASH_PALM_DOOR.get(),
                InitBlocks.BISMUTH_DOOR.get());

        // The same two leaves go into BlockTags.f_144281_ below, and through it into
        // MINEABLE_WITH_CHAINSAW.
        this.m_206424_(BlockTags.f_13035_).m_255179_(InitBlocks.DARK_SAKURA_LEAVES.get(), InitBlocks.ASH_PALM_LEAVES.get());

        this.m_206424_(BlockTags.f_13039_).m_255179_(
                InitBlocks.DARK_SAKURA_FENCE.get(),
                InitBlocks.ASH_PALM_FENCE.get(),
                InitBlocks.BISMUTH_FENCE.get());

        this.m_206424_(BlockTags.f_13055_).m_255179_(
                InitBlocks.DARK_SAKURA_FENCE_GATE.get(),
                InitBlocks.ASH_PALM_FENCE_GATE.get(),
                InitBlocks.BISMUTH_FENCE_GATE.get());

        this.m_206424_(BlockTags.f_13036_).m_255179_(
                InitBlocks.DARK_SAKURA_TRAPDOOR.get(),
                InitBlocks.ASH_PALM_TRAPDOOR.get(),
                InitBlocks.BISMUTH_TRAPDOOR.get());

        this.m_206424_(BlockTags.f_13031_).m_255179_(
                InitBlocks.DARK_SAKURA_SLAB.get(),
                InitBlocks.ASH_PALM_SLAB.get(),
                InitBlocks.OBSTONE_SLAB.get(),
                InitBlocks.POLISHED_OBSTONE_SLAB.get(),
                InitBlocks.POLISHED_OBSTONE_BRICKS_SLAB.get(),
                InitBlocks.BISMUTH_SLAB.get());

        this.m_206424_(BlockTags.f_13030_).m_255179_(
                InitBlocks.DARK_SAKURA_STAIRS.get(),
                InitBlocks.ASH_PALM_STAIRS.get(),
                InitBlocks.OBSTONE_STAIRS.get(),
                InitBlocks.POLISHED_OBSTONE_STAIRS.get(),
                InitBlocks.POLISHED_OBSTONE_BRICKS_STAIRS.get(),
                InitBlocks.BISMUTH_STAIRS.get());

        // Only the saplings go here. They are absent from the later tool tags f_144280_ and
        // f_144281_.
        this.m_206424_(BlockTags.f_13104_).m_255179_(InitBlocks.DARK_SAKURA_SAPLING.get(), InitBlocks.ASH_PALM_SAPLING.get());

        this.m_206424_(BlockTags.f_13099_).m_255179_(
                InitBlocks.DARK_SAKURA_PRESSURE_PLATE.get(),
                InitBlocks.ASH_PALM_PRESSURE_PLATE.get(),
                InitBlocks.POLISHED_OBSTONE_PRESSURE_PLATE.get(),
                InitBlocks.BISMUTH_PRESSURE_PLATE.get());

        this.m_206424_(BlockTags.f_13090_).m_255179_(
                InitBlocks.DARK_SAKURA_PLANKS.get(),
                InitBlocks.ASH_PALM_PLANKS.get());

        // These are the four logs only. The two WOOD blocks of each family appear in f_13048_ and
        // f_144280_ but not in this tag.
        this.m_206424_(BlockTags.f_13106_).m_255179_(
                InitBlocks.DARK_SAKURA_LOG.get(),
                InitBlocks.DARK_STRIPPED_SAKURA_LOG.get(),
                InitBlocks.ASH_PALM_LOG.get(),
                InitBlocks.STRIPPED_ASH_PALM_LOG.get());

        // DARK_SAKURA_LOGS is a subset of the tag above and holds just the dark sakura log and its
        // stripped form. The ash palm logs have no matching TagsMod key here.
        this.m_206424_(TagsMod.Blocks.DARK_SAKURA_LOGS).m_255179_(
                InitBlocks.DARK_SAKURA_LOG.get(),
                InitBlocks.DARK_STRIPPED_SAKURA_LOG.get());

        // These blocks extend the REMOVE_WITH_WRENCH tag begun at the top of the method.
        // FLUX_STORAGE, FLUX_TESLA_COIL and FLUX_RECEIVER are also listed in f_144282_, so they
        // sit in both the wrench tag and the drill tag.
        this.m_206424_(TagsMod.Blocks.REMOVE_WITH_WRENCH).m_255179_(
                InitBlocks.FLUX_STORAGE.get(),
                InitBlocks.FLUX_TESLA_COIL.get(),
                InitBlocks.FLUX_RECEIVER.get()
        );

        // Besides its eleven blocks, this tag includes TagsMod.Blocks.SOBPOTHI by reference. That
        // tag is filled a few statements later, and the reference still picks up those three
        // blocks because nesting resolves at load time.
        this.m_206424_(BlockTags.f_13048_).m_255179_(
                InitBlocks.DARK_SAKURA_PLANKS.get(),
                InitBlocks.DARK_SAKURA_LOG.get(),
                InitBlocks.DARK_STRIPPED_SAKURA_LOG.get(),
                InitBlocks.DARK_SAKURA_WOOD.get(),
                InitBlocks.DARK_STRIPPED_SAKURA_WOOD.get(),
                InitBlocks.ASH_PALM_PLANKS.get(),
                InitBlocks.ASH_PALM_LOG.get(),
                InitBlocks.STRIPPED_ASH_PALM_LOG.get(),
                InitBlocks.ASH_PALM_WOOD.get(),
                InitBlocks.STRIPPED_ASH_PALM_WOOD.get(),
                InitBlocks.ASH_BLOCK.get()
        ).addTags(TagsMod.Blocks.SOBPOTHI);

        this.m_206424_(BlockTags.f_13040_).m_255245_(InitBlocks.BLUE_ROSE_BUSH.get());
        // SOBPOTHI and SOBPOTHI_GRASS go into f_13057_. SOBPOTHI_FARMLAND is left out of this tag
        // but included in the next one and in f_144283_.
        this.m_206424_(BlockTags.f_13057_).m_255179_(InitBlocks.SOBPOTHI.get(), InitBlocks.SOBPOTHI_GRASS.get());
        this.m_206424_(TagsMod.Blocks.SOBPOTHI).m_255179_(InitBlocks.SOBPOTHI.get(), InitBlocks.SOBPOTHI_FARMLAND.get(), InitBlocks.SOBPOTHI_GRASS.get());

        //Tool
        this.m_206424_(BlockTags.f_144282_).m_255179_(
                InitBlocks.IMMORTAL_OBSIDIAN_BLOCK.get(),
                InitBlocks.RUBIDIAN.get(),
                InitBlocks.RUBY_BLOCK.get(),
                InitBlocks.BISMUTH_BLOCK.get(),
                InitBlocks.MALACHITE_BLOCK.get(),
                InitBlocks.RUBY_ORE.get(),
                InitBlocks.OBSIDIAN_ORE.get(),
                InitBlocks.OBSIDIAN_FLUX_ORE.get(),
                InitBlocks.BISMUTH_ORE.get(),
                InitBlocks.MALACHITE_ORE.get(),
                InitBlocks.FLUX_CRYSTAL_ORE.get(),
                InitBlocks.OBSTONE_WALL.get(),
                InitBlocks.POLISHED_OBSTONE_WALL.get(),
                InitBlocks.POLISHED_OBSTONE_BRICKS_WALL.get(),
                InitBlocks.POLISHED_OBSTONE_PRESSURE_PLATE.get(),
                InitBlocks.POLISHED_OBSTONE_BUTTON.get(),
                InitBlocks.OBSTONE_STAIRS.get(),
                InitBlocks.POLISHED_OBSTONE_STAIRS.get(),
                InitBlocks.POLISHED_OBSTONE_BRICKS_STAIRS.get(),
                InitBlocks.OBSTONE_SLAB.get(),
                InitBlocks.POLISHED_OBSTONE_SLAB.get(),
                InitBlocks.POLISHED_OBSTONE_BRICKS_SLAB.get(),
                InitBlocks.OBSTONE.get(),
                InitBlocks.POLISHED_OBSTONE.get(),
                InitBlocks.POLISHED_OBSTONE_BRICKS.get(),
                InitBlocks.CHISELED_POLISHED_OBSTONE.get(),
                InitBlocks.BISMUTH_STAIRS.get(),
                InitBlocks.BISMUTH_SLAB.get(),
                InitBlocks.BISMUTH_FENCE.get(),
                InitBlocks.BISMUTH_FENCE_GATE.get(),
                InitBlocks.BISMUTH_TRAPDOOR.get(),
                InitBlocks.BISMUTH_DOOR.get(),
                InitBlocks.BISMUTH_BUTTON.get(),
                InitBlocks.BISMUTH_PRESSURE_PLATE.get(),
                InitBlocks.BISMUTH_WALL.get(),
                InitBlocks.BISMUTH_FRAME.get(),
                InitBlocks.UMBRION_SCARLATITE_FRAME.get(),
                InitBlocks.IMMORTAL_OBSIDIAN_FRAME.get(),
                InitBlocks.FLUX_EXCHANGE.get(),
                InitBlocks.FLUX_PRESS.get(),
                InitBlocks.FLUX_PULVERIZER.get(),
                InitBlocks.FLUX_CONNECTOR.get(),
                InitBlocks.FLUX_STORAGE.get(),
                InitBlocks.FLUX_TESLA_COIL.get(),
                InitBlocks.FLUX_MANIPULATOR.get(),
                InitBlocks.FLUX_RECEIVER.get(),
                InitBlocks.FLUX_SPAWNER.get()
        );

        // All 26 dark sakura and ash palm building blocks, 13 per family, are listed here. Leaves
        // and saplings are not, and this tag is nested into MINEABLE_WITH_CHAINSAW.
        this.m_206424_(BlockTags.f_144280_).m_255179_(
                InitBlocks.DARK_SAKURA_WOOD.get(),
                InitBlocks.DARK_SAKURA_LOG.get(),
                InitBlocks.DARK_SAKURA_PLANKS.get(),
                InitBlocks.DARK_STRIPPED_SAKURA_LOG.get(),
                InitBlocks.DARK_STRIPPED_SAKURA_WOOD.get(),
                InitBlocks.DARK_SAKURA_BUTTON.get(),
                InitBlocks.DARK_SAKURA_DOOR.get(),
                InitBlocks.DARK_SAKURA_FENCE.get(),
                InitBlocks.DARK_SAKURA_FENCE_GATE.get(),
                InitBlocks.DARK_SAKURA_TRAPDOOR.get(),
                InitBlocks.DARK_SAKURA_SLAB.get(),
                InitBlocks.DARK_SAKURA_STAIRS.get(),
                InitBlocks.DARK_SAKURA_PRESSURE_PLATE.get(),
                InitBlocks.ASH_PALM_WOOD.get(),
                InitBlocks.ASH_PALM_LOG.get(),
                InitBlocks.ASH_PALM_PLANKS.get(),
                InitBlocks.STRIPPED_ASH_PALM_LOG.get(),
                InitBlocks.STRIPPED_ASH_PALM_WOOD.get(),
                InitBlocks.ASH_PALM_BUTTON.get(),
                InitBlocks.ASH_PALM_DOOR.get(),
                InitBlocks.ASH_PALM_FENCE.get(),
                InitBlocks.ASH_PALM_FENCE_GATE.get(),
                InitBlocks.ASH_PALM_TRAPDOOR.get(),
                InitBlocks.ASH_PALM_SLAB.get(),
                InitBlocks.ASH_PALM_STAIRS.get(),
                InitBlocks.ASH_PALM_PRESSURE_PLATE.get()
        );

        // The three sobpothi blocks form this tag, and through it they also reach
        // MINEABLE_WITH_DRILL.
        this.m_206424_(BlockTags.f_144283_).m_255179_(
                InitBlocks.SOBPOTHI.get(),
                InitBlocks.SOBPOTHI_GRASS.get(),
                InitBlocks.SOBPOTHI_FARMLAND.get()
        );

        this.m_206424_(BlockTags.f_144281_).m_255179_(
                InitBlocks.DARK_SAKURA_LEAVES.get(),
                InitBlocks.ASH_PALM_LEAVES.get()
        );

        // These six blocks and the four in the next tag are disjoint sets. Each of the ten also
        // appears in the f_144282_ list, so a block is named in both a mining tag and one of these
        // two tags.
        this.m_206424_(BlockTags.f_144285_).m_255179_(
                InitBlocks.RUBY_ORE.get(),
                InitBlocks.RUBY_BLOCK.get(),
                InitBlocks.OBSIDIAN_ORE.get(),
                InitBlocks.OBSIDIAN_FLUX_ORE.get(),
                InitBlocks.BISMUTH_ORE.get(),
                InitBlocks.BISMUTH_BLOCK.get()
        );

        this.m_206424_(BlockTags.f_144284_).m_255179_(
                InitBlocks.RUBIDIAN.get(),
                InitBlocks.MALACHITE_ORE.get(),
                InitBlocks.MALACHITE_BLOCK.get(),
                InitBlocks.FLUX_CRYSTAL_ORE.get()
        );

        // IMMORTAL_OBSIDIAN_BLOCK is in neither of the two tags above. It goes instead into
        // Forge's NEEDS_NETHERITE_TOOL tag, while staying in f_144282_.
        this.m_206424_(Tags.Blocks.NEEDS_NETHERITE_TOOL).m_255245_(
                InitBlocks.IMMORTAL_OBSIDIAN_BLOCK.get()
        );

        // Calling m_206424_ with nothing chained still registers the key, so
        // NEEDS_IMMORTAL_OBSIDIAN_TOOL is written out as a tag with no entries.
        this.m_206424_(TagsMod.Blocks.NEEDS_IMMORTAL_OBSIDIAN_TOOL);

        // The chainsaw tag holds no blocks of its own, only the two vanilla tags above. Blocks
        // added to f_144280_ or f_144281_ therefore become chainsaw-mineable with no change here.
        this.m_206424_(TagsMod.Blocks.MINEABLE_WITH_CHAINSAW)
                .addTags(BlockTags.f_144280_)
                .addTags(BlockTags.f_144281_);

        // The drill tag is built the same way from f_144282_ and f_144283_. Through f_144283_ it
        // also takes the three sobpothi blocks.
        this.m_206424_(TagsMod.Blocks.MINEABLE_WITH_DRILL)
                .addTags(BlockTags.f_144282_)
                .addTags(BlockTags.f_144283_);

        // The multitool tag nests the two custom tags, so after resolution it covers all four
        // vanilla tags, f_144280_, f_144281_, f_144282_ and f_144283_. If either nested tag is
        // changed, this tag changes with it.
        this.m_206424_(TagsMod.Blocks.MINEABLE_WITH_MULTITOOL)
                .addTags(TagsMod.Blocks.MINEABLE_WITH_DRILL)
                .addTags(TagsMod.Blocks.MINEABLE_WITH_CHAINSAW);
    }
}
