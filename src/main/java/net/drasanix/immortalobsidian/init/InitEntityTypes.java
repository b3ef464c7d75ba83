/*
 * Registers the mod's entity types through a deferred register. Each type is built from a
 * constructor reference, a MobCategory and a chain of builder calls. The last call in each chain
 * receives the full id string made from the "immortalobsidian" namespace and the same path used
 * for registration. Calling register() on the mod event bus is what makes these RegistryObjects
 * resolvable.
 */
package net.drasanix.immortalobsidian.init;

import net.drasanix.immortalobsidian.entity.CoccoEntity;
import net.drasanix.immortalobsidian.entity.fluxbolt.FluxBolt;
import net.drasanix.immortalobsidian.entity.geo.magmacrab.MagmaCrab;
import net.drasanix.immortalobsidian.entity.geo.moth.MothEntity;
import net.drasanix.immortalobsidian.entity.mushroomcube.MushroomCube;
import net.drasanix.immortalobsidian.entity.projectile.Munitions;
import net.drasanix.immortalobsidian.entity.spear.ThrownSpear;
import net.drasanix.immortalobsidian.entity.trackedboat.TrackedBoat;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class InitEntityTypes {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "immortalobsidian");

    /**
     * The ResourceLocation is turned into "immortalobsidian:mushroom_cube" by toString(). The path
     * must match the registration name, because the two ids are written separately.
     */
    public static final RegistryObject<EntityType<MushroomCube>> MUSHROOM_CUBE = ENTITY_TYPES.register("mushroom_cube", () -> EntityType.Builder.m_20704_(MushroomCube::new, MobCategory.MONSTER).m_20699_(2.04F, 2.04F).m_20712_(new ResourceLocation("immortalobsidian", "mushroom_cube").toString()));
    /**
     * MOTH skips the two-float builder call that most other entries pass, so it keeps whatever the
     * builder uses when that call is absent. FLUX_BOLT below does the same.
     */
    public static final RegistryObject<EntityType<MothEntity>> MOTH = ENTITY_TYPES.register("moth", () -> EntityType.Builder.m_20704_(MothEntity::new, MobCategory.AMBIENT).m_20712_(new ResourceLocation("immortalobsidian", "moth").toString()));
    /**
     * MAGMA_CRAB is AMBIENT like MOTH, while MUSHROOM_CUBE is the only MONSTER here. Every other
     * entry is MISC.
     */
    public static final RegistryObject<EntityType<MagmaCrab>> MAGMA_CRAB = ENTITY_TYPES.register("magma_crab", () -> EntityType.Builder.m_20704_(MagmaCrab::new, MobCategory.AMBIENT).m_20699_(1.5F, 1.5F).m_20712_(new ResourceLocation("immortalobsidian", "magma_crab").toString()));
    public static final RegistryObject<EntityType<CoccoEntity>> COCCO = ENTITY_TYPES.register("cocco", () -> EntityType.Builder.m_20704_(CoccoEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_(new ResourceLocation("immortalobsidian", "cocco").toString()));
    /**
     * MUNITIONS and OBSIDIAN_SPEAR are the only entries with two extra integer builder calls,
     * taking 10 and 1 here and 4 and 20 for the spear.
     */
    public static final RegistryObject<EntityType<Munitions>> MUNITIONS = ENTITY_TYPES.register("munitions", () -> EntityType.Builder.m_20704_(Munitions::new, MobCategory.MISC).m_20699_(0.1F, 0.1F).m_20702_(10).m_20717_(1).m_20712_(new ResourceLocation("immortalobsidian", "munitions").toString()));
    /**
     * The field name OBSIDIAN_SPEAR differs from the id "thrown_obsidian_spear", so code looking
     * the type up by id must use the latter.
     */
    public static final RegistryObject<EntityType<ThrownSpear>> OBSIDIAN_SPEAR = ENTITY_TYPES.register("thrown_obsidian_spear", () -> EntityType.Builder.m_20704_(ThrownSpear::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20702_(4).m_20717_(20).m_20712_(new ResourceLocation("immortalobsidian", "thrown_obsidian_spear").toString()));
    /**
     * TRACKED_BOAT is the only entry whose two float values differ, 1.375 and 1.255; all the
     * others pass equal pairs.
     */
    public static final RegistryObject<EntityType<TrackedBoat>> TRACKED_BOAT = ENTITY_TYPES.register("tracked_boat", () -> EntityType.Builder.m_20704_(TrackedBoat::new, MobCategory.MISC).m_20699_(1.375F, 1.255F).m_20712_(new ResourceLocation("immortalobsidian", "tracked_boat").toString()));
    public static final RegistryObject<EntityType<FluxBolt>> FLUX_BOLT = ENTITY_TYPES.register("flux_bolt", () -> EntityType.Builder.m_20704_(FluxBolt::new, MobCategory.MISC).m_20712_(new ResourceLocation("immortalobsidian", "flux_bolt").toString()));

    public static void register(IEventBus e) {
        ENTITY_TYPES.register(e);
    }
}
