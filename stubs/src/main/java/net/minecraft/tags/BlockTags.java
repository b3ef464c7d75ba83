// Stand-in for Minecraft's BlockTags (host API, not its real code): the vanilla tag keys this mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/**
 * The keys here have no members of their own. Membership comes only from TagKey.bind, whereas
 * vanilla fills block tags from loaded tag data.
 */
public final class BlockTags {
    public static final TagKey<Block> f_13030_ = create(new ResourceLocation("stairs"));
    public static final TagKey<Block> f_13031_ = create(new ResourceLocation("slabs"));
    public static final TagKey<Block> f_13032_ = create(new ResourceLocation("walls"));
    public static final TagKey<Block> f_13034_ = create(new ResourceLocation("rails"));
    public static final TagKey<Block> f_13035_ = create(new ResourceLocation("leaves"));
    public static final TagKey<Block> f_13036_ = create(new ResourceLocation("trapdoors"));
    public static final TagKey<Block> f_13039_ = create(new ResourceLocation("fences"));
    public static final TagKey<Block> f_13040_ = create(new ResourceLocation("tall_flowers"));
    public static final TagKey<Block> f_13048_ = create(new ResourceLocation("enderman_holdable"));
    public static final TagKey<Block> f_13055_ = create(new ResourceLocation("fence_gates"));
    public static final TagKey<Block> f_13057_ = create(new ResourceLocation("valid_spawn"));
    public static final TagKey<Block> f_13075_ = create(new ResourceLocation("portals"));
    public static final TagKey<Block> f_13090_ = create(new ResourceLocation("planks"));
    public static final TagKey<Block> f_13092_ = create(new ResourceLocation("wooden_buttons"));
    public static final TagKey<Block> f_13093_ = create(new ResourceLocation("buttons"));
    public static final TagKey<Block> f_13095_ = create(new ResourceLocation("wooden_doors"));
    public static final TagKey<Block> f_13096_ = create(new ResourceLocation("wooden_stairs"));
    public static final TagKey<Block> f_13097_ = create(new ResourceLocation("wooden_slabs"));
    public static final TagKey<Block> f_13098_ = create(new ResourceLocation("wooden_fences"));
    public static final TagKey<Block> f_13099_ = create(new ResourceLocation("pressure_plates"));
    public static final TagKey<Block> f_13100_ = create(new ResourceLocation("wooden_pressure_plates"));
    public static final TagKey<Block> f_13102_ = create(new ResourceLocation("wooden_trapdoors"));
    public static final TagKey<Block> f_13103_ = create(new ResourceLocation("doors"));
    public static final TagKey<Block> f_13104_ = create(new ResourceLocation("saplings"));
    public static final TagKey<Block> f_13106_ = create(new ResourceLocation("logs"));
    public static final TagKey<Block> f_144266_ = create(new ResourceLocation("stone_ore_replaceables"));
    public static final TagKey<Block> f_144267_ = create(new ResourceLocation("deepslate_ore_replaceables"));
    public static final TagKey<Block> f_144280_ = create(new ResourceLocation("mineable/axe"));
    public static final TagKey<Block> f_144281_ = create(new ResourceLocation("mineable/hoe"));
    public static final TagKey<Block> f_144282_ = create(new ResourceLocation("mineable/pickaxe"));
    public static final TagKey<Block> f_144283_ = create(new ResourceLocation("mineable/shovel"));
    public static final TagKey<Block> f_144284_ = create(new ResourceLocation("needs_diamond_tool"));
    public static final TagKey<Block> f_144285_ = create(new ResourceLocation("needs_iron_tool"));
    public static final TagKey<Block> f_144286_ = create(new ResourceLocation("needs_stone_tool"));
    public static final TagKey<Block> f_278398_ = create(new ResourceLocation("sword_efficient"));

    /**
     * Here create is public and takes a ResourceLocation, while vanilla BlockTags keeps a private
     * create that takes a name string.
     */
    public static TagKey<Block> create(ResourceLocation id) { return TagKey.m_203882_(Registries.f_256747_, id); }
}
