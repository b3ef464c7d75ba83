// Stand-in for Minecraft's HolderSet (host API, not its real code): a set of holders.
package net.minecraft.core;

import java.util.List;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    // direct(holders...)
    @SafeVarargs
    static <T> HolderSet<T> m_205809_(Holder<T>... holders) { return List.of(holders)::iterator; }
}
