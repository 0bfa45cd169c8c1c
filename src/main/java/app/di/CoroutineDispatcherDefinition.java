/*
 * Returns a new ConfigStore on every call to invoke and never reads the ParametersHolder.
 */
package app.di;

import app.storage.ConfigStore;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.android.ext.koin.ModuleExtKt;

/**
 * Creates a ConfigStore from the Android context taken from the scope.
 */
public final class CoroutineDispatcherDefinition extends Lambda<ConfigStore> implements Function2<Scope, ParametersHolder, ConfigStore> {
    public static final CoroutineDispatcherDefinition INSTANCE = new CoroutineDispatcherDefinition();

    public CoroutineDispatcherDefinition() {
        super(2);
    }

    @Override
    public final ConfigStore invoke(Scope single, ParametersHolder it) {
        // androidContext reads the Context registered when Koin was started for Android and throws
        // if none was given, so this only works after that setup.
        return new ConfigStore(ModuleExtKt.androidContext(single));
    }
}
