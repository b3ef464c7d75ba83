// Stand-in for Minecraft's ItemTags (host API, not its real code): the vanilla tag keys this mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> f_13168_ = create(new ResourceLocation("planks"));
    public static final TagKey<Item> f_13170_ = create(new ResourceLocation("wooden_buttons"));
    public static final TagKey<Item> f_13173_ = create(new ResourceLocation("wooden_doors"));
    public static final TagKey<Item> f_13174_ = create(new ResourceLocation("wooden_stairs"));
    public static final TagKey<Item> f_13175_ = create(new ResourceLocation("wooden_slabs"));
    public static final TagKey<Item> f_13176_ = create(new ResourceLocation("wooden_fences"));
    public static final TagKey<Item> f_13177_ = create(new ResourceLocation("wooden_pressure_plates"));
    public static final TagKey<Item> f_13178_ = create(new ResourceLocation("wooden_trapdoors"));
    public static final TagKey<Item> f_265942_ = create(new ResourceLocation("trimmable_armor"));
    public static final TagKey<Item> f_271138_ = create(new ResourceLocation("shovels"));
    public static final TagKey<Item> f_271207_ = create(new ResourceLocation("axes"));
    public static final TagKey<Item> f_271360_ = create(new ResourceLocation("pickaxes"));
    public static final TagKey<Item> f_271388_ = create(new ResourceLocation("hoes"));

    /**
     * Here create is public and takes a ResourceLocation, while vanilla uses a private helper that
     * takes a string. Members come only from TagKey.bind, not from loaded tag data.
     */
    public static TagKey<Item> create(ResourceLocation id) { return TagKey.m_203882_(Registries.key("item"), id); }
}
