// Stand-in for Minecraft's Options (host API, not its real code): only what this mod calls.
package net.minecraft.client;

public class Options {
    public boolean f_92062_;
}
