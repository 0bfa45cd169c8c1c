package ui.aibrowser;

import android.content.Context;
import android.view.View;

import app.files.AssetReader;
import app.ui.binding.ActivityAiBrowserPageBinding;
import app.ui.binding.IWebPageContent;

import kotlinx.coroutines.d0_2;

/**
 * Stops the page analyzer: it runs the stop script in the page and hides the analyzer panel.
 */
@ca.e_2(c = "plus.adaptive.goatchat.ui.assistant.browser.AIBrowserPageDialogFragment$stopAnalysisProgress$1$1", f = "AIBrowserPageDialogFragment.kt", l = {}, m = "invokeSuspend")
public final class StopAnalysisProgressCoroutine extends ca.h_2 implements ga.p_2 {
    public final Context $ctx;
    public final AIBrowserPageFragment this$0;

    public StopAnalysisProgressCoroutine(AIBrowserPageFragment aIBrowserPageFragment, Context context, aa.d_2<? super StopAnalysisProgressCoroutine> continuation) {
        super(2, (aa.d_2) continuation);
        this.this$0 = aIBrowserPageFragment;
        this.$ctx = context;
    }

    @Override
    public final aa.d_2<w9.i_2> a(Object obj, aa.d_2<?> completion) {
        return (aa.d_2<w9.i_2>) (aa.d_2) new StopAnalysisProgressCoroutine(this.this$0, this.$ctx, (aa.d_2) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((StopAnalysisProgressCoroutine) (Object) a((d0_2) coroutineScope, (aa.d_2) continuation)).k(w9.i_2.a);
    }

    @Override
    public final Object k(Object $result) {
        // Throws if the previous step failed, before any view is touched.
        j5.a_2.C($result);
        ActivityAiBrowserPageBinding binding = this.this$0.binding;
        // Requires the fragment binding to still exist; a null binding throws here.
        ha.j_2.c(binding);
        IWebPageContent iWebPageContentAttach = (IWebPageContent) binding.contentSection;
        Context ctx = this.$ctx;
        ha.j_2.e(ctx, "ctx");
        // The script is read from assets each time, and its result is ignored.
        iWebPageContentAttach.webView.evaluateJavascript(AssetReader.readAsset(ctx, "pseudo-stop-scrapper-injection-caller.js"), null);
        View analyzerRoot = iWebPageContentAttach.layoutWebPageAnalyzer.root;
        ha.j_2.e(analyzerRoot, "iWebPageAnalyzing.root");
        analyzerRoot.setVisibility(8);
        return w9.i_2.a;
    }
}
