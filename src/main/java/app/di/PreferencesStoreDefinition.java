package app.di;

import functions.Function2;
import parameters.ParametersHolder;
import prefs.PreferencesStore;
import runtime.Lambda;
import scope.Scope;
import wearable.data.ViewBinder;

/**
 * Creates a PreferencesStore from the Android context taken from the scope; parameters passed at
 * resolution are ignored.
 */
public final class PreferencesStoreDefinition extends Lambda implements Function2<Scope, ParametersHolder, PreferencesStore> {
    public static final PreferencesStoreDefinition INSTANCE = new PreferencesStoreDefinition();

    public PreferencesStoreDefinition() {
        super(2);
    }

    @Override
    public final PreferencesStore invoke(Scope single, ParametersHolder it) {
        return new PreferencesStore(ViewBinder.getContext(single));
    }
}
