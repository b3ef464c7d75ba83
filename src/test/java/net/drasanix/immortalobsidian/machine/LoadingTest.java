/*
 * Checks after mod loading that the listed Init classes' registers resolve to non-null entries and
 * that each mod block has an item under the same id. It also checks that common and client setup
 * filled the game's static tables: item properties, spawn placements, menu screens, entity and
 * block entity renderers, model layers, GUI overlays and default attributes. Each check reads only
 * a static registry or map.
 */
package net.drasanix.immortalobsidian.machine;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.drasanix.immortalobsidian.JobTest;
import net.drasanix.immortalobsidian.init.*;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

class LoadingTest extends JobTest {
    @Test
    void everyRegistryIsFilledAndEverySetupRan() throws Exception {
        // Scans only public fields whose type is exactly DeferredRegister, reading each with
        // f.get(null), so the field must be static. Each failure message is the entry's id.
        for (Class<?> init : List.of(InitBlocks.class, InitItems.class, InitBlockEntities.class, InitEntityTypes.class, InitMenuTypes.class,
                InitRecipeTypes.class, InitEffects.class, InitEnchantments.class, InitPaints.class, InitAttributes.class,
                InitLootFunctions.class, InitTrunkPlacerTypes.class, InitTabs.class))
            for (Field f : init.getFields())
                if (f.getType() == DeferredRegister.class)
                    for (RegistryObject<?> o : ((DeferredRegister<?>) f.get(null)).getEntries())
                        assertNotNull(o.get(), o.getId().toString());
        // every block has its item (a BlockItem, or the machines' MachineItem)
        List<String> noItem = BuiltInRegistries.f_256975_.keySet().stream().filter(id -> id.m_135827_().equals("immortalobsidian"))
                .filter(id -> !(BuiltInRegistries.f_257033_.m_7745_(id) instanceof Item)).map(ResourceLocation::m_135815_).collect(Collectors.toList());
        // Ids are matched by key alone, so a block's item must be registered under the very same
        // id. Each entry in the list is the path of a block lacking one.
        assertEquals(List.of(), noItem);
        // common setup: item properties, spawn placements (the packets are played by the theme and side-mode tests)
        assertNotNull(ItemProperties.getProperty(InitItems.BATTERY_FLUX.get(), new ResourceLocation("full")));
        assertNotNull(ItemProperties.getProperty(InitItems.ENERGY_GUN.get(), new ResourceLocation("charged")));
        assertNotNull(ItemProperties.getProperty(InitItems.PET_PARCHMENT.get(), new ResourceLocation("full")));
        // Only the presence of the crab as a key is checked, not its placement rules.
        assertTrue(SpawnPlacements.PREDICATES.containsKey(InitEntityTypes.MAGMA_CRAB.get()));
        // client setup: a screen per menu, renderers (the mod has none for the moth, storage, coil, receiver, frames), layers, overlays
        InitMenuTypes.MENU_TYPES.getEntries().forEach(m -> assertTrue(MenuScreens.SCREENS.containsKey(m.get()), m.getId().toString()));
        // The cast to Object allows a reference comparison with MOTH, the one entity type allowed
        // to have no renderer.
        InitEntityTypes.ENTITY_TYPES.getEntries().stream().filter(e -> (Object) e != InitEntityTypes.MOTH).forEach(e -> assertTrue(EntityRenderers.PROVIDERS.containsKey(e.get()), e.getId().toString()));
        // The four block entities skipped by registry path have no renderer; every other one must
        // have a renderer provider.
        InitBlockEntities.BLOCK_ENTITIES.getEntries().stream().filter(b -> !List.of("flux_storage", "flux_tesla_coil", "flux_receiver", "machine_component")
                .contains(b.getId().m_135815_())).forEach(b -> assertTrue(BlockEntityRenderers.PROVIDERS.containsKey(b.get()), b.getId().toString()));
        assertTrue(EntityModelSet.LAYERS.keySet().containsAll(List.of(InitModelLayers.MUSHROOM_CUBE, InitModelLayers.MUSHROOM_CUBE_OUTER,
                InitModelLayers.SPEAR_LAYER, InitModelLayers.TRACKER_BOAT, InitModelLayers.FLUX_MANIPULATOR)));
        assertTrue(RegisterGuiOverlaysEvent.OVERLAYS.stream().map(o -> o.id().toString()).collect(Collectors.toSet())
                .containsAll(List.of("immortalobsidian:flux_scouter", "immortalobsidian:drug", "immortalobsidian:player_health_drug")));
        // assertNotSame compares references, so each of the three types needs its own attribute
        // set rather than COCCO's instance; two nulls would also fail.
        for (var type : List.of(InitEntityTypes.MAGMA_CRAB, InitEntityTypes.MUSHROOM_CUBE, InitEntityTypes.MOTH))
            assertNotSame(DefaultAttributes.get(InitEntityTypes.COCCO.get()), DefaultAttributes.get(type.get()));
    }
}
