// Stand-in for JEI's ITickTimer (library API, not its real code): a value that steps with time.
package mezz.jei.api.gui;

public interface ITickTimer {
    int getValue();

    int getMaxValue();
}
