/*
 * Backs a flow that can start a purchase through BillingController and start background jobs
 * through ApkCheckJobs for launch data, user refresh and re-authorization. The three
 * MutableLiveData fields are public so results can be posted to them and observed, each value
 * being an Event around a kotlin Result. purchase posts its outcome to billingResult through
 * ApkCheckJobs.postBillingResult. The inProgress flag ensures only one purchase runs at a time: it
 * is set before launch and cleared in whichever callback runs.
 */
package app.dialog;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.billing.BillingController;
import app.billing.ResultCallback;
import app.events.Event;
import app.network.ApiException;
import prefs.Preferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;


import plus.adaptive.goatchat.data.model.AppLaunchData;

import repository.AppRepository;
import repository.AuthRepository;
import repository.UserRepository;

import kotlin.Result;

public final class ApkCheckViewModel extends AndroidViewModel {
  public final Preferences prefs;
  public final AuthRepository authRepository;
  public final UserRepository userRepository;
  public final AppRepository appRepository;
  public final BillingController billingController;
  public final MutableLiveData<Event<Result<AppLaunchData>>> launchData;
  public final MutableLiveData<Event<Result<Object>>> requestResult;
  public final MutableLiveData<Event<Result<Object>>> billingResult;
  public final ArrayList pendingItems;
  /**
   * Stays true from launch until a callback runs. If neither callback ever fires, every later
   * purchase call is ignored.
   */
  public boolean inProgress;

  public ApkCheckViewModel(Application application, Preferences prefs, AuthRepository authRepository, UserRepository userRepository,
    AppRepository appRepository, BillingController billingController) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(prefs, "prefs");
    Intrinsics.checkNotNullParameter(authRepository, "authRepository");
    Intrinsics.checkNotNullParameter(userRepository, "userRepository");
    Intrinsics.checkNotNullParameter(appRepository, "appRepository");
    Intrinsics.checkNotNullParameter(billingController, "billingController");
    this.prefs = prefs;
    this.authRepository = authRepository;
    this.userRepository = userRepository;
    this.appRepository = appRepository;
    this.billingController = billingController;
    this.launchData = new MutableLiveData<>();
    this.requestResult = new MutableLiveData<>();
    this.billingResult = new MutableLiveData<>();
    this.pendingItems = new ArrayList();
  }

  public final void purchase(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    // A call made while a purchase is running returns without doing anything.
    if (!this.inProgress) {
      this.inProgress = true;
      ResultCallback callback = new ResultCallback() {
        @Override public final void onFailure(Throwable error) {
          ApkCheckViewModel viewModel = ApkCheckViewModel.this;
          // Each result is wrapped in a fresh Event. A success posts a Result holding null.
          ApkCheckJobs.postBillingResult(viewModel, error == null ? new ApiException(null, null, 7) : error);
          viewModel.inProgress = false;
        }

        @Override public final void onSuccess() {
          ApkCheckViewModel viewModel = ApkCheckViewModel.this;
          ApkCheckJobs.postBillingResult(viewModel, null);
          viewModel.inProgress = false;
        }
      };
      // The callback is handed to the controller, and inProgress stays true until the controller
      // invokes it.
      this.billingController.launchPurchase(activity, callback);
    }
  }

  /**
   * Each of the three calls below only starts an ApkCheckJobs helper for this model and returns at
   * once.
   */
  public final void loadLaunchData() {
    ApkCheckJobs.launchLoadLaunchData(this);
  }

  public final void refreshUser() {
    ApkCheckJobs.launchRefreshUser(this);
  }

  // Signs in again; the result is posted to requestResult.
  public final void authorize() {
    ApkCheckJobs.launchAuthorize(this);
  }
}
