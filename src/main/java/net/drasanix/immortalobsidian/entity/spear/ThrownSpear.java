/*
 * Thrown spear projectile that keeps the stack it was thrown from and syncs its loyalty level and
 * foil flag. On an entity hit it deals 8 plus an enchantment bonus, may call down lightning, and
 * bounces back. dealtDamage links the parts: once a hit sets it, or f_36704_ passes 4, entity hits
 * are no longer detected. From then on, a spear with loyalty above zero is pulled toward its owner
 * each tick before the superclass tick runs. The stack and dealtDamage are saved under "Spear" and
 * "DealtDamage", and loyalty is recomputed from the stack on load.
 */
package net.drasanix.immortalobsidian.entity.spear;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ThrownSpear extends AbstractArrow {
    private static final EntityDataAccessor<Byte> ID_LOYALTY;
    private static final EntityDataAccessor<Boolean> ID_FOIL;
    /**
     * Replaced by the thrown stack's m_41777_ result in the shooter constructor, or by the saved
     * "Spear" compound on load.
     */
    private ItemStack tridentItem = new ItemStack(Items.f_42713_);
    private boolean dealtDamage;
    /**
     * Counts the ticks spent returning; the return sound plays only while it is 0.
     */
    public int clientSideReturnTridentTickCount;

    public ThrownSpear(EntityType<? extends ThrownSpear> entityType, Level level) {
        super(entityType, level);
    }

    public ThrownSpear(Level level, LivingEntity shooter, ItemStack stack,EntityType type) {
        super(type, shooter, level);
        this.tridentItem = stack.m_41777_();
        // Loyalty is stored as a byte taken from EnchantmentHelper.m_44928_ on the thrown stack.
        this.f_19804_.m_135381_(ID_LOYALTY, (byte)EnchantmentHelper.m_44928_(stack));
        this.f_19804_.m_135381_(ID_FOIL, stack.m_41790_());
    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ID_LOYALTY, (byte)0);
        this.f_19804_.m_135372_(ID_FOIL, false);
    }

    public void m_8119_() {
        // Once f_36704_ exceeds 4 the spear counts as having dealt damage. This turns off entity
        // hits in m_6351_ and allows the loyal return below.
        if (this.f_36704_ > 4) {
            this.dealtDamage = true;
        }

        Entity owner = this.m_19749_();
        int loyalty = (Byte)this.f_19804_.m_135370_(ID_LOYALTY);
        // loyal spears fly back to their owner once they have hit or landed
        if (loyalty > 0 && (this.dealtDamage || this.m_36797_()) && owner != null) {
            // A dead owner, or a ServerPlayer owner for whom m_5833_ holds, ends the return. Only
            // when pickup is ALLOWED does the server pass the m_7941_ stack to m_5552_ with 0.1F;
            // m_146870_ then follows on every side.
            if (!this.isAcceptibleReturnOwner()) {
                if (!this.m_9236_().f_46443_ && this.f_36705_ == Pickup.ALLOWED) {
                    this.m_5552_(this.m_7941_(), 0.1F);
                }

                this.m_146870_();
            } else {
                this.m_36790_(true);
                Vec3 toOwner = owner.m_146892_().m_82546_(this.m_20182_());
                // The vertical nudge scales with loyalty: an owner 10 blocks above at loyalty 3
                // lifts the spear by 0.45 this tick.
                this.m_20343_(this.m_20185_(), this.m_20186_() + toOwner.f_82480_ * 0.015 * (double)loyalty, this.m_20189_());
                if (this.m_9236_().f_46443_) {
                    this.f_19791_ = this.m_20186_();
                }

                double pullStrength = 0.05 * (double)loyalty;
                // Each tick keeps 95% of the old velocity and adds a unit vector toward the owner,
                // scaled by 0.05 per loyalty level, so loyalty 3 adds 0.15.
                this.m_20256_(this.m_20184_().m_82490_(0.95).m_82549_(toOwner.m_82541_().m_82490_(pullStrength)));
                // Only the first return tick plays the sound, since the counter is raised right
                // after.
                if (this.clientSideReturnTridentTickCount == 0) {
                    this.m_5496_(SoundEvents.f_12516_, 10.0F, 1.0F);
                }

                ++this.clientSideReturnTridentTickCount;
            }
        }

        super.m_8119_();
    }

    /**
     * Any owner that passes m_6084_ and is not a ServerPlayer is acceptable; a null owner never
     * is.
     */
    private boolean isAcceptibleReturnOwner() {
        Entity owner = this.m_19749_();
        if (owner != null && owner.m_6084_()) {
            return !(owner instanceof ServerPlayer) || !((Player)owner).m_5833_();
        } else {
            return false;
        }
    }

    protected ItemStack m_7941_() {
        return this.tridentItem.m_41777_();
    }

    public boolean isFoil() {
        return (Boolean)this.f_19804_.m_135370_(ID_FOIL);
    }

    @Nullable
    protected EntityHitResult m_6351_(Vec3 start, Vec3 end) {
        // Once dealtDamage is true, no further entity hits are reported.
        return this.dealtDamage ? null : super.m_6351_(start, end);
    }

    protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();
        float damage = 8.0F;
        if (target instanceof LivingEntity) {
            LivingEntity livingTarget = (LivingEntity)target;
            // The bonus comes from EnchantmentHelper.m_44833_ for the stored stack against the
            // target's m_6336_. A target that is not living gets the flat 8.
            damage += EnchantmentHelper.m_44833_(this.tridentItem, livingTarget.m_6336_());
        }

        Entity owner = this.m_19749_();
        DamageSource damageSource = this.m_269291_().m_269525_(this, (Entity)(owner == null ? this : owner));
        // This is set before the damage attempt, so even a refused hit stops further entity hits.
        this.dealtDamage = true;
        SoundEvent sound = SoundEvents.f_12514_;
        if (target.m_6469_(damageSource, damage)) {
            // Hits on EntityType.f_20566_ return here and skip the bounce, the lightning and the
            // sound below.
            if (target.m_6095_() == EntityType.f_20566_) {
                return;
            }

            if (target instanceof LivingEntity) {
                LivingEntity livingHit = (LivingEntity)target;
                if (owner instanceof LivingEntity) {
                    EnchantmentHelper.m_44823_(livingHit, owner);
                    EnchantmentHelper.m_44896_((LivingEntity)owner, livingHit);
                }

                this.m_7761_(livingHit);
            }
        }

        // The velocity is reversed and damped, so (1.0, 0.5, 0.0) becomes (-0.01, -0.05, 0.0).
        this.m_20256_(this.m_20184_().m_82542_(-0.01, -0.1, -0.01));
        float volume = 1.0F;
        // channeling summons lightning on the target during a thunderstorm
        if (this.m_9236_() instanceof ServerLevel && this.m_9236_().m_46470_() && this.isChanneling()) {
            BlockPos targetPos = target.m_20183_();
            if (this.m_9236_().m_45527_(targetPos)) {
                LightningBolt lightning = (LightningBolt) EntityType.f_20465_.m_20615_(this.m_9236_());
                if (lightning != null) {
                    lightning.m_20219_(Vec3.m_82539_(targetPos));
                    // The bolt records the owner only when that owner is a ServerPlayer.
                    lightning.m_20879_(owner instanceof ServerPlayer ? (ServerPlayer)owner : null);
                    this.m_9236_().m_7967_(lightning);
                    sound = SoundEvents.f_12521_;
                    volume = 5.0F;
                }
            }
        }

        this.m_5496_(sound, volume, 1.0F);
    }

    public boolean isChanneling() {
        return EnchantmentHelper.m_44936_(this.tridentItem);
    }

    protected boolean m_142470_(Player player) {
        // Beyond the superclass rule, pickup succeeds when m_36797_ and m_150171_ hold for the
        // player and their inventory accepts the m_7941_ stack.
        return super.m_142470_(player) || this.m_36797_() && this.m_150171_(player) && player.m_150109_().m_36054_(this.m_7941_());
    }

    protected SoundEvent m_7239_() {
        return SoundEvents.f_12515_;
    }

    public void m_6123_(Player player) {
        // When there is an owner, only players passing m_150171_ reach the superclass handling. A
        // spear with no owner lets any player through.
        if (this.m_150171_(player) || this.m_19749_() == null) {
            super.m_6123_(player);
        }
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Type 10 is the NBT compound tag id, so a missing or differently typed "Spear" entry
        // keeps the current stack.
        if (tag.m_128425_("Spear", 10)) {
            this.tridentItem = ItemStack.m_41712_(tag.m_128469_("Spear"));
        }

        this.dealtDamage = tag.m_128471_("DealtDamage");
        // Loyalty is not saved on its own but is derived from the loaded stack.
        this.f_19804_.m_135381_(ID_LOYALTY, (byte)EnchantmentHelper.m_44928_(this.tridentItem));
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128365_("Spear", this.tridentItem.m_41739_(new CompoundTag()));
        tag.m_128379_("DealtDamage", this.dealtDamage);
    }

    public void m_6901_() {
        int loyalty = (Byte)this.f_19804_.m_135370_(ID_LOYALTY);
        // The superclass path is skipped only for spears that have loyalty and can be picked up.
        if (this.f_36705_ != Pickup.ALLOWED || loyalty <= 0) {
            super.m_6901_();
        }

    }

    protected float m_6882_() {
        return 0.99F;
    }

    public boolean m_6000_(double x, double y, double z) {
        return true;
    }

    static {
        ID_LOYALTY = SynchedEntityData.m_135353_(ThrownTrident.class, EntityDataSerializers.f_135027_);
        ID_FOIL = SynchedEntityData.m_135353_(ThrownTrident.class, EntityDataSerializers.f_135035_);
    }
}
