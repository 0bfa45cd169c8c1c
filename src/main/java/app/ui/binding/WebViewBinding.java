/*
 * Holds the views of a layout built around a WebView: three ConstraintLayouts, a Guideline, three
 * nested bindings, an image, a divider view and the WebView itself. Its constructor copies each
 * argument into the field of the same name with no checks. The first form of InputBarBinding
 * stores an instance of this class in contentSection.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class WebViewBinding {
    public final ConstraintLayout topLayout;
    public final ConstraintLayout middleLayout;
    public final ConstraintLayout bottomLayout;
    public final Guideline guideline;
    public final ContentBinding contentBinding;
    public final AIFileViewerBinding headerBinding;
    public final ErrorViewBindings footerBinding;
    public final ImageView imageView;
    public final View dividerView;
    public final WebView webView;

    public WebViewBinding(ConstraintLayout topLayout, ConstraintLayout middleLayout, ConstraintLayout bottomLayout, Guideline guideline, ContentBinding contentBinding, AIFileViewerBinding headerBinding, ErrorViewBindings footerBinding, ImageView imageView, View dividerView, WebView webView) {
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.guideline = guideline;
        this.contentBinding = contentBinding;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.imageView = imageView;
        this.dividerView = dividerView;
        this.webView = webView;
    }
}
