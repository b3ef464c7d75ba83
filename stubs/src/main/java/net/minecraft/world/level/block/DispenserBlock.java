// Stand-in for Minecraft's DispenserBlock (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.ItemLike;

// Dispensing is not played here; the behaviour a mod item registers is only kept.
public class DispenserBlock {
    public static final java.util.Map<ItemLike, Object> BEHAVIOURS = new java.util.HashMap<>();

    public static void m_52672_(ItemLike item, Object behaviour) { BEHAVIOURS.put(item, behaviour); }
}
