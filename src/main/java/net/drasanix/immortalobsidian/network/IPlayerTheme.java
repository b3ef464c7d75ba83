/*
 * Per-player theme state: read the mode, compute the next one, set it directly or by preset, and
 * persist it to a CompoundTag.
 */
package net.drasanix.immortalobsidian.network;

import net.minecraft.nbt.CompoundTag;

public interface IPlayerTheme {

    GUITheme getMode();

    GUITheme next();

    void setMode(GUITheme value);

    void setDarkMode();

    void setLightMode();

    void setSolarCycleMode();

    void saveNBT(CompoundTag nbt);

    void loadNBT(CompoundTag nbt);
}
