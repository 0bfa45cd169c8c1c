/*
 * Hands out a CoroutineScope that runs on the IO dispatcher under a SupervisorJob; every invoke
 * creates a new, independent scope.
 */
package app.di;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Job;

public final class CoroutineScopeDefinition extends Lambda<CoroutineScope> implements Function2<Scope, ParametersHolder, CoroutineScope> {
    public static final CoroutineScopeDefinition INSTANCE = new CoroutineScopeDefinition();

    public CoroutineScopeDefinition() {
        super(2);
    }

    @Override
    public final CoroutineScope invoke(Scope factory, ParametersHolder it) {
        // A null parent makes the SupervisorJob a root job, and supervision means one failed child
        // coroutine does not cancel its siblings or the scope.
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob((Job) null).plus(Dispatchers.getIO()));
    }
}
