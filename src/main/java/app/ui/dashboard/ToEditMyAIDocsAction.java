/*
 * Navigation directions from the dashboard to the documents editor, with a single createFlow flag
 * as its only argument.
 */
package app.ui.dashboard;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import plus.adaptive.goatchat.R;

public final class ToEditMyAIDocsAction implements NavDirections {
  public final boolean createFlow;
  public final int actionId;

  public ToEditMyAIDocsAction() {
    this(false);
  }

  @Override
  public Bundle getArguments() {
    Bundle result = new Bundle();
    // The key is written regardless of value, so the target always receives createFlow; the
    // no-argument constructor supplies false.
    result.putBoolean("createFlow", this.createFlow);
    return result;
  }

  @Override
  public String toString() {
    return "ActionDashboardFragmentToEditMyAIDocsFragment(createFlow=" + this.createFlow + ')';
  }

  public ToEditMyAIDocsAction(boolean createFlow) {
    this.createFlow = createFlow;
    this.actionId = R.id.action_dashboardFragment_to_editMyAIDocsFragment;
  }

  @Override
  public int getActionId() {
    return this.actionId;
  }

  /**
   * Equality rests on createFlow alone, since actionId is fixed for the class.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ToEditMyAIDocsAction)) {
      return false;
    } else {
      ToEditMyAIDocsAction that = (ToEditMyAIDocsAction) other;
      return this.createFlow == that.createFlow;
    }
  }

  @Override
  public int hashCode() {
    // For example, true hashes to 1 and false to 0, matching equals.
    byte value = this.createFlow ? (byte) 1 : 0;

    int result;
    if (value != 0) {
      value = 1;
    }

    result = value;
    return result;
  }
}
