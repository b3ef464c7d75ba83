/*
 * GeckoLib-animated relic tool. Its active ability flips the server's time of day between night
 * and dawn, and its held-use ticks ring the player with particles. activeAbility and m_5929_ each
 * do their own work first and then hand over to the AbstractRelicToolItem versions. For rendering,
 * registerControllers loops one idle animation, the cache holds GeckoLib state, and
 * initializeClient supplies a lazily built EquinoxAxeRender.
 */
package net.drasanix.immortalobsidian.item.relique;

import java.util.function.Consumer;

import net.drasanix.immortalobsidian.item.client.EquinoxAxeRender;
import net.drasanix.immortalobsidian.util.FluxApi.AbstractRelicToolItem;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class EquinoxAxe extends AbstractRelicToolItem implements GeoItem {

    /**
     * One SingletonAnimatableInstanceCache per item instance, returned by
     * getAnimatableInstanceCache for GeckoLib to keep animation state in.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    public EquinoxAxe(Properties properties, int capacity, int consumption, int cd, float ca) {
        // 40F and -3.2F are passed to the base tool constructor ahead of the relic values, so
        // every EquinoxAxe gets the same pair.
        super(properties, 40F, -3.2F, capacity, consumption, cd, ca);
    }

    /*
        L'actif bascule le temps : le jour passe à la nuit (18000), la nuit passe à l'aube (1000)
     */
    @Override
    public ItemStack activeAbility(ItemStack stack, Level level, LivingEntity livingEntity, int timeLeft) {

        // Both tests read the entity's own level rather than the level argument, while the
        // messages and sounds below use the argument.
        if (!livingEntity.m_9236_().m_5776_() && livingEntity.m_9236_() instanceof ServerLevel serverLevel) {
            long time = serverLevel.m_46468_();
            // The time of day (0 to 23999) is compared with 12000, and the day count in the
            // absolute time is kept. Repeated use alternates between 18000 and 1000 of that day.
            long dayStart = time - time % 24000L;
            // Worked case: time 50000 is 2000 into the day starting at 48000, so the clock jumps
            // to 66000. Used again, 66000 % 24000 is 18000, so the clock goes to 49000 of the same
            // day.
            if (time % 24000L < 12000L) {
                serverLevel.m_8615_(dayStart + 18000L);
                // Every player in the level gets the message, with true as the second argument of
                // m_5661_.
                level.m_6907_().forEach(p -> p.m_5661_(Component.m_237113_("§7The light fades... §8Night falls."), true));
            } else {
                serverLevel.m_8615_(dayStart + 1000L);
                level.m_6907_().forEach(p -> p.m_5661_(Component.m_237113_("§eThe dawn rises again."), true));
            }

            // Two sounds play at the user's position; the second is quieter (0.8) and
            // higher-pitched (1.3).
            level.m_6263_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(),
                    SoundEvents.f_12090_, SoundSource.PLAYERS, 1.0F, 1f);
            level.m_6263_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(),
                    SoundEvents.f_276532_, SoundSource.PLAYERS, 0.8F, 1.3f);
        }

        return super.activeAbility(stack, level, livingEntity, timeLeft);
    }

    /**
     * Does its work only for a Player. Other living entities get neither the particles nor the
     * super call.
     */
    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
        if (entity instanceof Player player) {
            // elapsed counts up as remainingUseDuration counts down from the casting value; for
            // example, a casting value of 40 with 30 ticks left gives elapsed 10.
            int elapsed = (int) getCastingAbility() - remainingUseDuration;

            if (level.f_46443_) {
                for (int i = 0; i < 4; i++) {
                    // Radius is 0.5 when elapsed is 0 and 2.0 when elapsed equals
                    // getCastingAbility(), so the ring widens over the cast.
                    double radius = 0.5 + (elapsed / getCastingAbility()) * 1.5;
                    double angle = level.f_46441_.m_188500_() * Math.PI * 2;

                    double dx = player.m_20185_() + Math.cos(angle) * radius;
                    // Height is 1.0 to 1.3 above the player's m_20186_ value, and the angle is
                    // uniform around the full circle.
                    double dy = player.m_20186_() + 1.0 + level.f_46441_.m_188500_() * 0.3;
                    double dz = player.m_20189_() + Math.sin(angle) * radius;

                    level.m_7106_(
                            ParticleTypes.f_123810_,
                            dx, dy, dz,
                            0, 0.02, 0
                    );
                }
            }
            // super runs after the particles, on both sides of the level.
            super.m_5929_(level, entity, stack, remainingUseDuration);
        }
    }


    /**
     * Ignores the state passed in and always sets the looping idle animation, so no other
     * animation plays on this item.
     */
    private PlayState predicate(AnimationState animationState) {
        animationState.getController().setAnimation(RawAnimation.begin().then("animation.equinox_axe.idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }


    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // A single controller with transition length 0, driven by predicate.
        controllerRegistrar.add(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    // Create our renderer
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private EquinoxAxeRender renderer;


            // Return the BEWLR
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The renderer is built on the first request and the same instance is reused
                // afterwards.
                if(this.renderer == null)
                    this.renderer = new EquinoxAxeRender();

                return this.renderer;
            }
        });
    }
}
