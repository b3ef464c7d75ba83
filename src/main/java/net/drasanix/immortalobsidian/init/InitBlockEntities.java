/*
 * Registers the block entity types for the flux machines and the machine frames. Each type is
 * built by a supplier that pairs an entity constructor reference with the block or blocks the type
 * lists as valid. The suppliers call get() on InitBlocks entries, so they only work once those
 * blocks exist. Forge fires block registration before block entity type registration, which keeps
 * that order. register() must run on the mod event bus during construction, or none of these types
 * are created.
 */
package net.drasanix.immortalobsidian.init;

import net.drasanix.immortalobsidian.block.flux.connector.FluxConnectorEntity;
import net.drasanix.immortalobsidian.block.flux.exchange.FluxExchangeEntity;
import net.drasanix.immortalobsidian.block.flux.manipulator.FluxManipulatorEntity;
import net.drasanix.immortalobsidian.block.flux.press.FluxPressEntity;
import net.drasanix.immortalobsidian.block.flux.pulverizer.FluxPulverizerEntity;
import net.drasanix.immortalobsidian.block.flux.receiver.FluxReceiverEntity;
import net.drasanix.immortalobsidian.block.flux.spawner.FluxSpawnerEntity;
import net.drasanix.immortalobsidian.block.flux.storage.FluxStorageEnity;
import net.drasanix.immortalobsidian.block.flux.teslacoil.FluxTeslaCoilEntity;
import net.drasanix.immortalobsidian.block.machine.MachineComponentEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class InitBlockEntities {
    /**
     * Ids get the "immortalobsidian" namespace, so "flux_press" becomes
     * "immortalobsidian:flux_press".
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "immortalobsidian");

    /**
     * Every flux entry below follows this pattern, with one constructor reference and a single
     * block cast to Block. That block is the only one this type accepts, so a new block variant
     * that should carry this entity has to be listed in the builder call too.
     */
    public static final RegistryObject<BlockEntityType<FluxExchangeEntity>> FLUX_EXCHANGE = BLOCK_ENTITIES.register("flux_exchange",
            () -> BlockEntityType.Builder.m_155273_(FluxExchangeEntity::new, (Block) InitBlocks.FLUX_EXCHANGE.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<FluxPressEntity>> FLUX_PRESS = BLOCK_ENTITIES.register("flux_press",
            () -> BlockEntityType.Builder.m_155273_(FluxPressEntity::new, (Block) InitBlocks.FLUX_PRESS.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<FluxPulverizerEntity>> FLUX_PULVERIZER = BLOCK_ENTITIES.register("flux_pulverizer",
            () -> BlockEntityType.Builder.m_155273_(FluxPulverizerEntity::new, (Block) InitBlocks.FLUX_PULVERIZER.get()).m_58966_(null));

    /**
     * The id, the entity class and the InitBlocks entry must all refer to the same machine. A
     * mismatch binds the entity to the wrong block without any error at this point.
     */
    public static final RegistryObject<BlockEntityType<FluxConnectorEntity>> FLUX_CONNECTOR = BLOCK_ENTITIES.register("flux_connector",
            () -> BlockEntityType.Builder.m_155273_(FluxConnectorEntity::new, (Block) InitBlocks.FLUX_CONNECTOR.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<FluxStorageEnity>> FLUX_STORAGE = BLOCK_ENTITIES.register("flux_storage",
            () -> BlockEntityType.Builder.m_155273_(FluxStorageEnity::new, (Block) InitBlocks.FLUX_STORAGE.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<FluxTeslaCoilEntity>> FLUX_TESLA_COIL = BLOCK_ENTITIES.register("flux_tesla_coil",
            () -> BlockEntityType.Builder.m_155273_(FluxTeslaCoilEntity::new, (Block) InitBlocks.FLUX_TESLA_COIL.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<FluxReceiverEntity>> FLUX_RECEIVER = BLOCK_ENTITIES.register("flux_receiver",
            () -> BlockEntityType.Builder.m_155273_(FluxReceiverEntity::new, (Block) InitBlocks.FLUX_RECEIVER.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<FluxManipulatorEntity>> FLUX_MANIPULATOR = BLOCK_ENTITIES.register("flux_manipulator",
            () -> BlockEntityType.Builder.m_155273_(FluxManipulatorEntity::new, (Block) InitBlocks.FLUX_MANIPULATOR.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<FluxSpawnerEntity>> FLUX_SPAWNER = BLOCK_ENTITIES.register("flux_spawner",
            () -> BlockEntityType.Builder.m_155273_(FluxSpawnerEntity::new, (Block) InitBlocks.FLUX_SPAWNER.get()).m_58966_(null));

    /**
     * The frame blocks share one type, so every frame creates a MachineComponentEntity and any
     * check against MACHINE_COMPONENT matches them all.
     */
    public static final RegistryObject<BlockEntityType<MachineComponentEntity>> MACHINE_COMPONENT = BLOCK_ENTITIES.register("machine_component",
            () -> BlockEntityType.Builder.m_155273_(MachineComponentEntity::new, (Block) InitBlocks.BISMUTH_FRAME.get(), (Block) InitBlocks.UMBRION_SCARLATITE_FRAME.get(), (Block) InitBlocks.IMMORTAL_OBSIDIAN_FRAME.get()).m_58966_(null));

    /**
     * Attaches the deferred register to the bus. It must be called before the registry events
     * fire, or every RegistryObject here stays empty and its get() fails.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
