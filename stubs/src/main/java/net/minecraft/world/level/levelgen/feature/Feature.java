// Stand-in for Minecraft's Feature (host API, not its real code): the vanilla feature kinds the mod configures.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public class Feature<FC extends FeatureConfiguration> {
    public static final Feature<OreConfiguration> f_65731_ = new Feature<>("ore");
    public static final Feature<SimpleBlockConfiguration> f_65741_ = new Feature<>("simple_block");
    public static final Feature<RandomFeatureConfiguration> f_65754_ = new Feature<>("random_selector");
    public static final Feature<TreeConfiguration> f_65760_ = new Feature<>("tree");
    public static final Feature<RandomPatchConfiguration> f_65761_ = new Feature<>("flower");
    public static final Feature<RandomPatchConfiguration> f_65763_ = new Feature<>("random_patch");

    /**
     * The name is dropped, and unlike Minecraft's features these hold no codec and place nothing.
     */
    protected Feature(String name) {
    }
}
