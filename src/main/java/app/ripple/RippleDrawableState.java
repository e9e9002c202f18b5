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
    // RippleDrawableCompat's constructor from a state is private: the public one builds a ripple of
    // the same shape (the copied delegate's tint and fill are not carried over).
    return new RippleDrawableCompat(shapeDrawable.getShapeAppearanceModel());
  }

  @Override
  public int getChangingConfigurations() {
    // Reports no changing configurations.
    return 0;
  }
}
