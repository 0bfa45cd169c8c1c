/*
 * Retry action for the page's error view: it hides the error screen and reloads the fragment's web
 * view. Each step through the fragment binding, the content section and the web view is
 * null-checked. When the views are already gone, it only hides the error view and returns Unit.
 */
package ui.aibrowser;

import android.view.View;
import android.webkit.WebView;

import androidx.core.widget.NestedScrollView;

import app.ui.binding.ErrorViewBindings;
import app.ui.binding.InputBarBinding;
import app.ui.binding.WebViewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadAction extends Lambda implements Function0 {

    public final ErrorViewBindings binding;
    public final AIBrowserPageFragment fragment;

    public ReloadAction(ErrorViewBindings binding, AIBrowserPageFragment fragment) {
        super(0);
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The error view is hidden first, even when there is no web view left to reload.
        View root = (NestedScrollView) this.binding.root;
        root.setVisibility(View.GONE);
        InputBarBinding inputBarBinding = this.fragment.binding;
        if (inputBarBinding != null) {
            WebViewBinding webViewBinding = (WebViewBinding) inputBarBinding.contentSection;
            if (webViewBinding != null) {
                WebView webView = webViewBinding.webView;
                if (webView != null) {
                    webView.reload();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
