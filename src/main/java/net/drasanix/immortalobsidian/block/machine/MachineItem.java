/*
 * Block item animated through GeckoLib with a single controller that always loops an idle
 * disassembled animation. The animation name is built from the name found for this item in
 * BuiltInRegistries, so each item using this class needs a matching
 * animation.<name>.idledisassembled entry.
 */
package net.drasanix.immortalobsidian.block.machine;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.level.block.Block;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class MachineItem extends ItemNameBlockItem implements GeoItem {
    /**
     * A singleton cache gives all stacks of this item one shared animation state.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    public MachineItem(Block pBlock, Item.Properties pProperties) {
        super(pBlock, pProperties);
    }
    /**
     * Sets the same looping animation every time the controller asks and returns CONTINUE, so the
     * animation never stops.
     */
    private PlayState predicate(AnimationState animationState) {
        var block = BuiltInRegistries.f_257033_.m_7981_(this).m_135815_();
        animationState.getController().setAnimation(RawAnimation.begin().then("animation."+block+".idledisassembled", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Zero transition ticks, so the animation starts with no blend.
        controllerRegistrar.add(new AnimationController(this, "machine_controller", 0, this::predicate));
    }
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
