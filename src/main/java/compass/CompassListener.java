package compass;

/** Receives the heading worked out by CompassController. */
public interface CompassListener {
    /** @param azimuth degrees clockwise from magnetic north, 0 to 360 */
    void onNewAzimuth(float azimuth);
}
