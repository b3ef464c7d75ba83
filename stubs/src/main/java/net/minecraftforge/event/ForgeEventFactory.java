// Stand-in for Forge's ForgeEventFactory (host API, not its real code): only what this mod calls.
package net.minecraftforge.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ForgeEventFactory {
    /** The mobGriefing game rule is on (its default) in the stand-in's world. */
    public static boolean getMobGriefingEvent(Level level, Entity entity) {
        return true;
    }
}
