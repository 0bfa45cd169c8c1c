package app.activity;

import android.app.Activity;

import ha.j_2;

/**
 * Ignores both events; the only work is the j_2.f call on the activity.
 */
public final class NoOpActivityCallback implements ActivityCallback {
  @Override public final void onEnter(Activity activity) {
    j_2.f(activity, "activity");
  }

  @Override public final void onExit(Activity activity) {
    j_2.f(activity, "activity");
  }
}
