// Stand-in for Minecraft's DispenseItemBehavior (host API, not its real code): a type the mod passes on; nothing dispenses here.
package net.minecraft.core.dispenser;

public interface DispenseItemBehavior {
}
