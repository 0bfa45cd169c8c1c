/*
 * Koin singleton definition for FileRepository, constructed from the Application, the UploadApi
 * and a CoroutineScope, each resolved from the receiver Scope. UploadApi can come from
 * ChatApiV4SingleDefinition, and the CoroutineScope must likewise be bound in Koin under that
 * class.
 */
package app.di;

import android.app.Application;
import app.network.api.UploadApi;
import repository.FileRepository;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class SessionServiceSingleDefinition extends Lambda implements Function2 {
    public static final SessionServiceSingleDefinition INSTANCE = new SessionServiceSingleDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope single = (Scope) receiver;
        return new FileRepository((Application) single.get(Reflection.getOrCreateKotlinClass(Application.class), null, null),
                (UploadApi) single.get(Reflection.getOrCreateKotlinClass(UploadApi.class), null, null),
                (CoroutineScope) single.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null));
    }

    public SessionServiceSingleDefinition() {
        super(2);
    }
}
