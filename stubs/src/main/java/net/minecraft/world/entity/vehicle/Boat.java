// Stand-in for Minecraft's Boat (host API, not its real code): only what this mod calls; a player
// interacting with it gets in (no water physics here).
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class Boat extends Entity {
    public Boat(EntityType<? extends Boat> type, Level level) {
        super(type, level);
    }

    public Item m_38369_() { return null; }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        if (player.m_6144_()) return InteractionResult.PASS;
        return !m_9236_().f_46443_ && player.m_20329_(this) ? InteractionResult.CONSUME : InteractionResult.SUCCESS;
    }
}
