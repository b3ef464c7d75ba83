// Stand-in for Minecraft's DamageTypes (host API, not its real code): keys of the damage kinds this mod names.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
    ResourceKey<DamageType> f_268450_ = key("lightning_bolt");
    ResourceKey<DamageType> f_268469_ = key("cactus");
    ResourceKey<DamageType> f_268585_ = key("sweet_berry_bush");

    static ResourceKey<DamageType> key(String id) {
        return ResourceKey.m_135785_(Registries.<DamageType>key("damage_type"), new ResourceLocation(id));
    }
}
