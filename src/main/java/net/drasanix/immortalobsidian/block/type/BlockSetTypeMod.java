/*
 * Creates and registers four block set types under the mod's namespace as static constants, so all
 * are registered when the class first loads; WoodTypeMod builds on three of them.
 */
package net.drasanix.immortalobsidian.block.type;

import net.drasanix.immortalobsidian.ImmortalObsidian;
import net.minecraft.world.level.block.state.properties.BlockSetType;

/**
 * The mod's block sets, which its doors, trapdoors, buttons and pressure plates are made of.
 */
public class BlockSetTypeMod {
    public static final BlockSetType DARK_SAKURA = BlockSetType.m_272115_(new BlockSetType(ImmortalObsidian.MOD_ID + ":dark_sakura"));
    public static final BlockSetType ASH_PALM = BlockSetType.m_272115_(new BlockSetType(ImmortalObsidian.MOD_ID + ":ash_palm"));
    /**
     * POLISHED_OBSTONE is the only set without a matching wood type.
     */
    public static final BlockSetType POLISHED_OBSTONE = BlockSetType.m_272115_(new BlockSetType(ImmortalObsidian.MOD_ID + ":polished_obstone"));
    public static final BlockSetType BISMUTH = BlockSetType.m_272115_(new BlockSetType(ImmortalObsidian.MOD_ID + ":bismuth"));
}
