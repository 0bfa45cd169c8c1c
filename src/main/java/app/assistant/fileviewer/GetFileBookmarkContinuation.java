/*
 * Saved state of a paused getFileBookmark call on AIFileViewerViewModel. It holds the view model,
 * the result delivered on resume and the resume label.
 */
package app.assistant.fileviewer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "plus.adaptive.goatchat.ui.assistant.file.AIFileViewerViewModel", f = "AIFileViewerViewModel.kt", l = {62}, m = "getFileBookmark")
public final class GetFileBookmarkContinuation extends ContinuationImpl {
    public GetFileBookmarkContinuation(AIFileViewerViewModel viewModel, Continuation<? super GetFileBookmarkContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the continuation as resumed
        label |= Integer.MIN_VALUE;
        // Re-enters getFileBookmark with this object as its continuation, so the call resumes from
        // the saved label instead of starting anew.
        return viewModel.getFileBookmark(this);
    }

    public final AIFileViewerViewModel viewModel;
    public AIFileViewerViewModel savedViewModel;
    public int label;
}
