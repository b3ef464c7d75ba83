// Stand-in for Minecraft's ArmorItem (host API, not its real code): only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Builds no armor or toughness modifiers, unlike the game's ArmorItem, which returns them for its
 * own slot.
 */
public class ArmorItem extends Item implements Equipable {
    /**
     * Null here, where the game's ArmorItem has a dispense behavior that puts the armor onto an
     * entity in front of the dispenser.
     */
    public static final DispenseItemBehavior f_40376_ = null;
    protected final ArmorMaterial f_40377_;
    protected final Type f_265916_;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.m_41499_(material.m_266425_(type)));
        this.f_40377_ = material;
        this.f_265916_ = type;
    }

    @Override
    public EquipmentSlot m_40402_() {
        return f_265916_.m_266308_();
    }

    @Override
    public SoundEvent m_150681_() {
        return f_40377_.m_7344_();
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return m_269277_(this, level, player, hand);
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) {
            this.slot = slot;
        }

        public EquipmentSlot m_266308_() {
            return slot;
        }
    }
}
