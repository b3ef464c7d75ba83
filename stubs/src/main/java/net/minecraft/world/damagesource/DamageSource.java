// Stand-in for Minecraft's DamageSource (host API, not its real code): only what this mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final ResourceKey<DamageType> key;
    private final Entity causingEntity;

    public DamageSource(ResourceKey<DamageType> key, Entity directEntity, Entity causingEntity) {
        this.key = key;
        this.causingEntity = causingEntity;
    }

    public boolean m_276093_(ResourceKey<DamageType> key) { return this.key.equals(key); }
    public Entity m_7639_() { return causingEntity; }

    @Override
    public String toString() { return "DamageSource (" + key.m_135782_() + ")"; }
}
