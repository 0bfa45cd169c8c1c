package app.di;

import prefs.PreferencesStore;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.android.ext.koin.ModuleExtKt;

/**
 * Creates a PreferencesStore from the Android context taken from the scope; parameters passed at
 * resolution are ignored.
 */
public final class PreferencesStoreDefinition extends Lambda<PreferencesStore> implements Function2<Scope, ParametersHolder, PreferencesStore> {
    public static final PreferencesStoreDefinition INSTANCE = new PreferencesStoreDefinition();

    public PreferencesStoreDefinition() {
        super(2);
    }

    @Override
    public final PreferencesStore invoke(Scope single, ParametersHolder it) {
        return new PreferencesStore(ModuleExtKt.androidContext(single));
    }
}
