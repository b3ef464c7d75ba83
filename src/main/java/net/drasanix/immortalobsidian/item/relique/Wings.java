/*
 * Equipable chest-slot item that lets its wearer glide like an elytra with no cost and no wear.
 * While the level's f_46443_ flag is false, it advances the flight tick count and emits a game
 * event on every tenth tick. It always returns true, so the item itself never ends a flight.
 */
package net.drasanix.immortalobsidian.item.relique;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

public class Wings extends Item implements Equipable {
    public Wings(Properties properties) {
        super(properties
                .setNoRepair()
                .m_41486_()
                .m_41487_(1)
                .m_41497_(Rarity.EPIC));    }

    public boolean canElytraFly(ItemStack stack, LivingEntity entity) {
        return true;
    }

    public boolean elytraFlightTick(ItemStack stack, LivingEntity entity, int flightTicks) {
        if (!entity.m_9236_().f_46443_) {
            int nextFlightTick = flightTicks + 1;
            // For example, flightTicks 9 or 19 gives a next tick of 10 or 20, which emits the
            // event, while all other counts emit nothing.
            if (nextFlightTick % 10 == 0) {
                entity.m_146850_(GameEvent.f_223705_);
            }
        }
        return true;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Right-click use is passed to m_269277_ with this item, so using the item goes through
        // the same path as the equipable helper.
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
}
