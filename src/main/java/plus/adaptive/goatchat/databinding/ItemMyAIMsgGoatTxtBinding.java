/*
 * Holds a goat message row's message container, the avatar's card and image, and the text. The
 * root is private and read through getRoot. This class does not implement ViewBinding, so code
 * that takes a ViewBinding cannot take it.
 */
package plus.adaptive.goatchat.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding for item_my_a_i_msg_goat_txt (a goat's text message in a My AI consumer chat),
 * built by the consumer MessageAdapter from the views it looks up.
 */
public final class ItemMyAIMsgGoatTxtBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout clMessage;
    public final CardView cvIvGoat;
    public final ImageView ivGoat;
    public final TextView tvMessage;

    /**
     * Only copies its arguments, so null views pass through unchecked.
     */
    public ItemMyAIMsgGoatTxtBinding(ConstraintLayout rootView, ConstraintLayout clMessage, CardView cvIvGoat, ImageView ivGoat,
            TextView tvMessage) {
        this.rootView = rootView;
        this.clMessage = clMessage;
        this.cvIvGoat = cvIvGoat;
        this.ivGoat = ivGoat;
        this.tvMessage = tvMessage;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
