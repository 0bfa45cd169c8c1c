/*
 * Saved state of a paused fetchFileChat call in AIFileViewerViewModel. Its fields keep the call's
 * locals, so that when the call resumes it continues where it stopped instead of starting over.
 */
package app.assistant.fileviewer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "plus.adaptive.goatchat.ui.assistant.file.AIFileViewerViewModel", f = "AIFileViewerViewModel.kt", l = {107,128}, m = "fetchFileChat")
public final class FetchFileChatContinuation extends ContinuationImpl {
    public FetchFileChatContinuation(AIFileViewerViewModel viewModel, Continuation<? super FetchFileChatContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the continuation as resumed
        label |= Integer.MIN_VALUE;
        // Re-enters fetchFileChat with this object, whose label and saved fields hold the state
        // from before the pause.
        return AIFileViewerViewModel.fetchFileChat(viewModel, null, this);
    }

    public final AIFileViewerViewModel viewModel;
    public AIFileViewerViewModel savedViewModel;
    public Object result;
    public int label;
    public String fileId;
    // A Ref.ObjectRef is a mutable box, so the chat value it holds survives across the pause.
    public Ref.ObjectRef chatRef;
    public long startTime;
}
