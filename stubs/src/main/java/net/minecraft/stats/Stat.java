// Stand-in for Minecraft's Stat (host API, not its real code): one statistic (its value).
package net.minecraft.stats;

public class Stat<T> {
    private final T value;

    Stat(StatType<T> type, T value) {
        this.value = value;
    }

    @Override
    public String toString() { return "Stat[" + value + "]"; }
}
