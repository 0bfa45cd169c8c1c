package app.di;

import app.review.ReviewRequester;
import functions.Function2;
import parameters.ParametersHolder;
import prefs.Preferences;
import runtime.Lambda;
import runtime.Reflection;
import scope.Scope;

/**
 * Builds a ReviewRequester over the Preferences in scope.
 */
public final class ReviewRequesterDefinition extends Lambda implements Function2<Scope, ParametersHolder, ReviewRequester> {
    public static final ReviewRequesterDefinition INSTANCE = new ReviewRequesterDefinition();

    public ReviewRequesterDefinition() {
        super(2);
    }

    @Override
    public final ReviewRequester invoke(Scope single, ParametersHolder it) {
        // The local name differs from its type; the value is the Preferences instance from the
        // scope.
        Preferences chatDataSource = (Preferences) single.get(null, Reflection.getOrCreateKotlinClass(Preferences.class), null);
        return new ReviewRequester(chatDataSource);
    }
}
