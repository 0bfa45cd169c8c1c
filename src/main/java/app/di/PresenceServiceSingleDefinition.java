/*
 * Koin singleton definition for AppRepository, whose only dependency is SupportApi. That API can
 * come from ChatApiSingleDefinition, so building this repository may also trigger the Retrofit
 * setup there.
 */
package app.di;

import app.network.api.SupportApi;
import repository.AppRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class PresenceServiceSingleDefinition extends Lambda implements Function2 {
    public static final PresenceServiceSingleDefinition INSTANCE = new PresenceServiceSingleDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope single = (Scope) receiver;
        return new AppRepository((SupportApi) single.get(Reflection.getOrCreateKotlinClass(SupportApi.class), null, null));
    }

    public PresenceServiceSingleDefinition() {
        super(2);
    }
}
