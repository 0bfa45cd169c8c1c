/*
 * Coroutine body that starts the page-analysis display. It evaluates a JavaScript asset in the
 * fragment's WebView, shows the analyzing panel, fills its title with the page title and loads the
 * site's favicon. It captures a Context and the fragment, and each invoke builds a fresh instance
 * through create before running invokeSuspend.
 */
package app.assistant.fileviewer;

import android.content.Context;
import android.view.View;

import app.ui.binding.ContentBinding;

import app.files.AssetReader;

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

@DebugMetadata(c = "plus.adaptive.goatchat.ui.assistant.file.AIFileViewerDialogFragment$startAnalysisProgress$1$1", f = "AIFileViewerDialogFragment.kt", l = {}, m = "invokeSuspend")
public final class AnalysisProgressStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public final AiFileViewerFragment fragment;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The scope argument is not kept; the new instance only reuses the captured context and
        // fragment.
        return ((AnalysisProgressStarter) (Object) create((CoroutineScope)(p1), (Continuation)(p2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Context ctx = context;
        Intrinsics.checkNotNullExpressionValue(ctx, "ctx");
        // The asset name is passed to AssetReader as is, and the script text is evaluated with no
        // result callback, so its return value is dropped.
        String scriptStr =  AssetReader.read(ctx,"pseudo-scrapper-injection-caller.js");
        fragment.binding.webView.evaluateJavascript(scriptStr, null);

        ContentBinding contentBinding = fragment.binding.contentBinding;

        View root = contentBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "root");
        root.setVisibility(View.VISIBLE);
        String title = fragment.binding.webView.getTitle();
        // A WebView with no title yet gives null, which is replaced by an empty string before
        // formatting.
        contentBinding.tvTitle.setText(fragment.getString(R.string.a_i_browser_page_analyzing_title, title != null ? title : ""));
        String url = fragment.getString(R.string.url_a_i_browser_fav_icon,fragment.getViewModel().currentUrl());
        Intrinsics.checkNotNullExpressionValue(url, "getString(\n             \u2026l()\n                    )");
        // ic_globe is the placeholder image given to the loader, along with the favicon URL built
        // from the view model's current URL.
        ImageLoader.loadFavIcon(contentBinding.ivFavIcon, url, R.drawable.ic_globe);
        return Unit.INSTANCE;
    }

    public AnalysisProgressStarter(Context context, AiFileViewerFragment fragment, Continuation<? super AnalysisProgressStarter> completion) {
        super(2, (Continuation) completion);
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public final Continuation < Unit > create(Object value, Continuation<?> completion) {
        return (Continuation < Unit >) (Continuation) (new AnalysisProgressStarter(context, fragment, (Continuation) completion));
    }
}
