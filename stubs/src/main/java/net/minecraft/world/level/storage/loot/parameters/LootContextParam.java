// Stand-in for Minecraft's LootContextParam (host API, not its real code): a typed loot parameter name.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public record LootContextParam<T>(ResourceLocation name) {
}
