/*
 * WebChromeClient that mirrors the web view's load progress into the fragment's layout. Between 1
 * and 99 percent dividerView shows and the guideline sits at that fraction; otherwise dividerView
 * is hidden. Changes go through a ConstraintSet cloned from bottomLayout, and nothing happens once
 * the binding is gone.
 */
package app.assistant.fileviewer;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.ui.binding.WebScreenBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressChromeClient extends WebChromeClient {

    public final AiFileViewerFragment fragment;

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        AiFileViewerFragment fragment = this.fragment;
        WebScreenBinding currentBinding = fragment.binding;
        if (currentBinding != null) {
            ConstraintLayout webViewLayout = currentBinding.bottomLayout;
            if (webViewLayout != null) {
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(webViewLayout);
                boolean inProgress;
                // Both 0 and 100 hide the bar. For example, 37 shows it and gives 37f / 100f =
                // 0.37 as the guideline percent, where integer division would give 0.
                if (1 <= progress && progress < 100) {
                    inProgress = true;
                } else {
                    inProgress = false;
                }

                if (inProgress) {
                    WebScreenBinding progressBinding = fragment.binding;
                    Intrinsics.checkNotNull(progressBinding);
                    constraintSet.setVisibility(progressBinding.dividerView.getId(), View.VISIBLE);
                    progressBinding = fragment.binding;
                    Intrinsics.checkNotNull(progressBinding);
                    constraintSet.setGuidelinePercent(progressBinding.guideline.getId(), (float) progress / (float) 100);
                } else {
                    WebScreenBinding progressBinding = fragment.binding;
                    Intrinsics.checkNotNull(progressBinding);
                    constraintSet.setVisibility(progressBinding.dividerView.getId(), View.GONE);
                }

                constraintSet.applyTo(webViewLayout);
            }
        }
    }

    public ProgressChromeClient(AiFileViewerFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
