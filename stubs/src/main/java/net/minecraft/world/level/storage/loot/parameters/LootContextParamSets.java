// Stand-in for Minecraft's LootContextParamSets (host API, not its real code): the table kinds datagen uses.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
    public static final LootContextParamSet f_81421_ = new LootContextParamSet("block");
}
