// Stand-in for Minecraft's Abilities (host API, not its real code): only what this mod calls.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35935_;
    public boolean f_35936_;
    public boolean f_35937_;
}
