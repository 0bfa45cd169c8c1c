package app.di;

import com.google.android.gms.internal.play_billing.JobFactory;
import functions.Function2;
import imageloader.ImageLoader;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import parameters.ParametersHolder;
import runtime.Lambda;
import scope.Scope;

/**
 * Supplies a CoroutineScope whose work runs on Dispatchers.IO.
 */
public final class CoroutineScopeDefinition extends Lambda implements Function2<Scope, ParametersHolder, CoroutineScope> {
    public static final CoroutineScopeDefinition INSTANCE = new CoroutineScopeDefinition();

    public CoroutineScopeDefinition() {
        super(2);
    }

    @Override
    public final CoroutineScope invoke(Scope factory, ParametersHolder it) {
        // Dispatchers.IO suits blocking work; work started in this scope runs there unless it
        // picks another dispatcher.
        return ImageLoader.createScope(JobFactory.create().plus(Dispatchers.IO));
    }
}
