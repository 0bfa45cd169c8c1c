/*
 * Koin definition for ShareImageViewModel, which takes the Application first and a FileRepository
 * second, both resolved from the receiver Scope. The Application must be available to Koin, as the
 * ShareViewModel definition also requires, or the first lookup fails.
 */
package app.di;

import android.app.Application;
import chat.image.share.ShareImageViewModel;
import repository.FileRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class NotificationViewModelDefinition extends Lambda implements Function2 {
    public static final NotificationViewModelDefinition INSTANCE = new NotificationViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope viewModel = (Scope) receiver;
        return new ShareImageViewModel((Application) viewModel.get(Reflection.getOrCreateKotlinClass(Application.class), null, null),
                (FileRepository) viewModel.get(Reflection.getOrCreateKotlinClass(FileRepository.class), null, null));
    }

    public NotificationViewModelDefinition() {
        super(2);
    }
}
