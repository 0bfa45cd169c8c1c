/*
 * Koin definition that builds GoatMessageImagesViewModel from the FileRepository in the receiver
 * Scope. When SessionServiceSingleDefinition supplies that repository, resolving it in turn
 * requires an Application, an UploadApi and a CoroutineScope.
 */
package app.di;

import app.messageimages.GoatMessageImagesViewModel;
import repository.FileRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class LoginViewModelDefinition extends Lambda implements Function2 {
    public static final LoginViewModelDefinition INSTANCE = new LoginViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope viewModel = (Scope) receiver;
        return new GoatMessageImagesViewModel((FileRepository) viewModel.get(Reflection.getOrCreateKotlinClass(FileRepository.class), null, null));
    }

    public LoginViewModelDefinition() {
        super(2);
    }
}
