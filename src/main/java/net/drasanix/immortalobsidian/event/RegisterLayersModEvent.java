/*
 * Registers the client-side rendering pieces for the mod's custom entities and block entities on
 * the mod event bus. Three overloads of registerLayer each take a different renderer event: the
 * first binds model layer keys from InitModelLayers to the static methods that build their
 * geometry, the second binds entity and block entity types to renderer constructors, and the third
 * receives the layer-adding event but does nothing with it.
 */
package net.drasanix.immortalobsidian.event;

import net.drasanix.immortalobsidian.block.flux.connector.FluxConnectorRenderer;
import net.drasanix.immortalobsidian.block.flux.exchange.FluxExchangeRenderer;
import net.drasanix.immortalobsidian.block.flux.manipulator.FluxManipulatorRenderer;
import net.drasanix.immortalobsidian.block.flux.press.FluxPressRenderer;
import net.drasanix.immortalobsidian.block.flux.pulverizer.FluxPulverizerRenderer;
import net.drasanix.immortalobsidian.block.flux.spawner.FluxSpawnerRenderer;
import net.drasanix.immortalobsidian.entity.CoccoRender;
import net.drasanix.immortalobsidian.entity.fluxbolt.FluxBoltRenderer;
import net.drasanix.immortalobsidian.entity.geo.magmacrab.MagmaCrabRenderer;
import net.drasanix.immortalobsidian.entity.mushroomcube.MushroomCubeModel;
import net.drasanix.immortalobsidian.entity.mushroomcube.MushroomCubeRender;
import net.drasanix.immortalobsidian.entity.spear.SpearModel;
import net.drasanix.immortalobsidian.entity.trackedboat.TrackedBoatModel;
import net.drasanix.immortalobsidian.init.InitBlockEntities;
import net.drasanix.immortalobsidian.init.InitEntityTypes;
import net.drasanix.immortalobsidian.init.InitModelLayers;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Limited to the client distribution, so the renderer classes named here are only referenced
 * there; the static handlers below are found through this annotation.
 */
@Mod.EventBusSubscriber(modid = "immortalobsidian", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class RegisterLayersModEvent
{
    /**
     * Each entry pairs a layer key with the static method that builds its definition;
     * FluxManipulatorRenderer is the only renderer class that supplies one of these definitions
     * and is also registered as a renderer below.
     */
    @SubscribeEvent
    public static void registerLayer(EntityRenderersEvent.RegisterLayerDefinitions event)
    {
        event.registerLayerDefinition(InitModelLayers.MUSHROOM_CUBE, MushroomCubeModel::createBodyLayer);
        event.registerLayerDefinition(InitModelLayers.MUSHROOM_CUBE_OUTER, MushroomCubeModel::createOuterBodyLayer);
        event.registerLayerDefinition(InitModelLayers.SPEAR_LAYER, SpearModel::createLayer);
        event.registerLayerDefinition(InitModelLayers.TRACKER_BOAT, TrackedBoatModel::createBodyLayer);
        event.registerLayerDefinition(InitModelLayers.FLUX_MANIPULATOR, FluxManipulatorRenderer::createBodyLayer);
    }
    @SubscribeEvent
    public static void registerLayer(EntityRenderersEvent.RegisterRenderers event)
    {
        event.registerEntityRenderer(InitEntityTypes.MAGMA_CRAB.get(), MagmaCrabRenderer::new);
        event.registerEntityRenderer(InitEntityTypes.COCCO.get(), CoccoRender::new);
        event.registerEntityRenderer(InitEntityTypes.MUSHROOM_CUBE.get(), MushroomCubeRender::new);
        // Method references pass the renderer provider context into the constructor, while the
        // lambdas for the exchange, press, pulverizer and connector ignore it and call no-argument
        // constructors.
        event.registerBlockEntityRenderer(InitBlockEntities.FLUX_MANIPULATOR.get(), FluxManipulatorRenderer::new);
        event.registerBlockEntityRenderer(InitBlockEntities.FLUX_SPAWNER.get(), FluxSpawnerRenderer::new);
        event.registerBlockEntityRenderer(InitBlockEntities.FLUX_EXCHANGE.get(), context -> new FluxExchangeRenderer());
        event.registerBlockEntityRenderer(InitBlockEntities.FLUX_PRESS.get(), context -> new FluxPressRenderer());
        event.registerBlockEntityRenderer(InitBlockEntities.FLUX_PULVERIZER.get(), context -> new FluxPulverizerRenderer());
        event.registerBlockEntityRenderer(InitBlockEntities.FLUX_CONNECTOR.get(), context -> new FluxConnectorRenderer());
        event.registerEntityRenderer(InitEntityTypes.FLUX_BOLT.get(), FluxBoltRenderer::new);
    }
    /**
     * All three handlers share one name; the event bus tells them apart by the event type of their
     * parameter.
     */
    @SubscribeEvent
    public static void registerLayer(EntityRenderersEvent.AddLayers event)
    {

    }
}
