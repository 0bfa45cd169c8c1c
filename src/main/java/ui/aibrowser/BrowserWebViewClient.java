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
import app.ui.binding.ActivityAiBrowserPageBinding;
import app.ui.binding.IWebPageContent;
import app.ui.binding.PageErrorBinding;

import java.util.Set;

import l0.o0_2;

import plus.adaptive.goatchat.R;

/**
 * Keeps the loading flag, the page preview, the saved page record and the error footer in step
 * with the page's WebView.
 */
public final class BrowserWebViewClient extends WebViewClient {
    public final AIBrowserPageFragment fragment;
    public final WebView webView;

    public BrowserWebViewClient(AIBrowserPageFragment aIBrowserPageFragment, WebView webView) {
        this.fragment = aIBrowserPageFragment;
        this.webView = webView;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        // A null or blank URL skips the preview capture, the page save and clearing the loading
        // flag, so loading stays true after such a finish.
        AIBrowserPageFragment aIBrowserPageFragment = this.fragment;
        super.onPageFinished(webView, str);
        boolean blank = true;
        if (str != null && !oa.i_2.e0(str)) {
            blank = false;
        }
        if (!blank) {
            // The preview is read from the fragment binding's WebView, not the one passed in, and
            // is skipped when the binding or its content is gone.
            try {
                ActivityAiBrowserPageBinding binding = aIBrowserPageFragment.binding;
                if (binding != null) {
                    IWebPageContent iWebPageContent = (IWebPageContent) binding.contentSection;
                    if (iWebPageContent != null) {
                        WebView pageWebView = iWebPageContent.webView;
                        if (pageWebView != null) {
                            Bitmap bitmap = o0_2.a(pageWebView);
                            Context context = this.webView.getContext();
                            if (context != null) {
                                AssetReader.saveCapture(context, str, bitmap);
                            }
                        }
                    }
                }
            } catch (IllegalStateException e) {
                // the preview is skipped on failure
            }
            int i = AIBrowserPageFragment.INITIAL_STATE;
            BrowserViewModel2 viewModel = aIBrowserPageFragment.getViewModel();
            String title = webView != null ? webView.getTitle() : null;
            // A page without a title is saved with an empty title, never null.
            String pageTitle = title == null ? "" : title;
            // The save runs in the view model's scope, so it is not cancelled with the fragment's
            // view.
            kotlinx.coroutines.g_2.b(androidx.activity.o_2.p(viewModel), null, 0, new SavePageCoroutine(viewModel, str, pageTitle, null), 3);
            aIBrowserPageFragment.getViewModel().loading.k(Boolean.FALSE);
        }
    }

    /**
     * Each page start sets loading to true; only a finish with a non-blank URL sets it back to
     * false.
     */
    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        int i = AIBrowserPageFragment.INITIAL_STATE;
        this.fragment.getViewModel().loading.k(Boolean.TRUE);
    }

    /**
     * Shows the error footer, but only when the binding, its content section and the footer are
     * all present.
     */
    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        AIBrowserPageFragment aIBrowserPageFragment = this.fragment;
        ActivityAiBrowserPageBinding binding = aIBrowserPageFragment.binding;
        if (binding != null) {
            IWebPageContent iWebPageContent = (IWebPageContent) binding.contentSection;
            if (iWebPageContent != null) {
                PageErrorBinding footerBinding = iWebPageContent.footerBinding;
                if (footerBinding != null) {
                    View root = (NestedScrollView) footerBinding.root;
                    root.setVisibility(0);
                    // Error codes -12, -14 and -2 get the broken-link message with a Home button;
                    // every other error gets the connection message with Reload.
                    Set errorCodes = j5.a_2.B(new Integer[]{-12, -14, -2});
                    int sdk = Build.VERSION.SDK_INT;
                    View messageView = footerBinding.message;
                    View iconView = footerBinding.icon;
                    TextView actionButton = footerBinding.actionButton;
                    // Below API 23 the error code cannot be read, so every error there takes the
                    // connection-problem branch.
                    if (sdk >= 23 && x9.l_2.e0(errorCodes, webResourceError != null ? Integer.valueOf(webResourceError.getErrorCode()) : null)) {
                        ((ImageView) iconView).setImageResource(R.drawable.ic_broken_link);
                        String url = aIBrowserPageFragment.getViewModel().currentUrl.d();
                        if (url == null) {
                            url = "";
                        }
                        if (oa.i_2.i0(url, "https://", false)) {
                            url = url.substring(8);
                            ha.j_2.e(url, "this as java.lang.String).substring(startIndex)");
                        }
                        String strSubstringAfterLast = oa.m_2.J0(url, '/');
                        ((TextView) messageView).setText(aIBrowserPageFragment.z(R.string.err_a_i_browser_page_load_url_invalid, strSubstringAfterLast));
                        actionButton.setText(aIBrowserPageFragment.y(R.string.home));
                        ClickBinder.bindClick(actionButton, new DismissAction(aIBrowserPageFragment));
                    } else {
                        ((ImageView) iconView).setImageResource(R.drawable.ic_wi_fi_disconnected);
                        ((TextView) messageView).setText(aIBrowserPageFragment.y(R.string.err_a_i_browser_page_load_connection_problem));
                        actionButton.setText(aIBrowserPageFragment.y(R.string.reload));
                        ClickBinder.bindClick(actionButton, new ReloadAction(footerBinding, aIBrowserPageFragment));
                    }
                }
            }
        }
    }
}
