package app.ui.dashboard;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import plus.adaptive.goatchat.ui.dashboard.DashboardFragment;

import kotlin.Unit;

public final class DashboardRefreshAction extends Lambda implements Function0 {
  public final DashboardFragment fragment;

  @Override
  public final Object invoke() {
    // Runs on invoke, with no arguments, and returns Unit.
    this.fragment.refreshDashboard();
    return Unit.INSTANCE;
  }

  public DashboardRefreshAction(DashboardFragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
