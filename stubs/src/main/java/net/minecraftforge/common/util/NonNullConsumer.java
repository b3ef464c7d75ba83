// Stand-in for Forge's NonNullConsumer (host API, not its real code).
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullConsumer<T> {
    void accept(T t);
}
