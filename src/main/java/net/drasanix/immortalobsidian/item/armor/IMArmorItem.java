/*
 * Armour item that GeckoLib animates and draws. One controller, named "controller" with no
 * transition ticks, calls predicate, which always sets the looping idle animation and keeps
 * playing. The singleton cache holds the animation state. On the client, initializeClient supplies
 * an armour-model hook. The hook lazily creates one IMArmorRender, prepares it with the wearer,
 * stack, slot and vanilla model, and hands it back in place of that model.
 */
package net.drasanix.immortalobsidian.item.armor;

import java.util.function.Consumer;

import net.drasanix.immortalobsidian.item.client.IMArmorRender;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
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

/**
 * Immortal obsidian armour piece drawn by GeckoLib through IMArmorRender.
 */
public class IMArmorItem extends ArmorItem implements GeoItem {
    /**
     * Holds animation state for this item as a whole rather than per stack.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    public IMArmorItem(ArmorMaterial material, ArmorItem.Type type, Properties properties) {
        super(material, type, properties);
    }

    private PlayState predicate(AnimationState animationState) {
        // The same idle loop is set on every call, so no other animation ever plays.
        animationState.getController().setAnimation(RawAnimation.begin().then("animation.immortal_obsidian_armor.idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // A transition length of 0 ticks makes switching animations instant.
        controllerRegistrar.add(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // The anonymous extension keeps its own renderer field, so one renderer serves everyone
        // wearing this item.
        consumer.accept(new IClientItemExtensions() {
            private IMArmorRender renderer;

            @NotNull
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // Built on first use and shared, so it is prepared again for each call.
                if (this.renderer == null) {
                    this.renderer = new IMArmorRender();
                }
                this.renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                // The returned model is drawn in place of the original model passed in.
                return this.renderer;
            }
        });
    }
}
