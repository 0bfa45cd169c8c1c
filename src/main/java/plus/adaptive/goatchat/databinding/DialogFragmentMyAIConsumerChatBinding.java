/*
 * Bundles the chat screen's root ConstraintLayout with its background images, goat header views,
 * chat list and two load-state objects. The caller looks up every part and passes it to the
 * constructor; nothing here inflates, searches or checks. Unlike most bindings alongside it, this
 * class has no null annotations and does not implement ViewBinding, so null arguments are stored
 * as they arrive.
 */
package plus.adaptive.goatchat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.GoatHeaderBinding;
import app.ui.binding.ShimmerBinding;

/**
 * View binding for dialog_fragment_my_a_i_consumer_chat (myai ChatFragment), built by the
 * fragment from the views it looks up.
 */
public final class DialogFragmentMyAIConsumerChatBinding {
    private final ConstraintLayout rootView;
    public final CardView cvIvGoat;
    /**
     * Both load-state fields hold objects of the app.ui.binding types that were handed in, not
     * views, so their contents are reached through those objects.
     */
    public final GoatHeaderBinding iAppBarLoadState;
    public final ShimmerBinding iBodyLoadState;
    public final ImageView ivBg;
    public final ImageView ivBgLoadState;
    public final ImageView ivBtnGoBack;
    public final ImageView ivGoat;
    public final ImageView ivGoatBadge;
    public final ImageView ivGoatStatus;
    public final RecyclerView rvChat;
    public final TextView tvGoatName;
    public final TextView tvGoatSubtitle;
    public final View vGoatClickArea;

    public DialogFragmentMyAIConsumerChatBinding(ConstraintLayout rootView, CardView cvIvGoat, GoatHeaderBinding iAppBarLoadState,
            ShimmerBinding iBodyLoadState, ImageView ivBg, ImageView ivBgLoadState, ImageView ivBtnGoBack, ImageView ivGoat,
            ImageView ivGoatBadge, ImageView ivGoatStatus, RecyclerView rvChat, TextView tvGoatName, TextView tvGoatSubtitle,
            View vGoatClickArea) {
        this.rootView = rootView;
        this.cvIvGoat = cvIvGoat;
        this.iAppBarLoadState = iAppBarLoadState;
        this.iBodyLoadState = iBodyLoadState;
        this.ivBg = ivBg;
        this.ivBgLoadState = ivBgLoadState;
        this.ivBtnGoBack = ivBtnGoBack;
        this.ivGoat = ivGoat;
        this.ivGoatBadge = ivGoatBadge;
        this.ivGoatStatus = ivGoatStatus;
        this.rvChat = rvChat;
        this.tvGoatName = tvGoatName;
        this.tvGoatSubtitle = tvGoatSubtitle;
        this.vGoatClickArea = vGoatClickArea;
    }

    /**
     * rootView is private, so this is the only way to reach the stored root.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
