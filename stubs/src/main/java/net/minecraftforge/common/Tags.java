// Stand-in for Forge's Tags (host API, not its real code): only what this mod calls.
package net.minecraftforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class Tags {
    public static class Blocks {
        public static final TagKey<Block> NEEDS_GOLD_TOOL = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("forge", "needs_gold_tool"));
        public static final TagKey<Block> NEEDS_NETHERITE_TOOL = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("forge", "needs_netherite_tool"));
    }
}
