package app.activity;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ignores both events; the only work is the Intrinsics.checkNotNullParameter call on the activity.
 */
public final class NoOpActivityCallback implements ActivityCallback {
  @Override public final void onEnter(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }

  @Override public final void onExit(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }
}
