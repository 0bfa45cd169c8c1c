/*
 * Handles a file-picker result and several dismiss callbacks for AIAssistantFragment, with the tag
 * set at construction selecting the onDismiss action. As an activity-result callback it takes the
 * picked Uri and, when there is one, opens a FileViewerDialog on it whose goat picks come back
 * through AssistantListener. On dismiss, tag 1 switches to the ASSISTANT tab if a tab listener is
 * set and refreshes the dashboard. Any other tag launches the fragment's file picker.
 */
package app.assistant;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.os.BundleKt;

import app.assistant.fileviewer.FileViewerDialog;
import app.chat.ui.AssistantChatFragment;
import app.chat2.FileUploadGuideDialog;
import app.chat3.BrideLinDialog;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import plus.adaptive.goatchat.ui.dashboard.DashboardTab;

public final class TaggedFragmentCallback implements ActivityResultCallback, BrideLinDialog.DismissListener, AssistantChatFragment.CloseListener, FileUploadGuideDialog.DismissListener {
    public final int tag;
    public final AIAssistantFragment fragment;

    public TaggedFragmentCallback(AIAssistantFragment fragment, int i) {
        this.tag = i;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        int i = AIAssistantFragment.ZERO_CODE;
        AIAssistantFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null Uri, as when the picker is cancelled, opens nothing.
        if (uri != null) {
            FileViewerDialog dialog = new FileViewerDialog();
            // The Uri travels in the fragment arguments under the key file_uri, which keeps it
            // when the dialog is recreated.
            dialog.setArguments(BundleKt.bundleOf(new Pair<>("file_uri", uri)));
            dialog.goatListener = new AssistantListener(fragment);
            // The dialog's simple class name serves as its fragment tag in the child fragment
            // manager.
            dialog.show(fragment.getChildFragmentManager(), Reflection.getOrCreateKotlinClass(FileViewerDialog.class).getSimpleName());
        }
    }

    @Override
    public final void onDismiss() {
        int i = this.tag;
        AIAssistantFragment fragment = this.fragment;
        switch (i) {
            case 1:
                int i2 = AIAssistantFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AIAssistantFragment.TabListener tabListener = fragment.tabListener;
                if (tabListener != null) {
                    tabListener.onTabSelected(DashboardTab.ASSISTANT);
                }
                fragment.refreshDashboard();
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Restricts the picker to PDF files and Word documents in both the older .doc and
                // the newer .docx formats.
                String[] mimeTypes = {"application/pdf", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"};
                fragment.filePickerLauncher.launch(mimeTypes);
                return;
        }
    }
}
