/*
 * Registers the data providers with the generator when GatherDataEvent fires: recipes, block loot
 * tables, block and item tags, painting variant tags and world generation run only when server
 * data is included, block states and item models only when client data is. Every provider writes
 * through the shared pack output; the tag and worldgen providers also take the lookup future, and
 * the model and tag providers take the existing file helper.
 */
package net.drasanix.immortalobsidian.datagen;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.drasanix.immortalobsidian.ImmortalObsidian;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Starts the providers of this package when the data run fires GatherDataEvent on the mod bus.
 */
@Mod.EventBusSubscriber(modid = ImmortalObsidian.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        // The lookup future resolves registries asynchronously and is passed on unresolved to the
        // providers that need it.
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        generator.addProvider(event.includeServer(), new RecipeProviderMod(packOutput));
        // Set.of() names no required tables, and the single entry runs BlockLootTablesMod in the
        // block loot context.
        generator.addProvider(event.includeServer(), new LootTableProvider(packOutput, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(BlockLootTablesMod::new, LootContextParamSets.f_81421_))));
        generator.addProvider(event.includeClient(), new BlockStateProviderMod(packOutput, existingFileHelper));
        generator.addProvider(event.includeClient(), new ItemModelProviderMod(packOutput, existingFileHelper));
        // The block tags provider is kept in a variable because the item tags provider is given
        // its m_274426_ result for copying block tags into item tags.
        BlockTagsProviderMod blockTags = generator.addProvider(event.includeServer(),
                new BlockTagsProviderMod(packOutput, lookupProvider, existingFileHelper));
        generator.addProvider(event.includeServer(), new ItemTagsProviderMod(packOutput, lookupProvider, blockTags.m_274426_(), existingFileHelper));
        generator.addProvider(event.includeServer(), new PaintingVariantTagsProviderMod(packOutput, lookupProvider, existingFileHelper));
        generator.addProvider(event.includeServer(), new WorldGenProviderMod(packOutput, lookupProvider));
    }
}
