package memboost;

import anim.BatteryAnimController;

/** Carries the memory boost presenter (and through it the screen) to the main thread. */
public final class MemBoosterViewRef {
    public final BatteryAnimController holder;

    public MemBoosterViewRef(BatteryAnimController holder) {
        this.holder = holder;
    }
}
