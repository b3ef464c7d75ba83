/*
 * Projectile entity that carries a synced single-item stack, a damage value, an overcharged flag,
 * an optional inertia override and an enchantment map. On an entity hit it plays a sound and, on
 * the server, applies anti-gravity levitation, the stored damage, an extra explosion for
 * overcharged shots and a second 10-point hit with fireTicks handling. A block hit may place fire
 * next to the struck face. m_6532_ then sets off a further explosion and calls m_146870_ on the
 * server. The stored stack is saved under the "Item" key and falls back to a new munition stack
 * when it is empty.
 */
package net.drasanix.immortalobsidian.entity.projectile;

import java.util.HashMap;
import java.util.Map;

import net.drasanix.immortalobsidian.enchantment.railgun.AntiGravityEnchantment;
import net.drasanix.immortalobsidian.init.InitEntityTypes;
import net.drasanix.immortalobsidian.init.InitItems;
import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.ForgeEventFactory;

public class Munitions extends AbstractMunitions implements ItemSupplier {
    @SuppressWarnings("unchecked")
	private static final EntityDataAccessor<ItemStack> DATA_ITEM_STACK =
            SynchedEntityData.m_135353_(Munitions.class, EntityDataSerializers.f_135033_);
    /**
     * Stays empty unless the map constructor supplies one; that constructor keeps the passed map
     * itself by assignment.
     */
    private Map<Enchantment,Integer> ench = new HashMap<Enchantment,Integer>();
    /**
     * Holds 8 by default, 50 when built overcharged, or whatever setDamage last set.
     */
    private float damage = 8f;
    private boolean overcharged = false;
    /**
     * A value of 0 means no override, so getInertia then defers to the superclass.
     */
    private float inertia = 0f;

    public Munitions(EntityType<? extends Munitions> entityType, Level level) {
        this(entityType,level,false);
    }

    public Munitions(EntityType<? extends Munitions> entityType, Level level, boolean isOvercharged) {
        // Only this constructor, and the two-argument one that feeds it false, calls
        // m_20242_(true) and can set overcharged. The shooter and position constructors leave
        // overcharged false and damage at 8.
        super(entityType, level);
        this.m_20242_(true);
        overcharged = isOvercharged;
        if(overcharged)damage=50f;
    }
    public Munitions(Level level, LivingEntity shooter, double dirX, double dirY, double dirZ) {
        super((EntityType<? extends Munitions>) InitEntityTypes.MUNITIONS.get(), shooter, dirX, dirY, dirZ, level);
    }

    public Munitions(Level level, LivingEntity shooter, double dirX, double dirY, double dirZ, float intertia) {
        super((EntityType<? extends Munitions>) InitEntityTypes.MUNITIONS.get(), shooter, dirX, dirY, dirZ, level);
       this.inertia = intertia;
    }

    public Munitions(Level level, LivingEntity shooter, double dirX, double dirY, double dirZ, Map<Enchantment,Integer> encha) {
        super((EntityType<? extends Munitions>) InitEntityTypes.MUNITIONS.get(), shooter, dirX, dirY, dirZ, level);
        ench = encha;
    }

    public Munitions(Level level,double x, double y, double z, double dirX, double dirY, double dirZ) {
        super((EntityType<? extends Munitions>) InitEntityTypes.MUNITIONS.get(), x, y, z, dirX, dirY, dirZ, level);
    }

    public void setItem(ItemStack stack) {
        // The stack is skipped only when it passes m_150930_ for the munition item and m_41782_ is
        // false. Any other stack is stored as a copy whose count is set through m_41764_(1).
        if (!stack.m_150930_((Item) InitItems.MUNITION.get()) || stack.m_41782_()) {
            this.m_20088_().m_135381_(DATA_ITEM_STACK, Util.m_137469_(stack.m_41777_(), (copy) -> {
                copy.m_41764_(1);
            }));
        }

    }

    public void m_8119_() {
        super.m_8119_();
        // Particles come only from overcharged shots, and only where the level's m_5776_ check
        // holds. One particle is spawned per tick at the projectile's position with zero speed.
        if (this.overcharged&&this.m_9236_().m_5776_())
            this.m_9236_().m_7106_(ParticleTypes.f_175830_,this.m_20185_(),m_20186_(),m_20189_(),0,0,0);



    }

