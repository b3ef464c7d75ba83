// Stand-in for Minecraft's LightningBolt (host API, not its real code): only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private int life = 2;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    public void m_20879_(ServerPlayer cause) {}

    // Strikes once: living entities within 3 blocks take lightning damage and catch fire; then it is gone.
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (life == 2 && !m_9236_().f_46443_) {
            for (LivingEntity e : m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82377_(3.0, 3.0, 3.0))) {
                e.m_20254_(8);
                e.m_6469_(m_269291_().m_269548_(), 5.0F);
            }
        }
        if (--life < 0) m_146870_();
    }
}
