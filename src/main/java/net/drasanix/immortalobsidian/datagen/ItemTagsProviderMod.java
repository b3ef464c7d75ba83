/*
 * Fills item tags in the "immortalobsidian" namespace during data generation. All the work is in
 * one overridden method, which the base provider calls with a registry lookup. That method gets
 * each tag's builder from m_206424_ and adds mod items, vanilla items or items taken from mod
 * blocks. Some tags pull in whole other tags through addTags rather than copying their members.
 */
package net.drasanix.immortalobsidian.datagen;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.util.TagsMod;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

/**
 * The block-tag future passed to the super constructor is handed on to the base ItemTagsProvider.
 */
public class ItemTagsProviderMod extends ItemTagsProvider {

    public ItemTagsProviderMod(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                            CompletableFuture<TagsProvider.TagLookup<Block>> blockTags,
                            @Nullable ExistingFileHelper existingFileHelper) {
        // The mod id fixes the namespace for the generated tag files; existingFileHelper may be
        // null, as the annotation allows.
        super(output, lookupProvider, blockTags, "immortalobsidian", existingFileHelper);
    }

    /**
     * The lookup parameter is not used; every entry is taken directly from a RegistryObject via
     * get(), so those registry objects must be resolvable when data generation runs.
     */
    @Override
    protected void m_6577_(HolderLookup.Provider pProvider) {
        // The eight ruby and immortal obsidian armor pieces go into one vanilla item tag through
        // the varargs adder, instead of one call per item.
        this.m_206424_(ItemTags.f_265942_)
                .m_255179_(InitItems.RUBY_HELMET.get(), InitItems.RUBY_CHESTPLATE.get(), InitItems.RUBY_LEGGINGS.get(),
                        InitItems.RUBY_BOOTS.get(), InitItems.IMMORTAL_OBSIDIAN_HELMET.get(), InitItems.IMMORTAL_OBSIDIAN_CHESTPLATE.get(),
                        InitItems.IMMORTAL_OBSIDIAN_LEGGINGS.get(), InitItems.IMMORTAL_OBSIDIAN_BOOTS.get());

        // The drill is the only direct member of this vanilla tag.
        this.m_206424_(ItemTags.f_271360_).m_255245_(InitItems.IMMORTAL_OBSIDIAN_DRILL.get());
        // ITEMS_BREAK_FRAGMENT holds no items of its own; it includes the vanilla tag from the
        // line above, so the drill belongs to it, and any item later added to that vanilla tag
        // would belong too.
        this.m_206424_(TagsMod.Items.ITEMS_BREAK_FRAGMENT).addTags(ItemTags.f_271360_);
        this.m_206424_(ItemTags.f_271207_).m_255245_(InitItems.IMMORTAL_OBSIDIAN_CHAINSAW.get());
        this.m_206424_(ItemTags.f_271138_).m_255245_(InitItems.IMMORTAL_OBSIDIAN_SHOVEL.get());
        // The chainsaw is added to two separate vanilla tags, here and two lines above.
        this.m_206424_(ItemTags.f_271388_).m_255245_(InitItems.IMMORTAL_OBSIDIAN_CHAINSAW.get());

        // The first two entries are vanilla items, the rest are bismuth parts, so the tag mixes
        // both registries.
        this.m_206424_(TagsMod.Items.ITEMS_FOR_MOLD)
                .m_255245_(Items.f_42584_).m_255245_(Items.f_42401_).m_255245_(InitItems.BISMUTH_PLATE.get())
                .m_255245_(InitItems.BISMUTH_GEAR.get()).m_255245_(InitItems.BISMUTH_ROD.get());

        this.m_206424_(TagsMod.Items.MOLDS)
                .m_255245_(InitItems.PLATE_MOLD.get()).m_255245_(InitItems.LATTICE_MOLD.get())
                .m_255245_(InitItems.GEAR_MOLD.get()).m_255245_(InitItems.LENS_MOLD.get()).m_255245_(InitItems.SCREW_MOLD.get());

        // These are the same four immortal obsidian armor pieces already put in the vanilla armor
        // tag, now in a second, mod-specific tag.
        this.m_206424_(TagsMod.Items.ARMOR_GECKOLIB)
                .m_255245_(InitItems.IMMORTAL_OBSIDIAN_HELMET.get()).m_255245_(InitItems.IMMORTAL_OBSIDIAN_CHESTPLATE.get())
                .m_255245_(InitItems.IMMORTAL_OBSIDIAN_LEGGINGS.get()).m_255245_(InitItems.IMMORTAL_OBSIDIAN_BOOTS.get());

        // The food tag ends with three vanilla items after the twelve mod foods.
        this.m_206424_(TagsMod.Items.EMBERDARK_FOODS)
                .m_255245_(InitItems.MAGMATIC_COCONUT_BROKEN.get()).m_255245_(InitItems.POP_CORN.get())
                .m_255245_(InitItems.BLACK_MAIS.get()).m_255245_(InitItems.TUBER.get())
                .m_255245_(InitItems.KIPPUNNY.get()).m_255245_(InitItems.COOKED_KIPPUNNY.get())
                .m_255245_(InitItems.CLOUDBERRY.get()).m_255245_(InitItems.RAINBOW_CLOUDBERRY.get())
                .m_255245_(InitItems.LYXY.get()).m_255245_(InitItems.MOMO.get())
                .m_255245_(InitItems.GOLDEN_MOMO.get()).m_255245_(InitItems.EMBERDARK_STEW.get())
                .m_255245_(Items.f_42436_).m_255245_(Items.f_42437_).m_255245_(Items.f_42787_);

        this.m_206424_(TagsMod.Items.RELICS)
                .m_255245_(InitItems.ARCANE_MATRIX.get()).m_255245_(InitItems.MAGIC_MIRROR.get())
                .m_255245_(InitItems.EYE_SEER.get()).m_255245_(InitItems.FOLGORE_NYX_RA.get())
                .m_255245_(InitItems.VESTIGE_ALBEDO.get()).m_255245_(InitItems.PET_PARCHMENT.get());


        // Each dark sakura block enters its matching vanilla wooden tag in item form; m_5456_ is
        // needed because an item tag accepts items, not blocks.
        this.m_206424_(ItemTags.f_13168_).m_255245_(InitBlocks.DARK_SAKURA_PLANKS.get().m_5456_());
        this.m_206424_(ItemTags.f_13173_).m_255245_(InitBlocks.DARK_SAKURA_DOOR.get().m_5456_());
        this.m_206424_(ItemTags.f_13170_).m_255245_(InitBlocks.DARK_SAKURA_BUTTON.get().m_5456_());
        this.m_206424_(ItemTags.f_13176_).m_255245_(InitBlocks.DARK_SAKURA_FENCE.get().m_5456_());
        this.m_206424_(ItemTags.f_13175_).m_255245_(InitBlocks.DARK_SAKURA_SLAB.get().m_5456_());
        this.m_206424_(ItemTags.f_13174_).m_255245_(InitBlocks.DARK_SAKURA_STAIRS.get().m_5456_());
        this.m_206424_(ItemTags.f_13177_).m_255245_(InitBlocks.DARK_SAKURA_PRESSURE_PLATE.get().m_5456_());
        this.m_206424_(ItemTags.f_13178_).m_255245_(InitBlocks.DARK_SAKURA_TRAPDOOR.get().m_5456_());

        // Two logs and two wood blocks, stripped and not, are gathered into one mod tag, again
        // through each block's item.
        this.m_206424_(TagsMod.Items.DARK_SAKURA_LOGS)
                .m_255245_(InitBlocks.DARK_SAKURA_LOG.get().m_5456_())
                .m_255245_(InitBlocks.DARK_STRIPPED_SAKURA_LOG.get().m_5456_())
                .m_255245_(InitBlocks.DARK_SAKURA_WOOD.get().m_5456_())
                .m_255245_(InitBlocks.DARK_STRIPPED_SAKURA_WOOD.get().m_5456_());

        // POLISHED_OBSTONE holds both the raw and the polished block items, not only the polished
        // one.
        this.m_206424_(TagsMod.Items.POLISHED_OBSTONE)
                .m_255245_(InitBlocks.OBSTONE.get().m_5456_())
                .m_255245_(InitBlocks.POLISHED_OBSTONE.get().m_5456_());
        // POLISHED_OBSTONE_BRICKS nests the previous tag, so it resolves to three items: obstone,
        // polished obstone and the bricks.
        this.m_206424_(TagsMod.Items.POLISHED_OBSTONE_BRICKS)
                .addTags(TagsMod.Items.POLISHED_OBSTONE)
                .m_255245_(InitBlocks.POLISHED_OBSTONE_BRICKS.get().m_5456_());
        // Mixes a plain item, raw bismuth, with the item form of the ore block in a single tag.
        this.m_206424_(TagsMod.Items.RAW_BISMUTH_ORE)
                .m_255245_(InitItems.RAW_BISMUTH.get())
                .m_255245_(InitBlocks.BISMUTH_ORE.get().m_5456_());

    }


}
