package battery;

/** Carries the battery presenter (and through it the screen) to the main thread. */
public final class BatterySaveViewRef {
    public final BatteryAnimController holder;

    public BatterySaveViewRef(BatteryAnimController holder) {
        this.holder = holder;
    }
}
