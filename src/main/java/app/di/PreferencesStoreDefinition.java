package app.di;

import prefs.Preferences;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.android.ext.koin.ModuleExtKt;

/**
 * Creates the Preferences from the Android context taken from the scope; parameters passed at
 * resolution are ignored.
 */
public final class PreferencesStoreDefinition extends Lambda<Preferences> implements Function2<Scope, ParametersHolder, Preferences> {
    public static final PreferencesStoreDefinition INSTANCE = new PreferencesStoreDefinition();

    public PreferencesStoreDefinition() {
        super(2);
    }

    @Override
    public final Preferences invoke(Scope single, ParametersHolder it) {
        return new Preferences(ModuleExtKt.androidContext(single));
    }
}
