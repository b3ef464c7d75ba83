// Stand-in for Minecraft's MapColor (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283889_ = new MapColor(0);
    public static final MapColor f_283913_ = new MapColor(1);
    public static final MapColor f_283915_ = new MapColor(2);

    private MapColor(int id) {}
}
