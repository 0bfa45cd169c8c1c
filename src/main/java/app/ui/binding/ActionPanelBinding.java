/*
 * Holds direct references to the views of an action panel layout so callers can reach them without
 * looking them up again. Two constructors fill the same final fields from two different sets of
 * views. A field's runtime type therefore depends on which constructor built the object:
 * firstContainer, for example, is a ConstraintLayout in the first form and a MyAIButton in the
 * second. Nothing in this class inflates or searches for views; the caller must already hold every
 * view and pass it in.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import plus.adaptive.goatchat.core.ui.view.GCEditText;
import plus.adaptive.goatchat.core.ui.view.GCPrimaryButton;
import plus.adaptive.goatchat.core.ui.view.MyAIButton;

public final class ActionPanelBinding {
    public final ConstraintLayout rootLayout;
    public final ViewGroup firstContainer;
    public final View secondContainer;
    public final View thirdContainer;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final TextView titleText;
    public final View dividerView;
    /**
     * Typed Object because the first constructor stores a TextView here and the second stores the
     * cover card's own binding (the first form). Callers must test the type before using it.
     */
    public final Object extraText;
    public final CardView cardView;

    /**
     * Fills every field from the first layout. The outer CardView goes to cardView and the inner
     * CardView to thirdContainer. The second TextView lands in dividerView, which is typed only as
     * View.
     */
    public ActionPanelBinding(CardView cardView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, CardView cardView2, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3) {
        rootLayout = constraintLayout;
        firstContainer = constraintLayout2;
        secondContainer = constraintLayout3;
        thirdContainer = cardView2;
        firstImage = imageView;
        secondImage = imageView2;
        firstRow = linearLayout;
        secondRow = linearLayout2;
        titleText = textView;
        dividerView = textView2;
        extraText = textView3;
        this.cardView = cardView;
    }

    /**
     * Fills the fields from the second layout. The custom buttons and edit texts are stored in
     * fields declared as container, row or divider types, so code reading firstRow or dividerView
     * on this form gets an edit text.
     */
    public ActionPanelBinding(ConstraintLayout constraintLayout, MyAIButton myAIButton, GCPrimaryButton gCPrimaryButton, GCPrimaryButton gCPrimaryButton2, CardView cardView, GCEditText gCEditText, GCEditText gCEditText2, GCEditText gCEditText3, ActionPanelBinding coverCardBinding, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView) {
        rootLayout = constraintLayout;
        firstContainer = myAIButton;
        secondContainer = gCPrimaryButton;
        thirdContainer = gCPrimaryButton2;
        this.cardView = cardView;
        firstRow = gCEditText;
        secondRow = gCEditText2;
        dividerView = gCEditText3;
        extraText = coverCardBinding;
        firstImage = imageView;
        secondImage = imageView2;
        titleText = textView;
    }
}
