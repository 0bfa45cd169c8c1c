package app.assistant.fileviewer;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Action run with a parse id (the analyzing panel's cancel button). It cancels the parse in the
 * view-model scope and then stops the analysis UI in the fragment's scope.
 */
public final class LoadFileAction extends Lambda implements Function0 {
    public final AiFileViewerFragment fragment;
    public final String parseId;

    @Override
    public final Object invoke() {
        AIFileViewerViewModel viewModel = fragment.getViewModel();
        // The parse is cancelled in the view-model scope, so it can outlive the fragment view.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> viewModel.cancelAnalysis(parseId, continuation));
        Context context = fragment.getContext();
        // When the fragment is detached there is no context, so the analysis UI is left as it is.
        if (context != null) {
            AnalysisProgressStopper cb = new AnalysisProgressStopper(context, fragment, null);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, cb);
        }
        return Unit.INSTANCE;
    }

    public LoadFileAction(AiFileViewerFragment fragment, String parseId) {
        super(0);
        this.fragment = fragment;
        this.parseId = parseId;
    }
}
