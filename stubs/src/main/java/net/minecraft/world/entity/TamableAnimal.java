// Stand-in for Minecraft's TamableAnimal (host API, not its real code): only what this mod calls.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
    private UUID owner;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    public void m_21828_(Player owner) { this.owner = owner.m_20148_(); }

    // The owner is a player of this level, by the UUID the pet keeps (and saves).
    @Override
    public LivingEntity m_269323_() {
        for (Player p : m_9236_().m_6907_()) if (p.m_20148_().equals(owner)) return p;
        return null;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (owner != null) tag.m_128359_("Owner", owner.toString());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("Owner")) owner = UUID.fromString(tag.m_128461_("Owner"));
    }
}
