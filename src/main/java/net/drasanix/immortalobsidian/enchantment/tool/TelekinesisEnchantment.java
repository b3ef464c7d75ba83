/*
 * Defines an enchantment whose static onBreakBlock hands a broken block's drop stacks to the
 * breaking player. Each stack the player does not take is spawned at the block position instead.
 * The constructor only forwards rarity, category and slots to Enchantment.
 */
package net.drasanix.immortalobsidian.enchantment.tool;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class TelekinesisEnchantment extends Enchantment {
    public TelekinesisEnchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slot) {
        super(rarity, category, slot);
    }

    public static void onBreakBlock(LivingEntity entity, BlockState state, BlockPos pos) {
        // The level is later cast to ServerLevel, so calling this with any other level type throws
        // ClassCastException.
        Level world = entity.m_9236_();

        // Non-player entities get nothing from this method.
        if (entity instanceof Player playerEntity) {
            Block block = state.m_60734_();

            // Put the block's drops straight into the player's inventory
            Block.m_49874_(state, (ServerLevel) world, pos, world.m_7702_(pos), entity, entity.m_21205_())
                    .forEach(stack -> {
                        // Stacks for which m_36356_ returns false are passed to Block.m_49840_ at
                        // pos, so they are not lost.
                        if (!playerEntity.m_36356_(stack)) {
                            Block.m_49840_(world, pos, stack);
                        }
                    });
        }
    }
}
