// Stand-in for GeckoLib's GeoItem (library API, not its real code): an animated item.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoItem extends GeoAnimatable {
}
