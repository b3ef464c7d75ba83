// Stand-in for Minecraft's Stats (host API, not its real code): only what this mod names.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class Stats {
    public static final ResourceLocation f_12951_ = new ResourceLocation("interact_with_anvil");
    public static final StatType<Item> f_12982_ = new StatType<>();
}
