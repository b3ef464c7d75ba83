// Stand-in for Minecraft's Entity (host API, not its real code): only what this mod calls.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.util.ITeleporter;

/**
 * The entity's state lives in plain fields that tick, the setters, and tag save and load read and
 * write. Many vanilla hooks, such as sounds, game events and step height, have empty bodies here.
 */
public abstract class Entity extends CapabilityProvider<Entity> {
    public enum RemovalReason { KILLED, DISCARDED }

    private final EntityType<?> type;
    private Level level;
    protected final SynchedEntityData f_19804_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    public boolean f_19850_;
    public float f_19789_;
    public double f_19790_, f_19791_, f_19792_;
    public float f_19859_, f_19860_;
    public boolean f_19864_;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 motion = new Vec3(0, 0, 0);
    private RemovalReason removed;
    private int fireTicks, portalCooldown;
    private boolean onGround, noGravity, shiftDown, inPowderSnow;
    private UUID uuid = UUID.randomUUID();
    private Entity vehicle;

    public Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.gatherCapabilities();
    }

    public void setLevel(Level level) { this.level = level; }
    public Level m_9236_() { return level; }
    public EntityType<?> m_6095_() { return type; }
    public SynchedEntityData m_20088_() { return f_19804_; }
    public UUID m_20148_() { return uuid; }
    public RandomSource m_217043_() { return f_19796_; }
    /**
     * The registry id is given as a literal; vanilla uses the custom name if one is set, else a
     * translatable type description.
     */
    public Component m_7755_() { return Component.m_237113_(String.valueOf(EntityType.m_20613_(type))); }

    protected void m_8097_() {}
    protected void m_7378_(CompoundTag tag) {}
    protected void m_7380_(CompoundTag tag) {}

    /**
     * Fire only counts down by one each tick and never hurts. Vanilla hurts a burning entity every
     * 20 ticks and counts fire-immune ones down by 4.
     */
    public void m_8119_() {
        f_19790_ = x; f_19791_ = y; f_19792_ = z;
        f_19859_ = yRot; f_19860_ = xRot;
        inPowderSnow = false;
        if (fireTicks > 0) fireTicks--;
        if (portalCooldown > 0) portalCooldown--;
        // A rider is put straight on top of its vehicle; in vanilla the vehicle places its
        // passengers using riding offsets.
        if (vehicle != null) {
            if (vehicle.m_213877_()) vehicle = null;
            else m_20343_(vehicle.x, vehicle.y + vehicle.m_20206_(), vehicle.z);
        }
    }

    // position, motion, rotation
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public int m_146903_() { return (int) Math.floor(x); }
    public int m_146904_() { return (int) Math.floor(y); }
    public int m_146907_() { return (int) Math.floor(z); }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return new BlockPos(m_146903_(), m_146904_(), m_146907_()); }
    public BlockPos m_20097_() { return new BlockPos(m_146903_(), (int) Math.floor(y - 0.2), m_146907_()); }
    public void m_20343_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_6034_(double x, double y, double z) { m_20343_(x, y, z); }
    public void m_146884_(Vec3 v) { m_20343_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public void m_6027_(double x, double y, double z) { m_7678_(x, y, z, yRot, xRot); }
    public void m_20219_(Vec3 v) { m_6027_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_20343_(x, y, z);
        f_19790_ = x; f_19791_ = y; f_19792_ = z;
        this.yRot = yRot; this.xRot = xRot;
    }
    public void m_6021_(double x, double y, double z) { m_7678_(x, y, z, yRot, xRot); }
    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }
    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 v) { motion = v; }
    public void m_246865_(Vec3 v) { motion = motion.m_82549_(v); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public Vec3 m_20154_() {
        float p = xRot * ((float) Math.PI / 180F), w = -yRot * ((float) Math.PI / 180F);
        double c = Math.cos(p);
        return new Vec3(Math.sin(w) * c, -Math.sin(p), Math.cos(w) * c);
    }
    public float m_20192_() { return type.height() * 0.85F; }
    public double m_20188_() { return y + m_20192_(); }
    public Vec3 m_146892_() { return new Vec3(x, y + m_20192_(), z); }
    public float m_20205_() { return type.width(); }
    public float m_20206_() { return type.height(); }
    public AABB m_20191_() {
        double w = m_20205_() / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w);
    }
    public boolean m_20096_() { return onGround; }
    public void m_6853_(boolean onGround) { this.onGround = onGround; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    public boolean m_20068_() { return noGravity; }
    public void m_274367_(float step) {}
    public boolean m_6144_() { return shiftDown; }
    public void m_20260_(boolean down) { shiftDown = down; }
    public boolean m_20159_() { return vehicle != null; }
    public Entity m_20202_() { return vehicle; }
    public boolean m_20329_(Entity vehicle) {
        if (vehicle == this) return false;
        this.vehicle = vehicle;
        return true;
    }
    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public boolean m_5833_() { return false; }
    public boolean m_20077_() { return level != null && level.m_6425_(m_20183_()).m_205070_(net.minecraft.tags.FluidTags.f_13132_); }
    public void m_7601_(BlockState state, Vec3 factor) { f_19789_ = 0; motion = motion.m_82559_(factor); }
    public void m_183634_() { f_19789_ = 0; }
    protected void m_20101_() {}
    protected void m_7840_(double dy, boolean onGround, BlockState state, BlockPos pos) {
        if (onGround) f_19789_ = 0; else if (dy < 0) f_19789_ -= (float) dy;
    }
    protected void m_7355_(BlockPos pos, BlockState state) {}
    public boolean m_6000_(double x, double y, double z) { return true; }
    public boolean m_6087_() { return false; }
    public void m_6123_(Player player) {}

    // fire and portal
    public int m_20094_() { return fireTicks; }
    public void m_7311_(int ticks) { fireTicks = ticks; }
    public void m_20254_(int seconds) { if (fireTicks < seconds * 20) fireTicks = seconds * 20; }
    public boolean m_5825_() { return false; }
    public boolean m_6060_() { return fireTicks > 0 && !m_5825_(); }
    public void m_146868_(boolean onFire) {}
    public void m_146924_(boolean inSnow) { inPowderSnow = inSnow; }
    public boolean isInPowderSnow() { return inPowderSnow; }
    public boolean m_20092_() { return portalCooldown > 0; }
    public void m_287199_(int ticks) { portalCooldown = ticks; }

    // damage, life
    public DamageSources m_269291_() { return level.m_269111_(); }
    public boolean m_6673_(DamageSource source) { return removed != null; }
    /**
     * Damage is reported as taken unless the entity is invulnerable; vanilla's base Entity hurt
     * always returns false.
     */
    public boolean m_6469_(DamageSource source, float amount) { return !m_6673_(source); }
    public boolean m_6084_() { return removed == null; }
    public boolean m_213877_() { return removed != null; }
    public void m_142687_(RemovalReason reason) { if (removed == null) removed = reason; invalidateCaps(); }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public void m_19970_(LivingEntity attacker, Entity target) {}

    // world interplay
    public void m_5496_(SoundEvent sound, float volume, float pitch) {}
    public void m_146850_(GameEvent event) {}
    public void m_146852_(GameEvent event, Entity cause) {}
    public ItemEntity m_20000_(ItemLike item, int yOffset) { return m_5552_(new ItemStack(item), yOffset); }
    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        if (stack.m_41619_() || level == null) return null;
        ItemEntity e = new ItemEntity(level, x, y + yOffset, z, stack);
        e.m_32060_();
        level.m_7967_(e);
        return e;
    }
    /**
     * The same object moves to the destination level. With Forge, vanilla copies the data into a
     * new entity there and removes this one.
     */
    public Entity changeDimension(ServerLevel dest, ITeleporter teleporter) {
        Entity e = teleporter.placeEntity(this, (ServerLevel) level, dest, m_146908_(), spin -> this);
        if (e != null) { level.removeEntity(this); setLevel(dest); dest.m_7967_(this); }
        return e;
    }

    // save / load
    // saveAsPassenger: the entity's id and data; false (nothing written) once removed.
    public boolean m_20086_(CompoundTag tag) {
        if (removed != null) return false;
        tag.m_128359_("id", String.valueOf(EntityType.m_20613_(type)));
        m_20240_(tag);
        return true;
    }
    /**
     * Pos and Motion are written as comma-joined strings and UUID as text; vanilla writes lists of
     * doubles and an int array.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128359_("UUID", uuid.toString());
        tag.m_128359_("Pos", x + "," + y + "," + z);
        tag.m_128359_("Motion", motion.f_82479_ + "," + motion.f_82480_ + "," + motion.f_82481_);
        tag.m_128350_("YRot", yRot);
        tag.m_128350_("XRot", xRot);
        tag.m_128405_("Fire", fireTicks);
        CompoundTag caps = serializeCaps();
        if (caps != null) tag.m_128365_("ForgeCaps", caps);
        m_7380_(tag);
        return tag;
    }
    public void m_20258_(CompoundTag tag) {
        if (tag.m_128441_("UUID")) uuid = UUID.fromString(tag.m_128461_("UUID"));
        if (tag.m_128441_("Pos")) {
            String[] p = tag.m_128461_("Pos").split(",");
            m_7678_(Double.parseDouble(p[0]), Double.parseDouble(p[1]), Double.parseDouble(p[2]), tag.m_128457_("YRot"), tag.m_128457_("XRot"));
        }
        if (tag.m_128441_("Motion")) {
            String[] m = tag.m_128461_("Motion").split(",");
            motion = new Vec3(Double.parseDouble(m[0]), Double.parseDouble(m[1]), Double.parseDouble(m[2]));
        }
        fireTicks = tag.m_128451_("Fire");
        if (tag.m_128441_("ForgeCaps")) deserializeCaps(tag.m_128469_("ForgeCaps"));
        m_7378_(tag);
    }
}
