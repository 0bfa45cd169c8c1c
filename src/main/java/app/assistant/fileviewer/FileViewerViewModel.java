package app.assistant.fileviewer;

import androidx.lifecycle.ViewModel;

import repository.AIBrowserRepository;

/**
 * View model that app/di registers for the file viewer (InviteViewModelDefinition); no screen reads
 * members from it, so it only takes the browser repository its definition passes.
 */
public final class FileViewerViewModel extends ViewModel {
    public FileViewerViewModel(AIBrowserRepository browserRepository) {
        super();
    }
}
