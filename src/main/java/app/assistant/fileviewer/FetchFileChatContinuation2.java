/*
 * Holds the suspended state of a call into FileUploadViewModel.pollFileChat, so that call can
 * resume after a suspension point. On resume, invokeSuspend stores the delivered value and
 * re-enters pollFileChat with this continuation, which reads the saved fields to continue where it
 * stopped.
 */
package app.assistant.fileviewer;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "plus.adaptive.goatchat.ui.assistant.file.AIFileUploadViewModel", f = "AIFileUploadViewModel.kt", l = {138, 158}, m = "fetchFileChat-gIAlu-s")
public final class FetchFileChatContinuation2 extends ContinuationImpl {
    // Values kept across suspension points.
    public FileUploadViewModel L$0;
    public String L$1;
    public long J$0;
    public Object result;
    public int label;
    public final FileUploadViewModel outer;

    public FetchFileChatContinuation2(FileUploadViewModel fileUploadViewModel, Continuation<? super FetchFileChatContinuation2> completion) {
        super((Continuation) completion);
        this.outer = fileUploadViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the label, so the re-entered call knows it is resuming with
        // this object rather than starting a new call.
        int newLabel = this.label | Integer.MIN_VALUE;
        this.label = newLabel;
        Object fileChat = FileUploadViewModel.pollFileChat(this.outer, (String) null, this);
        return fileChat == CoroutineSingletons.COROUTINE_SUSPENDED ? fileChat : new Result<>(fileChat);
    }
}
