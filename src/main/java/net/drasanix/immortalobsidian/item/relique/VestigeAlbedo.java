/*
 * Chest-slot relic armour that allows elytra-style flight and plays a looping GeckoLib idle
 * animation. Each flight tick goes through elytraFlightTick into passiveAbility, which keeps the
 * flight going only while FluxHelper.canAlterFlux allows an alteration of -10 on the stack. Every
 * tenth tick the wearer emits a game event, and every twentieth tick the stack takes one point of
 * damage. The use ability does nothing, and armour rendering goes through one VestigeAlbedoRender
 * per client extension, created on first use.
 */
package net.drasanix.immortalobsidian.item.relique;

import java.util.function.Consumer;

import net.drasanix.immortalobsidian.item.armor.ArmorMaterialsMod;
import net.drasanix.immortalobsidian.item.client.VestigeAlbedoRender;
import net.drasanix.immortalobsidian.util.FluxApi.AbstractRelicArmorItem;
import net.drasanix.immortalobsidian.util.FluxApi.FluxHelper;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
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
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.gameevent.GameEvent;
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

public class VestigeAlbedo extends AbstractRelicArmorItem implements GeoItem {

    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    public VestigeAlbedo(Properties properties, int capacity) {
        // The three-argument constructor receives a consumption of 0.
        this(properties, capacity, 0);
    }

    public VestigeAlbedo(Properties properties, int capacity, int consumption) {
        super(ArmorMaterialsMod.IMMORTAL_OBSIDIAN, ArmorItem.Type.CHESTPLATE, properties, capacity, consumption);
        DispenserBlock.m_52672_(this, f_40376_);
    }

    @Override
    public boolean passiveAbility(ItemStack stack, Level level, LivingEntity entity, int flightTicks) {
        // The level's f_46443_ flag must be false and the flux check must pass; otherwise it
        // returns false, and elytraFlightTick passes that result on.
        if (!entity.m_9236_().f_46443_ && FluxHelper.canAlterFlux(stack, -10)) {
            // The tick count is advanced by one before the modulo checks. For example, flightTicks
            // 9 gives 10, which emits the event only, and 19 gives 20, which emits the event and
            // applies one point of damage.
            int nextFlightTick = flightTicks + 1;
            if (nextFlightTick % 10 == 0) {
                if (nextFlightTick % 20 == 0) {
                    // The damage callback passes this item's equipment slot (CHEST) to m_21166_ on
                    // the wearer.
                    stack.m_41622_(1, entity, e -> e.m_21166_(m_40402_()));
                }
                entity.m_146850_(GameEvent.f_223705_);
            }
            return true;
        }
        return false;
    }

    @Override
    public ItemStack activeAbility(ItemStack stack, Level level, LivingEntity livingEntity, int timeLeft) {
        // The active ability returns the stack untouched and has no effect.
        return stack;
    }

    public boolean elytraFlightTick(ItemStack stack, LivingEntity entity, int flightTicks) {
        return passiveAbility(stack, entity.m_9236_(), entity, flightTicks);
    }

    @Override
    public boolean canElytraFly(ItemStack stack, LivingEntity entity) {
        return true;
    }


    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return m_269277_(this, level, player, hand);
    }

    @Override
    public SoundEvent m_150681_() {
        return SoundEvents.f_11674_;
    }

    @Override
    public EquipmentSlot m_40402_() {
        return EquipmentSlot.CHEST;
    }

    @Override
    public boolean canEquip(ItemStack stack, EquipmentSlot armorType, Entity entity) {
        // Only the chest slot is accepted, so the piece cannot be placed in any other armour slot.
        return armorType == EquipmentSlot.CHEST; // Consente solo slot chestplate
    }

    private PlayState predicate(AnimationState animationState) {
        // The same looping idle animation is requested on every evaluation, so the item never
        // switches to another animation.
        animationState.getController().setAnimation(RawAnimation.begin().then("animation.vestige_albedo.idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A single controller named "controller" is registered with a transition time of 0 and is
        // driven by predicate.
        controllers.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }


    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {

            private VestigeAlbedoRender renderer;

            @Override
            public @NotNull HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // The renderer is created on the first request and reused afterwards; it is
                // prepared with the current entity, stack, slot and original model before each
                // return.
                if (this.renderer == null)
                    this.renderer = new VestigeAlbedoRender();

                this.renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);

                return this.renderer;
            }
        });
    }
}
