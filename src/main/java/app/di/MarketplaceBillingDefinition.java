/*
 * Constructs MarketplaceBilling from the Android Context and a CoroutineScope, both obtained
 * through the scope.
 */
package app.di;

import kotlinx.coroutines.CoroutineScope;
import plus.adaptive.goatchat.marketplace.billing.MarketplaceBilling;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.android.ext.koin.ModuleExtKt;

public final class MarketplaceBillingDefinition extends Lambda<MarketplaceBilling> implements Function2<Scope, ParametersHolder, MarketplaceBilling> {
    public static final MarketplaceBillingDefinition INSTANCE = new MarketplaceBillingDefinition();

    public MarketplaceBillingDefinition() {
        super(2);
    }

    @Override
    public final MarketplaceBilling invoke(Scope single, ParametersHolder it) {
        // androidContext throws unless Koin was started with an Android context; the
        // CoroutineScope is an ordinary unqualified lookup, evaluated after the context because
        // Java evaluates arguments left to right.
        return new MarketplaceBilling(ModuleExtKt.androidContext(single), (CoroutineScope) single.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null));
    }
}
