package app.billing2;

import android.app.Activity;
import android.app.Application;

import androidx.activity.o_2;
import androidx.fragment.app.t_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.b_2;

import app.billing.BillingController;
import app.billing.SubscriptionPurchase;
import app.prefs.Preferences;

import ha.j_2;

import java.util.List;

import kotlinx.coroutines.g_2;

import app.listeners.DispatchAdapter;

import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionPlan;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState;

import repository.AuthRepository;
import repository.MyAIRepository;

import x9.n;

public final class SubscriptionViewModel extends b_2 {
  public final AuthRepository authRepository;

  public final MyAIRepository myAIRepository;

  public final Preferences prefs;

  public final BillingController billingController;

  public SubscriptionViewModel(Application application, AuthRepository authRepository, MyAIRepository myAIRepository, Preferences prefs,
    BillingController billingController) {
    j_2.f(application, "application");
    j_2.f(authRepository, "authRepository");
    j_2.f(myAIRepository, "myAIRepository");
    j_2.f(prefs, "prefs");
    j_2.f(billingController, "billingController");
    super(application);
    this.authRepository = authRepository;
    this.myAIRepository = myAIRepository;
    this.prefs = prefs;
    this.billingController = billingController;
    // The controller gets its update listener as soon as the model is built, bound to this model
    // through DispatchAdapter.
    billingController.setUpdateListener(new DispatchAdapter(21, this));
  }

  /**
   * Bit 0 of defaultMask replaces productId with null and bit 1 replaces purchase with null; for
   * example, mask 3 launches with both null.
   */
  public static void launchFlow(SubscriptionViewModel viewModel, String productId, SubscriptionPurchase purchase, int defaultMask) {
    String productId2 = (defaultMask & 1) != 0 ? null : productId;
    SubscriptionPurchase purchase2 = (defaultMask & 2) != 0 ? null : purchase;
    // Throws NullPointerException if viewModel is null, before anything is launched.
    viewModel.getClass();
    g_2.b(o_2.p(viewModel), null, 0, new a_2(viewModel, productId2, purchase2, null), 3);
  }

  public final List<GCSubscriptionPlan> getPlans() {
    List list = (List) billingController.getSubscriptionsLiveData().d();
    // Falls back to n.a when the live data holds no list yet.
    return list == null ? n.a : list;
  }

  public final void startPurchase(Activity activity) {
    j_2.f(activity, "activity");
    // No ResultCallback is passed here, unlike ApkCheckViewModel.purchase.
    billingController.launchPurchase(activity, null);
  }

  public final GCSubscriptionState getSubscriptionState() {
    return billingController.getState();
  }

  public final LiveData<GCSubscriptionState> getSubscriptionStateUpdates() {
    return billingController.getPurchasesLiveData();
  }

  public final void observeSubscriptionState(t_2 owner) {
    billingController.observeUpdates(owner);
  }
}
