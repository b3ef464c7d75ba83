// Stand-in for Minecraft's FlintAndSteelItem (host API, not its real code): only what this mod calls.
package net.minecraft.world.item;

public class FlintAndSteelItem extends Item {
    public FlintAndSteelItem(Properties properties) {
        super(properties.m_41499_(64));
    }
}
