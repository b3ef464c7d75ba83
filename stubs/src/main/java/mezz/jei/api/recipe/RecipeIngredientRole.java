// Stand-in for JEI's RecipeIngredientRole (library API, not its real code): only what this mod uses.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole {
    INPUT, OUTPUT, CATALYST
}
