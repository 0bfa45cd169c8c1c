/*
 * Retry action for the web page error view. It hides the error panel and reloads the fragment's
 * WebView if that view still exists.
 */
package app.assistant.fileviewer;

import android.view.View;
import android.webkit.WebView;

import androidx.core.widget.NestedScrollView;

import app.ui.binding.ErrorViewBindings;
import app.ui.binding.WebScreenBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReloadWebPageAction extends Lambda implements Function0 {
    public final ErrorViewBindings binding;
    public final AiFileViewerFragment fragment;

    @Override
    public final Object invoke() {
        NestedScrollView root = (NestedScrollView) binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "root");
        // The error panel is hidden first, so it is gone while the page reloads.
        root.setVisibility(View.GONE);
        WebScreenBinding binding = fragment.binding;
        // The fragment's binding or web view may be null once its view is gone, and in that case
        // only the error panel is hidden.
        if (binding != null) {
            WebView webView = binding.webView;
            if (webView != null) {
                webView.reload();
            }
        }
        return Unit.INSTANCE;
    }

    public ReloadWebPageAction(ErrorViewBindings binding, AiFileViewerFragment fragment) {
        super(0);
        this.binding = binding;
        this.fragment = fragment;
    }
}
