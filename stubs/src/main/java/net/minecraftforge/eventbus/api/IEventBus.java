// Stand-in for Forge's IEventBus (host API, not its real code): only what this mod and the launcher call.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> consumer);

    /** Returns true when a listener cancelled the event. */
    boolean post(Event event);
}
