/*
 * Serves several dialog and adapter callbacks of AIAssistantFragment from one class, with the tag
 * given at construction choosing what onDismiss does. Tag 1 refreshes the dashboard. Tag 3 first
 * switches to the ASSISTANT tab when a tab listener is set, then refreshes. Any other tag opens
 * the bookmark editor with no bookmark. onError does the same for every tag and shows the
 * throwable in an error dialog.
 */
package app.assistant;

import app.chat2.ChatSessionAdapter;
import app.chat2.WebSearchGuideDialog;
import app.chat3.BrideLinDialog;
import app.assistant.fileviewer.AiFileViewerFragment;

import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.goatchat.ui.dashboard.DashboardTab;

public final class FragmentDismissListener implements ChatSessionAdapter.SessionListener, AiFileViewerFragment.DismissCallback, BrideLinDialog.ErrorListener, BrideLinDialog.DismissListener, WebSearchGuideDialog.WebSearchGuideListener {
    /**
     * Fixed per instance, so each callback site needs its own instance built with the tag for the
     * action it wants.
     */
    public final int tag;
    public final AIAssistantFragment fragment;

    public FragmentDismissListener(AIAssistantFragment fragment, int i) {
        this.tag = i;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        int i = this.tag;
        AIAssistantFragment fragment = this.fragment;
        switch (i) {
            case 1:
                int i2 = AIAssistantFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.refreshDashboard();
                return;
            // Reached for every tag other than 1 and 3, so a tag of 2 or any unexpected value
            // opens the bookmark editor.
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                int i4 = AIAssistantFragment.ZERO_CODE;
                fragment.showBookmarkEditor(null);
                return;
            case 3:
                int i3 = AIAssistantFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AIAssistantFragment.TabListener tabListener = fragment.tabListener;
                // With no tab listener set, only the refresh below runs.
                if (tabListener != null) {
                    tabListener.onTabSelected(DashboardTab.ASSISTANT);
                }
                fragment.refreshDashboard();
                return;
        }
    }

    @Override
    public final void onError(Throwable it) {
        int i = AIAssistantFragment.ZERO_CODE;
        AIAssistantFragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        this$0.showErrorDialog(it);
    }
}
