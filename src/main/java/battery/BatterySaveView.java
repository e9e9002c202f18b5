package battery;

/** The battery saving screen, as its presenter sees it. */
public interface BatterySaveView {
}
