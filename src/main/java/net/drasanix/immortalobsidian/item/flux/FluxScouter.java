/*
 * A head-slot item: m_40402_ reports HEAD, and the static isWearing lets other code check whether
 * a player's head slot holds a FluxScouter.
 */
package net.drasanix.immortalobsidian.item.flux;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;

public class FluxScouter extends Item implements Equipable {
    public FluxScouter(Item.Properties properties) {
        super(properties.m_41487_(1));
    }

    /**
     * True only when the HEAD slot holds an instance of this class; any other head item gives
     * false.
     */
    public static boolean isWearing(Player player) {
        return player.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof FluxScouter;
    }

    //-- Equipable Part
    public EquipmentSlot m_40402_() {
        return EquipmentSlot.HEAD;
    }
}
