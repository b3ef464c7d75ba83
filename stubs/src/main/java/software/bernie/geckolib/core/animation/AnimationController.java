// Stand-in for GeckoLib's AnimationController (library API, not its real code): keeps its animation, play state and triggered animation.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final String name;
    private final AnimationStateHandler<T> handler;
    private RawAnimation currentAnimation;
    private String triggeredAnimation;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.animatable = animatable;
        this.name = name;
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    public void setAnimation(RawAnimation animation) {
        currentAnimation = animation;
    }

    public void tryTriggerAnimation(String animName) {
        triggeredAnimation = animName;
    }

    // One animation frame: asks the animatable's handler which animation plays now.
    public PlayState process(boolean moving) {
        return handler.handle(new AnimationState<>(animatable, this, moving));
    }

    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
