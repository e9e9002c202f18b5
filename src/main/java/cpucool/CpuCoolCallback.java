package cpucool;

/** The CPU cooling screen, as its presenter sees it. */
public interface CpuCoolCallback {
    /** @param celsius the temperature read, or NaN when no source could be read */
    void showTemperature(float celsius);
}
