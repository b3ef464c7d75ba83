// Stand-in for Minecraft's TamableAnimal (host API, not its real code): only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
    private LivingEntity owner;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    public void m_21828_(LivingEntity owner) { this.owner = owner; }

    @Override
    public LivingEntity m_269323_() { return owner; }
}
