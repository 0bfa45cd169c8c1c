/*
 * Callback pair that receives an activity on entry and on exit.
 */
package app.activity;

import android.app.Activity;

public interface ActivityCallback {
  void onEnter(Activity activity);

  void onExit(Activity activity);
}
