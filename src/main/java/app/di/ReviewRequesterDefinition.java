/*
 * Builds a ReviewRequester from the Preferences instance resolved from the scope.
 */
package app.di;

import app.review.ReviewRequester;
import prefs.Preferences;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class ReviewRequesterDefinition extends Lambda<ReviewRequester> implements Function2<Scope, ParametersHolder, ReviewRequester> {
    public static final ReviewRequesterDefinition INSTANCE = new ReviewRequesterDefinition();

    public ReviewRequesterDefinition() {
        super(2);
    }

    @Override
    public final ReviewRequester invoke(Scope single, ParametersHolder it) {
        // The unqualified lookup gives the scope's Preferences object; the requester receives that
        // reference, so it sees the same preferences as others resolved the same way.
        Preferences chatDataSource = (Preferences) single.get(Reflection.getOrCreateKotlinClass(Preferences.class), null, null);
        return new ReviewRequester(chatDataSource);
    }
}
