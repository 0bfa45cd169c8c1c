/*
 * Navigation directions from the dashboard to the email confirmation screen, passing a createFlow
 * flag in its arguments.
 */
package app.ui.dashboard;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import plus.adaptive.goatchat.R;

public final class ToMyAIEmailConfirmationAction implements NavDirections {
  public final boolean createFlow;
  public final int actionId;

  /**
   * Defaults createFlow to false.
   */
  public ToMyAIEmailConfirmationAction() {
    this(false);
  }

  @Override
  public Bundle getArguments() {
    Bundle result = new Bundle();
    // Written unconditionally, so the destination's bundle holds createFlow whether it is true or
    // false.
    result.putBoolean("createFlow", this.createFlow);
    return result;
  }

  @Override
  public String toString() {
    return "ActionDashboardFragmentToMyAIEmailConfirmationFragment(createFlow=" + this.createFlow + ')';
  }

  public ToMyAIEmailConfirmationAction(boolean createFlow) {
    this.createFlow = createFlow;
    // The action id comes from the app's resource ids and is identical for every instance.
    this.actionId = R.id.action_dashboardFragment_to_myAIEmailConfirmationFragment;
  }

  @Override
  public int getActionId() {
    return this.actionId;
  }

  /**
   * Two instances are equal exactly when their createFlow values match.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ToMyAIEmailConfirmationAction)) {
      return false;
    } else {
      ToMyAIEmailConfirmationAction that = (ToMyAIEmailConfirmationAction) other;
      return this.createFlow == that.createFlow;
    }
  }

  @Override
  public int hashCode() {
    // Gives 1 for true and 0 for false.
    byte value = this.createFlow ? (byte) 1 : 0;

    int result;
    if (value != 0) {
      value = 1;
    }

    result = value;
    return result;
  }

}
