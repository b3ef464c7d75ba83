/*
 * An enchantment plus a static hook, onSunbathe, which callers pass an entity, level and position.
 * Where the sky light there is high enough, it occasionally acts on a player's m_36324_ data. The
 * three boolean overrides return fixed values.
 */
package net.drasanix.immortalobsidian.enchantment.armor;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;

public class PhotosynthesisEnchantment extends Enchantment {
    public PhotosynthesisEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot[] pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
    }

    @Override
    public boolean m_6591_() {
        return true;
    }

    public static void onSunbathe(LivingEntity thisEntity, Level world, BlockPos pos) {
        // Sky light must be 9 or more, so 8 fails. Then nextInt(300) == 0 passes about once per
        // 300 calls, with a new Random built on each call. Only a player whose m_38721_ is true
        // gets m_38707_(1, 1).
        if (world.m_5518_().m_75814_(LightLayer.SKY).m_7768_(pos) > 8) {
            Random random = new Random();
            int i = random.nextInt(300);
            if (i == 0) {
                if (thisEntity instanceof Player _player && _player.m_36324_().m_38721_()) {
                    _player.m_36324_().m_38707_(1, 1);
                }
            }
        }
    }

    @Override
    public boolean m_6594_() {
        return false;
    }

    @Override
    public boolean m_6592_() {
        return false;
    }
}
