package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

/** Utility methods for ripple color and state. */
public abstract class RippleUtils {

  public static final int[] statePressed = new int[] {android.R.attr.state_pressed};
  public static final int[] stateSelectedPressed =
      new int[] {android.R.attr.state_selected, android.R.attr.state_pressed};

  public static final int[] stateSelected = new int[] {android.R.attr.state_selected};
  public static final int[] STATE_PRESSED =
      new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed};

  /**
   * Builds a {@link ColorStateList} with a selected and a default ripple color resolved from the
   * given {@link ColorStateList}.
   */
  public static ColorStateList createColorStateList(ColorStateList colorStateList) {
    int[][] stateList = new int[2][];
    int[] colorList = new int[2];
    int i = 0;
    // Order matters: NOTHING matches every state, so the selected entry must come first.
    stateList[i] = stateSelected;
    // The selected entry resolves the selected-and-pressed color.
    colorList[i] = getStateColor(colorStateList, stateSelectedPressed);
    i++;
    stateList[i] = StateSet.NOTHING;
    colorList[i] = getStateColor(colorStateList, statePressed);
    return new ColorStateList(stateList, colorList);
  }

  /**
   * Returns the color of the {@link ColorStateList} for a given stateSet (or its default color)
   * with the alpha doubled and capped at 255. Returns a transparent color if the list is null.
   *
   * @param stateSet The stateSet for which the ripple color should be resolved.
   */
  public static int getStateColor(ColorStateList colorStateList, int[] stateSet) {
    int color = 0;
    if (colorStateList != null) {
      color = colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor());
    }
    // Doubles alpha and caps it at 255: alpha 64 becomes 128, alpha 200 becomes 255. A null list
    // gives 0, which stays transparent.
    return ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 255));
  }

  /** Returns the given ripple color, or a transparent one if it is null. */
  public static ColorStateList sanitizeRippleColor(ColorStateList rippleColor) {
    if (rippleColor != null) {
      // Only on API 22 to 27, and only when the default color is fully transparent while the
      // enabled-pressed color is not.
      if (Build.VERSION.SDK_INT >= 22
          && Build.VERSION.SDK_INT <= 27
          && Color.alpha(rippleColor.getDefaultColor()) == 0
          && Color.alpha(rippleColor.getColorForState(STATE_PRESSED, 0)) != 0) {
        Log.w(
            TAG,
            "Use a non-transparent color for the default color as it will be used to finish"
                + " ripple animations.");
      }
      return rippleColor;
    }
    return ColorStateList.valueOf(Color.TRANSPARENT);
  }

  /**
   * Check if the view is enabled and active (focused, pressed, or hovered).
   */
  public static boolean isEnabledAndActive(int[] stateSet) {
    boolean rippleEnabled = false;
    boolean rippleFocused = false;
    for (int state : stateSet) {
      if (state == android.R.attr.state_enabled) {
        rippleEnabled = true;
      } else if (state == android.R.attr.state_focused
          || state == android.R.attr.state_pressed
          || state == android.R.attr.state_hovered) {
        rippleFocused = true;
      }
    }
    // Both must hold: pressed but not enabled returns false, and an empty array returns false.
    return rippleEnabled && rippleFocused;
  }

  public static final String TAG = RippleUtils.class.getSimpleName();
}
