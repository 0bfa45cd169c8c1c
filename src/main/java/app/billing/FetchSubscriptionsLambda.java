/*
 * Turns a product-details query result into three subscription plans and publishes them. Only the
 * first product in the result is used; for each of the weekly, monthly and yearly base plan ids it
 * searches that product's offers for the base offer with no offer id, prices it from the offer's
 * last pricing phase and wraps it in a GCSubscriptionPlan with a fixed period. The list is set on
 * controller.subscriptionPlans and returned only when all three plans were built; otherwise null
 * comes back and the LiveData keeps whatever it held before.
 */
package app.billing;

import java.util.ArrayList;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;

import plus.adaptive.goatchat.marketplace.billing.MarketplaceBilling;
import plus.adaptive.goatchat.marketplace.billing.MarketplaceBilling.PlanPayload;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionPlan;

import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.MutableLiveData;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.android.billingclient.api.ProductDetailsResult;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "plus.adaptive.bridelin.marketplace.billing.GCBillingControllerImpl$fetchSubscriptions$2", f = "GCBillingControllerImpl.kt", l = {}, m = "invokeSuspend")
public final class FetchSubscriptionsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // The query result captured when the block is built; create passes it on to each new copy.
    public final ProductDetailsResult $details;
    public final MarketplaceBilling $this_fetchASYNC;

    public FetchSubscriptionsLambda(ProductDetailsResult details, MarketplaceBilling controller, Continuation<? super FetchSubscriptionsLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$details = details;
        this.$this_fetchASYNC = controller;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchSubscriptionsLambda(this.$details, this.$this_fetchASYNC, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, not used; the work runs synchronously inside
        // invokeSuspend and never suspends.
        return ((FetchSubscriptionsLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure resume value is rethrown here before any plan is built.
        ResultKt.throwOnFailure(obj);
        // getProductDetailsList may return null, checked just below.
        List productDetailsList = this.$details.getProductDetailsList();
        ProductDetails productDetails;
        if (productDetailsList != null) {
            // Only the first product is read; with a null or empty list it is null and all three
            // plans end up null.
            productDetails = (ProductDetails) CollectionsKt.firstOrNull(productDetailsList);
        } else {
            productDetails = null;
        }
        MarketplaceBilling controller = this.$this_fetchASYNC;
        // Throws NullPointerException at once if the captured controller is null, before any plan
        // work.
        controller.getClass();
        Iterable iterable;

        GCSubscriptionPlan weeklyPlan;
        if (productDetails != null) {
            // Read afresh for each of the three searches; a null list leaves that plan null.
            iterable = productDetails.getSubscriptionOfferDetails();
        } else {
            iterable = null;
        }
        if (iterable != null) {
            // Linear search; the first matching offer wins and any later duplicate with the same
            // base plan id is ignored.
            Iterator it = iterable.iterator();
            Object found;
            while (true) {
                if (it.hasNext()) {
                    found = it.next();
                    SubscriptionOfferDetails candidate = (SubscriptionOfferDetails) found;
                    // Only the base plan itself, not a special offer on it.
                    if (Intrinsics.areEqual(candidate.getBasePlanId(), "boost-2-weekly") && candidate.getOfferId() == null) {
                        // Breaking here leaves found holding the matching offer.
                        break;
                    }
                } else {
                    // Running out of offers leaves found null, so a missing base plan yields no
                    // weekly plan.
                    found = null;
                    break;
                }
            }
            SubscriptionOfferDetails offer = (SubscriptionOfferDetails) found;
            if (offer != null) {
                // The plan keeps the product and the chosen offer together in this payload.
                PlanPayload planInfo = new PlanPayload(productDetails, offer);
                // getPricingPhases is dereferenced without a check, so the offer must carry
                // pricing phases.
                List arrayList = offer.getPricingPhases().getPricingPhaseList();
                Intrinsics.checkNotNullExpressionValue(arrayList, "offer.pricingPhases.pricingPhaseList");
                // The last phase sets the price; an empty phase list gives null and no plan.
                PricingPhase phase = (PricingPhase) CollectionsKt.lastOrNull(arrayList);
                if (phase != null) {
                    // Micros to units: 4990000 micros becomes 4.99.
                    double price = phase.getPriceAmountMicros() * 1.0 / 1000000;
                    // Currency.getInstance throws IllegalArgumentException for a code it does not
                    // know, which aborts the whole block.
                    Currency instance = Currency.getInstance(phase.getPriceCurrencyCode());
                    String basePlanId = offer.getBasePlanId();
                    // This check cannot fail here, since the id already matched a fixed non-null
                    // string.
                    Intrinsics.checkNotNullExpressionValue(basePlanId, "offer.basePlanId");
                    // The period comes from which id matched, not from the offer's own billing
                    // period.
                    GCSubscriptionPlan.SubscriptionPeriod subscriptionPeriod = GCSubscriptionPlan.SubscriptionPeriod.WEEKLY;
                    Intrinsics.checkNotNullExpressionValue(instance, "currency");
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

        // Same steps as the weekly plan, matching the monthly base plan id.
        GCSubscriptionPlan monthlyPlan;
        if (productDetails != null) {
            iterable = productDetails.getSubscriptionOfferDetails();
        } else {
            iterable = null;
        }
        if (iterable != null) {
            Iterator it = iterable.iterator();
            Object found;
            while (true) {
                if (it.hasNext()) {
                    found = it.next();
                    SubscriptionOfferDetails candidate = (SubscriptionOfferDetails) found;
                    // The match also requires a null offer id, so promotional offers on the
                    // monthly base plan are skipped.
                    if (Intrinsics.areEqual(candidate.getBasePlanId(), "boost-2-monthly") && candidate.getOfferId() == null) {
                        break;
                    }
                } else {
                    found = null;
                    break;
                }
            }
            SubscriptionOfferDetails offer = (SubscriptionOfferDetails) found;
            if (offer != null) {
                PlanPayload planInfo = new PlanPayload(productDetails, offer);
                List arrayList = offer.getPricingPhases().getPricingPhaseList();
                Intrinsics.checkNotNullExpressionValue(arrayList, "offer.pricingPhases.pricingPhaseList");
                PricingPhase phase = (PricingPhase) CollectionsKt.lastOrNull(arrayList);
                if (phase != null) {
                    // Same micros conversion: 9990000 becomes 9.99.
                    double price = phase.getPriceAmountMicros() * 1.0 / 1000000;
                    Currency instance = Currency.getInstance(phase.getPriceCurrencyCode());
                    String basePlanId = offer.getBasePlanId();
                    Intrinsics.checkNotNullExpressionValue(basePlanId, "offer.basePlanId");
                    GCSubscriptionPlan.SubscriptionPeriod subscriptionPeriod = GCSubscriptionPlan.SubscriptionPeriod.MONTHLY;
                    Intrinsics.checkNotNullExpressionValue(instance, "currency");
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

        // Same steps again for the yearly base plan id.
        GCSubscriptionPlan yearlyPlan;
        if (productDetails != null) {
            iterable = productDetails.getSubscriptionOfferDetails();
        } else {
            iterable = null;
        }
        if (iterable != null) {
            Iterator it = iterable.iterator();
            Object found;
            while (true) {
                if (it.hasNext()) {
                    found = it.next();
                    SubscriptionOfferDetails candidate = (SubscriptionOfferDetails) found;
                    if (Intrinsics.areEqual(candidate.getBasePlanId(), "boost-2-yearly") && candidate.getOfferId() == null) {
                        break;
                    }
                } else {
                    found = null;
                    break;
                }
            }
            SubscriptionOfferDetails offer = (SubscriptionOfferDetails) found;
            if (offer != null) {
                PlanPayload planInfo = new PlanPayload(productDetails, offer);
                List arrayList = offer.getPricingPhases().getPricingPhaseList();
                Intrinsics.checkNotNullExpressionValue(arrayList, "offer.pricingPhases.pricingPhaseList");
                PricingPhase phase = (PricingPhase) CollectionsKt.lastOrNull(arrayList);
                if (phase != null) {
                    double price = phase.getPriceAmountMicros() * 1.0 / 1000000;
                    Currency instance = Currency.getInstance(phase.getPriceCurrencyCode());
                    String basePlanId = offer.getBasePlanId();
                    Intrinsics.checkNotNullExpressionValue(basePlanId, "offer.basePlanId");
                    GCSubscriptionPlan.SubscriptionPeriod subscriptionPeriod = GCSubscriptionPlan.SubscriptionPeriod.YEARLY;
                    Intrinsics.checkNotNullExpressionValue(instance, "currency");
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
        // Java cannot box a kotlin.Result: the list goes back as it is, and null stands for the
        // failure, which MarketplaceBilling.loadFirst turns into Result.failure(ApiException()).
        if (weeklyPlan != null && monthlyPlan != null && yearlyPlan != null) {
            // The list is always in the order weekly, monthly, yearly.
            result = CollectionsKt.listOf(new GCSubscriptionPlan[]{weeklyPlan, monthlyPlan, yearlyPlan});
            ((MutableLiveData) controller.subscriptionPlans).setValue(result);
        } else {
            // Example: with weekly and yearly found but no monthly base offer, result is null and
            // subscriptionPlans is not touched.
            result = null;
        }
        // Returns either the three-plan list or null; nothing else comes back from this block.
        return result;
    }
}
