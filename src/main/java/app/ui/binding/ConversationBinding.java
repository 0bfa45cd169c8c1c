/*
 * Keeps ready references to the views of three related layouts, using one class with shared final
 * fields. Each of the three constructors maps its own parameter list onto the same twelve fields.
 * The concrete type behind a field therefore changes by constructor: headerSection holds a nested
 * GoatProfileBinding, a ConstraintLayout or a CardView. Code that reads the Object- or View-typed
 * fields must know which constructor built the instance before casting them.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import plus.adaptive.goatchat.core.ui.view.MyAIButton;

public final class ConversationBinding {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout secondLayout;
    public final ViewGroup container;
    /**
     * Typed Object because the first constructor stores a GoatProfileBinding here, which is not a
     * View, while the other two store a layout view.
     */
    public final Object headerSection;
    public final ImageView primaryImage;
    public final View tertiaryView;
    public final View footerView;
    public final View quaternaryView;
    public final LinearLayout actionRow;
    public final View secondaryImage;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Form whose header is an already-bound profile card. The two lists go to secondaryImage and
     * tertiaryView, and the last two TextViews go to footerView and quaternaryView.
     */
    public ConversationBinding(ConstraintLayout root, MyAIButton myAIButton, ConstraintLayout constraintLayout, GoatProfileBinding goatProfileBinding, ImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView, RecyclerView recyclerView2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        rootLayout = root;
        container = myAIButton;
        secondLayout = constraintLayout;
        headerSection = goatProfileBinding;
        primaryImage = imageView;
        actionRow = linearLayout;
        secondaryImage = recyclerView;
        tertiaryView = recyclerView2;
        titleText = textView;
        subtitleText = textView2;
        footerView = textView3;
        quaternaryView = textView4;
    }

    /**
     * Form built from four ConstraintLayouts and four images. The third ConstraintLayout becomes
     * container and the fourth becomes headerSection.
     */
    public ConversationBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
        rootLayout = constraintLayout;
        secondLayout = constraintLayout2;
        container = constraintLayout3;
        headerSection = constraintLayout4;
        primaryImage = imageView;
        secondaryImage = imageView2;
        tertiaryView = imageView3;
        quaternaryView = imageView4;
        actionRow = linearLayout;
        titleText = textView;
        subtitleText = textView2;
        footerView = textView3;
    }

    /**
     * Form whose header is a CardView and whose single list is kept in secondaryImage. Its extra
     * images fill tertiaryView, footerView and quaternaryView.
     */
    public ConversationBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, CardView cardView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout, RecyclerView recyclerView, TextView textView, TextView textView2) {
        rootLayout = constraintLayout;
        secondLayout = constraintLayout2;
        container = constraintLayout3;
        headerSection = cardView;
        primaryImage = imageView;
        tertiaryView = imageView2;
        footerView = imageView3;
        quaternaryView = imageView4;
        actionRow = linearLayout;
        secondaryImage = recyclerView;
        titleText = textView;
        subtitleText = textView2;
    }
}
