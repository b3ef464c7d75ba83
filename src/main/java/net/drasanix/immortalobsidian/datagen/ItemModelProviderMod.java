/*
 * Generates the mod's item model files during data generation, one model per listed registry
 * entry, all in the "immortalobsidian" namespace. The overridden registerModels is the single
 * entry point; it hands each entry to one of five private helpers, and each helper names the model
 * by the string taken from the entry's registry id. The helpers differ only in the parent model
 * and the texture folder or suffix they use. Spawn eggs skip the helpers and get a parent with no
 * texture of their own.
 */
package net.drasanix.immortalobsidian.datagen;

import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitItems;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers item models only from registerModels; the helpers return the builder, but every call
 * site here discards it, so each model is complete after a single helper call.
 */
public class ItemModelProviderMod  extends ItemModelProvider {

    /**
     * Fixes the namespace to "immortalobsidian", so every model is written under that mod id; the
     * helper passes textures to the ExistingFileHelper for checking.
     */
    public ItemModelProviderMod(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "immortalobsidian", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // Tools, weapons and a few held items use handheldItem, while plain materials use
        // simpleItem; the only difference is the parent model, which changes how the item is posed
        // in the player's hand.
        handheldItem(InitItems.OBSIDIAN_AND_RUBY);
        simpleItem(InitItems.THARATOR_FANG);
        simpleItem(InitItems.MAGMA_SHELL_FRAGMENT);
        simpleItem(InitItems.IMMORTAL_OBSIDIAN_INGOT);
        simpleItem(InitItems.STEEL_INGOT);
        simpleItem(InitItems.OBSIDIAN_DIAMOND);
        simpleItem(InitItems.OBSIDIAN_EMERALD);
        simpleItem(InitItems.OBSIDIAN_IRON_INGOT);
        simpleItem(InitItems.OBSIDIAN_GOLD_INGOT);
        simpleItem(InitItems.OBSIDIAN_LAPIS);
        simpleItem(InitItems.RUBY);
        simpleItem(InitItems.RAW_UMBRION_SCARLATITE);
        simpleItem(InitItems.UMBRION_SCARLATITE);
        simpleItem(InitItems.RAW_BISMUTH);
        simpleItem(InitItems.BISMUTH);
        simpleItem(InitItems.MALACHITE);
        simpleItem(InitItems.BISMUTH_GEAR);
        simpleItem(InitItems.BISMUTH_ENGINE);
        simpleItem(InitItems.BISMUTH_ROD);
        simpleItem(InitItems.BISMUTH_PLATE);
        simpleItem(InitItems.BISMUTH_DUST);
        simpleItem(InitItems.UMBRION_SCARLATITE_DUST);
        simpleItem(InitItems.UMBRION_SCARLATITE_PLATE);
        simpleItem(InitItems.UMBRION_SCARLATITE_LATTICE);
        simpleItem(InitItems.BASIC_FLUX_MATRIX);
        simpleItem(InitItems.ADVANCED_FLUX_MATRIX);
        simpleItem(InitItems.LATTICE_MOLD);
        simpleItem(InitItems.GEAR_MOLD);
        simpleItem(InitItems.LENS_MOLD);
        simpleItem(InitItems.PLATE_MOLD);
        simpleItem(InitItems.WATER_CRYSTAL);
        simpleItem(InitItems.FLUX_CRYSTAL);
        simpleItem(InitItems.IMMORTAL_OBSIDIAN_PLATE);
        simpleItem(InitItems.MALACHITE_LENS);
        simpleItem(InitItems.FLUX_SCOUTER);
        simpleItem(InitItems.NETHER_STAR_ROD);
        simpleItem(InitItems.FLUX_DIODE);
        simpleItem(InitItems.IMMORTAL_OBSIDIAN_SCREW);
        simpleItem(InitItems.IMMORTAL_FLUX_MATRIX);
        simpleItem(InitItems.SCREW_MOLD);

        // The food, drink and misc section mixes the two kinds: MAGMATIC_COCONUT is handheld, but
        // its broken form is drawn flat like the other materials.
        handheldItem(InitItems.MAGMATIC_COCONUT);
        simpleItem(InitItems.MAGMATIC_COCONUT_BROKEN);
        simpleItem(InitItems.TUBER);
        simpleItem(InitItems.ASH);
        simpleItem(InitItems.OBSIDIAN_FLAKES);
        simpleItem(InitItems.OBSIDIAN_FLUX_FLAKES);
        simpleItem(InitItems.COOKED_KIPPUNNY);
        simpleItem(InitItems.KIPPUNNY);
        simpleItem(InitItems.POP_CORN);
        simpleItem(InitItems.BLACK_MAIS);
        simpleItem(InitItems.CLOUDBERRY);
        simpleItem(InitItems.RAINBOW_CLOUDBERRY);
        simpleItem(InitItems.LYXY);
        simpleItem(InitItems.MOMO);
        simpleItem(InitItems.GOLDEN_MOMO);
        simpleItem(InitItems.OBSIDIAN_BOTTLE);
        simpleItem(InitItems.CHERRY_JUICE);
        simpleItem(InitItems.PEACH_JUICE);
        simpleItem(InitItems.BLUE_PERIOD_JUICE);
        simpleItem(InitItems.SEED_BLACK_MAIS);
        simpleItem(InitItems.EMBERDARK_STEW);
        simpleItem(InitItems.LYXY_JUICE);
        simpleItem(InitItems.COCKTAIL);
        simpleItem(InitItems.SCANNER_FLUX);
        simpleItem(InitItems.MUNITION);

        // These entries come from InitBlocks rather than InitItems, so they need the block-typed
        // helpers; their item icon is the block's own texture file.
        simpleItemBlock(InitBlocks.DARK_SAKURA_SAPLING);
        simpleItemBlock(InitBlocks.ASH_PALM_SAPLING);
        simpleItemBlock(InitBlocks.VIOLET_MUSHROOM);
        // Unlike the other block entries, this one takes its icon from the block texture with a
        // "_top" suffix.
        doubleItemBlock(InitBlocks.BLUE_ROSE_BUSH);

        // Doors are registered blocks, but their icon lives in the item texture folder, so they
        // use simpleItemBlockItem instead of simpleItemBlock.
        simpleItemBlockItem(InitBlocks.DARK_SAKURA_DOOR);
        simpleItemBlockItem(InitBlocks.ASH_PALM_DOOR);
        simpleItemBlockItem(InitBlocks.BISMUTH_DOOR);

        // Relic-style items are split: the first four use the handheld parent and the last two the
        // flat generated one.
        handheldItem(InitItems.TRACKED_BOAT);
        handheldItem(InitItems.MAGIC_MIRROR);
        handheldItem(InitItems.EYE_SEER);
        handheldItem(InitItems.FOLGORE_NYX_RA);
        simpleItem(InitItems.ARCANE_MATRIX);
        simpleItem(InitItems.VESTIGE_ALBEDO);

        // Armor pieces, including the jetpack, are drawn flat with simpleItem; only tools and
        // swords below use handheldItem.
        simpleItem(InitItems.OBSIDIAN_HELMET);
        simpleItem(InitItems.OBSIDIAN_CHESTPLATE);
        simpleItem(InitItems.OBSIDIAN_LEGGINGS);
        simpleItem(InitItems.OBSIDIAN_BOOTS);
        simpleItem(InitItems.RUBY_HELMET);
        simpleItem(InitItems.RUBY_CHESTPLATE);
        simpleItem(InitItems.RUBY_LEGGINGS);
        simpleItem(InitItems.RUBY_BOOTS);

        handheldItem(InitItems.RUBY_HOE);
        handheldItem(InitItems.RUBY_AXE);
        handheldItem(InitItems.RUBY_PICKAXE);
        handheldItem(InitItems.RUBY_SHOVEL);
        handheldItem(InitItems.RUBY_SWORD);

        simpleItem(InitItems.IMMORTAL_OBSIDIAN_HELMET);
        simpleItem(InitItems.IMMORTAL_OBSIDIAN_CHESTPLATE);
        simpleItem(InitItems.IMMORTAL_OBSIDIAN_LEGGINGS);
        simpleItem(InitItems.IMMORTAL_OBSIDIAN_BOOTS);
        simpleItem(InitItems.IMMORTAL_OBSIDIAN_JETPACK);
        handheldItem(InitItems.IMMORTAL_OBSIDIAN_HOE);
        handheldItem(InitItems.IMMORTAL_OBSIDIAN_AXE);
        handheldItem(InitItems.IMMORTAL_OBSIDIAN_PICKAXE);
        handheldItem(InitItems.IMMORTAL_OBSIDIAN_SHOVEL);
        handheldItem(InitItems.IMMORTAL_OBSIDIAN_SWORD);
        handheldItem(InitItems.IMMORTAL_OBSIDIAN_HAMMER);
        handheldItem(InitItems.IMMORTAL_OBSIDIAN_MULTITOOL);
        handheldItem(InitItems.IMMORTAL_OBSIDIAN_DRILL);
        handheldItem(InitItems.IMMORTAL_OBSIDIAN_CHAINSAW);

        handheldItem(InitItems.OBSIDIAN_DIAMOND_HOE);
        handheldItem(InitItems.OBSIDIAN_DIAMOND_AXE);
        handheldItem(InitItems.OBSIDIAN_DIAMOND_PICKAXE);
        handheldItem(InitItems.OBSIDIAN_DIAMOND_SHOVEL);
        handheldItem(InitItems.OBSIDIAN_DIAMOND_SWORD);
        handheldItem(InitItems.OBSIDIAN_DIAMOND_HAMMER);
        handheldItem(InitItems.OBSIDIAN_DIAMOND_MULTITOOL);

        handheldItem(InitItems.OBSIDIAN_EMERALD_HOE);
        handheldItem(InitItems.OBSIDIAN_EMERALD_AXE);
        handheldItem(InitItems.OBSIDIAN_EMERALD_PICKAXE);
        handheldItem(InitItems.OBSIDIAN_EMERALD_SHOVEL);
        handheldItem(InitItems.OBSIDIAN_EMERALD_SWORD);
        handheldItem(InitItems.OBSIDIAN_EMERALD_HAMMER);
        handheldItem(InitItems.OBSIDIAN_EMERALD_MULTITOOL);

        handheldItem(InitItems.OBSIDIAN_IRON_HOE);
        handheldItem(InitItems.OBSIDIAN_IRON_AXE);
        handheldItem(InitItems.OBSIDIAN_IRON_PICKAXE);
        handheldItem(InitItems.OBSIDIAN_IRON_SHOVEL);
        handheldItem(InitItems.OBSIDIAN_IRON_SWORD);
        handheldItem(InitItems.OBSIDIAN_IRON_HAMMER);
        handheldItem(InitItems.OBSIDIAN_IRON_MULTITOOL);

        handheldItem(InitItems.OBSIDIAN_GOLD_HOE);
        handheldItem(InitItems.OBSIDIAN_GOLD_AXE);
        handheldItem(InitItems.OBSIDIAN_GOLD_PICKAXE);
        handheldItem(InitItems.OBSIDIAN_GOLD_SHOVEL);
        handheldItem(InitItems.OBSIDIAN_GOLD_SWORD);
        handheldItem(InitItems.OBSIDIAN_GOLD_HAMMER);
        handheldItem(InitItems.OBSIDIAN_GOLD_MULTITOOL);

        handheldItem(InitItems.BISMUTH_HOE);
        handheldItem(InitItems.BISMUTH_AXE);
        handheldItem(InitItems.BISMUTH_PICKAXE);
        handheldItem(InitItems.BISMUTH_SHOVEL);
        handheldItem(InitItems.BISMUTH_SWORD);
        handheldItem(InitItems.BISMUTH_HAMMER);
        handheldItem(InitItems.BISMUTH_MULTITOOL);

        handheldItem(InitItems.FROST_SWORD);
        handheldItem(InitItems.VENOM_SWORD);
        handheldItem(InitItems.WITHER_SWORD);

        // Spawn eggs inherit the vanilla template_spawn_egg model and set no texture, so no egg
        // texture file is needed in the mod's folders.
        withExistingParent(InitItems.MUSHROOM_CUBE_SPAWN_EGG.getId().m_135815_(), mcLoc("item/template_spawn_egg"));
        withExistingParent(InitItems.MAGMA_CRAB_SPAWN_EGG.getId().m_135815_(), mcLoc("item/template_spawn_egg"));
    }

