/*
 * Pathfinding mob hooked into GeckoLib: a single goal makes it wander at base speed, and one
 * animation controller plays the idle loop the whole time, with its animation state kept in a
 * singleton instance cache.
 */
package net.drasanix.immortalobsidian.entity.geo.moth;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

/**
 * Ambient GeckoLib mob that wanders about, looping its idle animation.
 */
public class MothEntity extends PathfinderMob implements GeoEntity {
    /**
     * The singleton cache holds animation state for this one entity; GeckoLib reads it through
     * getAnimatableInstanceCache.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    public MothEntity(EntityType<? extends MothEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        // Random strolling is the only goal, so wandering is all the mob does on its own.
        this.f_21345_.m_25352_(1, new RandomStrollGoal(this, 1.0));
    }

    private PlayState predicate(AnimationState state) {
        // The same looping idle animation is chosen whatever the mob is doing, so moving never
        // changes it.
        state.getController().setAnimation(RawAnimation.begin().thenLoop("animation.moth.idle"));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A transition of 0 ticks means the controller switches animations without blending.
        controllers.add(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
