/*
 * Holds the views of one of three layouts, one per constructor. Every constructor fills all eleven
 * final fields, but the concrete view behind a field differs. settingsItem is a MyAIButton, a
 * ConstraintLayout or a GCSettingsItem, and headerView is a Barrier, a ConstraintLayout or a
 * LinearLayout. Code that casts headerView, toggleView, bodyView or footerView must know which
 * form built the object.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import plus.adaptive.goatchat.core.ui.view.GCEditText;
import plus.adaptive.goatchat.core.ui.view.GCProgressBar;
import plus.adaptive.goatchat.core.ui.view.GCSettingsItem;
import plus.adaptive.goatchat.core.ui.view.MyAIButton;

public final class SettingsItemBinding {
    public final View headerView;
    public final ConstraintLayout rootLayout;
    public final ViewGroup settingsItem;
    public final ImageView iconImage;
    public final ImageView arrowImage;
    public final View toggleView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final View bodyView;
    public final View footerView;

    /**
     * First form: the root argument becomes rootLayout and the Barrier goes to headerView. The
     * second ConstraintLayout, the CardView and the edit text fill toggleView, bodyView and
     * footerView.
     */
    public SettingsItemBinding(ConstraintLayout root, Barrier barrier, MyAIButton myAIButton, ConstraintLayout constraintLayout, CardView cardView, GCEditText gCEditText, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2, TextView textView3) {
        rootLayout = root;
        headerView = barrier;
        settingsItem = myAIButton;
        toggleView = constraintLayout;
        bodyView = cardView;
        footerView = gCEditText;
        iconImage = imageView;
        arrowImage = imageView2;
        titleText = textView;
        subtitleText = textView2;
        valueText = textView3;
    }

    /**
     * Second form: the progress bar becomes toggleView, the RecyclerView becomes footerView and
     * the fourth TextView becomes bodyView.
     */
    public SettingsItemBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ImageView imageView, ImageView imageView2, GCProgressBar gCProgressBar, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        rootLayout = constraintLayout;
        headerView = constraintLayout2;
        settingsItem = constraintLayout3;
        iconImage = imageView;
        arrowImage = imageView2;
        toggleView = gCProgressBar;
        footerView = recyclerView;
        titleText = textView;
        subtitleText = textView2;
        valueText = textView3;
        bodyView = textView4;
    }

    /**
     * Third form: the LinearLayout passed as root is stored in headerView, while rootLayout gets
     * the ConstraintLayout. Here rootLayout does not hold the argument named root.
     */
    public SettingsItemBinding(LinearLayout root, ConstraintLayout constraintLayout, GCSettingsItem gCSettingsItem, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        headerView = root;
        rootLayout = constraintLayout;
        settingsItem = gCSettingsItem;
        iconImage = imageView;
        arrowImage = imageView2;
        toggleView = imageView4;
        titleText = textView;
        subtitleText = textView2;
        valueText = textView3;
        bodyView = textView4;
        footerView = textView5;
    }
}
