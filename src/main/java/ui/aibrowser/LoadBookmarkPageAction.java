/*
 * Opens a saved bookmark page by its parse id: invoke launches LoadBookmarkCoroutine in the view
 * model's scope. When the fragment still has a context, it also launches
 * StopAnalysisProgressCoroutine in the fragment's lifecycle scope.
 */
package ui.aibrowser;

import android.content.Context;

public final class LoadBookmarkPageAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AIBrowserPageFragment fragment;
    public final String parseId;

    public LoadBookmarkPageAction(AIBrowserPageFragment aIBrowserPageFragment, String str) {
        super(0);
        this.fragment = aIBrowserPageFragment;
        this.parseId = str;
    }

    @Override
    public final Object invoke() {
        AIBrowserPageFragment aIBrowserPageFragment = this.fragment;
        BrowserViewModel2 viewModel = aIBrowserPageFragment.getViewModel();
        String parseId = this.parseId;
        // The two launches are independent and neither waits for the other, so the load may still
        // be running when the analysis overlay is hidden.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new LoadBookmarkCoroutine(parseId, viewModel).invoke(continuation));
        Context context = aIBrowserPageFragment.getContext();
        // A fragment with no context skips the stop step, and only the load is started.
        if (context != null) {
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(aIBrowserPageFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StopAnalysisProgressCoroutine(aIBrowserPageFragment, context, null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
