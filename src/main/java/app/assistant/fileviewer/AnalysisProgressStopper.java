/*
 * Coroutine body that ends the page-analysis display and is the counterpart of
 * AnalysisProgressStarter. It evaluates a stop script asset in the fragment's WebView and hides
 * the analyzing panel. As in the starter, each invoke builds a new instance through create and
 * runs it with a Unit result.
 */
package app.assistant.fileviewer;

import android.content.Context;
import android.view.View;

import app.files.AssetReader;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "plus.adaptive.goatchat.ui.assistant.file.AIFileViewerDialogFragment$stopAnalysisProgress$1$1", f = "AIFileViewerDialogFragment.kt", l = {}, m = "invokeSuspend")
public final class AnalysisProgressStopper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final AiFileViewerFragment fragment;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AnalysisProgressStopper) (Object) create((CoroutineScope)(p1), (Continuation)(p2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Context ctx = context;
        Intrinsics.checkNotNullExpressionValue(ctx, "ctx");
        // No callback is given, so the script's result is ignored, and the panel is hidden right
        // after without waiting for the script.
        String scriptStr =  AssetReader.read(ctx,"pseudo-stop-scrapper-injection-caller.js");
        fragment.binding.webView.evaluateJavascript(scriptStr, null);
        View root = fragment.binding.contentBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.iWebPageAnalyzing.root");
        // The panel is set to GONE rather than INVISIBLE, so it takes no layout space until the
        // starter sets it VISIBLE again.
        root.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    public AnalysisProgressStopper(Context context, AiFileViewerFragment fragment, Continuation<? super AnalysisProgressStopper> completion) {
        super(2, (Continuation) completion);
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public final Continuation < Unit > create(Object value, Continuation<?> completion) {
        // Copies the captured context and fragment; the value argument is unused.
        return (Continuation < Unit >) (Continuation) (new AnalysisProgressStopper(context, fragment, (Continuation) completion));
    }
}
