// Stand-in for JEI's IIngredientType (library API, not its real code): a kind of ingredient.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
    Class<? extends T> getIngredientClass();
}
