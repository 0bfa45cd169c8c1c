/*
 * Holds the views of a goat card item in fourteen fields, filled either by inflate or by one of
 * three constructors that take different sets of views. inflate creates the layout detached from
 * its parent, checks fourteen child ids in order and passes thirteen of them, plus the root, to
 * the first constructor; cv_image is checked but not passed. Several fields are typed View or
 * Object so that the second and third constructors can store bindings, a Barrier, a MyAIButton or
 * GCEditTexts there. Callers must therefore know which constructor built an instance before
 * casting.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;


import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCEditText;
import plus.adaptive.goatchat.core.ui.view.MyAIButton;
import androidx.viewbinding.ViewBindings;

public final class PopularGoatBinding {
    /**
     * The CardView root when built by inflate and the first constructor. The other two
     * constructors store a CardView argument here, and their ConstraintLayout root goes to
     * goatLayout.
     */
    @NonNull
    public final CardView root;
    @NonNull
    public final ConstraintLayout goatLayout;

    @NonNull
    public final ImageView aiBadge;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final ImageView goatAvatar;

    /**
     * An ImageView from the first two constructors and a GCEditText from the third. The same holds
     * for messageCountIcon and statusIcon.
     */
    @NonNull
    public final View goatBackground;

    @NonNull
    public final View messageCountIcon;

    @NonNull
    public final View statusIcon;

    /**
     * Typed Object because it may hold a LinearLayout (first constructor), a GoatHeaderBinding
     * (second) or a Barrier (third).
     */
    @NonNull
    public final Object goatInfo;

    /**
     * Also typed Object: it holds a LinearLayout, a ShimmerBinding or a MyAIButton, depending on
     * the constructor.
     */
    @NonNull
    public final Object messageCountLayout;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView goatHeader;

    /**
     * A TextView from the first constructor, a RecyclerView from the second and a GCEditText from
     * the third.
     */
    @NonNull
    public final View messageCountText;

    /**
     * A TextView, any View, or a NestedScrollView, depending on the constructor.
     */
    @NonNull
    public final View nameText;

    /**
     * Used by inflate. Maps arguments to fields one to one, in declared order.
     */
    public PopularGoatBinding(@NonNull CardView rootView,
            @NonNull ConstraintLayout goatLayout,
            @NonNull ImageView aiBadge,
            @NonNull ImageView actionIcon,
            @NonNull ImageView R_id_iv_goat_avatar,
            @NonNull ImageView R_id_iv_goat_bg,
            @NonNull ImageView messageCountIcon,
            @NonNull ImageView R_id_iv_status,
            @NonNull LinearLayout R_id_ll_goat_info,
            @NonNull LinearLayout llMessageCount,
            @NonNull TextView R_id_tv_action,
            @NonNull TextView R_id_tv_goat_header,
            @NonNull TextView messageCountText,
            @NonNull TextView nameText) {
        this.root = rootView;
        this.goatLayout = goatLayout;
        this.aiBadge = aiBadge;
        this.actionIcon = actionIcon;
        this.goatAvatar = R_id_iv_goat_avatar;
        this.goatBackground = R_id_iv_goat_bg;
        this.messageCountIcon = messageCountIcon;
        this.statusIcon = R_id_iv_status;
        this.goatInfo = R_id_ll_goat_info;
        this.messageCountLayout = llMessageCount;
        this.actionText = R_id_tv_action;
        this.goatHeader = R_id_tv_goat_header;
        this.messageCountText = messageCountText;
        this.nameText = nameText;
    }

    /**
     * Swaps the roles of the first two arguments: the ConstraintLayout rootView goes to goatLayout
     * and cardView goes to root. The nested header and shimmer bindings are stored whole, not
     * unpacked.
     */
    public PopularGoatBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardView,
            @NonNull GoatHeaderBinding header,
            @NonNull ShimmerBinding shimmer,
            @NonNull ImageView aiBadge,
            @NonNull ImageView actionIcon,
            @NonNull ImageView goatAvatar,
            @NonNull ImageView goatBackground,
            @NonNull ImageView messageCountIcon,
            @NonNull ImageView statusIcon,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView actionText,
            @NonNull TextView goatHeader,
            @NonNull View nameText) {
        this.goatLayout = rootView;
        this.root = cardView;
        this.goatInfo = header;
        this.messageCountLayout = shimmer;
        this.aiBadge = aiBadge;
        this.actionIcon = actionIcon;
        this.goatAvatar = goatAvatar;
        this.goatBackground = goatBackground;
        this.messageCountIcon = messageCountIcon;
        this.statusIcon = statusIcon;
        this.messageCountText = recyclerView;
        this.actionText = actionText;
        this.goatHeader = goatHeader;
        this.nameText = nameText;
    }

    /**
     * Also stores its ConstraintLayout rootView in goatLayout and cvImage in root. Its four
     * GCEditText arguments fill goatBackground, messageCountIcon, statusIcon and messageCountText.
     */
    public PopularGoatBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier goatInfo,
            @NonNull MyAIButton messageCountLayout,
            @NonNull CardView cvImage,
            @NonNull GCEditText goatBackground,
            @NonNull GCEditText messageCountIcon,
            @NonNull GCEditText statusIcon,
            @NonNull GCEditText messageCountText,
            @NonNull ImageView aiBadge,
            @NonNull ImageView actionIcon,
            @NonNull ImageView goatAvatar,
            @NonNull NestedScrollView nameText,
            @NonNull TextView actionText,
            @NonNull TextView goatHeader) {
        this.goatLayout = rootView;
        this.goatInfo = goatInfo;
        this.messageCountLayout = messageCountLayout;
        this.root = cvImage;
        this.goatBackground = goatBackground;
        this.messageCountIcon = messageCountIcon;
        this.statusIcon = statusIcon;
        this.messageCountText = messageCountText;
        this.aiBadge = aiBadge;
        this.actionIcon = actionIcon;
        this.goatAvatar = goatAvatar;
        this.nameText = nameText;
        this.actionText = actionText;
        this.goatHeader = goatHeader;
    }

    @NonNull
    @SuppressWarnings("UnusedVariable")
    public static PopularGoatBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Detached inflation: parent supplies layout params only and does not receive the view.
        View root = inflater.inflate(R.layout.item_popular_goat, parent, false);
        // Holds the id under test so that, after a break, the failure path can name the missing
        // view.
        int id;
        // Each required child is looked up in turn; the id of the first missing one is reported.
        missingId: {
            id = R.id.cl_goat;
            ConstraintLayout clGoat = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (clGoat == null) {
                break missingId;
            }
            // cv_image must exist but is not passed on. For the root field, the root itself is
            // cast to CardView instead.
            id = R.id.cv_image;
            CardView cvImage = (CardView) ViewBindings.findChildViewById(root, id);
            if (cvImage == null) {
                break missingId;
            }
            id = R.id.iv_a_i_badge;
            ImageView aiBadge = (ImageView) ViewBindings.findChildViewById(root, id);
            if (aiBadge == null) {
                break missingId;
            }
            id = R.id.iv_action;
            ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(root, id);
            if (actionIcon == null) {
                break missingId;
            }
            id = R.id.iv_goat_avatar;
            ImageView goatAvatar = (ImageView) ViewBindings.findChildViewById(root, id);
            if (goatAvatar == null) {
                break missingId;
            }
            id = R.id.iv_goat_bg;
            ImageView goatBackground = (ImageView) ViewBindings.findChildViewById(root, id);
            if (goatBackground == null) {
                break missingId;
            }
            id = R.id.iv_message_count;
            ImageView messageCountIcon = (ImageView) ViewBindings.findChildViewById(root, id);
            if (messageCountIcon == null) {
                break missingId;
            }
            id = R.id.iv_status;
            ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(root, id);
            if (statusIcon == null) {
                break missingId;
            }
            id = R.id.ll_goat_info;
            LinearLayout goatInfo = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (goatInfo == null) {
                break missingId;
            }
            id = R.id.ll_message_count;
            LinearLayout llMessageCount = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (llMessageCount == null) {
                break missingId;
            }
            id = R.id.tv_action;
            TextView actionText = (TextView) ViewBindings.findChildViewById(root, id);
            if (actionText == null) {
                break missingId;
            }
            id = R.id.tv_goat_header;
            TextView goatHeader = (TextView) ViewBindings.findChildViewById(root, id);
            if (goatHeader == null) {
                break missingId;
            }
            id = R.id.tv_message_count;
            TextView messageCountText = (TextView) ViewBindings.findChildViewById(root, id);
            if (messageCountText == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView nameText = (TextView) ViewBindings.findChildViewById(root, id);
            if (nameText == null) {
                break missingId;
            }
            // The root is cast to CardView here. A layout whose top element is not a CardView
            // throws ClassCastException only after all fourteen lookups pass. The argument order
            // must match the first constructor, where swapped ImageView or TextView arguments
            // would still compile.
            return new PopularGoatBinding((CardView) root, clGoat, aiBadge, actionIcon, goatAvatar, goatBackground,
                    messageCountIcon, statusIcon, goatInfo, llMessageCount, actionText, goatHeader, messageCountText,
                    nameText);
        }
        // Turns the id left from the failed lookup into its full resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
