// Stand-in for Minecraft's EquipmentSlot (host API, not its real code): only what this mod calls.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD;

    // Index into a player's armour list (FEET 0 .. HEAD 3); -1 for the hands.
    public int armorIndex() { return ordinal() - 2; }
}
