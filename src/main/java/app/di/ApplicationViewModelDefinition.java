/*
 * Koin definition that builds a ShareViewModel. Invoked with the resolving Scope as receiver, it
 * fetches the Application from that scope and passes it to the constructor. The parameters
 * argument is never read.
 */
package app.di;

import android.app.Application;
import share.ShareViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class ApplicationViewModelDefinition extends Lambda implements Function2 {
    public static final ApplicationViewModelDefinition INSTANCE = new ApplicationViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope viewModel = (Scope) receiver;
        return new ShareViewModel((Application) viewModel.get(Reflection.getOrCreateKotlinClass(Application.class), null, null));
    }

    public ApplicationViewModelDefinition() {
        // Arity 2 matches Function2: the Scope receiver and the definition parameters.
        super(2);
    }
}
