package app.di;

import android.app.Application;
import app.observers.FileObserverViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import repository.FileRepository;

/**
 * Koin definition that builds a FileObserverViewModel from the Application and the FileRepository,
 * both resolved from the scope.
 */
public final class FileObserverViewModelDefinition extends Lambda implements Function2 {
    public static final FileObserverViewModelDefinition INSTANCE = new FileObserverViewModelDefinition();

    public FileObserverViewModelDefinition() {
        super(2);
    }

    public final FileObserverViewModel invoke(Scope scope, xb.a_2 it) {
        return new FileObserverViewModel((Application) scope.a(null, Reflection.getOrCreateKotlinClass(Application.class), null), (FileRepository) scope.a(null, Reflection.getOrCreateKotlinClass(FileRepository.class), null));
    }

    /**
     * Koin invokes this untyped bridge, which casts its arguments and delegates.
     */
    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return this.invoke((Scope) receiver, (xb.a_2) parameters);
    }
}
