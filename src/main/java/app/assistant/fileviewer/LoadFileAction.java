package app.assistant.fileviewer;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Action run with a parse id. It starts the parse in the view-model scope and then stops the
 * analysis UI in the fragment's scope.
 */
public final class LoadFileAction extends Lambda implements Function0 {
    public final AIFileViewerDialogFragment fragment;
    public final String parseId;

    @Override
    public final Object invoke() {
        AIFileViewerViewModel viewModel = fragment.getViewModel();
        // The parse is launched in the view-model scope, so it can outlive the fragment view.
        kotlinx.coroutines.g_2.b(androidx.activity.o_2.p(viewModel), null, 0, new ParseTask(viewModel, parseId, null), 3);
        Context context = fragment.getContext();
        // When the fragment is detached there is no context, so the analysis UI is left as it is.
        if (context != null) {
            AnalysisProgressStopper cb = new AnalysisProgressStopper(context, fragment, null);
            kotlinx.coroutines.g_2.b(j5.a_2.t(fragment), null, 0, cb, 3);
        }
        return Unit.INSTANCE;
    }

    public LoadFileAction(AIFileViewerDialogFragment fragment, String parseId) {
        super(0);
        this.fragment = fragment;
        this.parseId = parseId;
    }
}
