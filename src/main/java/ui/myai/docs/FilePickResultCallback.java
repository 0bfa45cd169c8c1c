/*
 * Receives the result of a file picker on the docs editing screen and starts an upload for the
 * chosen file. A non-null Uri is passed to a new upload dialog through its arguments. The dialog
 * gets a callback bound to the fragment and is shown in the fragment's child fragment manager.
 */
package ui.myai.docs;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.observers.FileUploadDialog;
import plus.adaptive.goatchat.ui.myai.edit.docs.EditMyAIDocsFragment;

public final class FilePickResultCallback implements ActivityResultCallback<Uri> {
    public final EditMyAIDocsFragment fragment;

    public FilePickResultCallback(EditMyAIDocsFragment editMyAIDocsFragment){
        fragment = editMyAIDocsFragment;
    }
    @Override
    public final void onActivityResult(Uri uri) {
        int i = EditMyAIDocsFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null Uri, as returned when no file is chosen, opens no dialog.
        if (uri != null) {

            FileUploadDialog dialog = new FileUploadDialog();
            Bundle bundle = BundleKt.bundleOf(new Pair[]{new Pair("extra_file_uri", uri)});
            dialog.setArguments(bundle);
            // The callback is assigned before show so that upload results reach the fragment and
            // its view model.
            dialog.callback = new FileUploadCallback(fragment, dialog);
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            String simpleName = Reflection.getOrCreateKotlinClass(FileUploadDialog.class).getSimpleName();
            dialog.show(childFragmentManager, simpleName);
        }

    }
}
