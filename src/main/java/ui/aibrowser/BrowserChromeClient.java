/*
 * Moves a progress guideline in the page fragment's web view header as the WebView loads, and
 * supplies a fallback video poster bitmap when the base client has none. Each progress callback
 * reads the fragment's binding afresh and does nothing while the binding or its content section is
 * null.
 */
package ui.aibrowser;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.ui.binding.InputBarBinding;
import app.ui.binding.WebViewBinding;
import plus.adaptive.goatchat.R;

public final class BrowserChromeClient extends WebChromeClient {

    public final AIBrowserPageFragment fragment;
    public final WebView webView;

    public BrowserChromeClient(AIBrowserPageFragment fragment, WebView webView) {
        this.fragment = fragment;
        this.webView = webView;
    }

    @Override // android.webkit.WebChromeClient
    public final Bitmap getDefaultVideoPoster() {
        // The base poster is fetched twice, once to test for null and once to return it; when it
        // is null, the app drawable is decoded again on every call.
        if (super.getDefaultVideoPoster() == null) {
            return BitmapFactory.decodeResource(this.webView.getContext().getResources(), R.drawable.bg_goat_chat);
        }
        return super.getDefaultVideoPoster();
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        ConstraintSet constraintSet;
        ConstraintLayout constraintLayout;
        InputBarBinding inputBarBinding = this.fragment.binding;
        if (inputBarBinding != null) {
            WebViewBinding webViewBinding = (WebViewBinding) inputBarBinding.contentSection;
            if (webViewBinding != null) {
                // Cloning copies the layout's current constraints, so applying the set moves only
                // the guideline and leaves the other constraints as they are.
                ConstraintSet constraintSet2 = new ConstraintSet();
                constraintSet2.clone(webViewBinding.topLayout);
                // Progress outside 0..100 skips the guideline update, but the unchanged clone is
                // still applied; for example, 40 puts the guideline at 0.4 of the layout.
                if (i < 0 || i >= 101) {
                    constraintSet = constraintSet2;
                    constraintLayout = webViewBinding.topLayout;
                } else {
                    constraintLayout = webViewBinding.topLayout;
                    constraintSet = constraintSet2;
                    constraintSet.setGuidelinePercent(webViewBinding.guideline.getId(), ((float) i) / 100.0f);
                }
                constraintSet.applyTo(constraintLayout);
            }
        }
    }
}
