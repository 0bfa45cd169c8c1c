/*
 * Koin definition for FileUploadViewModel, which takes three arguments resolved from the receiver
 * Scope in this order: Application, FileRepository and AIBrowserRepository. It therefore depends
 * both on FileRepository, which SessionServiceSingleDefinition builds with an UploadApi, and on
 * the browser repository chain. The parameters argument is ignored.
 */
package app.di;

import android.app.Application;
import app.assistant.fileviewer.FileUploadViewModel;
import repository.AIBrowserRepository;
import repository.FileRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class SettingsViewModelDefinition extends Lambda implements Function2 {
    public static final SettingsViewModelDefinition INSTANCE = new SettingsViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope viewModel = (Scope) receiver;
        return new FileUploadViewModel((Application) viewModel.get(Reflection.getOrCreateKotlinClass(Application.class), null, null),
                (FileRepository) viewModel.get(Reflection.getOrCreateKotlinClass(FileRepository.class), null, null),
                (AIBrowserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(AIBrowserRepository.class), null, null));
    }

    public SettingsViewModelDefinition() {
        super(2);
    }
}
