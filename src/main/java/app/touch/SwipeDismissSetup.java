/*
 * Configures a SwipeDismissBehavior in its constructor. Fading starts at 10% of the swipe distance
 * and ends at 60%. Direction 0 is SWIPE_DIRECTION_START_TO_END.
 */
package app.touch;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissSetup {
    public SwipeDismissSetup(SwipeDismissBehavior swipeDismissBehavior) {
        swipeDismissBehavior.setStartAlphaSwipeDistance(0.1f);
        swipeDismissBehavior.setEndAlphaSwipeDistance(0.6f);
        swipeDismissBehavior.setSwipeDirection(0);
    }
}
