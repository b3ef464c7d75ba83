// Stand-in for Minecraft's Vec2 (host API, not its real code): only what this mod calls.
package net.minecraft.world.phys;

public class Vec2 {
    public final float f_82470_, f_82471_;

    public Vec2(float x, float y) {
        this.f_82470_ = x;
        this.f_82471_ = y;
    }

    public Vec2 m_165902_() {
        float l = (float) Math.sqrt(f_82470_ * f_82470_ + f_82471_ * f_82471_);
        return l < 1.0E-4F ? new Vec2(0, 0) : new Vec2(f_82470_ / l, f_82471_ / l);
    }
}
