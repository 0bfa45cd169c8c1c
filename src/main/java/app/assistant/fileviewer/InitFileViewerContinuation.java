/*
 * Coroutine body for the file viewer view model's init step. It stores the given bookmark on the
 * view model and, when a chat is present, publishes it through chatLiveData wrapped in Result and
 * Event. The bookmark, chat and view model are captured at construction, and each invoke builds a
 * copy through create and runs it.
 */
package app.assistant.fileviewer;

import app.events.Event;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;
import plus.adaptive.bridelin.data.model.browser.FileChat;
import kotlin.Result;
import kotlin.ResultKt;

@DebugMetadata(c = "plus.adaptive.goatchat.ui.assistant.file.AIFileViewerViewModel$init$1", f = "AIFileViewerViewModel.kt", l = {}, m = "invokeSuspend")
public final class InitFileViewerContinuation extends SuspendLambda implements Function2 {
    public InitFileViewerContinuation(AIFileViewerViewModel viewModel, AIBrowserBookmark bookmark, FileChat chat, Continuation<? super InitFileViewerContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.bookmark = bookmark;
        this.chat = chat;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((InitFileViewerContinuation) (Object) create((CoroutineScope)(first), (Continuation)(second))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // The bookmark is assigned even when it is null, and it replaces any earlier one.
        viewModel.bookmark = bookmark;
        // With no chat, chatLiveData keeps its old value and observers get no new event.
        if (chat != null) {
            // LiveData.setValue must run on the main thread, so this body has to be launched on a
            // main-thread dispatcher.
            viewModel.chatLiveData.setValue(new Event<>(new Result<>(chat)));
        }
        return Unit.INSTANCE;
    }

    public final AIFileViewerViewModel viewModel;
    public final AIBrowserBookmark bookmark;
    public final FileChat chat;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) (new InitFileViewerContinuation(viewModel, bookmark, chat, (Continuation) completion));
    }
}
