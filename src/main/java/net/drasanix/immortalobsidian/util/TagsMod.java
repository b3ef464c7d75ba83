package net.drasanix.immortalobsidian.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;

/**
 * Declares the mod's tag keys for blocks, items and biomes, each built under the immortalobsidian
 * namespace by a private createTag helper in its nested class. A TagKey only names a tag; which
 * entries belong to it comes from tag data, not from this code. Other code refers to these
 * constants to test membership, so renaming a path string here points lookups at a different tag.
 */
public class TagsMod {
    public static class Blocks {
        /**
         * Paths may contain slashes, giving ids such as immortalobsidian:mineable/multitool.
         */
        public static final TagKey<Block> MINEABLE_WITH_MULTITOOL = createTag("mineable/multitool");
        public static final TagKey<Block> MINEABLE_WITH_DRILL = createTag("mineable/drill");
        public static final TagKey<Block> MINEABLE_WITH_CHAINSAW = createTag("mineable/chainsaw");
        public static final TagKey<Block> NEEDS_IMMORTAL_OBSIDIAN_TOOL = createTag("needs_immortal_obsidian_tool");

        public static final TagKey<Block> REMOVE_WITH_WRENCH = createTag("remove/wrench");

        public static final TagKey<Block> SOBPOTHI = createTag("sobpothi");

        /**
         * This shares its path with Items.DARK_SAKURA_LOGS, but the two keys belong to different
         * registries, so they are separate tags.
         */
        public static final TagKey<Block> DARK_SAKURA_LOGS = createTag("dark_sakura_logs");

        public static final TagKey<Block> OBSTONE_ORE_REPLACEABLES = createTag("obstone_ore_replaceables");

        public static final TagKey<Block> MACHINE_FRAME = createTag("machine_frame");

        public static final TagKey<Block> MAGMA_CRAB_SPAWNABLE_ON = createTag("magma_crab_spawnable_on");

        /**
         * Being a static method, it can be called by the field initializers above it.
         */
        private static TagKey<Block> createTag(String name) {
            return BlockTags.create(new ResourceLocation("immortalobsidian", name));
        }
    }

    public static class Items {
        public static final TagKey<Item> RELICS = createTag("relics");

        public static final TagKey<Item> ITEMS_FOR_MOLD = createTag("items_for_mold");

        public static final TagKey<Item> MOLDS = createTag("molds");

        public static final TagKey<Item> ITEMS_BREAK_FRAGMENT = createTag("items_break_fragment");

        public static final TagKey<Item> ARMOR_GECKOLIB = createTag("armor_geckolib");

        public static final TagKey<Item> EMBERDARK_FOODS = createTag("emberdark_foods");

        public static final TagKey<Item> RAW_BISMUTH_ORE = createTag("raw_bismuth_ore");

        public static final TagKey<Item> DARK_SAKURA_LOGS = createTag("dark_sakura_logs");

        public static final TagKey<Item> POLISHED_OBSTONE = createTag("polished_obstone");
        public static final TagKey<Item> POLISHED_OBSTONE_BRICKS = createTag("polished_obstone_bricks");

        /**
         * Same namespace as the block helper; only the registry type of the key differs.
         */
        private static TagKey<Item> createTag(String name) {
            return ItemTags.create(new ResourceLocation("immortalobsidian", name));
        }
    }

    public static class Biomes {
        public static final TagKey<Biome> MAGMA_CRAB_SPAWN = createTag("magma_crab_spawn");

        private static TagKey<Biome> createTag(String name) {
            // Built directly from the registry key and id, rather than through a BlockTags- or
            // ItemTags-style helper like the two classes above.
            return TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("immortalobsidian", name));
        }
    }
}
