// Stand-in for JEI's IRecipeSlotView (library API, not its real code): one slot of a shown recipe.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotView {
}
