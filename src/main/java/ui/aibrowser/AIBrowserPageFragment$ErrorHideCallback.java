/*
 * Hides the page analysis error panel by setting the root of the given binding to GONE. The
 * fragment binds it to taps on the panel itself, and it returns Unit as a no-argument Kotlin
 * function.
 */
package ui.aibrowser;

import android.view.View;

import app.ui.binding.AIFileViewerBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AIBrowserPageFragment$ErrorHideCallback extends Lambda implements Function0 {
    public final AIFileViewerBinding errorBinding;

    @Override
    public final Object invoke() {
        View rootView = this.errorBinding.getRoot();
        rootView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    public AIBrowserPageFragment$ErrorHideCallback(AIFileViewerBinding errorBinding) {
        super(0);
        this.errorBinding = errorBinding;
    }
}
