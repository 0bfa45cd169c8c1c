/*
 * Koin definition for FileUploadViewModel2. It resolves AIBrowserRepository from the receiver
 * Scope, the same dependency type the browser and file-viewer definitions request, and ignores the
 * definition parameters.
 */
package app.di;

import app.assistant.fileviewer.FileUploadViewModel2;
import repository.AIBrowserRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class InviteViewModelDefinition extends Lambda implements Function2 {
    public static final InviteViewModelDefinition INSTANCE = new InviteViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope viewModel = (Scope) receiver;
        return new FileUploadViewModel2((AIBrowserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(AIBrowserRepository.class), null, null));
    }

    public InviteViewModelDefinition() {
        super(2);
    }
}
