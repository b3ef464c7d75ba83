// Stand-in for Minecraft's Font (host API, not its real code): nothing is drawn, so it holds nothing.
package net.minecraft.client.gui;

public class Font {
}
