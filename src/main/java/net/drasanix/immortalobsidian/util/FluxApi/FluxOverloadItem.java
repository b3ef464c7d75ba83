/*
 * Flux item that also tracks an overload level: each damage event adds 10, each m_6883_ call while
 * level.f_46443_ is false removes 1, and applyCoolant removes 50. Its static saveFluxToNBT and
 * loadFluxFromNBT hide FluxItem's, so inside this class they write and read 'Overload', while
 * FluxItem's own code keeps using 'Flux'. After a damage event checkOverload acts on the new level
 * with a warning, effects and finally an explosion.
 */
package net.drasanix.immortalobsidian.util.FluxApi;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * overloadLevel is static, so every stack of this class shares one value. The "Overload" tag holds
 * each stack's own level, and every change starts from that tag.
 */
public class FluxOverloadItem extends FluxItem {

    public static final int OVERLOAD_THRESHOLD = 100;

    private static int overloadLevel = 0;

    public FluxOverloadItem(Item.Properties properties, int capacity) {
        super(properties, capacity);
    }

    @Override
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
        overloadLevel = loadFluxFromNBT(stack) + 10;
        saveFluxToNBT(stack);
        // Checks with the raised level before FluxItem drains ten flux per damage point; that
        // drain saves through FluxItem's own saveFluxToNBT under 'Flux'.
        checkOverload(entity.m_9236_(), entity, stack);
        return super.damageItem(stack, amount, entity, onBroken);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean isSelected) {
        overloadLevel = loadFluxFromNBT(stack);
        if (!level.f_46443_) {
            // Both steps are skipped when level.f_46443_ is true, leaving the field at the tag
            // value; otherwise an 'Overload' of 40 becomes 39 and is saved.
            coolDown();
            saveFluxToNBT(stack);
        }
        super.m_6883_(stack, level, entity, slot, isSelected);
    }

    private void coolDown() {
        if (getOverloadLevel() > 0) {
            overloadLevel--;
        }
    }

    private void checkOverload(Level level, LivingEntity entity, ItemStack stack) {
        if (entity instanceof Player player) {
            // Bands for a player holder: 75 to 99 plays a sound and shows the message, 90 and up
            // adds two 60-tick effects at amplifier 1, and 100 and up triggers the overload. So 95
            // gets the warning and the effects, while 100 gets the effects and the explosion but
            // no warning.
            if (getOverloadLevel() >= 75 && getOverloadLevel() < OVERLOAD_THRESHOLD) {
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_11936_, SoundSource.PLAYERS, 0.5f, 1.0f);
                player.m_5661_(Component.m_237113_("Si sta surriscaldando!"), true);
            }
            if (getOverloadLevel() >= 90) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 60, 1));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60, 1));
            }
            if (getOverloadLevel() >= OVERLOAD_THRESHOLD) {
                triggerOverload(level, player, stack);
            }
        }
    }

    private void triggerOverload(Level level, Player player, ItemStack stack) {
        if (!level.f_46443_) {
            // Runs only when level.f_46443_ is false: an explosion of 4.0F at the player's
            // position, 100 particles, m_41774_(1) on the stack and a status message.
            level.m_254849_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(), 4.0F, Level.ExplosionInteraction.BLOCK);
            ((ServerLevel) level).m_8767_(ParticleTypes.f_123810_, player.m_20185_(), player.m_20186_(), player.m_20189_(), 100, 0.5, 0.5, 0.5, 0.1);
            stack.m_41774_(1);
            player.m_5661_(Component.m_237113_("Sovraccarico di Flux! Il Drill è esploso!"), true);
        }
    }

    public void applyCoolant(ItemStack stack) {
        // Floors at 0: 80 becomes 30, and 30 becomes 0.
        overloadLevel = Math.max(0, loadFluxFromNBT(stack) - 50);
        saveFluxToNBT(stack);
    }

    public static void saveFluxToNBT(ItemStack stack) {
        stack.m_41784_().m_128405_("Overload", getOverloadLevel()); // Salva il valore numerico del sovraccarico
    }

    public static int loadFluxFromNBT(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("Overload")) {
            return tag.m_128451_("Overload"); // Carica il valore numerico del sovraccarico
        }
        return 0; // Valore di default
    }

    @Override
    public CompoundTag getShareTag(ItemStack stack) {
        CompoundTag tag = super.getShareTag(stack);
        if (tag == null) {
            tag = new CompoundTag();
        }
        CompoundTag finalTag = tag;
        stack.getCapability(CapabilityFlux.FLUX_ITEM).ifPresent(cap -> {
            finalTag.m_128405_("Overload", loadFluxFromNBT(stack)); // Sincronizzazione del valore di overload
        });
        return finalTag;
    }

    @Override
    public void readShareTag(ItemStack stack, @Nullable CompoundTag tag) {
        super.readShareTag(stack, tag);
        if (tag != null) {
            stack.getCapability(CapabilityFlux.FLUX_ITEM).ifPresent(cap -> {
                // Only the static field changes; the stack's 'Overload' entry stays as it was, and
                // m_6883_ and damageItem reload the field from that entry.
                overloadLevel = tag.m_128451_("Overload"); // Recupera il valore di overload dal tag
            });
        }
    }
    public static int getOverloadLevel() {
        return overloadLevel;
    }
}
