// Stand-in for Forge's NetworkDirection (host API, not its real code).
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_SERVER, PLAY_TO_CLIENT
}
