/*
 * Koin definition for AIFileViewerViewModel. Each invocation looks up AIBrowserRepository in the
 * receiver Scope, which ChatServiceSingleDefinition can build from BrowserApi and
 * AIBrowserBookmarkDao, and passes it to the constructor.
 */
package app.di;

import app.assistant.fileviewer.AIFileViewerViewModel;
import repository.AIBrowserRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class ProfileViewModelDefinition extends Lambda implements Function2 {
    public static final ProfileViewModelDefinition INSTANCE = new ProfileViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope viewModel = (Scope) receiver;
        return new AIFileViewerViewModel((AIBrowserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(AIBrowserRepository.class), null, null));
    }

    public ProfileViewModelDefinition() {
        super(2);
    }
}
