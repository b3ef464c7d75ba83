/*
 * Lightning relic. The passive keeps the wearer briefly immune to lightning and, during thunder,
 * strikes a random nearby creature at game times that are multiples of a random interval stored in
 * the stack's tag, refunding that interval as flux. The active dashes a player along the look
 * direction, then damages, slows and shocks every other living entity within 3 blocks, adding a
 * bolt on each when it is thundering. The particle helpers act only on a ServerLevel.
 */
package net.drasanix.immortalobsidian.item.relique;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.drasanix.immortalobsidian.init.InitEffects;
import net.drasanix.immortalobsidian.util.FluxApi.AbstractRelicItem;
import net.drasanix.immortalobsidian.util.FluxApi.FluxHelper;
import net.drasanix.immortalobsidian.util.RandomHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class FolgoreNyxRa extends AbstractRelicItem {

    /**
     * Upper bound for the scan in findSafeDashPosition; with STEP_SIZE 0.5 it gives 20 samples.
     */
    private static final float MAX_DASH_DISTANCE = 10.0f;
    /**
     * Fixed damage dealt to each entity in the dash box.
     */
    private static final int DAMAGE = 5;
    private static final double STEP_SIZE = 0.5;


    public FolgoreNyxRa(Item.Properties properties, int capacity, int consumption, int cd, float ca) {
        super(properties, capacity, consumption, cd, ca);
    }

    // Pendant un orage, frappe de la foudre une entité proche au hasard à intervalle aléatoire
    @Override
    public boolean passiveAbility(ItemStack stack, @Nullable Level level, @Nullable LivingEntity entity, @Nullable int i) {
        if (super.passiveAbility(stack, level, entity, i)) {
            // A 5-tick effect reapplied on every passing call, so the immunity lasts only while
            // the passive keeps running.
            entity.m_7292_(new MobEffectInstance((MobEffect) InitEffects.LIGHTNING_IMMUNITY.get(), 5, 0, false, true));
            // A value of 0 means unset. Seeding it here with 60, 70, 80 or 90 also keeps the
            // modulo below from dividing by zero.
            if (stack.m_41784_().m_128451_("CoolDownBolt") == 0) {
                stack.m_41784_().m_128405_("CoolDownBolt", ThreadLocalRandom.current().nextInt(6, 10) * 10);
            }

            // Strikes fire when the absolute game time is a multiple of the stored value, not a
            // set time after the last strike; with 70 stored, game time 1400 fires.
            if (level.m_46470_() && level.m_46467_() % stack.m_41784_().m_128451_("CoolDownBolt") == 0) {
                AABB hitBox = new AABB(
                        entity.m_20185_() - 3,
                        entity.m_20186_() - 3,
                        entity.m_20189_() - 3,
                        entity.m_20185_() + 3,
                        entity.m_20186_() + 3,
                        entity.m_20189_() + 3
                );
                List<LivingEntity> nearbyEntities = level.m_6443_(LivingEntity.class, hitBox, entity1 -> entity1 != entity);
                // A null pick skips the bolt, but the refund and reseed below still run.
                LivingEntity entity1 = RandomHelper.getRandomElement(nearbyEntities);
                if (entity1 != null) {
                    LightningBolt bolt = new LightningBolt(EntityType.f_20465_, level);
                    bolt.m_146884_(entity1.m_20182_());
                    level.m_7967_(bolt);
                }

                // Flux gained equals the interval just used. It is then replaced by 40, 50, 60,
                // 70, 80 or 90, since nextInt(4, 10) yields 4 to 9.
                FluxHelper.addFlux(stack, stack.m_41784_().m_128451_("CoolDownBolt"));
                stack.m_41784_().m_128405_("CoolDownBolt", ThreadLocalRandom.current().nextInt(4, 10) * 10);
            }
            return true;
        } else return false;
    }

    @Override
    public ItemStack activeAbility(ItemStack stack, Level level, LivingEntity livingEntity, int timeLeft) {
        if (livingEntity instanceof Player player) {
            dashWithLightning(level, player);
        }
        // super runs for every entity, including non-players that did not dash.
        return super.activeAbility(stack, level, livingEntity, timeLeft);
    }

    private void dashWithLightning(Level world, Player player) {
        // Normalized look vector, reused below to set a velocity of length 2.
        Vec3 lookVec = player.m_20154_().m_82541_();
        Vec3i startPos = player.m_20183_();

        // Calculer la position finale après le dash
        findSafeDashPosition(world, startPos, lookVec, MAX_DASH_DISTANCE);

        // Effectuer le dash
        spawnLightningParticles(world, player.m_20185_(), player.m_20186_(), player.m_20189_());
        // Particles and sound mark the player's position before the velocity is set.
        world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12090_, SoundSource.PLAYERS, 1.0F, 1.2F);

        // Appliquer un mouvement de dash au joueur
        player.m_20256_(lookVec.m_82490_(2.0));
        player.f_19864_ = true;

        // Zone d'effet pour les entités
        AABB hitBox = new AABB(
                player.m_20185_() - 3,
                player.m_20186_() - 3,
                player.m_20189_() - 3,
                player.m_20185_() + 3,
                player.m_20186_() + 3,
                player.m_20189_() + 3
        );
        // Only the player is excluded, so every other living entity in the ±3 box is hit.
        List<LivingEntity> nearbyEntities = world.m_6443_(LivingEntity.class, hitBox, entity -> entity != player);

        // Infliger des dégâts et des effets
        for (LivingEntity entity : nearbyEntities) {
            // Dégâts
            entity.m_6469_(world.m_269111_().m_269548_(), DAMAGE);

            // Effet de Slow
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1));

            // Son et particules de choc électrique
            world.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                    SoundEvents.f_12521_, SoundSource.PLAYERS, 1.0F, 1.0F);
            spawnElectricShockParticles(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_());

            // Générer un éclair s'il y a de l'orage
            if (world.m_46470_()) {
                // A null result skips the bolt for that entity only; damage, slow and particles
                // were already applied.
                LightningBolt lightning = EntityType.f_20465_.m_20615_(world);
                if (lightning != null) {
                    lightning.m_6027_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
                    world.m_7967_(lightning);
                }
            }
        }
    }

    /**
     * Walks from start along direction in 0.5 steps, truncating each offset toward zero, and
     * returns the last position whose block passes m_60795_. If start itself fails, start is
     * returned. For example, direction (0.6, 0, 0.8) at d = 2.5 gives offset (1.5, 0, 2.0), which
     * truncates to (1, 0, 2). Because steps are half a block, the same block is often sampled
     * twice.
     */
    private Vec3i findSafeDashPosition(Level world, Vec3i start, Vec3 direction, float maxDistance) {
        Vec3i currentPos = start;
        for (double d = 0; d < maxDistance; d += STEP_SIZE) {
            Vec3i nextPos = start.m_7918_(
                    (int) direction.m_82490_(d).f_82479_,
                    (int) direction.m_82490_(d).f_82480_,
                    (int) direction.m_82490_(d).f_82481_
            );

            if (!world.m_8055_(new BlockPos(nextPos)).m_60795_()) {
                return currentPos;
            }
            currentPos = nextPos;
        }
        return currentPos;
    }

    /**
     * Ten points, each offset by up to ±0.75 blocks per axis from (x, y, z) since Math.random() -
     * 0.5 lies in [-0.5, 0.5). Each point goes to m_8767_ with 5 and a last argument of 0.2.
     * Nothing happens on a non-server level.
     */
    private void spawnLightningParticles(Level world, double x, double y, double z) {
        if (world instanceof ServerLevel serverWorld) {
            for (int i = 0; i < 10; i++) {
                double offsetX = (Math.random() - 0.5) * 1.5;
                double offsetY = (Math.random() - 0.5) * 1.5;
                double offsetZ = (Math.random() - 0.5) * 1.5;
                serverWorld.m_8767_(ParticleTypes.f_175830_,
                        x + offsetX, y + offsetY, z + offsetZ,
                        5, 0.0, 0.0, 0.0, 0.2);
            }
        }
    }

    /**
     * Same pattern as spawnLightningParticles, with 15 points, another particle type, and 3 passed
     * where that method passes 5.
     */
    private void spawnElectricShockParticles(Level world, double x, double y, double z) {
        if (world instanceof ServerLevel serverWorld) {
            for (int i = 0; i < 15; i++) {
                double offsetX = (Math.random() - 0.5) * 1.5;
                double offsetY = (Math.random() - 0.5) * 1.5;
                double offsetZ = (Math.random() - 0.5) * 1.5;
                serverWorld.m_8767_(ParticleTypes.f_123797_,
                        x + offsetX, y + offsetY, z + offsetZ,
                        3, 0.0, 0.0, 0.0, 0.2);
            }
        }
    }
}
