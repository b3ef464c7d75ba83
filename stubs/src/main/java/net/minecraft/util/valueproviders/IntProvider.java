// Stand-in for Minecraft's IntProvider (host API, not its real code): an int drawn from a random source.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public abstract class IntProvider {
    public abstract int m_214085_(RandomSource random);

    // getMaxValue
    public abstract int m_142737_();
}
