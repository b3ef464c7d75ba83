/*
 * An enchantment with a static onMove hook that keeps one attribute modifier on the entity's
 * f_22279_ attribute in dark spots and removes it elsewhere. A constant UUID identifies that
 * modifier, so each call can find, skip or remove the same one, and
 * getSpeedModifierShadowSpeedUuid exposes it. m_5975_ excludes two vanilla enchantments.
 */
package net.drasanix.immortalobsidian.enchantment.armor;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;

public class ShadowSpeedEnchantment extends Enchantment {
    /**
     * onMove looks the modifier up by this UUID before adding it and when removing it, which keeps
     * at most one copy on the attribute.
     */
    private static final UUID SPEED_MODIFIER_SHADOW_SPEED_UUID = UUID.fromString("87f46a96-7207-4796-b035-22e16ee9e038");

    public ShadowSpeedEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot[] pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
    }

    @Override
    public boolean m_6591_() {
        return true;
    }


    public static void onMove(LivingEntity thisEntity, Level world, BlockPos pos, int level)

    {
        // dark spot: low block light and either low sky light or night time of the current day
        if (world.m_5518_().m_75814_(LightLayer.BLOCK).m_7768_(pos) <= 8 && (world.m_5518_().m_75814_(LightLayer.SKY).m_7768_(pos) <= 8 || world.m_46468_() % 24000L > 13000L && world.m_46468_() % 24000L < 23000L)) {
            AttributeInstance attributeinstance = thisEntity.m_21051_(Attributes.f_22279_);
            if (attributeinstance == null) {
                return;
            }

            if (attributeinstance.m_22111_(SPEED_MODIFIER_SHADOW_SPEED_UUID) == null) {
                // The amount is 0.03 * (1 + level * 0.35), so level 1 adds 0.0405 and level 3 adds
                // 0.0615. It is added only when absent, so repeated dark calls do not stack.
                attributeinstance.m_22118_(new AttributeModifier(SPEED_MODIFIER_SHADOW_SPEED_UUID, "Shadow speed boost", 0.03f * (1.0F + (float) level * 0.35F), AttributeModifier.Operation.ADDITION));
                // The 0.04 roll happens only on the call that adds the modifier. It damages the
                // feet item by 1, and the callback runs m_21166_ for FEET.
                if (thisEntity.m_217043_().m_188501_() < 0.04F) {
                    ItemStack itemstack = thisEntity.m_6844_(EquipmentSlot.FEET);
                    itemstack.m_41622_(1, thisEntity, (user) -> {
                        user.m_21166_(EquipmentSlot.FEET);
                    });
                }

            }
        } else {
            AttributeInstance attributeinstance = thisEntity.m_21051_(Attributes.f_22279_);
            if (attributeinstance != null && attributeinstance.m_22111_(SPEED_MODIFIER_SHADOW_SPEED_UUID) != null) {
                attributeinstance.m_22120_(SPEED_MODIFIER_SHADOW_SPEED_UUID);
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

    @Override
    public int m_6586_() {
        return 3;
    }

    public static UUID getSpeedModifierShadowSpeedUuid() {
        return SPEED_MODIFIER_SHADOW_SPEED_UUID;
    }

    @Override
    protected boolean m_5975_(Enchantment pOther) {
        // Compatible only if the superclass allows it and the other enchantment is neither
        // Enchantments.f_44973_ nor f_44976_.
        return super.m_5975_(pOther) && pOther != Enchantments.f_44973_ && pOther != Enchantments.f_44976_;
    }
}
