package net.drasanix.immortalobsidian.util;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class RandomHelper {
    /**
     * Any element with the same chance, or null when the list is empty.
     */
    public static <T> T getRandomElement(List<T> list) {
        return list.isEmpty() ? null : list.get(ThreadLocalRandom.current().nextInt(list.size()));
    }
}
