package app.di;

import functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import parameters.ParametersHolder;
import plus.adaptive.bridelin.marketplace.billing.MarketplaceBilling;
import runtime.Lambda;
import runtime.Reflection;
import scope.Scope;
import wearable.data.ViewBinder;

/**
 * Builds MarketplaceBilling from the scope's Android context and the CoroutineScope registered in
 * it.
 */
public final class MarketplaceBillingDefinition extends Lambda implements Function2<Scope, ParametersHolder, MarketplaceBilling> {
    public static final MarketplaceBillingDefinition INSTANCE = new MarketplaceBillingDefinition();

    public MarketplaceBillingDefinition() {
        super(2);
    }

    @Override
    public final MarketplaceBilling invoke(Scope single, ParametersHolder it) {
        // The CoroutineScope comes from the registered definition, so billing work runs on the
        // dispatcher configured there.
        return new MarketplaceBilling(ViewBinder.getContext(single), (CoroutineScope) single.get(null, Reflection.getOrCreateKotlinClass(CoroutineScope.class), null));
    }
}
