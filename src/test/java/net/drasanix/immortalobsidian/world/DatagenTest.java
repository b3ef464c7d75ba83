/*
 * Checks the data generators in two ways. A full data run into a temporary folder must write each
 * kind of output and must match the committed generated data, apart from whitespace. Separately,
 * the worldgen provider is run alone, and its entries map must hold every listed key with the
 * expected total.
 */
package net.drasanix.immortalobsidian.world;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.drasanix.immortalobsidian.datagen.WorldGenProviderMod;
import net.drasanix.immortalobsidian.dimension.DataRegister;
import net.drasanix.immortalobsidian.worldgen.BiomeModifiersMod;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraftforge.fml.StandInLauncher;

class DatagenTest {
    private static String read(Path p) throws Exception {
        // Removes every whitespace character, so comparisons ignore indentation and line breaks
        // and test only content.
        return Files.readString(p).replaceAll("\\s", "");
    }

    @Test
    void dataRunWritesEveryProvider(@TempDir Path dir) throws Exception {
        StandInLauncher.runData(dir);
        for (String f : List.of("assets/immortalobsidian/blockstates/dark_sakura_door.json", "assets/immortalobsidian/models/block/rubidian.json",
                "assets/immortalobsidian/models/item/cloudberry.json", "data/immortalobsidian/loot_tables/blocks/emberdark_portal.json",
                "data/immortalobsidian/recipes/rubidian.json")) assertTrue(Files.exists(dir.resolve(f)), f);
        assertTrue(read(dir.resolve("data/immortalobsidian/loot_tables/blocks/cloudberry_bush.json")).contains("immortalobsidian:cloudberry"));
        assertTrue(read(dir.resolve("data/minecraft/tags/blocks/logs.json")).contains("immortalobsidian:dark_sakura_log"));
        // the shipped data (src/generated/resources, committed) is what the data run writes now
        Path shipped = Path.of("src/generated/resources");
        // The relative path resolves against the working directory, so the test needs to run from
        // the project root; only files under data are compared, each against the same relative
        // path in dir.
        try (var files = Files.walk(shipped.resolve("data"))) {
            // The cast turns the stream's iterator method into an Iterable for the for-each loop;
            // the try closes the walk's stream afterwards.
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator)
                assertEquals(read(f), read(dir.resolve(shipped.relativize(f).toString())), "stale " + f);
        }
    }

    @Test
    void emberdarkWorldgenBuildsEveryEntry(@TempDir Path dir) {
        StandInLauncher.boot();
        WorldGenProviderMod provider = new WorldGenProviderMod(new PackOutput(dir), CompletableFuture.completedFuture(null));
        // Runs the provider, whose entries map is then read directly instead of written files.
        provider.m_213708_(null).join();
        for (ResourceKey<?> key : List.of(DataRegister.EMBERDARK_TYPE, DataRegister.EMBERDARK_NOISE, DataRegister.EMBERPETAL_FOREST, DataRegister.LAVA_OCEAN,
                DataRegister.ORE_BISMUTH_UPPER, DataRegister.ORE_RUBY_C, DataRegister.TREES_DARK_SAKURA, DataRegister.MEGA_DARK_SAKURA_TREE,
                DataRegister.PATCH_CLOUDBERRY, BiomeModifiersMod.ADD_RUBY_ORE, BiomeModifiersMod.ADD_OBSIDIAN_FLUX_ORE)) assertNotNull(provider.entries.get(key), key.toString());
        LevelStem stem = (LevelStem) provider.entries.get(DataRegister.EMBERDARK_LEVEL_STEM);
        // The stem's dimension type must be the same instance registered for EMBERDARK_TYPE, not
        // an equal copy.
        assertSame(provider.entries.get(DataRegister.EMBERDARK_TYPE), stem.type().m_203334_());
        // 37 is the total of bound keys, so adding or removing one bootstrap entry changes it.
        assertEquals(37, provider.entries.size(), "every key the bootstraps read is bound");
    }
}
