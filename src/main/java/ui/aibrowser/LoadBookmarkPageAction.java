package ui.aibrowser;

import android.content.Context;

/**
 * Loads the page for a stored id and stops any running page analysis.
 */
public final class LoadBookmarkPageAction extends ha.k_2 implements ga.a_2 {
    public final AIBrowserPageFragment fragment;
    public final String parseId;

    public LoadBookmarkPageAction(AIBrowserPageFragment aIBrowserPageFragment, String str) {
        super(0);
        this.fragment = aIBrowserPageFragment;
        this.parseId = str;
    }

    @Override
    public final Object invoke() {
        int i = AIBrowserPageFragment.INITIAL_STATE;
        AIBrowserPageFragment aIBrowserPageFragment = this.fragment;
        BrowserViewModel2 viewModel = aIBrowserPageFragment.getViewModel();
        String parseId = this.parseId;
        // The page load runs in the view model's scope, so it outlives the fragment's view.
        kotlinx.coroutines.g_2.b(androidx.activity.o_2.p(viewModel), null, 0, new LoadUrlFromIdCoroutine(parseId, null, viewModel), 3);
        // With no context attached, the analysis is left running and only the page load starts.
        Context context = aIBrowserPageFragment.u();
        if (context != null) {
            kotlinx.coroutines.g_2.b(j5.a_2.t(aIBrowserPageFragment), null, 0, new StopAnalysisProgressCoroutine(aIBrowserPageFragment, context, null), 3);
        }
        return w9.i_2.a;
    }
}
