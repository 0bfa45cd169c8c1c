/*
 * Handles web view page events for the browser page fragment. A page start sets the view model's
 * loading flag. When a page with a non-blank URL finishes, this snapshots the content web view,
 * launches SavePageCoroutine with the URL and title, and clears loading. A main-frame load error
 * shows the fragment's error footer, with either a broken-link message and a Home button or a
 * connection-problem message and a Reload button.
 */
package ui.aibrowser;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.files.AssetReader;
import app.text.ClickBinder;
import app.ui.binding.InputBarBinding;
import app.ui.binding.WebViewBinding;
import app.ui.binding.ErrorViewBindings;

import java.util.Set;

import androidx.core.view.ViewKt;

import plus.adaptive.goatchat.R;

public final class BrowserWebViewClient extends WebViewClient {
    public final AIBrowserPageFragment fragment;
    /**
     * Used only for its context when passing the snapshot to AssetReader; the bitmap itself is
     * drawn from the fragment's current content web view.
     */
    public final WebView webView;

    public BrowserWebViewClient(AIBrowserPageFragment aIBrowserPageFragment, WebView webView) {
        this.fragment = aIBrowserPageFragment;
        this.webView = webView;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        AIBrowserPageFragment aIBrowserPageFragment = this.fragment;
        super.onPageFinished(webView, str);
        boolean blank = true;
        if (str != null && !kotlin.text.StringsKt.isBlank(str)) {
            blank = false;
        }
        // A null or blank URL skips the snapshot, the save and the loading reset together.
        if (!blank) {
            try {
                InputBarBinding binding = aIBrowserPageFragment.binding;
                if (binding != null) {
                    WebViewBinding iWebPageContent = (WebViewBinding) binding.contentSection;
                    if (iWebPageContent != null) {
                        WebView pageWebView = iWebPageContent.webView;
                        if (pageWebView != null) {
                            // A missing link anywhere in the binding chain skips the snapshot
                            // quietly; drawToBitmap throws IllegalStateException when the view is
                            // not laid out, and the catch absorbs it.
                            Bitmap bitmap = ViewKt.drawToBitmap(pageWebView, android.graphics.Bitmap.Config.ARGB_8888);
                            Context context = this.webView.getContext();
                            if (context != null) {
                                AssetReader.saveSnapshot(context, str, bitmap);
                            }
                        }
                    }
                }
            } catch (IllegalStateException e) {
                // the preview is skipped on failure
            }
            BrowserViewModel2 viewModel = aIBrowserPageFragment.getViewModel();
            String title = webView != null ? webView.getTitle() : null;
            // A null page title is saved as an empty string.
            String pageTitle = title == null ? "" : title;
            // The save runs in the view model's scope, so it is not cancelled along with the
            // fragment's view.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SavePageCoroutine(viewModel, str, pageTitle).invoke(continuation));
            // Loading is cleared right after the launch, without waiting for the save to complete.
            aIBrowserPageFragment.getViewModel().loading.setValue(Boolean.FALSE);
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        // Each page start marks loading again until onPageFinished clears it for a non-blank URL.
        this.fragment.getViewModel().loading.setValue(Boolean.TRUE);
    }

    /**
     * Shows the error footer, but only for main-frame errors and when the binding, its content
     * section and the footer are all present.
     */
    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // Subresource failures are ignored; a null request is treated as a main-frame error.
        if (webResourceRequest != null && !webResourceRequest.isForMainFrame()) {
            return;
        }
        AIBrowserPageFragment aIBrowserPageFragment = this.fragment;
        InputBarBinding binding = aIBrowserPageFragment.binding;
        if (binding != null) {
            WebViewBinding iWebPageContent = (WebViewBinding) binding.contentSection;
            if (iWebPageContent != null) {
                ErrorViewBindings footerBinding = iWebPageContent.footerBinding;
                if (footerBinding != null) {
                    View root = (NestedScrollView) footerBinding.root;
                    // The footer is made visible before its content is chosen, so both branches
                    // below fill the same icon, message and button.
                    root.setVisibility(View.VISIBLE);
                    Set errorCodes = kotlin.collections.SetsKt.setOf(new Integer[]{-12, -14, -2});
                    int sdk = Build.VERSION.SDK_INT;
                    View messageView = footerBinding.messageText;
                    View iconView = footerBinding.icon;
                    TextView actionButton = footerBinding.reloadButton;
                    // The error code is read only on API 23 and above; older devices, a null
                    // error, or any code outside the three listed take the connection-problem
                    // branch.
                    if (sdk >= 23 && kotlin.collections.CollectionsKt.contains(errorCodes, webResourceError != null ? Integer.valueOf(webResourceError.getErrorCode()) : null)) {
                        ((ImageView) iconView).setImageResource(R.drawable.ic_broken_link);
                        String url = aIBrowserPageFragment.getViewModel().currentUrl.getValue();
                        if (url == null) {
                            url = "";
                        }
                        if (kotlin.text.StringsKt.startsWith(url, "https://", false)) {
                            url = url.substring(8);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(url, "this as java.lang.String).substring(startIndex)");
                        }
                        String strSubstringAfterLast = kotlin.text.StringsKt.substringAfterLast(url, '/', url);
                        ((TextView) messageView).setText(aIBrowserPageFragment.getString(R.string.err_a_i_browser_page_load_url_invalid, strSubstringAfterLast));
                        actionButton.setText(aIBrowserPageFragment.getString(R.string.home));
                        // The Home button gets a DismissAction for the fragment, while the Reload
                        // branch gets a ReloadAction that also holds the footer binding.
                        ClickBinder.bindClick(actionButton, new DismissAction(aIBrowserPageFragment));
                    } else {
                        ((ImageView) iconView).setImageResource(R.drawable.ic_wi_fi_disconnected);
                        ((TextView) messageView).setText(aIBrowserPageFragment.getString(R.string.err_a_i_browser_page_load_connection_problem));
                        actionButton.setText(aIBrowserPageFragment.getString(R.string.reload));
                        ClickBinder.bindClick(actionButton, new ReloadAction(footerBinding, aIBrowserPageFragment));
                    }
                }
            }
        }
    }
}
