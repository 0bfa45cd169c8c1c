/*
 * Coroutine body that ends the page analysis display: it runs a stop script, read from an asset
 * file, in the fragment's content web view, then hides the analyzing overlay. It has no suspension
 * points, so each start runs straight through in one call.
 */
package ui.aibrowser;

import android.content.Context;
import android.view.View;

import app.files.AssetReader;
import app.ui.binding.InputBarBinding;
import app.ui.binding.WebViewBinding;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "plus.adaptive.goatchat.ui.assistant.browser.AIBrowserPageDialogFragment$stopAnalysisProgress$1$1", f = "AIBrowserPageDialogFragment.kt", l = {}, m = "invokeSuspend")
public final class StopAnalysisProgressCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context $ctx;
    public final AIBrowserPageFragment this$0;

    public StopAnalysisProgressCoroutine(AIBrowserPageFragment aIBrowserPageFragment, Context context, kotlin.coroutines.Continuation<? super StopAnalysisProgressCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = aIBrowserPageFragment;
        this.$ctx = context;
    }

    // invoke builds a fresh instance through this method for each start, carrying the same
    // fragment and context, and runs its body at once.
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new StopAnalysisProgressCoroutine(this.this$0, this.$ctx, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((StopAnalysisProgressCoroutine) (Object) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        kotlin.ResultKt.throwOnFailure($result);
        InputBarBinding binding = this.this$0.binding;
        // The fragment's binding must still be set; a null binding throws here instead of reaching
        // the web view.
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        WebViewBinding iWebPageContentAttach = (WebViewBinding) binding.contentSection;
        Context ctx = this.$ctx;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ctx, "ctx");
        // This runs on the fragment's lifecycle scope, which uses the main thread, as
        // evaluateJavascript requires.
        iWebPageContentAttach.webView.evaluateJavascript(AssetReader.read(ctx, "pseudo-stop-scrapper-injection-caller.js"), null);
        View analyzerRoot = iWebPageContentAttach.contentBinding.root;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(analyzerRoot, "iWebPageAnalyzing.root");
        // GONE removes the overlay from layout as well as hiding it.
        analyzerRoot.setVisibility(View.GONE);
        return kotlin.Unit.INSTANCE;
    }
}
