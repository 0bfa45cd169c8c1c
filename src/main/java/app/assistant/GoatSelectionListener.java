/*
 * Forwards a selected Goat and errors from the AI browser page and BrideLin dialogs to
 * AIAssistantFragment, sending goats to showGoatInfo and throwables to showErrorDialog. It handles
 * these two events the same way AssistantListener and FragmentDismissListener do, for a different
 * set of callback interfaces.
 */
package app.assistant;

import ui.aibrowser.AIBrowserPageFragment;
import app.chat3.BrideLinDialog;

import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.bridelin.data.model.goat.Goat;

public final class GoatSelectionListener implements AIBrowserPageFragment.DismissListener, BrideLinDialog.GoatSelectedListener, BrideLinDialog.ErrorListener {
    public final AIAssistantFragment fragment;

    public GoatSelectionListener(AIAssistantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGoatSelected(Goat goat) {
        int i = AIAssistantFragment.ZERO_CODE;
        AIAssistantFragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Both the fragment and the goat must be non-null; a null fails here with an exception.
        Intrinsics.checkNotNullParameter(goat, "it");
        this$0.showGoatInfo(goat);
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
