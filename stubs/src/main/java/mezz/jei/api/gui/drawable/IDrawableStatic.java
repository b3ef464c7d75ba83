// Stand-in for JEI's IDrawableStatic (library API, not its real code): a fixed drawable.
package mezz.jei.api.gui.drawable;

public interface IDrawableStatic extends IDrawable {
}
