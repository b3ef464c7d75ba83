// Stand-in for Forge's NonNullSupplier (host API, not its real code).
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
    T get();
}
