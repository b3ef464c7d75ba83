/*
 * Supplies base attribute sets for the mod's three custom entity types on the mod bus, building
 * each supplier before the entity types are used.
 */
package net.drasanix.immortalobsidian.event;

import net.drasanix.immortalobsidian.entity.geo.magmacrab.MagmaCrab;
import net.drasanix.immortalobsidian.entity.geo.moth.MothEntity;
import net.drasanix.immortalobsidian.entity.mushroomcube.MushroomCube;
import net.drasanix.immortalobsidian.init.InitEntityTypes;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "immortalobsidian",bus = Mod.EventBusSubscriber.Bus.MOD)
public class RegisterAttributesEntityEvent {

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(InitEntityTypes.MUSHROOM_CUBE.get(), MushroomCube.m_21552_().m_22265_());
        // MagmaCrab uses its own createAttributes, while the other two use the inherited m_21552_.
        event.put(InitEntityTypes.MAGMA_CRAB.get(), MagmaCrab.createAttributes().m_22265_());
        event.put(InitEntityTypes.MOTH.get(), MothEntity.m_21552_().m_22265_());

    }
}
