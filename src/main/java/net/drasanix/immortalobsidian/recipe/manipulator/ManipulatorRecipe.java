/*
 * Sets the shared contract for manipulator recipes: a fixed recipe type, a minimum grid size, a
 * toast icon and three single-stack ingredient tests.
 */
package net.drasanix.immortalobsidian.recipe.manipulator;

import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitRecipeTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;

public interface ManipulatorRecipe extends Recipe<Container> {

    ResourceLocation TYPE_ID = new ResourceLocation("immortalobsidian","manipulator");

    @Override
    default RecipeType<ManipulatorRecipe> m_6671_() {
        return InitRecipeTypes.MANIPULATOR.get();
    }
    @Override
    default boolean m_8004_(int width, int height) {
        // Accepts any grid at least three wide and one high, so 3 by 1 passes and 2 by 3 fails.
        return width >= 3 && height >= 1;
    }

    @Override
    default ItemStack m_8042_() {
        return new ItemStack(InitBlocks.FLUX_MANIPULATOR.get());
    }

    boolean isObsLapisIngredient(ItemStack itemStack);

    boolean isObsFlaksIngredient(ItemStack itemStack);

    boolean isAdditionIngredient(ItemStack itemStack);
}
