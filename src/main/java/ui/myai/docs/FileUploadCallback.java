/*
 * Handles the outcome of a file upload dialog on the docs editing screen. A finished upload is
 * handed to the docs view model by launching an add-file coroutine in its scope, which adds the
 * file unless its URL is already listed. A failure is turned into a generic error dialog whose
 * texts depend on the error. That dialog is shown in the fragment's child fragment manager.
 */
package ui.myai.docs;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;

import app.error.dialog.GenericErrorDialogFragment;
import app.network.ApiException;
import app.observers.FileUploadDialog;
import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.data.model.GCFile;
import plus.adaptive.goatchat.ui.myai.edit.docs.EditMyAIDocsFragment;

public final class FileUploadCallback implements FileUploadDialog.Callback {
    public final EditMyAIDocsFragment fragment;
    public final FileUploadDialog uploadDialog;

    public FileUploadCallback(EditMyAIDocsFragment editMyAIDocsFragment, FileUploadDialog fileUploadDialog){
        this.fragment = editMyAIDocsFragment;
        this.uploadDialog = fileUploadDialog;
    }
    @Override
    public final void onFileReady(GCFile it) {
        int i = EditMyAIDocsFragment.DEFAULT_INDEX;
        EditMyAIDocsViewModel viewModel = this.fragment.getViewModel();
        // The coroutine is passed with a null continuation because launch supplies its own when it
        // starts. The call returns before the file is added.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new AddFileCoroutine(viewModel, it, null));
    }

    @Override
    public final void onError(Throwable t) {
        GenericErrorDialogFragment errorDialog;
        // API errors are matched by code. 2112 selects the moderation-failed title and subtitle,
        // and -2 selects the size-limit title and subtitle. Any other or missing code shows the
        // exception message alone.
        if (t instanceof ApiException) {
            ApiException exception = (ApiException) t;
            Integer code = exception.code;

            if (code != null && code == 2112) {
                String title = this.fragment.getString(R.string.err_file_upload_moderation_failed_title);
                String subtitle = this.fragment.getString(R.string.err_file_upload_moderation_failed_subtitle);
                errorDialog = GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(title, subtitle, null, 4);
            } else if (code != null && code == -2) {
                String title = this.fragment.getString(R.string.err_file_upload_size_limit_title);
                String subtitle = this.fragment.getString(R.string.err_file_upload_size_limit_subtitle);
                errorDialog = GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(title, subtitle, null, 4);
            } else {
                String message = exception.getMessage();
                // An exception without a message falls back to the unknown-error string, so the
                // dialog always has a subtitle.
                if (message == null) {
                    message = this.fragment.getString(R.string.notif_unknown_error);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.notif_unknown_error)");
                }

                errorDialog = GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(null, message, null, 5);
            }
        } else {
            // A null throwable is handled the same way as one without a message.
            String message = t != null ? t.getMessage() : null;
            if (message == null) {
                message = this.fragment.getString(R.string.notif_unknown_error);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.notif_unknown_error)");
            }

            errorDialog = GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(null, message, null, 5);
        }

        // The error dialog is added under the upload dialog's simple class name.
        errorDialog.show(this.fragment.getChildFragmentManager(),
                Reflection.getOrCreateKotlinClass(this.uploadDialog.getClass()).getSimpleName());
    }
}
