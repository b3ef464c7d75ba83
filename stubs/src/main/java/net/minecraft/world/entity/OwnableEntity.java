// Stand-in for Minecraft's OwnableEntity (host API, not its real code): only what this mod calls.
package net.minecraft.world.entity;

public interface OwnableEntity {
    LivingEntity m_269323_();
}
