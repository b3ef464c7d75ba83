// Stand-in for Minecraft's ShearsItem (host API, not its real code): only what this mod calls.
package net.minecraft.world.item;

public class ShearsItem extends Item {
    public ShearsItem(Properties properties) {
        super(properties);
    }
}
