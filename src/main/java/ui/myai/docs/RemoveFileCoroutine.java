/*
 * Coroutine body that removes a file from the docs view model's file list by source URL and
 * publishes what remains. Every entry whose source URL equals the given file's is dropped, so
 * duplicates go together, and the order of the rest is kept. create and invoke build and run a
 * fresh copy, and it completes without suspending.
 */
package ui.myai.docs;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import plus.adaptive.bridelin.data.model.goat.IUserGoat;

@DebugMetadata(c = "plus.adaptive.goatchat.ui.myai.edit.docs.EditMyAIDocsViewModel$removeFile$1", f = "EditMyAIDocsViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemoveFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IUserGoat.IFile file;
    public final EditMyAIDocsViewModel viewModel;


    public RemoveFileCoroutine(EditMyAIDocsViewModel viewModel, IUserGoat.IFile file, Continuation<? super RemoveFileCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.file = file;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RemoveFileCoroutine(this.viewModel, this.file, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RemoveFileCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List value = (List) this.viewModel.docFiles.getValue();
        // A list that has not been set yet is treated as empty, and an empty list is then
        // published.
        if (value == null) {
            value = (List) EmptyList.INSTANCE;
        }

        Iterable files = (Iterable) value;
        MutableLiveData docFiles = this.viewModel.docFiles;
        Collection remaining = new ArrayList();

        for (Object element : files) {
            // The comparison is null-aware: when the given file has a null source URL, every entry
            // with a null URL is removed.
            if (!Intrinsics.areEqual(((IUserGoat.IFile) element).getSourceUrl(),
                    this.file.getSourceUrl())) {
                remaining.add(element);
            }
        }

        // A new list is set even when nothing matched, so observers are notified again with the
        // same contents. Example: removing a from [a, b, a] gives [b], while removing c gives a
        // fresh [a, b, a].
        docFiles.setValue(remaining);
        return Unit.INSTANCE;
    }
}
