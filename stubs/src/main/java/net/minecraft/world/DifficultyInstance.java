// Stand-in for Minecraft's DifficultyInstance (host API, not its real code): only what this mod calls.
package net.minecraft.world;

public class DifficultyInstance {
}
