package app.dialog;

import android.app.Activity;
import android.app.Application;

import androidx.activity.o_2;
import androidx.lifecycle.i0_2;

import app.billing.BillingController;
import app.billing.ResultCallback;
import app.events.Event;
import app.network.ApiException;
import app.prefs.Preferences;

import ha.j_2;

import java.util.ArrayList;

import kotlinx.coroutines.g_2;

import plus.adaptive.bridelin.data.model.AppLaunchData;

import repository.AppRepository;
import repository.AuthRepository;
import repository.UserRepository;

import w9.e_2;

public final class ApkCheckViewModel extends androidx.lifecycle.b_2 {
  public final Preferences prefs;
  public final AuthRepository authRepository;
  public final UserRepository userRepository;
  public final AppRepository appRepository;
  public final BillingController billingController;
  public final i0_2<Event<e_2<AppLaunchData>>> launchData;
  public final i0_2<Event<e_2<Object>>> requestResult;
  public final i0_2<Event<e_2<Object>>> billingResult;
  public final ArrayList pendingItems;
  public boolean inProgress;

  public ApkCheckViewModel(Application application, Preferences prefs, AuthRepository authRepository, UserRepository userRepository,
    AppRepository appRepository, BillingController billingController) {
    j_2.f(application, "application");
    j_2.f(prefs, "prefs");
    j_2.f(authRepository, "authRepository");
    j_2.f(userRepository, "userRepository");
    j_2.f(appRepository, "appRepository");
    j_2.f(billingController, "billingController");
    super(application);
    this.prefs = prefs;
    this.authRepository = authRepository;
    this.userRepository = userRepository;
    this.appRepository = appRepository;
    this.billingController = billingController;
    this.launchData = new i0_2<>();
    this.requestResult = new i0_2<>();
    this.billingResult = new i0_2<>();
    this.pendingItems = new ArrayList();
  }

  public final void purchase(Activity activity) {
    j_2.f(activity, "activity");
    // inProgress turns repeated calls into no-ops until the callback reports success or failure.
    // If neither is ever called, every later purchase is ignored.
    if (!this.inProgress) {
      this.inProgress = true;
      ResultCallback callback = new ResultCallback() {
        @Override public final void onFailure(Throwable error) {
          // A null error is replaced by a new ApiException, so the posted failure always carries a
          // throwable.
          e_2.a_2 failure = j5.a_2.o(error == null ? new ApiException(null, null, 7) : error);
          ApkCheckViewModel viewModel = ApkCheckViewModel.this;
          // Each result is wrapped in a fresh Event. A success posts an e_2 holding null.
          viewModel.billingResult.k(new Event<>(new e_2<>(failure)));
          viewModel.inProgress = false;
        }

        @Override public final void onSuccess() {
          ApkCheckViewModel viewModel = ApkCheckViewModel.this;
          viewModel.billingResult.k(new Event<>(new e_2<>(null)));
          viewModel.inProgress = false;
        }
      };
      this.billingController.launchPurchase(activity, callback);
    }
  }

  public final void loadLaunchData() {
    g_2.b(o_2.p(this), null, 0, new b_2(this, null), 3);
  }

  public final void refreshUser() {
    g_2.b(o_2.p(this), null, 0, new FeedView(this, null), 3);
  }
}
