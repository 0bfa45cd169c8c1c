/*
 * Navigation directions from the dashboard to the bio editor, carrying one createFlow flag as the
 * only argument.
 */
package app.ui.dashboard;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import plus.adaptive.goatchat.R;

public final class ToEditMyAIBioAction implements NavDirections {
  public final boolean createFlow;
  public final int actionId;

  /**
   * The no-argument form defaults createFlow to false.
   */
  public ToEditMyAIBioAction() {
    this(false);
  }

  @Override
  public Bundle getArguments() {
    Bundle result = new Bundle();
    // Every bundle carries the key even when the flag is false, so a receiver always finds a
    // value.
    result.putBoolean("createFlow", this.createFlow);
    return result;
  }

  @Override
  public String toString() {
    return "ActionDashboardFragmentToEditMyAIBioFragment(createFlow=" + this.createFlow + ')';
  }

  public ToEditMyAIBioAction(boolean createFlow) {
    this.createFlow = createFlow;
    this.actionId = R.id.action_dashboardFragment_to_editMyAIBioFragment;
  }

  @Override
  public int getActionId() {
    return this.actionId;
  }

  /**
   * Only createFlow is compared, because actionId is the same constant for every instance.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ToEditMyAIBioAction)) {
      return false;
    } else {
      ToEditMyAIBioAction that = (ToEditMyAIBioAction) other;
      return this.createFlow == that.createFlow;
    }
  }

  @Override
  public int hashCode() {
    // The hash is 1 for true and 0 for false, which is consistent with equals.
    byte value = this.createFlow ? (byte) 1 : 0;

    int result;
    if (value != 0) {
      value = 1;
    }

    result = value;
    return result;
  }

}
