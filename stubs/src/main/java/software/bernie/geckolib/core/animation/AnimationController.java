// Stand-in for GeckoLib's AnimationController (library API, not its real code): keeps its name; plays nothing.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    private final String name;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setAnimation(RawAnimation animation) {
    }

    public void tryTriggerAnimation(String animName) {
    }

    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
