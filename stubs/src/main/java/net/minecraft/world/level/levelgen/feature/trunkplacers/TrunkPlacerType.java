// Stand-in for Minecraft's TrunkPlacerType (host API, not its real code): a registered trunk placer kind.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.mojang.serialization.Codec;

public class TrunkPlacerType<P extends TrunkPlacer> {
    public TrunkPlacerType(Codec<P> codec) {
    }
}
