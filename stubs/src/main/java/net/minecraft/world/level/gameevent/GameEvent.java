// Stand-in for Minecraft's GameEvent (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class GameEvent {
    public static final GameEvent f_157781_ = new GameEvent("block_activate");
    public static final GameEvent f_157792_ = new GameEvent("block_change");
    public static final GameEvent f_157806_ = new GameEvent("eat");
    public static final GameEvent f_157810_ = new GameEvent("entity_damage");
    public static final GameEvent f_223705_ = new GameEvent("entity_interact");

    /**
     * The name is dropped and no notification radius is kept, unlike Minecraft's game events.
     */
    public GameEvent(String name) {}

    public record Context(Entity sourceEntity, BlockState affectedState) {
        public static Context m_223719_(Entity entity, BlockState state) { return new Context(entity, state); }
        public static Context m_223722_(BlockState state) { return new Context(null, state); }
    }
}
