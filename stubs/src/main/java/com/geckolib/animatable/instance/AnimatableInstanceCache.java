// Stand-in for GeckoLib's AnimatableInstanceCache; the mod's entities have no animations to keep.
package com.geckolib.animatable.instance;

import com.geckolib.animatable.GeoAnimatable;

public class AnimatableInstanceCache {
    public AnimatableInstanceCache(GeoAnimatable animatable) {}
}