    /**
     * Builds a flat item model with parent minecraft:item/generated (a ResourceLocation without a
     * namespace falls back to minecraft). For a registry name string n, layer0 becomes
     * immortalobsidian:item/n; a missing texture file makes generation fail.
     */
    private ItemModelBuilder simpleItem(RegistryObject<Item> item) {
        return withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/generated")).texture("layer0",
                        new ResourceLocation("immortalobsidian", "item/" + item.getId().m_135815_()));
    }

    /**
     * Same as simpleItem but for a block entry, taking the icon from immortalobsidian:block/n
     * instead of the item folder, so the item shows the block's texture.
     */
    private ItemModelBuilder simpleItemBlock(RegistryObject<Block> block) {

        return withExistingParent(block.getId().m_135815_(),
                new ResourceLocation("item/generated")).texture("layer0",
                        new ResourceLocation("immortalobsidian", "block/" + block.getId().m_135815_()));
    }

    /**
     * For a block name n, it points layer0 at immortalobsidian:block/n_top, so the upper texture
     * of the block is used as the icon; that texture file must exist or generation fails.
     */
    private ItemModelBuilder doubleItemBlock(RegistryObject<Block> block) {

        return withExistingParent(block.getId().m_135815_(),
                new ResourceLocation("item/generated")).texture("layer0",
                        new ResourceLocation("immortalobsidian", "block/" + block.getId().m_135815_() + "_top"));
    }

    /**
     * Takes a block entry but points layer0 at immortalobsidian:item/n, for blocks whose inventory
     * icon is a separate item texture rather than the block texture.
     */
    private ItemModelBuilder simpleItemBlockItem(RegistryObject<Block> block) {

        return withExistingParent(block.getId().m_135815_(),
                new ResourceLocation("item/generated")).texture("layer0",
                        new ResourceLocation("immortalobsidian", "item/" + block.getId().m_135815_()));
    }

    /**
     * Identical to simpleItem except for the parent minecraft:item/handheld, which renders the
     * texture held like a tool; the texture lookup is the same item/n path.
     */
    private ItemModelBuilder handheldItem(RegistryObject<Item> item) {
        return withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/handheld")).texture("layer0",
                        new ResourceLocation("immortalobsidian", "item/" + item.getId().m_135815_()));
    }


}
