/*
 * Registers three wood types, each named like and tied to the BlockSetTypeMod set of the same
 * name, so reading those fields here initialises that class first.
 */
package net.drasanix.immortalobsidian.block.type;

import net.drasanix.immortalobsidian.ImmortalObsidian;
import net.minecraft.world.level.block.state.properties.WoodType;

/**
 * The mod's wood types, which its fence gates are made of.
 */
public class WoodTypeMod {
    public static final WoodType DARK_SAKURA = WoodType.m_61844_(new WoodType(ImmortalObsidian.MOD_ID + ":dark_sakura", BlockSetTypeMod.DARK_SAKURA));
    public static final WoodType ASH_PALM = WoodType.m_61844_(new WoodType(ImmortalObsidian.MOD_ID + ":ash_palm", BlockSetTypeMod.ASH_PALM));
    public static final WoodType BISMUTH = WoodType.m_61844_(new WoodType(ImmortalObsidian.MOD_ID + ":bismuth", BlockSetTypeMod.BISMUTH));
}
