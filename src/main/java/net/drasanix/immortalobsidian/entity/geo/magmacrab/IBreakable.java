package net.drasanix.immortalobsidian.entity.geo.magmacrab;

import net.minecraft.sounds.SoundSource;

/**
 * An entity whose shell fragments can be broken off, as a sheep is sheared.
 */
public interface IBreakable {
    void breakFragment(SoundSource category);

    boolean readyForBreaking();
}
