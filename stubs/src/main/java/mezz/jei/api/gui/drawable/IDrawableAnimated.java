// Stand-in for JEI's IDrawableAnimated (library API, not its real code): a drawable revealed over time.
package mezz.jei.api.gui.drawable;

public interface IDrawableAnimated extends IDrawable {
    enum StartDirection {
        TOP, BOTTOM, LEFT
    }
}
