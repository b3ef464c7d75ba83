// Stand-in for Minecraft's Connection (host API, not its real code): a type the mod's overrides name.
package net.minecraft.network;

public class Connection {
}
