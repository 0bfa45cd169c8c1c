package app.billing;

import aa.Continuation;

import androidx.lifecycle.i0_2;

import ca.DebugMetadata;
import ca.SuspendLambda;

import app.network.ApiException;

import ga.Function2;

import ha.Intrinsics;

import java.util.ArrayList;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.d0_2;

import plus.adaptive.bridelin.marketplace.billing.GCBillingControllerImpl;
import plus.adaptive.bridelin.marketplace.billing.GCBillingControllerImpl.PlanInfo;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionPlan;

import w9.Result;
import w9.Unit;

/**
 * Builds the weekly, monthly and yearly plans from the first product's offers and publishes them
 * only if all three are found.
 */
@DebugMetadata(c = "plus.adaptive.bridelin.marketplace.billing.GCBillingControllerImpl$fetchSubscriptions$2", f = "GCBillingControllerImpl.kt", l = {}, m = "invokeSuspend")
public final class FetchSubscriptionsLambda extends SuspendLambda implements Function2 {
    public final a3.i_2 $details;
    public final GCBillingControllerImpl $this_fetchASYNC;

    public FetchSubscriptionsLambda(a3.i_2 details, GCBillingControllerImpl controller, Continuation<? super FetchSubscriptionsLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$details = details;
        this.$this_fetchASYNC = controller;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new FetchSubscriptionsLambda(this.$details, this.$this_fetchASYNC, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchSubscriptionsLambda) create((d0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value holds a failure.
        j5.a_2.C(obj);
        List productDetailsList = this.$details.b;
        com.android.billingclient.api.d_2 productDetails;
        // A null product list gives no plans, so the result is a failure.
        if (productDetailsList != null) {
            // Only the first product is read; any others are ignored.
            productDetails = (com.android.billingclient.api.d_2) x9.l_2.h0(productDetailsList);
        } else {
            productDetails = null;
        }
        GCBillingControllerImpl controller = this.$this_fetchASYNC;
        controller.getClass();
        Iterable iterable;

        GCSubscriptionPlan weeklyPlan;
        if (productDetails != null) {
            iterable = productDetails.h;
        } else {
            iterable = null;
        }
        if (iterable != null) {
            Iterator it = iterable.iterator();
            Object found;
            while (true) {
                if (it.hasNext()) {
                    found = it.next();
                    com.android.billingclient.api.d_2.d_3 candidate = (com.android.billingclient.api.d_2.d_3) found;
                    // Only the base plan itself, not a special offer on it.
                    if (Intrinsics.a(candidate.a, "boost-2-weekly") && candidate.b == null) {
                        break;
                    }
                } else {
                    found = null;
                    break;
                }
            }
            com.android.billingclient.api.d_2.d_3 offer = (com.android.billingclient.api.d_2.d_3) found;
            if (offer != null) {
                PlanInfo planInfo = new PlanInfo(productDetails, offer);
                ArrayList arrayList = offer.d.a;
                Intrinsics.e(arrayList, "offer.pricingPhases.pricingPhaseList");
                // Uses the last pricing phase, the recurring price after any intro phases; an
                // empty phase list yields no plan.
                com.android.billingclient.api.d_2.b_2 phase = (com.android.billingclient.api.d_2.b_2) x9.l_2.o0(arrayList);
                if (phase != null) {
                    // Prices are in micros, so 4990000 gives 4.99.
                    double price = phase.a * 1.0 / 1000000;
                    // The currency is taken from the phase's currency code.
                    Currency instance = Currency.getInstance(phase.b);
                    String basePlanId = offer.a;
                    Intrinsics.e(basePlanId, "offer.basePlanId");
                    GCSubscriptionPlan.SubscriptionPeriod subscriptionPeriod = GCSubscriptionPlan.SubscriptionPeriod.WEEKLY;
                    Intrinsics.e(instance, "currency");
                    weeklyPlan = new GCSubscriptionPlan(basePlanId, subscriptionPeriod, price, instance, planInfo);
                } else {
                    weeklyPlan = null;
                }
            } else {
                weeklyPlan = null;
            }
        } else {
            weeklyPlan = null;
        }

        GCSubscriptionPlan monthlyPlan;
        if (productDetails != null) {
            iterable = productDetails.h;
        } else {
            iterable = null;
        }
        if (iterable != null) {
            Iterator it = iterable.iterator();
            Object found;
            while (true) {
                if (it.hasNext()) {
                    found = it.next();
                    com.android.billingclient.api.d_2.d_3 candidate = (com.android.billingclient.api.d_2.d_3) found;
                    // Same match as weekly, for the monthly base plan.
                    if (Intrinsics.a(candidate.a, "boost-2-monthly") && candidate.b == null) {
                        break;
                    }
                } else {
                    found = null;
                    break;
                }
            }
            com.android.billingclient.api.d_2.d_3 offer = (com.android.billingclient.api.d_2.d_3) found;
            if (offer != null) {
                PlanInfo planInfo = new PlanInfo(productDetails, offer);
                ArrayList arrayList = offer.d.a;
                Intrinsics.e(arrayList, "offer.pricingPhases.pricingPhaseList");
                com.android.billingclient.api.d_2.b_2 phase = (com.android.billingclient.api.d_2.b_2) x9.l_2.o0(arrayList);
                if (phase != null) {
                    double price = phase.a * 1.0 / 1000000;
                    Currency instance = Currency.getInstance(phase.b);
                    String basePlanId = offer.a;
                    Intrinsics.e(basePlanId, "offer.basePlanId");
                    GCSubscriptionPlan.SubscriptionPeriod subscriptionPeriod = GCSubscriptionPlan.SubscriptionPeriod.MONTHLY;
                    Intrinsics.e(instance, "currency");
                    monthlyPlan = new GCSubscriptionPlan(basePlanId, subscriptionPeriod, price, instance, planInfo);
                } else {
                    monthlyPlan = null;
                }
            } else {
                monthlyPlan = null;
            }
        } else {
            monthlyPlan = null;
        }

        GCSubscriptionPlan yearlyPlan;
        if (productDetails != null) {
            iterable = productDetails.h;
        } else {
            iterable = null;
        }
        if (iterable != null) {
            Iterator it = iterable.iterator();
            Object found;
            while (true) {
                if (it.hasNext()) {
                    found = it.next();
                    com.android.billingclient.api.d_2.d_3 candidate = (com.android.billingclient.api.d_2.d_3) found;
                    // Same match as weekly, for the yearly base plan.
                    if (Intrinsics.a(candidate.a, "boost-2-yearly") && candidate.b == null) {
                        break;
                    }
                } else {
                    found = null;
                    break;
                }
            }
            com.android.billingclient.api.d_2.d_3 offer = (com.android.billingclient.api.d_2.d_3) found;
            if (offer != null) {
                PlanInfo planInfo = new PlanInfo(productDetails, offer);
                ArrayList arrayList = offer.d.a;
                Intrinsics.e(arrayList, "offer.pricingPhases.pricingPhaseList");
                com.android.billingclient.api.d_2.b_2 phase = (com.android.billingclient.api.d_2.b_2) x9.l_2.o0(arrayList);
                if (phase != null) {
                    double price = phase.a * 1.0 / 1000000;
                    Currency instance = Currency.getInstance(phase.b);
                    String basePlanId = offer.a;
                    Intrinsics.e(basePlanId, "offer.basePlanId");
                    GCSubscriptionPlan.SubscriptionPeriod subscriptionPeriod = GCSubscriptionPlan.SubscriptionPeriod.YEARLY;
                    Intrinsics.e(instance, "currency");
                    yearlyPlan = new GCSubscriptionPlan(basePlanId, subscriptionPeriod, price, instance, planInfo);
                } else {
                    yearlyPlan = null;
                }
            } else {
                yearlyPlan = null;
            }
        } else {
            yearlyPlan = null;
        }

        Object result;
        // All three plans must be present; if any is missing nothing is published and a failure is
        // returned instead.
        if (weeklyPlan != null && monthlyPlan != null && yearlyPlan != null) {
            result = b6.w2_2.J(new GCSubscriptionPlan[]{weeklyPlan, monthlyPlan, yearlyPlan});
            ((i0_2) controller.subscriptionPlans).k(result);
        } else {
            result = j5.a_2.o(new ApiException(null, null, 7));
        }
        return new Result<>(result);
    }
}
