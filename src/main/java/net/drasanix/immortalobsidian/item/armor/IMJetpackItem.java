/*
 * Implements a jetpack chestplate on the IMMORTAL_OBSIDIAN material that pushes the client player
 * while worn. Each m_6883_ call checks that the entity is the LocalPlayer wearing this item in the
 * chest slot and meets the flight conditions, then calls fly(). If FluxHelper allows a -10 change
 * on the stack, fly() adds upward and directional velocity on each axis still under MAX_SPEED.
 * GeckoLib plays one looping idle animation, and the client extension supplies IMJetpackRender as
 * the worn model.
 */
package net.drasanix.immortalobsidian.item.armor;

import java.util.function.Consumer;

import net.drasanix.immortalobsidian.item.client.IMJetpackRender;
import net.drasanix.immortalobsidian.util.FluxApi.FluxArmorItem;
import net.drasanix.immortalobsidian.util.FluxApi.FluxHelper;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class IMJetpackItem extends FluxArmorItem implements GeoItem {
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Per-axis velocity limit; fly() adds no more thrust on an axis whose component has reached
     * it.
     */
    private static final double MAX_SPEED = 0.6;

    public IMJetpackItem(Item.Properties properties) {
        super(ArmorMaterialsMod.IMMORTAL_OBSIDIAN, ArmorItem.Type.CHESTPLATE, properties.m_41487_(1), 100000);
    }

    public void m_6883_(ItemStack stack, Level level, Entity entity, int pSlotId, boolean pIsSelected) {
        super.m_6883_(stack, level, entity , pSlotId, pIsSelected);
        // Only the client-side LocalPlayer qualifies, so other entities holding the item get no
        // thrust.
        if (entity instanceof LocalPlayer player) {
            if (player.m_6844_(EquipmentSlot.CHEST).m_150930_(this)) {
                // Thrust needs f_108572_ on f_108618_ to be set, m_20096_() to be false and the
                // f_35935_ flag of m_150110_() to be false; otherwise only the superclass work
                // runs.
                if (player.f_108618_.f_108572_ && !player.m_20096_() && !player.m_150110_().f_35935_) {
                    fly(player,stack);
                }
            }
        }
    }



    private void fly(LocalPlayer player,ItemStack stack) {
        // The whole thrust step, wear included, is skipped when FluxHelper.canAlterFlux rejects a
        // -10 change for the stack.
        if (FluxHelper.canAlterFlux(stack,-10)) {
            // wear the jetpack down once per second of flight
            if (!player.m_9236_().m_5776_() && player.m_9236_().m_46467_() % 20 == 0) {
                stack.m_41622_(1, player, entity -> entity.m_21166_(EquipmentSlot.CHEST));
            }
            player.f_19789_ = 0f;
            Vec3 currentVelocity = player.m_20184_();
            // The horizontal push comes from the f_108618_ input with y fixed at 0, so only the
            // separate 0.1 step below raises the player.
            Vec2 vec2 = player.f_108618_.m_108575_().m_165902_();
            Vec3 vec3 = new Vec3(vec2.f_82471_, 0.0, vec2.f_82470_);
            vec3 = vec3.m_82559_(player.m_20154_().m_82541_());
            // Each axis is pushed only while its component (by magnitude for x and z) is below MAX_SPEED, so it can overshoot
            // by one step: y at 0.55 gets 0.1 more and ends at 0.65.
            if (currentVelocity.m_7098_() < MAX_SPEED) {
                // The vertical step is a fixed 0.1 whatever the input, and the check uses signed
                // y, so a falling player still gets lift.
                player.m_246865_(new Vec3(0.0,0.1,0.0));
            }
            if (Math.abs(currentVelocity.m_7096_()) < MAX_SPEED) {
                // x and z are tested independently against the velocity read before this tick's
                // pushes, so hitting the limit on one axis leaves thrust on the other.
                player.m_246865_(vec3.m_82559_(new Vec3(0.1,0,0)));
            }
            if (Math.abs(currentVelocity.m_7094_()) < MAX_SPEED) {
                player.m_246865_(vec3.m_82559_(new Vec3(0.0,0,0.1)));
            }
            System.out.println(currentVelocity);
        }
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return m_269277_(this, level, player, hand);
    }

    public EquipmentSlot m_40402_() {
        return EquipmentSlot.CHEST;
    }

    /**
     * Sets the same looping idle animation on every call and always returns CONTINUE, so the
     * animation never stops.
     */
    private PlayState predicate(AnimationState animationState) {

        animationState.getController().
                setAnimation(RawAnimation.begin().
                        then("animation.immortal_obsidian_jetpack.idle",
                                Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // One controller named controller, with a 0-tick transition, takes its animation from
        // predicate.
        controllerRegistrar.add(new AnimationController[]{new AnimationController(this, "controller", 0, this::predicate)});
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private IMJetpackRender renderer;

            @NotNull
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack
                    itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // The renderer is built on first request and then reused; prepForRender runs on
                // every call with the current entity, stack, slot and base model.
                if (this.renderer == null) {
                    this.renderer = new IMJetpackRender();
                }
                this.renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);

                return this.renderer;
            }
        });
    }

}
