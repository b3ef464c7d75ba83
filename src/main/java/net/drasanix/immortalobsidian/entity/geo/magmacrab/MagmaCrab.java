/*
 * Runs a lava-dwelling neutral mob whose shell fragment count drives most of its behaviour; the
 * count is kept in synched data and clamped to 0..MAX_FRAGMENT. A crab with no fragments fails
 * m_6779_, so it picks no targets, and its panic goal sends it toward a 2x2 lava pool. While it is
 * in lava, m_8119_ regrows fragments one at a time, and once it is full the leave-lava goal walks
 * it back to solid ground. Fragments are removed by tagged items in m_6071_, by the Breakable
 * hooks and by iron golem hits; each of these drops or returns a shell fragment item except the
 * golem case. A custom navigation accepts lava and fire path types, and a GeckoLib controller
 * plays the idle loop when the crab is not moving.
 */
package net.drasanix.immortalobsidian.entity.geo.magmacrab;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.util.TagsMod;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class MagmaCrab extends Animal implements GeoEntity , IBreakable, Breakable, NeutralMob {
    /**
     * One instance cache per entity; getAnimatableInstanceCache hands it to GeckoLib.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Synched flag that m_5912_ reads and m_21561_ writes; its default false is defined in
     * m_8097_, and it is saved under the key Aggressive.
     */
    private static final EntityDataAccessor<Boolean> DATA_AGGRESSIVE_ID = SynchedEntityData.m_135353_(MagmaCrab.class, EntityDataSerializers.f_135035_);
    /**
     * Current fragment count, always written through setFragment so it stays in 0..MAX_FRAGMENT;
     * its default of 0 comes from m_8097_.
     */
    private static final EntityDataAccessor<Integer> DATA_NUMBER_FRAGMENT = SynchedEntityData.m_135353_(MagmaCrab.class, EntityDataSerializers.f_135028_);

    private static final int MAX_FRAGMENT = 3;
    /**
     * Number of consecutive m_8119_ calls in lava needed to regrow one fragment; a crab at 0 needs
     * 3 x 1600 = 4800 uninterrupted calls to reach MAX_FRAGMENT.
     */
    private static final int TIME_REGEN_FRAGMENT = 1600;

    /**
     * Cooldown for playWarningSound: it is set to 40 when the sound plays and counted down by
     * m_8119_.
     */
    private int warningSoundTicks;
    /**
     * Progress toward the next fragment; it is reset to 0 whenever the crab leaves lava or is
     * full, so partial progress is not kept.
     */
    private int regenFragmentTimer;
    /**
     * Kept so that isPanicking queries the same goal instance registered in m_8099_; it stays null
     * until m_8099_ runs.
     */
    @Nullable
    private PanicGoal panicGoal;

    /**
     * Range from which m_6825_ draws the anger duration.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);

    /**
     * Anger state set through the NeutralMob methods below, and saved and loaded through m_21678_
     * and m_147285_.
     */
    private int remainingPersistentAngerTime;
    @Nullable
    private java.util.UUID persistentAngerTarget;


    /**
     * The m_21441_ calls set WATER to -1 and LAVA plus both fire path types to 0, in line with
     * MagmaCrabPathNavigation, which also accepts those types.
     */
    public MagmaCrab(EntityType<? extends MagmaCrab> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_19850_ = true;
        this.m_274367_(1.5F);
        this.m_21441_(BlockPathTypes.WATER, -1.0F);
        this.m_21441_(BlockPathTypes.LAVA, 0.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
    }
    /**
     * Attribute defaults; the f_22281_ entry of 17 is the value getAttackDamage returns and
     * m_7327_ deals on each hit.
     */
    public static AttributeSupplier.Builder createAttributes(){
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 100)
                .m_22268_(Attributes.f_22277_, 20)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22281_, 17)
                .m_22268_(Attributes.f_22278_, 1);
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        return null;
    }

    @Override
    public boolean m_6898_(ItemStack pStack) {
        return false;
    }

    /**
     * Registers movement goals on f_21345_ and targeting goals on f_21346_. The panic goal is
     * built first so that panicGoal refers to the registered instance. MeleeAttackGoal and the
     * panic goal share priority 1, as do the two priority-5 goals and the two priority-7 goals.
     */
    protected void m_8099_() {
        this.panicGoal = new MagmaCrabPanicGoal(this);
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0, true));
        this.f_21345_.m_25352_(1, this.panicGoal);
        this.f_21345_.m_25352_(2, new MoveTowardsTargetGoal(this, 0.9, 32.0F));
        this.f_21345_.m_25352_(3, new BreedGoal(this, 1.0));
        this.f_21345_.m_25352_(4, new FollowParentGoal(this, 1.25));
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(5, new MagmaCrabLeaveLavaGoal(this, 1.0));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new MagmaCrabHurtByTargetGoal());
        this.f_21346_.m_25352_(2, new MagmaCrabAttackPlayersGoal());
        // Both generic target goals use m_6779_ as their filter, so a crab without fragments
        // selects neither players nor mobs through them.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_6779_));
        // Mob targets also exclude other MagmaCrabs.
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Mob.class, 5, true, true, (entity) -> {
            return (boolean) (this.m_6779_(entity) && !(entity instanceof MagmaCrab));
        }));
        this.f_21346_.m_25352_(5, new ResetUniversalAngerTargetGoal(this, false));
    }

    @Override
    public boolean m_6779_(LivingEntity pTarget) {
        // With zero fragments every target is refused, whatever the inherited check would return.
        return this.hasFragment()? super.m_6779_(pTarget) : false;
    }


    /**
     * Accepts every spawn position and reason without checking anything.
     */
    public static boolean bypassSpawnRules(EntityType<MagmaCrab> pMagmaCrab, LevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        return true;
    }
    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // Draws a random starting count with bound MAX_FRAGMENT + 1 = 4; setFragment clamps
        // whatever comes back into 0..3.
        this.setFragment(pLevel.m_213780_().m_188503_(MAX_FRAGMENT + 1));
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12280_;
    }

    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_12283_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12282_;
    }

    protected void m_7355_(BlockPos pPos, BlockState pBlock) {
        this.m_5496_(SoundEvents.f_12284_, 0.15F, 1.0F);
    }

    /**
     * Plays at most once per 40 calls of m_8119_: the cooldown must first reach 0, and each play
     * resets it to 40.
     */
    protected void playWarningSound() {
        if (this.warningSoundTicks <= 0) {
            this.m_5496_(SoundEvents.f_12285_, 1.0F, this.m_6100_());
            this.warningSoundTicks = 40;
        }
    }
    /**
     * Runs the inherited update and advances the warning cooldown on both sides; on the server it
     * then handles fragment regrowth and calls m_21666_ with the server level.
     */
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
        }
        if (this.warningSoundTicks > 0) {
            --this.warningSoundTicks;
        }
        if (!this.m_9236_().f_46443_) {
            // Regrow one shell fragment after staying in lava long enough
            if (this.getFragment() < MAX_FRAGMENT && this.m_20077_()) {
                // Because of the pre-increment, the fragment arrives on the 1600th consecutive
                // in-lava call. For example, at 2 fragments the call that makes the counter 1600
                // raises the count to 3 and zeroes the counter.
                if (++regenFragmentTimer >= TIME_REGEN_FRAGMENT) {
                    this.addictionFragment();
                    regenFragmentTimer = 0;
                }
            } else if (regenFragmentTimer != 0) {
                // Reached when the crab is full or out of lava; leaving lava after 1599 calls
                // drops all progress back to 0.
                regenFragmentTimer = 0;
            }
            // Runs only in the branch where f_46443_ is false, which is the branch that makes the
            // cast to ServerLevel.
            m_21666_((ServerLevel)this.m_9236_(), true);
        }
    }

    /**
     * Reads the current f_22281_ attribute value, so modifiers on that attribute change melee
     * damage.
     */
    private float getAttackDamage() {
        return (float)this.m_21133_(Attributes.f_22281_);
    }

    /**
     * Deals getAttackDamage with a damage source built from this crab. m_19970_ runs only when the
     * target's m_6469_ returns true, and that result is passed back to the caller.
     */
    public boolean m_7327_(Entity pEntity) {
        boolean flag = pEntity.m_6469_(this.m_269291_().m_269333_(this), this.getAttackDamage());
        if (flag) {
            this.m_19970_(this, pEntity);
        }

        return flag;
    }
    /**
     * m_20101_ runs first in both cases. In lava, m_183634_ is called instead of the inherited
     * handling; elsewhere the call falls through to super.
     */
    protected void m_7840_(double pY, boolean pOnGround, BlockState pState, BlockPos pPos) {
        this.m_20101_();
        if (this.m_20077_()) {
            this.m_183634_();
        } else {
            super.m_7840_(pY, pOnGround, pState, pPos);
        }

    }
    /**
     * A hit whose m_7639_ is an IronGolem removes one fragment before super processes the damage,
     * so the loss happens even if super then rejects the hit. At 0 fragments subtractionFragment
     * just returns false, and no fragment item drops on this path.
     */
    public boolean m_6469_(DamageSource pSource, float pAmount) {

        if (pSource.m_7639_() instanceof IronGolem){
            this.subtractionFragment();
        }
        return super.m_6469_(pSource, pAmount);
    }


    /**
     * True only once m_8099_ has built the panic goal and that goal reports m_25703_.
     */
    private boolean isPanicking() {
        return this.panicGoal != null && this.panicGoal.m_25703_();
    }



    /**
     * Draws a fresh duration from PERSISTENT_ANGER_TIME using this crab's random source and stores
     * it through m_7870_.
     */
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @Override
    public void m_7870_(int pTime) {
        this.remainingPersistentAngerTime = pTime;
    }

    @Override
    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    @Override
    public void m_6925_(@Nullable UUID pTarget) {
        this.persistentAngerTarget = pTarget;
    }

    @Nullable
    @Override
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    @Override
    public boolean m_6126_() {
        return true;
    }
    public boolean m_6060_() {
        return false;
    }

    public boolean m_5825_() {
        return true;
    }

    /**
     * Aggression lives in synched data rather than a plain field, so the value set on the server
     * is the one both sides read.
     */
    public boolean m_5912_() {
        return (Boolean)this.f_19804_.m_135370_(DATA_AGGRESSIVE_ID);
    }
    public void m_21561_(boolean pAggressive) {
        this.f_19804_.m_135381_(DATA_AGGRESSIVE_ID, pAggressive);

    }

    /**
     * The greater-than-zero test here is what every targeting check and readyForBreaking depend
     * on.
     */
    public boolean hasFragment(){
        return this.f_19804_.m_135370_(DATA_NUMBER_FRAGMENT) > 0;
    }

    public int getFragment(){
        return this.f_19804_.m_135370_(DATA_NUMBER_FRAGMENT);
    }
    /**
     * Clamps into 0..MAX_FRAGMENT before storing: 5 becomes 3 and -2 becomes 0. Loaded NBT and the
     * random spawn value both pass through here.
     */
    public void setFragment(int pFragment){
        if (pFragment > MAX_FRAGMENT){
            pFragment = MAX_FRAGMENT;
        }
        if (pFragment < 0){
            pFragment = 0;
        }
        this.f_19804_.m_135381_(DATA_NUMBER_FRAGMENT,pFragment);

    }

    /**
     * Adds one fragment unless the count is already MAX_FRAGMENT; the boolean tells whether the
     * count changed.
     */
    public  boolean addictionFragment(){
        int f = this.getFragment();
        if (f < MAX_FRAGMENT){
            this.setFragment(f + 1);
            return true;
        }
        return false;
    }
    /**
     * Removes one fragment unless the count is already 0; it returns whether the count changed, so
     * callers at 0 get false.
     */
    public boolean subtractionFragment(){
        int f = this.getFragment();
        if (f > 0){
            this.setFragment(f - 1);
            return true;
        }
        return false;
    }
    /**
     * Swaps in MagmaCrabPathNavigation so that paths may use lava and fire.
     */
    protected PathNavigation m_6037_(Level pLevel) {
        return new MagmaCrabPathNavigation(this, pLevel);
    }


    /**
     * Positions whose block holds lava-tagged fluid score 10. Other positions score 0, or negative
     * infinity while m_20077_ holds.
     */
    public float m_5610_(BlockPos pPos, LevelReader pLevel) {
        if  (pLevel.m_8055_(pPos).m_60819_().m_205070_(FluidTags.f_13132_)) {
            return 10.0F;
        } else {
            return this.m_20077_() ? Float.NEGATIVE_INFINITY : 0.0F;
        }
    }
    /**
     * Plays a sound, removes one fragment and spawns one MAGMA_SHELL_FRAGMENT item with a small
     * random nudge. It does not check the count itself; m_6071_ calls it only after
     * readyForBreaking.
     */
    @Override
    public void breakFragment(SoundSource pCategory){
        this.m_9236_().m_6269_((Player)null, this, SoundEvents.f_144050_, pCategory, 1.0F, 1.0F);
        this.subtractionFragment();
        ItemEntity itementity = this.m_20000_(InitItems.MAGMA_SHELL_FRAGMENT.get(), 1);
        if (itementity != null) {
            // x and z each get the difference of two random draws scaled by 0.1, so the horizontal
            // nudge is centred on zero; y gets one draw scaled by 0.05.
            itementity.m_20256_(itementity.m_20184_().m_82520_((double)((this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.1F), (double)(this.f_19796_.m_188501_() * 0.05F), (double)((this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.1F)));
        }
    }


    /**
     * An item of the items_break_fragment tag breaks one fragment off, as shears shear a sheep.
     */
    @Override
    protected InteractionResult m_6071_(Player pPlayer, InteractionHand pHand) {
        // Tagged items never reach super. On the server, with a ready crab, they break a fragment,
        // cost 1 durability and return SUCCESS; on the client, or when the crab is not ready, they
        // return CONSUME without effect. Only untagged items fall through.
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        if (itemstack.m_204117_(TagsMod.Items.ITEMS_BREAK_FRAGMENT)) {
            if (!this.m_9236_().f_46443_ && this.readyForBreaking()) {
                this.breakFragment(SoundSource.PLAYERS);
                itemstack.m_41622_(1, pPlayer, (p) -> p.m_21190_(pHand));
                return InteractionResult.SUCCESS;
            }
            return InteractionResult.CONSUME;
        }
        return super.m_6071_(pPlayer, pHand);
    }

    /**
     * All three conditions must hold: m_6084_, at least one fragment, and m_6162_ false. Both the
     * tag-item path and isBreakable use this check.
     */
    public boolean readyForBreaking(){
        return  this.m_6084_() && this.hasFragment() && !this.m_6162_();
    }

    /**
     * Defines both synched values with their defaults; they must exist here before setFragment,
     * getFragment or m_21561_ touch them, including from m_6518_ and m_7378_.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_NUMBER_FRAGMENT, 0);
        this.f_19804_.m_135372_(DATA_AGGRESSIVE_ID, false);
    }
    /**
     * Writes the fragment count and the aggression flag, then hands the anger fields to m_21678_.
     */
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128405_("Fragment", this.getFragment());
        pCompound.m_128379_("Aggressive", this.m_5912_());
        this.m_21678_(pCompound);
    }
    /**
     * Reads back the same keys. Fragment goes through setFragment, so an out-of-range saved value
     * such as 7 loads as 3. m_147285_ restores anger state against the current level.
     */
    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.setFragment(pCompound.m_128451_("Fragment"));
        this.m_21561_(pCompound.m_128471_("Aggressive"));
        this.m_147285_(this.m_9236_(), pCompound);
    }

    /**
     * Ignores the stack, level and position and relies on readyForBreaking alone.
     */
    @Override
    public boolean isBreakable(@NotNull ItemStack itemStack, Level level, BlockPos blockPos) {
        return this.readyForBreaking();
    }

    /**
     * The sound and game event fire on both sides, with sound category BLOCKS when no player is
     * given and PLAYERS otherwise. Only the server side removes a fragment and returns a single
     * shell fragment stack; the client gets an empty list. Unlike breakFragment, this method
     * spawns nothing and leaves the returned stacks to the caller.
     */
    @Override
    public @NotNull List<ItemStack> onBreaked(@Nullable Player player, @NotNull ItemStack itemStack, Level level, BlockPos blockPos, int fortune) {
        level.m_6269_(null, this, SoundEvents.f_144050_, (player == null) ? SoundSource.BLOCKS : SoundSource.PLAYERS, 1.0F, 1.0F);
        m_146852_(GameEvent.f_157781_, player);
        if (!level.f_46443_){
            this.subtractionFragment();
            List<ItemStack> items = new ArrayList<>();
            items.add(new ItemStack(InitItems.MAGMA_SHELL_FRAGMENT.get()));
            return items;
        }
        return Collections.emptyList();
    }

    /**
     * Flees to lava rather than at random: it triggers when there are no fragments, or when there
     * is an m_21188_ attacker while m_6162_ holds. It claims only the MOVE flag and stops once the
     * crab is in lava.
     */
    class MagmaCrabPanicGoal extends PanicGoal {
        private final MagmaCrab crab;
        private BlockPos targetLava;

        public MagmaCrabPanicGoal(MagmaCrab pMagmaCrab) {
            super(pMagmaCrab, 1.5D);
            this.crab = pMagmaCrab;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        /**
         * Starts only if m_202729_ passes, the crab is not already in lava, and a 2x2 pool is
         * found within 12 blocks horizontally. The search result is kept in targetLava for m_8056_
         * and m_8045_.
         */
        public boolean m_8036_() {
            if (!this.m_202729_()) {
                return false;
            }
            if (this.crab.m_20077_()) {
                return false;
            }
            this.targetLava = findWideLavaArea(this.crab.m_20183_(), 12);
            return targetLava != null;
        }

        @Override
        public void m_8056_() {
            if (targetLava != null) {
                // Aims at the centre of the found lava block at the goal's f_25685_ speed.
                this.crab.m_21573_().m_26519_(
                        targetLava.m_123341_() + 0.5D,
                        targetLava.m_123342_(),
                        targetLava.m_123343_() + 0.5D,
                        this.f_25685_);
            }
        }

        /**
         * Keeps running until the crab is in lava, or until navigation m_26572_ turns false.
         */
        public boolean m_8045_() {
            return targetLava != null && !crab.m_20077_() && crab.m_21573_().m_26572_();
        }
        /**
         * && binds tighter than ||, so this reads as (attacker set and m_6162_) or no fragments; a
         * crab with zero fragments qualifies whether or not anything hit it.
         */
        protected boolean m_202729_() {
            return this.f_25684_.m_21188_() != null && this.f_25684_.m_6162_() || !this.crab.hasFragment();
        }

        // Finds a 2x2 lava pool with a non-solid block above it to flee into
        private BlockPos findWideLavaArea(BlockPos origin, int radius) {
            // Returns the first match in scan order (dx, then dy, then dz, each from its lowest
            // value), not the nearest one. With radius 12 that covers up to 25 x 5 x 25 = 3125
            // positions, and the result is null when none fit.
            Level level = crab.m_9236_();

            for (int dx = -radius; dx <= radius; dx++) {
                for (int dy = -2; dy <= 2; dy++) {
                    for (int dz = -radius; dz <= radius; dz++) {
                        BlockPos pos = origin.m_7918_(dx, dy, dz);
                        if (is2x2Lava(level, pos)) {
                            BlockPos feet = pos.m_7494_();
                            if (!level.m_8055_(feet).m_280296_()) {
                                return pos;
                            }
                        }
                    }
                }
            }

            return null;
        }
        /**
         * Checks pos plus its m_122029_ neighbour, its m_122019_ neighbour and the combined one;
         * all four must hold lava-tagged fluid.
         */
        private boolean is2x2Lava(Level level, BlockPos pos) {
            return level.m_6425_(pos).m_205070_(FluidTags.f_13132_) &&
                    level.m_6425_(pos.m_122029_()).m_205070_(FluidTags.f_13132_) &&
                    level.m_6425_(pos.m_122019_()).m_205070_(FluidTags.f_13132_) &&
                    level.m_6425_(pos.m_122029_().m_122019_()).m_205070_(FluidTags.f_13132_);
        }

    }
    /**
     * Retaliation goal that drops its own target for crabs where m_6162_ holds and shares targets
     * only with other crabs.
     */
    class MagmaCrabHurtByTargetGoal extends HurtByTargetGoal {
        public MagmaCrabHurtByTargetGoal() {
            super(MagmaCrab.this);
        }

        public void m_8056_() {
            super.m_8056_();
            // For an m_6162_ crab, m_26047_ runs and then m_8041_ ends the goal, so the crab
            // passes the target on without keeping it.
            if (MagmaCrab.this.m_6162_()) {
                this.m_26047_();
                this.m_8041_();
            }

        }

        /**
         * Only MagmaCrab mobs whose m_6162_ is false receive the target.
         */
        protected void m_5766_(Mob pMob, LivingEntity pTarget) {
            if (pMob instanceof MagmaCrab && !pMob.m_6162_()) {
                super.m_5766_(pMob, pTarget);
            }
        }
    }
    /**
     * Player targeting with a check interval of 20. For a crab where m_6162_ is false, it fires
     * only when a player is found and some crab within an 8/4/8 box has m_6162_ true.
     */
    class MagmaCrabAttackPlayersGoal extends NearestAttackableTargetGoal<Player> {
        public MagmaCrabAttackPlayersGoal() {
            super(MagmaCrab.this, Player.class, 20, true, true, (Predicate)null);
        }

        public boolean m_8036_() {
            if (MagmaCrab.this.m_6162_()) {
                return false;
            } else {
                if (super.m_8036_()) {
                    // The box is inflated by 8 horizontally and 4 vertically. The searching crab
                    // itself fails m_6162_ at this point, so only another crab can satisfy the
                    // loop.
                    Iterator crabIterator = MagmaCrab.this.m_9236_().m_45976_(MagmaCrab.class, MagmaCrab.this.m_20191_().m_82377_(8.0D, 4.0D, 8.0D)).iterator();

                    while(crabIterator.hasNext()) {
                        MagmaCrab magmaCrab = (MagmaCrab)crabIterator.next();
                        if (magmaCrab.m_6162_()) {
                            return true;
                        }
                    }
                }

                return false;
            }
        }

        /**
         * Halves the inherited m_7623_ distance for this goal.
         */
        protected double m_7623_() {
            return super.m_7623_() * 0.5D;
        }
    }
    /**
     * Moves a full crab out of lava. It starts only while m_20077_ holds and fragments equal
     * MAX_FRAGMENT, which is exactly when regrowth in m_8119_ has stopped.
     */
    static class MagmaCrabLeaveLavaGoal extends MoveToBlockGoal {
        private final MagmaCrab magmaCrab;
        private BlockPos escapePos;

        MagmaCrabLeaveLavaGoal(MagmaCrab pMagmaCrab, double pSpeedModifier) {
            super(pMagmaCrab, pSpeedModifier, 8, 2);
            this.magmaCrab = pMagmaCrab;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        public BlockPos m_6669_() {
            return this.f_25602_;
        }

        /**
         * Never matches, so the inherited block search finds nothing; m_8036_ sets f_25602_ itself
         * instead.
         */
        protected boolean m_6465_(LevelReader pLevel, BlockPos pPos) {
            return false;
        }

        public boolean m_8036_() {
            if (!magmaCrab.m_20077_()) {
                return false;
            }
            if (magmaCrab.getFragment() < MAX_FRAGMENT) {
                return false;
            }
            // Writes both escapePos and f_25602_, so m_6669_ reports the same target.
            escapePos = findNearestSafeBlock(magmaCrab.m_20183_(), 12);
            this.f_25602_ = escapePos;
            return escapePos != null;
        }
        public void m_8056_() {
            if (escapePos != null) {
                magmaCrab.m_21573_().m_26519_(
                        escapePos.m_123341_() + 0.5D,
                        escapePos.m_123342_(),
                        escapePos.m_123343_() + 0.5D,
                        this.f_25599_);
            }
        }
        /**
         * Stops once the crab is out of lava, when it loses a fragment, or when m_26572_ turns
         * false.
         */
        public boolean m_8045_() {
            return magmaCrab.m_20077_() && magmaCrab.getFragment() == MAX_FRAGMENT && magmaCrab.m_21573_().m_26572_();
        }
        // Closest non-lava position on the same level that stands on solid ground
        private BlockPos findNearestSafeBlock(BlockPos origin, int radius) {
            // Scans a 25 x 25 square at the origin's height only (625 positions). The smaller
            // m_123331_ wins, and ties keep the earlier position. The origin itself qualifies at
            // distance 0 if it fits, and null means nothing in range fits.
            Level level = magmaCrab.m_9236_();
            BlockPos best = null;
            double bestDist = Double.MAX_VALUE;

            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    BlockPos check = origin.m_7918_(dx, 0, dz);
                    if (!level.m_6425_(check).m_205070_(FluidTags.f_13132_) &&
                            level.m_8055_(check.m_7495_()).m_280296_()) {
                        double dist = check.m_123331_(origin);
                        if (dist < bestDist) {
                            bestDist = dist;
                            best = check;
                        }
                    }
                }
            }
            return best;
        }

    }

    /**
     * Ground navigation that treats lava and fire path types as passable and lava positions as
     * acceptable.
     */
    static class MagmaCrabPathNavigation extends GroundPathNavigation {
        MagmaCrabPathNavigation(MagmaCrab pMagmaCrab, Level pLevel) {
            super(pMagmaCrab, pLevel);
        }

        /**
         * Rebuilds the node evaluator with m_77351_(true) and stores it in f_26508_, so the
         * navigation and the path finder share the same evaluator.
         */
        protected PathFinder m_5532_(int pMaxVisitedNodes) {
            this.f_26508_ = new WalkNodeEvaluator();
            this.f_26508_.m_77351_(true);
            return new PathFinder(this.f_26508_, pMaxVisitedNodes);
        }

        /**
         * LAVA, DAMAGE_FIRE and DANGER_FIRE are accepted outright; every other type is left to
         * super.
         */
        protected boolean m_7367_(BlockPathTypes pPathType) {
            return pPathType != BlockPathTypes.LAVA && pPathType != BlockPathTypes.DAMAGE_FIRE && pPathType != BlockPathTypes.DANGER_FIRE ? super.m_7367_(pPathType) : true;
        }

        /**
         * Lava-tagged fluid at the position is enough; otherwise super decides.
         */
        public boolean m_6342_(BlockPos pPos) {
            return this.f_26495_.m_6425_(pPos).m_205070_(FluidTags.f_13132_) || super.m_6342_(pPos);
        }
    }




    /**
     * Registers a single controller named controller, with transition 0, driven by predicate.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController[]{new AnimationController(this, "controller", 0, this::predicate)});
    }

    /**
     * When the crab is moving, it returns CONTINUE without setting an animation, so whatever the
     * controller holds keeps playing. Otherwise it sets the looping idle animation, and both
     * branches continue.
     */
    private PlayState predicate(AnimationState state) {
        if (state.isMoving()){
            return PlayState.CONTINUE;
        }
        state.getController().setAnimation(RawAnimation.begin().thenLoop("animation.magma_crab.idle"));
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
