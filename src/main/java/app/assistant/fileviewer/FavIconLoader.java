/*
 * Coroutine body that loads the current page's favicon into the ivFavIcon view of an
 * AIFileViewerBinding, with a globe drawable as the placeholder. It keeps the fragment, which
 * formats the URL string and supplies the view model's current URL, and the binding that receives
 * the image. Each invoke builds a copy through create and runs it.
 */
package app.assistant.fileviewer;

import android.widget.ImageView;

import app.ui.binding.AIFileViewerBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import plus.adaptive.goatchat.R;

import images.ImageLoader;
import kotlin.ResultKt;

@DebugMetadata(c = "plus.adaptive.goatchat.ui.assistant.file.AIFileViewerDialogFragment$showWebPageAnalysisError$1$1", f = "AIFileViewerDialogFragment.kt", l = {}, m = "invokeSuspend")
public final class FavIconLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AiFileViewerFragment fragment;

    public final AIFileViewerBinding binding;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FavIconLoader) (Object) create((CoroutineScope)(p1), (Continuation)(p2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // The favicon address comes from a string resource formatted with the current URL, so
        // changing that resource changes where icons are fetched.
        String url = fragment.getString(R.string.url_a_i_browser_fav_icon, fragment.getViewModel().currentUrl());
        Intrinsics.checkNotNullExpressionValue(url, "getString(\n             \u2026leUrl()\n                )");
        ImageLoader.loadFavIcon(binding.ivFavIcon, url, R.drawable.ic_globe);
        return Unit.INSTANCE;
    }

    public FavIconLoader(AiFileViewerFragment fragment, AIFileViewerBinding binding, Continuation<? super FavIconLoader> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Continuation < Unit > create(Object value, Continuation<?> completion) {
        // The new instance shares the same fragment and binding; the value argument is dropped.
        return (Continuation < Unit >) (Continuation) (new FavIconLoader(fragment, binding, (Continuation) completion));
    }
}
