package app.ripple;

import android.graphics.drawable.Drawable;

import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Represents the ConstantState of a ripple drawable.
 */
public final class RippleDrawableState extends Drawable.ConstantState {

  public final MaterialShapeDrawable shapeDrawable;
  public boolean tinted;

  public RippleDrawableState(RippleDrawableState orig) {
    // Builds a separate shape drawable from the original's constant state instead of sharing the
    // instance.
    shapeDrawable =
        (MaterialShapeDrawable) orig.shapeDrawable.getConstantState().newDrawable();
    tinted = orig.tinted;
  }

  @Override
  public Drawable newDrawable() {
    return new RippleDrawableCompat(new RippleDrawableState(this));
  }

  @Override
  public int getChangingConfigurations() {
    // Reports no changing configurations.
    return 0;
  }
}
