// Stand-in for JEI's IJeiHelpers (library API, not its real code): only what this mod calls.
package mezz.jei.api.helpers;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
