package compat;

import app.platform.RandomProvider;
import app.upgrade.util.UpgradeUtils;

/**
 * Adds the exception as suppressed directly, unless the known API level is below 19.
 */
public class SuppressingThrowableStrategy extends RandomProvider {
  @Override
  public final void suppress(Throwable cause, Throwable exception) {
    UpgradeUtils.checkNotNullParameter(cause, "cause");
    UpgradeUtils.checkNotNullParameter(exception, "exception");
    // Throwable.addSuppressed exists from API 19. An unknown (null) level is treated as new
    // enough.
    Integer num = AndroidVersion.sdkInt;
    if (num != null) {
      if (num.intValue() < 19) {
        super.suppress(cause, exception);
        return;
      }
    }
    cause.addSuppressed(exception);
  }
}
