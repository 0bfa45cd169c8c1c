/*
 * Routes events from the swipe-to-refresh layout and from the file viewer, chat and BrideLin
 * dialogs back to the owning AIAssistantFragment. A picked Goat goes to showGoatInfo and a
 * pull-to-refresh goes to refreshDashboard.
 */
package app.assistant;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.assistant.fileviewer.FileViewerDialog;
import app.chat.ui.AssistantChatFragment;
import app.chat3.BrideLinDialog;

import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.bridelin.data.model.goat.Goat;

public final class AssistantListener implements SwipeRefreshLayout.OnRefreshListener, FileViewerDialog.GoatPickListener, AssistantChatFragment.DismissListener, BrideLinDialog.GoatSelectedListener {
    public final AIAssistantFragment fragment;

    public AssistantListener(AIAssistantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGoatSelected(Goat goat) {
        int i = AIAssistantFragment.ZERO_CODE;
        AIAssistantFragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null goat fails here with an exception before the fragment is touched.
        Intrinsics.checkNotNullParameter(goat, "it");
        this$0.showGoatInfo(goat);
    }

    @Override
    public final void onRefresh() {
        int i = AIAssistantFragment.ZERO_CODE;
        AIAssistantFragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The spinner is not stopped here; LoadStateObserver turns it off once the paging loads
        // settle.
        this$0.refreshDashboard();
    }
}