    protected ItemStack getItemRaw() {
        return (ItemStack)this.m_20088_().m_135370_(DATA_ITEM_STACK);
    }

    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        // An empty synced stack, such as the ItemStack.f_41583_ default registered in m_8097_, is
        // reported as a new munition stack, so callers get either the stored stack or a munition
        // stack.
        return itemstack.m_41619_() ? new ItemStack(InitItems.MUNITION.get()) : itemstack;
    }

    protected void m_8097_() {
        this.m_20088_().m_135372_(DATA_ITEM_STACK, ItemStack.f_41583_);
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        ItemStack itemstack = this.getItemRaw();
        // Empty stacks are not written, so m_7378_ then reads from a missing "Item" key.
        if (!itemstack.m_41619_()) {
            tag.m_128365_("Item", itemstack.m_41739_(new CompoundTag()));
        }

    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        ItemStack itemstack = ItemStack.m_41712_(tag.m_128469_("Item"));
        // Loading goes through setItem, so saved data passes the same item and count filter.
        this.setItem(itemstack);
    }
    public void setDamage(float d){
        damage=d;
    }
    public void m_5790_(EntityHitResult result) {

        // The sound plays before the server-side check, so it runs on every side that processes
        // the hit.
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12089_, SoundSource.MASTER, 10000, 0.5F + f_19796_.m_188501_() * 0.2F);


        super.m_5790_(result);
        if (!this.m_9236_().f_46443_) {
            Entity ent = result.m_82443_();
            // m_32312_ is called on any Creeper that is hit, before any damage is dealt.
            if(ent instanceof Creeper)
                ((Creeper) ent).m_32312_();
            if(ent instanceof LivingEntity ) {
                LivingEntity living = (LivingEntity)ent;
                // anti-gravity level picks the levitation strength
                for (Map.Entry<Enchantment, Integer> entry : ench.entrySet()) {
                    if (entry.getKey() instanceof AntiGravityEnchantment) {
                        // Level 1 gives levitation for 20 ticks at amplifier 15, level 2 for 5
                        // ticks at amplifier 69, and level 3 for 200 ticks at amplifier 69. Any
                        // other level adds no effect, and the loop does nothing when ench is
                        // empty.
                        if (entry.getValue()==1)
                            living.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 20, 15));
                        else if (entry.getValue()==2)
                            living.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 5, 69));
                        else if(entry.getValue()==3)
                            living.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 200, 69));
                    }
                }
            }
            if(ent instanceof LivingEntity) {
                LivingEntity living = (LivingEntity)ent;
                // A living target takes this.damage here and may also take the separate 10-point
                // hit below.
                living.m_6469_(this.m_9236_().m_269111_().m_269299_(this, (LivingEntity)this.m_19749_()), this.damage);
                if(overcharged)
                    this.m_9236_().m_254849_(this, ent.m_20185_(), ent.m_20186_(), ent.m_20189_(), 3f, Level.ExplosionInteraction.NONE);
            }
            // fireTicks is saved before m_20254_(999) so it can be put back if the 10-point hit is
            // refused. Only an accepted hit with a living owner reaches m_19970_.
            if (!ent.m_5825_()) {
                Entity owner = this.m_19749_();
                int fireTicks = ent.m_20094_();
                ent.m_20254_(999);
                boolean hurt = ent.m_6469_(this.m_269291_().m_269264_(), 10.0F);
                if (!hurt) {
                    ent.m_7311_(fireTicks);
                } else if (owner instanceof LivingEntity) {
                    this.m_19970_((LivingEntity)owner, ent);
                }
            }
        }

    }

    public void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        this.m_9236_().m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12089_, SoundSource.WEATHER, 2.0F, 0.5F + f_19796_.m_188501_() * 0.2F, false);
        if (!this.m_9236_().f_46443_) {
            Entity owner = this.m_19749_();
            // An owner that is not a Mob, including no owner at all, always passes. A Mob owner
            // needs the Forge mob griefing event to allow it.
            if (!(owner instanceof Mob) || ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this)) {
                // The target is the block next to the hit block on the struck face. Fire from
                // BaseFireBlock.m_49245_ is placed only if m_46859_ accepts that position.
                BlockPos firePos = result.m_82425_().m_121945_(result.m_82434_());
                if (this.m_9236_().m_46859_(firePos)) {
                    this.m_9236_().m_46597_(firePos, BaseFireBlock.m_49245_(this.m_9236_(), firePos));
                }
            }
        }

    }

    public boolean m_6087_() {
        return false;
    }

    public void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!this.m_9236_().f_46443_) {
            // Any hit reaching this method runs the superclass handling first. On the server it
            // then sets off a power-2 explosion at the projectile, with the flag true and
            // ExplosionInteraction.MOB, followed by m_146870_.
            this.m_9236_().m_255391_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2f, true,Level.ExplosionInteraction.MOB);
            this.m_146870_();
        }
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    @Override
    protected float getInertia() {
        // An inertia of 0.9 passed to the constructor is returned as it is, while the default of 0
        // defers to super.
        return this.inertia==0f?super.getInertia():this.inertia;
    }
}
