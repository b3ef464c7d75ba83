/*
 * Serves as the mod's entry point and wires everything together. The constructor passes the mod
 * event bus to each Init class, adds the common-setup and creative-tab listeners to that bus, and
 * registers this object and six handler objects on the Forge game bus. Common setup then queues
 * packet, item-property and spawn-placement registration as deferred work. On the physical client
 * only, the nested ClientModEvents class binds entity and block-entity renderers and links menu
 * types to their screens.
 */
package net.drasanix.immortalobsidian;

import com.mojang.logging.LogUtils;

import net.drasanix.immortalobsidian.block.flux.manipulator.FluxManipulatorRenderer;
import net.drasanix.immortalobsidian.block.flux.spawner.FluxSpawnerRenderer;
import net.drasanix.immortalobsidian.entity.CoccoRender;
import net.drasanix.immortalobsidian.entity.fluxbolt.FluxBoltRenderer;
import net.drasanix.immortalobsidian.entity.mushroomcube.MushroomCubeRender;
import net.drasanix.immortalobsidian.entity.projectile.renderer.MunitionsRender;
import net.drasanix.immortalobsidian.entity.spear.ThrownSpearRenderer;
import net.drasanix.immortalobsidian.entity.trackedboat.TrackedBoatRenderer;
import net.drasanix.immortalobsidian.event.EventsForgeMod;
import net.drasanix.immortalobsidian.event.RegisterAttributesEntityEvent;
import net.drasanix.immortalobsidian.event.RegisterCapabilitiesEventMod;
import net.drasanix.immortalobsidian.event.RegisterGuiOverlaysModEvent;
import net.drasanix.immortalobsidian.event.RegisterLayersModEvent;
import net.drasanix.immortalobsidian.event.TickEventMod;
import net.drasanix.immortalobsidian.gui.menu.FluxExchangeMenu;
import net.drasanix.immortalobsidian.gui.menu.FluxPressMenu;
import net.drasanix.immortalobsidian.gui.menu.FluxPulverizerMenu;
import net.drasanix.immortalobsidian.gui.menu.FluxStorageMenu;
import net.drasanix.immortalobsidian.gui.menu.ManipulatorMenu;
import net.drasanix.immortalobsidian.gui.screen.FluxExchangeScreen;
import net.drasanix.immortalobsidian.gui.screen.FluxPressScreen;
import net.drasanix.immortalobsidian.gui.screen.FluxPulverizerScreen;
import net.drasanix.immortalobsidian.gui.screen.FluxStorageScreen;
import net.drasanix.immortalobsidian.gui.screen.ManipulatorScreen;
import net.drasanix.immortalobsidian.init.InitAttributes;
import net.drasanix.immortalobsidian.init.InitBlockEntities;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitEffects;
import net.drasanix.immortalobsidian.init.InitEnchantments;
import net.drasanix.immortalobsidian.init.InitEntityTypes;
import net.drasanix.immortalobsidian.init.InitItemProperties;
import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.init.InitLootFunctions;
import net.drasanix.immortalobsidian.init.InitMenuTypes;
import net.drasanix.immortalobsidian.init.InitPackages;
import net.drasanix.immortalobsidian.init.InitPaints;
import net.drasanix.immortalobsidian.init.InitRecipeTypes;
import net.drasanix.immortalobsidian.init.InitSpawnPlacements;
import net.drasanix.immortalobsidian.init.InitTabs;
import net.drasanix.immortalobsidian.init.InitTrunkPlacerTypes;
import net.drasanix.immortalobsidian.network.PacketHandler;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(ImmortalObsidian.MOD_ID)
public class ImmortalObsidian {
    public static final String MOD_ID = "immortalobsidian";
    private static final Logger LOGGER = LogUtils.getLogger();

