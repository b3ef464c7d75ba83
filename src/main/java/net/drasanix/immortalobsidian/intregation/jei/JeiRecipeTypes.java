/*
 * Defines one JEI recipe type for each of the three machines, each keyed by the immortalobsidian
 * namespace and a path and bound to its recipe class. The plugin and the categories share these
 * constants to tie categories to their recipes, catalysts and transfer handlers.
 */
package net.drasanix.immortalobsidian.intregation.jei;

import mezz.jei.api.recipe.RecipeType;

import net.drasanix.immortalobsidian.recipe.exchange.FluxExchangeRecipe;
import net.drasanix.immortalobsidian.recipe.press.FluxPressRecipe;
import net.drasanix.immortalobsidian.recipe.pulverizer.FluxPulverizerRecipe;

public class JeiRecipeTypes {
    public static final RecipeType<FluxExchangeRecipe> FLUX_EXCHANGE = RecipeType.create("immortalobsidian", "flux_exchange", FluxExchangeRecipe.class);
    public static final RecipeType<FluxPressRecipe> FLUX_PRESS = RecipeType.create("immortalobsidian", "flux_press", FluxPressRecipe.class);
    public static final RecipeType<FluxPulverizerRecipe> FLUX_PULVERIZER = RecipeType.create("immortalobsidian", "flux_pulverizer", FluxPulverizerRecipe.class);
}
