// Stand-in for Minecraft's NumberProvider (host API, not its real code): a loot number as JSON.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;

public interface NumberProvider {
    JsonElement json();
}
