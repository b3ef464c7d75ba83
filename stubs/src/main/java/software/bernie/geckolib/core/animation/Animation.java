// Stand-in for GeckoLib's Animation (library API, not its real code): only its loop types are used here.
package software.bernie.geckolib.core.animation;

public final class Animation {
    public enum LoopType {
        LOOP
    }
}
