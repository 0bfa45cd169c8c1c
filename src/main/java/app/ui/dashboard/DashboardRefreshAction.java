/*
 * Zero-argument callback that, when invoked, asks the captured assistant fragment to refresh its
 * dashboard and then returns Unit.
 */
package app.ui.dashboard;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.assistant.AIAssistantFragment;

import kotlin.Unit;

public final class DashboardRefreshAction extends Lambda implements Function0 {
  // AIAssistantFragment holds refreshDashboard(); the dashboard fragment has none.
  public final AIAssistantFragment fragment;

  @Override
  public final Object invoke() {
    this.fragment.refreshDashboard();
    return Unit.INSTANCE;
  }

  public DashboardRefreshAction(AIAssistantFragment fragment) {
    // Arity 0 matches the Function0 interface.
    super(0);
    this.fragment = fragment;
  }
}
