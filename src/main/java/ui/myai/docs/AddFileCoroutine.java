/*
 * Coroutine body that adds an uploaded file to the docs view model's file list unless a file with
 * the same URL is already there. It compares each existing file's source URL with the upload's
 * URL. When nothing matches, it wraps the upload's URL and name in a new file entry and publishes
 * a new list. create and invoke build and run a fresh copy, and the work finishes without
 * suspending.
 */
package ui.myai.docs;

import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import plus.adaptive.goatchat.data.model.GCFile;
import plus.adaptive.bridelin.data.model.goat.IUserGoat;
import plus.adaptive.bridelin.data.model.goat.NewUserGoat;

@DebugMetadata(c = "plus.adaptive.goatchat.ui.myai.edit.docs.EditMyAIDocsViewModel$addFile$1", f = "EditMyAIDocsViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final GCFile file;
    public final EditMyAIDocsViewModel viewModel;

    public AddFileCoroutine(EditMyAIDocsViewModel viewModel, GCFile file, Continuation<? super AddFileCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.file = file;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddFileCoroutine(this.viewModel, this.file, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AddFileCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List value = (List) this.viewModel.docFiles.getValue();
        // A list that has not been set yet counts as empty, so the first upload yields a one-item
        // list.
        List files = value != null ? value : (List) EmptyList.INSTANCE;
        Iterable fileList = (Iterable) files;
        // Only add the file if no file with the same URL is present
        boolean found = false;
        // An empty collection skips the loop and counts as no match.
        if (fileList instanceof Collection && ((Collection) fileList).isEmpty()) {
            found = false;
        } else {
            for (Object element : fileList) {
                // Equality here is null-aware, so two null URLs also count as a match.
                if (Intrinsics.areEqual(((IUserGoat.IFile) element).getSourceUrl(), this.file.getUrl())) {
                    found = true;
                    break;
                }
            }
        }

        boolean fileExists = found;
        // Example: with [x.pdf, y.pdf], an upload with y.pdf's URL leaves the list untouched and
        // sends no update. An upload of z.pdf publishes [x.pdf, y.pdf, z.pdf].
        if (!fileExists) {
            NewUserGoat.File gcFile = new NewUserGoat.File(this.file.getUrl(), this.file.getName());
            // plus returns a new list, so observers receive a new value rather than a changed one.
            this.viewModel.docFiles.setValue(CollectionsKt.plus((Collection) files, gcFile));
        }

        return Unit.INSTANCE;
    }
}
