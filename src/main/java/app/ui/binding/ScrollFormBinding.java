/*
 * Holds references to the views of one of two layouts, one per constructor. The two constructors
 * fill the same eighteen final fields from different view sets, so several fields change their
 * concrete type with the form. barrierView is an EditText or a Barrier, sectionLayout is a
 * GoatHeaderBinding or a ConstraintLayout, and scrollSection is a ShimmerBinding or a
 * NestedScrollView. Callers must know which form they hold before casting the Object and View
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollFormBinding {
    public final ConstraintLayout rootLayout;
    public final View barrierView;
    public final ConstraintLayout leftLayout;
    public final ConstraintLayout bottomLayout;
    /**
     * Typed Object rather than View because the first form stores a nested binding here; the same
     * applies to scrollSection below.
     */
    public final Object sectionLayout;
    public final CardView cardView;
    public final ImageView avatarImage;
    public final ImageView iconImage;
    public final ImageView badgeImage;
    public final ImageView logoImage;
    public final ImageView thumbImage;
    public final ImageView closeImage;
    public final Object scrollSection;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * rowOne to rowThree are typed View so they can take a LinearLayout, a RecyclerView and a
     * plain View in the first form, or three TextViews in the second.
     */
    public final View rowOne;
    public final View rowTwo;
    public final View rowThree;

    /**
     * First form: the third ConstraintLayout parameter comes after the images and becomes
     * bottomLayout, while the EditText is stored as barrierView.
     */
    public ScrollFormBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, CardView cardView, EditText editText, GoatHeaderBinding goatHeaderBinding, ShimmerBinding shimmerBinding, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ConstraintLayout constraintLayout3, LinearLayout linearLayout, RecyclerView recyclerView, TextView textView, TextView textView2, View view) {
        this.rootLayout = constraintLayout;
        this.leftLayout = constraintLayout2;
        this.cardView = cardView;
        this.barrierView = editText;
        this.sectionLayout = goatHeaderBinding;
        this.scrollSection = shimmerBinding;
        this.avatarImage = imageView;
        this.iconImage = imageView2;
        this.badgeImage = imageView3;
        this.logoImage = imageView4;
        this.thumbImage = imageView5;
        this.closeImage = imageView6;
        this.bottomLayout = constraintLayout3;
        this.rowOne = linearLayout;
        this.rowTwo = recyclerView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.rowThree = view;
    }

    /**
     * Second form: the Barrier goes to barrierView, the fourth ConstraintLayout to sectionLayout
     * and the NestedScrollView to scrollSection. The last three TextViews fill the row fields.
     */
    public ScrollFormBinding(ConstraintLayout constraintLayout, Barrier barrier, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, CardView cardView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, NestedScrollView nestedScrollView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootLayout = constraintLayout;
        this.barrierView = barrier;
        this.leftLayout = constraintLayout2;
        this.bottomLayout = constraintLayout3;
        this.sectionLayout = constraintLayout4;
        this.cardView = cardView;
        this.avatarImage = imageView;
        this.iconImage = imageView2;
        this.badgeImage = imageView3;
        this.logoImage = imageView4;
        this.thumbImage = imageView5;
        this.closeImage = imageView6;
        this.scrollSection = nestedScrollView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.rowOne = textView3;
        this.rowTwo = textView4;
        this.rowThree = textView5;
    }
}
