/*
 * Holds one player's theme, starting at DARK_MODE, and stores it as its name under the "Theme"
 * key.
 */
package net.drasanix.immortalobsidian.network;

import net.minecraft.nbt.CompoundTag;

public class PlayerTheme implements IPlayerTheme {

    private GUITheme playerTheme = GUITheme.DARK_MODE;

    public GUITheme getMode() {
        return playerTheme;
    }

    public GUITheme next() {
        int nextId = playerTheme.getId() + 1;
        // With three themes the wrap branch is never taken: SOLAR_CYCLE_MODE (id 2) gives 3, which
        // is not greater than 3. Cycling still returns to DARK_MODE only because byId falls back
        // to it for 3.
        if (nextId > GUITheme.getValues().length) {
            nextId = 0;
        }
        return GUITheme.byId(nextId);
    }

    public static GUITheme next(GUITheme theme) {
        int nextId = theme.getId() + 1;
        if (nextId > GUITheme.getValues().length) {
            nextId = 0;
        }
        return GUITheme.byId(nextId);
    }

    public void setMode(GUITheme value) {
        playerTheme = value;
    }

    public void setDarkMode() {
        setMode(GUITheme.DARK_MODE);
    }

    public void setLightMode() {
        setMode(GUITheme.LIGHT_MODE);
    }

    public void setSolarCycleMode() {
        setMode(GUITheme.SOLAR_CYCLE_MODE);
    }

    public void saveNBT(CompoundTag nbt) {
        // byName is nullable, so loadNBT can leave the mode null; in that case no key is written.
        if (getMode() != null)
            nbt.m_128359_("Theme", getMode().getName());
    }

    public void loadNBT(CompoundTag nbt) {
        setMode(GUITheme.byName(nbt.m_128461_("Theme")));
    }
}
