// Stand-in for Minecraft's PlacementModifier (host API, not its real code): one placement step, as data.
package net.minecraft.world.level.levelgen.placement;

import java.util.List;

public class PlacementModifier {
    public final String type;
    public final List<Object> args;

    public PlacementModifier(String type, Object... args) {
        this.type = type;
        this.args = List.of(args);
    }
}
