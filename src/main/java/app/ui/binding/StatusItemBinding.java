/*
 * Represents four related layouts in one class, with the variant field recording which constructor
 * built the instance. The constructors set variant to 0, 3, 1 and 2 in declaration order and
 * spread their views over the same six View fields, so each field's concrete type follows the
 * variant. asConstraintLayout returns the root cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import plus.adaptive.goatchat.core.ui.view.GCProgressBar;

public final class StatusItemBinding {
    /**
     * Holds 0, 1, 2 or 3, fixed at construction. For example, an instance built from a
     * LinearLayout root and a RecyclerView has variant 3.
     */
    public final int variant;
    public final View actionView;
    public final TextView messageText;
    public final ViewGroup contentLayout;
    public final View progressView;
    public final ViewGroup rootView;
    public final View statusView;

    public StatusItemBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ImageView imageView, GCProgressBar gCProgressBar, TextView textView) {
        this.variant = 0;
        this.rootView = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.progressView = constraintLayout3;
        this.statusView = imageView;
        this.actionView = gCProgressBar;
        this.messageText = textView;
    }

    /**
     * The only form whose root is a LinearLayout rather than a ConstraintLayout.
     */
    public StatusItemBinding(LinearLayout linearLayout, CardView cardView, LinearLayout linearLayout2, RecyclerView recyclerView, TextView textView, TextView textView2) {
        this.variant = 3;
        this.rootView = linearLayout;
        this.contentLayout = cardView;
        this.progressView = linearLayout2;
        this.statusView = recyclerView;
        this.messageText = textView;
        this.actionView = textView2;
    }

    public StatusItemBinding(ConstraintLayout constraintLayout, CardView cardView, ImageView imageView, ProgressBar progressBar, TextView textView, TextView textView2) {
        this.variant = 1;
        this.rootView = constraintLayout;
        this.contentLayout = cardView;
        this.statusView = imageView;
        this.progressView = progressBar;
        this.messageText = textView;
        this.actionView = textView2;
    }

    /**
     * Variant 2 stores its first TextView in messageText and the other three in progressView,
     * statusView and actionView.
     */
    public StatusItemBinding(ConstraintLayout constraintLayout, TextView textView, LinearLayout linearLayout, TextView textView2, TextView textView3, TextView textView4) {
        this.variant = 2;
        this.rootView = constraintLayout;
        this.messageText = textView;
        this.contentLayout = linearLayout;
        this.progressView = textView2;
        this.statusView = textView3;
        this.actionView = textView4;
    }

    /**
     * Every branch performs the same cast of rootView. The cast holds for variants 0, 1 and 2,
     * whose roots are ConstraintLayouts, so this method is meant only for those.
     */
    public final ConstraintLayout asConstraintLayout() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 1:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }
}
