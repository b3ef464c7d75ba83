// Stand-in for JEI's IRecipeSlotsView (library API, not its real code): the slots of a shown recipe.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
