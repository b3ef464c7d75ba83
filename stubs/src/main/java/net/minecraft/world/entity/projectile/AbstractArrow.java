// Stand-in for Minecraft's AbstractArrow (host API, not its real code): only what this mod calls.
// Flight is plain: tick moves by the motion (with gravity unless noPhysics), hitting what is on its path.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }

    public Pickup f_36705_ = Pickup.DISALLOWED;
    protected boolean f_36703_;
    protected int f_36704_;
    private int life;
    private boolean noPhysics;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        m_7678_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), shooter.m_146908_(), shooter.m_146909_());
        m_5602_(shooter);
        if (shooter instanceof Player) f_36705_ = Pickup.ALLOWED;
    }

    protected abstract ItemStack m_7941_();

    public void m_36790_(boolean noPhysics) { this.noPhysics = noPhysics; }
    public boolean m_36797_() { return noPhysics; }
    public boolean m_36798_() { return f_36703_; }

    /**
     * Drag is always 0.99, even in water where Minecraft uses m_6882_, and a stuck arrow never
     * checks that its block is still there.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_36703_ && !noPhysics) {
            f_36704_++;
            m_6901_();
            return;
        }
        f_36704_ = 0;
        Vec3 m = m_20184_(), from = m_20182_(), to = from.m_82549_(m);
        if (!noPhysics) {
            // the first block on the path, else the first entity before it, goes to onHit
            BlockHitResult block = m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
            boolean blocked = !m_9236_().m_8055_(block.m_82425_()).m_60795_();
            EntityHitResult entity = m_6351_(from, blocked ? block.m_82450_() : to);
            if (entity != null) m_6532_(entity);
            else if (blocked) m_6532_(block);
            if (m_213877_() || f_36703_) return;
            m = m_20184_();
        }
        m_20343_(from.f_82479_ + m.f_82479_, from.f_82480_ + m.f_82480_, from.f_82481_ + m.f_82481_);
        m_20256_(m.m_82490_(0.99));
        if (!noPhysics && !m_20068_()) m_20256_(m_20184_().m_82520_(0.0, -0.05, 0.0));
    }

    protected void m_6901_() { if (++life >= 1200) m_146870_(); }

    // First entity it may hit (m_5603_) whose box meets the box swept from start to end.
    protected EntityHitResult m_6351_(Vec3 start, Vec3 end) {
        // Takes the first match in list order, where Minecraft takes the entity nearest the start.
        AABB swept = new AABB(start, end).m_82400_(0.3);
        for (Entity e : m_9236_().m_45976_(Entity.class, swept))
            if (e != this && m_5603_(e) && e.m_20191_().m_82381_(swept)) return new EntityHitResult(e);
        return null;
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity owner = m_19749_();
        // Damage is speed times a fixed 2, rounded up (speed 2.6 gives 6), with no critical bonus,
        // piercing or knockback; a refused hit leaves the arrow flying where Minecraft bounces it
        // back.
        float damage = (float) Math.ceil(m_20184_().m_82553_() * 2.0);
        if (result.m_82443_().m_6469_(m_269291_().m_269299_(this, owner instanceof LivingEntity l ? l : null), damage)) {
            if (result.m_82443_() instanceof LivingEntity living) m_7761_(living);
            m_146870_();
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        f_36703_ = true;
        m_20343_(result.m_82450_().f_82479_, result.m_82450_().f_82480_, result.m_82450_().f_82481_);
        m_20256_(new Vec3(0, 0, 0));
        m_5496_(m_7239_(), 1.0F, 1.0F);
    }

    protected void m_7761_(LivingEntity target) {}
    protected SoundEvent m_7239_() { return null; }
    protected float m_6882_() { return 0.6F; }

    protected boolean m_142470_(Player player) {
        return switch (f_36705_) {
            case ALLOWED -> player.m_150109_().m_36054_(m_7941_());
            case CREATIVE_ONLY -> player.m_150110_().f_35937_;
            default -> false;
        };
    }

    @Override
    public void m_6123_(Player player) {
        if (!m_9236_().f_46443_ && (f_36703_ || noPhysics) && m_142470_(player)) m_146870_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128379_("inGround", f_36703_);
        tag.m_128344_("pickup", (byte) f_36705_.ordinal());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        f_36703_ = tag.m_128471_("inGround");
        f_36705_ = Pickup.values()[tag.m_128445_("pickup")];
    }
}
