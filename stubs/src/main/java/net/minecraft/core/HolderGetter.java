// Stand-in for Minecraft's HolderGetter (host API, not its real code): looks up registry entries by key or tag.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface HolderGetter<T> {
    // getOrThrow(key)
    Holder<T> m_255043_(ResourceKey<T> key);
    // getOrThrow(tag)
    HolderSet<T> m_254956_(TagKey<T> tag);
}