    public ImmortalObsidian() {
        // The mod-specific bus, as distinct from MinecraftForge.EVENT_BUS; every Init class below
        // receives this same bus.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // The Init classes are called in exactly this sequence, each one with the mod bus.
        InitLootFunctions.register(modEventBus);
        InitRecipeTypes.register(modEventBus);
        InitAttributes.register(modEventBus);
        InitEffects.register(modEventBus);
        InitEntityTypes.register(modEventBus);
        InitTabs.register(modEventBus);
        InitItems.register(modEventBus);
        InitBlockEntities.register(modEventBus);
        InitBlocks.register(modEventBus);
        InitPaints.register(modEventBus);
        InitEnchantments.register(modEventBus);
        InitMenuTypes.register(modEventBus);
        InitTrunkPlacerTypes.register(modEventBus);

        // Only adds the listener here; commonSetup itself runs later, when the loader fires
        // FMLCommonSetupEvent.
        modEventBus.addListener(this::commonSetup);

        // Registering the instance rather than the class makes its non-static @SubscribeEvent
        // methods, such as onServerStarting, receive game-bus events.
        MinecraftForge.EVENT_BUS.register(this);

        // Each handler is registered as a fresh instance on the game bus, so only its non-static
        // @SubscribeEvent methods are picked up.
        MinecraftForge.EVENT_BUS.register(new RegisterCapabilitiesEventMod());
        MinecraftForge.EVENT_BUS.register(new RegisterLayersModEvent());
        MinecraftForge.EVENT_BUS.register(new RegisterGuiOverlaysModEvent());
        MinecraftForge.EVENT_BUS.register(new RegisterAttributesEntityEvent());
        MinecraftForge.EVENT_BUS.register(new TickEventMod());
        MinecraftForge.EVENT_BUS.register(new EventsForgeMod());

        modEventBus.addListener(this::addCreative);
    }


    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork defers the lambda until after the parallel setup phase and runs it on the
        // main thread, so these registrations are not run concurrently with other mods' setup
        // work.
        event.enqueueWork(() -> {
            // PacketHandler is the first call inside the queued lambda, and InitPackages runs
            // right after it.
            PacketHandler.register();
            InitPackages.register();
            InitItemProperties.register();
            InitSpawnPlacements.register();
        });
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {

    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }

    /**
     * The annotation subscribes this class's static methods to the mod bus only when the dist is
     * CLIENT, so none of the renderer or screen classes are referenced on a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = ImmortalObsidian.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // Each entity type is looked up with get() when the event fires, after the constructor
            // has already passed the bus to InitEntityTypes; the renderer is supplied as a
            // constructor reference that receives the renderer context.
            event.registerEntityRenderer(InitEntityTypes.MUNITIONS.get(), MunitionsRender::new);
            event.registerEntityRenderer(InitEntityTypes.COCCO.get(), CoccoRender::new);
            event.registerEntityRenderer(InitEntityTypes.MUSHROOM_CUBE.get(), MushroomCubeRender::new);
            // Block-entity renderers are bound through the same event, one for each block-entity
            // type.
            event.registerBlockEntityRenderer(InitBlockEntities.FLUX_MANIPULATOR.get(), FluxManipulatorRenderer::new);
            event.registerBlockEntityRenderer(InitBlockEntities.FLUX_SPAWNER.get(), FluxSpawnerRenderer::new);
            event.registerEntityRenderer(InitEntityTypes.FLUX_BOLT.get(), FluxBoltRenderer::new);
        }

        @SubscribeEvent
        public static void clientEvent(FMLClientSetupEvent event){
            // The spear and tracked boat renderers are bound only here and not in
            // registerRenderers; each lambda builds its renderer from the context it receives.
            EntityRenderers.m_174036_(InitEntityTypes.OBSIDIAN_SPEAR.get(), (context) -> new ThrownSpearRenderer(context));
            EntityRenderers.m_174036_(InitEntityTypes.TRACKED_BOAT.get(), (context) -> new TrackedBoatRenderer(context));
            EntityRenderers.m_174036_(InitEntityTypes.FLUX_BOLT.get(), (context) -> new FluxBoltRenderer(context));
            BlockEntityRenderers.m_173590_(InitBlockEntities.FLUX_MANIPULATOR.get(), FluxManipulatorRenderer::new);
            // Each menu type is linked to a factory that takes the menu, the player inventory and
            // the title and builds the matching screen.
            MenuScreens.m_96206_(InitMenuTypes.MANIPULATOR.get(), (menu, inventory, title) -> new ManipulatorScreen(menu, inventory, title));
            MenuScreens.m_96206_(InitMenuTypes.FLUX_STORAGE.get(), (menu, inventory, title) -> new FluxStorageScreen(menu, inventory, title));
            MenuScreens.m_96206_(InitMenuTypes.FLUX_EXCHANGE.get(), (menu, inventory, title) -> new FluxExchangeScreen(menu, inventory, title));
            MenuScreens.m_96206_(InitMenuTypes.FLUX_PRESS.get(), (menu, inventory, title) -> new FluxPressScreen(menu, inventory, title));
            MenuScreens.m_96206_(InitMenuTypes.FLUX_PULVERIZER.get(), (menu, inventory, title) -> new FluxPulverizerScreen(menu, inventory, title));
        }
    }
}
