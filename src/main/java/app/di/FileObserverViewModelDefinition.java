/*
 * Registered with Koin as a two-argument function. The untyped overload casts its inputs and calls
 * the typed one, which resolves two dependencies and constructs a new view model per call.
 */
package app.di;

import android.app.Application;
import app.observers.FileUploadViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import repository.FileRepository;
import org.koin.core.parameter.ParametersHolder;

/**
 * Koin definition that builds a FileUploadViewModel from the Application and the FileRepository,
 * both resolved from the scope.
 */
public final class FileObserverViewModelDefinition extends Lambda implements Function2 {
    public static final FileObserverViewModelDefinition INSTANCE = new FileObserverViewModelDefinition();

    public FileObserverViewModelDefinition() {
        super(2);
    }

    public final FileUploadViewModel invoke(Scope scope, ParametersHolder it) {
        // The Application is resolved first and the FileRepository second, matching the
        // constructor's parameter order; neither lookup uses a qualifier or parameters.
        return new FileUploadViewModel((Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (FileRepository) scope.get(Reflection.getOrCreateKotlinClass(FileRepository.class), null, null));
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return this.invoke((Scope) receiver, (ParametersHolder) parameters);
    }
}
