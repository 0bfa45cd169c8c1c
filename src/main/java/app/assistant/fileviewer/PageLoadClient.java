/*
 * WebViewClient that reports page loads to the fragment's view model and shows the load-error
 * panel. onPageStarted sets the loading flag. onPageFinished, for a non-blank URL, saves a
 * snapshot of the web view under the file's address and then clears the flag. onReceivedError
 * reveals the footer error panel with a reload button, but only for main-frame failures.
 */
package app.assistant.fileviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.ui.binding.ErrorViewBindings;
import app.ui.binding.WebScreenBinding;
import app.text.ClickBinder;
import app.files.AssetReader;

import androidx.core.view.ViewKt;

import kotlin.text.StringsKt;

import plus.adaptive.goatchat.R;
import kotlin.jvm.internal.Intrinsics;

public final class PageLoadClient extends WebViewClient {

    /**
     * The fragment supplies the binding and the view model. webView only supplies the context for
     * saving the snapshot.
     */
    public final AiFileViewerFragment fragment;

    public final WebView webView;

    @Override
    public final void onPageFinished(WebView view, String url) {
        AiFileViewerFragment fragment = this.fragment;
        super.onPageFinished(view, url);
        boolean isBlank;
        if (url != null && !StringsKt.isBlank(url)) {
            isBlank = false;
        } else {
            isBlank = true;
        }

        // A null or blank URL skips both the snapshot and clearing the loading flag, so the flag
        // stays as onPageStarted left it.
        if (!isBlank) {
            try {
                WebScreenBinding currentBinding = fragment.binding;
                if (currentBinding != null) {
                    WebView pageView = currentBinding.webView;
                    if (pageView != null) {
                        // drawToBitmap requires a laid-out view and throws IllegalStateException
                        // otherwise.
                        Bitmap snapshot = ViewKt.drawToBitmap(pageView, Bitmap.Config.ARGB_8888);
                        Context context = this.webView.getContext();
                        if (context != null) {
                            // Stored under currentUrl, the file's own address, not the viewer
                            // address the web view actually loaded.
                            AssetReader.saveSnapshot(context, fragment.getViewModel().currentUrl(), snapshot);
                        }
                    }
                }
            } catch (IllegalStateException ignored) {
                // no snapshot is saved when the page can't be drawn
            }

            int flags = AiFileViewerFragment.DEFAULT_FLAGS;
            // Clearing the flag fires the loading observer, which hides dividerView and may bring
            // the chat layout back.
            fragment.getViewModel().isLoading().setValue(Boolean.FALSE);
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        int flags = AiFileViewerFragment.DEFAULT_FLAGS;
        fragment.getViewModel().isLoading().setValue(Boolean.TRUE);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Failures of images, scripts and other sub-resources are ignored. A null request is
        // treated like a main-frame failure.
        if (request != null && !request.isForMainFrame()) {
            return;
        }
        AiFileViewerFragment fragment = this.fragment;
        WebScreenBinding currentBinding = fragment.binding;
        if (currentBinding != null) {
            ErrorViewBindings errorView = currentBinding.footerBinding;
            if (errorView != null) {
                View root = (NestedScrollView) errorView.root;
                Intrinsics.checkNotNullExpressionValue(root, "root");
                // The footer panel becomes visible with the disconnected icon and the
                // connection-problem message. Its reload button gets a ReloadWebPageAction holding
                // this panel and the fragment.
                root.setVisibility(View.VISIBLE);
                ((ImageView) errorView.icon).setImageResource(R.drawable.ic_wi_fi_disconnected);
                ((TextView) errorView.messageText).setText(fragment.getString(R.string.err_a_i_browser_page_load_connection_problem));
                String reload = fragment.getString(R.string.reload);
                TextView reloadButton = errorView.reloadButton;
                reloadButton.setText(reload);
                ClickBinder.bindClick(reloadButton, new ReloadWebPageAction(errorView, fragment));
            }
        }
    }

    public PageLoadClient(AiFileViewerFragment fragment, WebView webView) {
        super();
        this.fragment = fragment;
        this.webView = webView;
    }
}
