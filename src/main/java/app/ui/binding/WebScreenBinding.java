/*
 * Holds the views of a screen layout built around a WebView, together with three nested bindings
 * (ContentBinding, AIFileViewerBinding and ErrorViewBindings), all passed in by the caller. The
 * constructor copies its arguments into final fields; logoImage and backImage take the second and
 * third image arguments.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class WebScreenBinding {
    public final ConstraintLayout topLayout;
    public final ConstraintLayout leftLayout;
    public final ConstraintLayout midLayout;
    public final ConstraintLayout bottomLayout;
    /**
     * A Guideline is a ConstraintLayout helper used only to position other views; it is never
     * drawn.
     */
    public final Guideline guideline;
    public final ContentBinding contentBinding;
    public final AIFileViewerBinding headerBinding;
    public final ErrorViewBindings footerBinding;
    public final ImageView logoImage;
    public final ImageView backImage;
    public final TextView titleText;
    public final View dividerView;
    public final WebView webView;

    public WebScreenBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, Guideline guideline, ContentBinding contentBinding, AIFileViewerBinding aiFileViewerBinding, ErrorViewBindings errorViewBindings, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, View view, WebView webView) {
        this.topLayout = constraintLayout;
        this.leftLayout = constraintLayout2;
        this.midLayout = constraintLayout3;
        this.bottomLayout = constraintLayout4;
        this.guideline = guideline;
        this.contentBinding = contentBinding;
        this.headerBinding = aiFileViewerBinding;
        this.footerBinding = errorViewBindings;
        this.logoImage = imageView2;
        this.backImage = imageView3;
        this.titleText = textView;
        this.dividerView = view;
        this.webView = webView;
    }
}
