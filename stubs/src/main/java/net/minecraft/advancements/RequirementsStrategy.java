// Stand-in for Minecraft's RequirementsStrategy (host API, not its real code): only what this mod calls.
package net.minecraft.advancements;

import java.util.Collection;

public interface RequirementsStrategy {
    RequirementsStrategy f_15979_ = names -> new String[][]{names.toArray(new String[0])};

    String[][] m_15985_(Collection<String> criteria);
}
