/*
 * Exposes a BillingController's subscription plans, subscription state and purchase launch to UI
 * code, and sends each purchase update the controller reports to
 * SubscriptionDeviceUpdate.launchDeviceUpdate. The constructor registers that listener right away,
 * so an update arriving at any point after construction starts a device update with a null product
 * id. getPlans and getSubscriptionState read current values. getSubscriptionStateUpdates and
 * observeSubscriptionState are for following later changes.
 */
package app.billing2;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LiveData;

import app.billing.BillingController;
import app.billing.SubscriptionPurchase;

import java.util.List;

import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionPlan;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState;

import repository.AuthRepository;
import repository.MyAIRepository;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import prefs.Preferences;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class SubscriptionViewModel extends AndroidViewModel {
  public final AuthRepository authRepository;

  public final MyAIRepository myAIRepository;

  public final Preferences prefs;

  public final BillingController billingController;

  public SubscriptionViewModel(Application application, AuthRepository authRepository, MyAIRepository myAIRepository, Preferences prefs,
    BillingController billingController) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(authRepository, "authRepository");
    Intrinsics.checkNotNullParameter(myAIRepository, "myAIRepository");
    Intrinsics.checkNotNullParameter(prefs, "prefs");
    Intrinsics.checkNotNullParameter(billingController, "billingController");
    this.authRepository = authRepository;
    this.myAIRepository = myAIRepository;
    this.prefs = prefs;
    this.billingController = billingController;
    // The controller gets its update listener as soon as the model is built, bound to this model:
    // a bought subscription goes to the server's device record.
    billingController.setUpdateListener(purchase -> launchFlow(this, null, purchase, 1));
  }

  /**
   * Bit 1 of defaultMask replaces productId with null and bit 2 replaces purchase with null. For
   * example, the constructor's mask 1 keeps the purchase and sends a null product id. The
   * viewModel.getClass() call only makes a null viewModel throw before the update is launched.
   */
  public static void launchFlow(SubscriptionViewModel viewModel, String productId, SubscriptionPurchase purchase, int defaultMask) {
    String productId2 = (defaultMask & 1) != 0 ? null : productId;
    SubscriptionPurchase purchase2 = (defaultMask & 2) != 0 ? null : purchase;
    viewModel.getClass();
    SubscriptionDeviceUpdate.launchDeviceUpdate(viewModel, productId2, purchase2);
  }

  public final List<GCSubscriptionPlan> getPlans() {
    List list = (List) billingController.getSubscriptionsLiveData().getValue();
    // Falls back to an empty list when the live data holds no list yet.
    return list == null ? CollectionsKt.emptyList() : list;
  }

  /**
   * Passes a null result callback, so nothing in this method reports how the purchase flow ended.
   */
  public final void startPurchase(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    billingController.launchPurchase(activity, null);
  }

  public final GCSubscriptionState getSubscriptionState() {
    return billingController.getState();
  }

  public final LiveData<GCSubscriptionState> getSubscriptionStateUpdates() {
    return billingController.getPurchasesLiveData();
  }

  /**
   * Hands the owner to the controller as it is. Unlike startPurchase, no null check is done here.
   */
  public final void observeSubscriptionState(FragmentActivity owner) {
    billingController.observeUpdates(owner);
  }
}
