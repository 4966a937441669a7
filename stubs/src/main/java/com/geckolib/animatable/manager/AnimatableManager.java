// Stand-in for GeckoLib's AnimatableManager.
package com.geckolib.animatable.manager;

public final class AnimatableManager {
    /**
     * Empty here; GeckoLib's registrar has add methods for controllers.
     */
    public static final class ControllerRegistrar {
    }

    private AnimatableManager() {}
}
