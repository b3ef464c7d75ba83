// Stand-in for Minecraft's LootContextParamSet (host API, not its real code): the kind of a loot table ("block", "entity").
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParamSet(String name) {
}
