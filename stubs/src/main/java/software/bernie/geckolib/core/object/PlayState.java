// Stand-in for GeckoLib's PlayState (library API, not its real code): only what this mod uses.
package software.bernie.geckolib.core.object;

public enum PlayState {
    CONTINUE
}
