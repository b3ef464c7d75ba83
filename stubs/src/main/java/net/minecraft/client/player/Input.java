// Stand-in for Minecraft's Input (host API, not its real code): the local player's movement keys.
package net.minecraft.client.player;

import net.minecraft.world.phys.Vec2;

public class Input {
    public float f_108566_, f_108567_;
    public boolean f_108572_;

    public Vec2 m_108575_() { return new Vec2(f_108566_, f_108567_); }
}
