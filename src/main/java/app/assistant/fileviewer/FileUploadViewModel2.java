/*
 * A ViewModel whose constructor throws on a null browserRepository; it stores nothing.
 */
package app.assistant.fileviewer;

import androidx.lifecycle.ViewModel;

import repository.AIBrowserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class FileUploadViewModel2 extends ViewModel {
    public FileUploadViewModel2(final AIBrowserRepository browserRepository) {
        Intrinsics.checkNotNullParameter(browserRepository, "browserRepository");
    }
}
