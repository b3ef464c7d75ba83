// Stand-in for JEI's IFocusGroup (library API, not its real code): what the user looked up.
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
