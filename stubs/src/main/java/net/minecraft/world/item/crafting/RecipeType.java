// Stand-in for Minecraft's RecipeType (host API, not its real code): only what this mod calls.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
}
