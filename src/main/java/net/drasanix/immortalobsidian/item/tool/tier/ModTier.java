/*
 * Holds the ForgeTier constants that tools built on these materials read their stats from. Each
 * tier passes, in order, mining level, uses, speed, attack damage bonus, enchantment value, the
 * block tag for its level and a repair-ingredient supplier.
 */
package net.drasanix.immortalobsidian.item.tool.tier;

import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.util.TagsMod;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.common.Tags;

public class ModTier {

    /**
     * The ingredient is wrapped in a supplier, so the InitItems .get() call runs only when the
     * ingredient is requested, not when ModTier first loads.
     */
    public static final ForgeTier BISMUTH = new ForgeTier(4, 2031, 9f, 4f, 15,
            Tags.Blocks.NEEDS_NETHERITE_TOOL, () -> Ingredient.m_43929_(InitItems.BISMUTH.get()));

    public static final ForgeTier EMERALD = new ForgeTier(3, 1445, 9f, 4f, 10,
            BlockTags.f_144284_, () -> Ingredient.m_43929_(Items.f_42616_));

    public static final ForgeTier RUBY = new ForgeTier(2, 726, 7.5f, 3f, 14,
            BlockTags.f_144285_, () -> Ingredient.m_43929_(InitItems.RUBY.get()));

    public static final ForgeTier OBSIDIAN_GOLD = new ForgeTier(0, 92, 15f, 2f, 22,
            Tags.Blocks.NEEDS_GOLD_TOOL, () -> Ingredient.m_43929_(InitItems.OBSIDIAN_GOLD_INGOT.get()));
    public static final ForgeTier OBSIDIAN_IRON = new ForgeTier(2, 341, 9f, 4f, 14,
            BlockTags.f_144285_, () -> Ingredient.m_43929_(InitItems.OBSIDIAN_IRON_INGOT.get()));
    public static final ForgeTier OBSIDIAN_EMERALD = new ForgeTier(3, 1678, 13f, 7f, 10,
            BlockTags.f_144284_, () -> Ingredient.m_43929_(InitItems.OBSIDIAN_EMERALD.get()));
    public static final ForgeTier OBSIDIAN_DIAMOND = new ForgeTier(3, 1817, 11f, 6f, 10,
            BlockTags.f_144284_, () -> Ingredient.m_43929_(InitItems.OBSIDIAN_DIAMOND.get()));
    /**
     * Same as IMMORTAL_OBSIDIAN except the upgraded tier below, which raises the level from 5 to
     * 6, uses from 5451 to 7129 and speed from 20 to 100.
     */
    public static final ForgeTier IMMORTAL_OBSIDIAN = new ForgeTier(5, 5451, 20f, 21f,30,
            TagsMod.Blocks.NEEDS_IMMORTAL_OBSIDIAN_TOOL, () -> Ingredient.m_43929_(InitItems.IMMORTAL_OBSIDIAN_INGOT.get()));
    public static final ForgeTier IMMORTAL_OBSIDIAN_UPGRADED = new ForgeTier(6, 7129, 100f, 21f,30,
            TagsMod.Blocks.NEEDS_IMMORTAL_OBSIDIAN_TOOL, () -> Ingredient.m_43929_(InitItems.IMMORTAL_OBSIDIAN_INGOT.get()));

    /**
     * Passes 0 uses, 0 enchantment value and null for both the tag and the repair supplier.
     */
    public static final ForgeTier RELIC = new ForgeTier(7, 0, 100f, 28.0f,0,
            null, null);


}
