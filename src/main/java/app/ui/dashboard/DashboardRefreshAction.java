package app.ui.dashboard;

import ga.a_2;

import ha.k_2;

import plus.adaptive.goatchat.ui.dashboard.DashboardFragment;

import w9.i_2;

public final class DashboardRefreshAction extends k_2 implements a_2 {
  public final DashboardFragment fragment;

  @Override
  public final Object invoke() {
    // Runs on invoke, with no arguments, and returns Unit.
    this.fragment.refreshDashboard();
    return i_2.a;
  }

  public DashboardRefreshAction(DashboardFragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
