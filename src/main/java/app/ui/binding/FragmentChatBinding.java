/*
 * Holds every view of the single-goat chat dialog, including two nested bindings for the app bar
 * and body loading states. The dialog finds the views and passes them in order to the constructor,
 * which only assigns them. Two parameters are stored under names other than their own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout/dialog_fragment_goat_chat.xml (BrideLinDialog, the chat with one goat), which
 * looks them up and builds this with its constructor.
 */
public final class FragmentChatBinding {
    public final ConstraintLayout root;
    public final CardView cvNoMessages;
    public final EditText etInput;
    /**
     * Nested bindings, not views. The load-state app bar and body are reached through their own
     * fields.
     */
    public final GoatHeaderBinding iAppBarLoadState;
    public final ShimmerBinding iBodyLoadState;
    public final ImageView ivBg;
    public final ImageView ivBgLoadState;
    public final ImageView ivBtnGoBack;
    public final ImageView ivBtnSendMessage;
    public final ImageView ivGoat;
    public final ImageView ivGoatStatus;
    public final LinearLayout llInput;
    public final LinearLayout llNoPopularMessages;
    public final RecyclerView rvChat;
    public final RecyclerView rvPopularMessages;
    public final TextView tvGoatName;
    /** tv_no_popular_messages_goat_desc: the goat's description when it has no popular messages. */
    public final TextView tvGoatDescription;
    /** tv_tutorial: the subtitle of the no-messages card. */
    public final TextView tvNoMessagesSubtitle;
    /**
     * A plain View with no content of its own. It only matters through the click listener the
     * owner attaches.
     */
    public final View vGoatClickArea;

    /**
     * Nineteen positional arguments, many sharing a type (six ImageViews, three TextViews, two
     * RecyclerViews), so the call site must follow this order exactly.
     */
    public FragmentChatBinding(ConstraintLayout root, CardView cvNoMessages, EditText etInput, GoatHeaderBinding iAppBarLoadState,
                               ShimmerBinding iBodyLoadState, ImageView ivBg, ImageView ivBgLoadState, ImageView ivBtnGoBack,
                               ImageView ivBtnSendMessage, ImageView ivGoat, ImageView ivGoatStatus, LinearLayout llInput,
                               LinearLayout llNoPopularMessages, RecyclerView rvChat, RecyclerView rvPopularMessages,
                               TextView tvGoatName, TextView tvNoPopularMessagesGoatDesc, TextView tvTutorial, View vGoatClickArea) {
        this.root = root;
        this.cvNoMessages = cvNoMessages;
        this.etInput = etInput;
        this.iAppBarLoadState = iAppBarLoadState;
        this.iBodyLoadState = iBodyLoadState;
        this.ivBg = ivBg;
        this.ivBgLoadState = ivBgLoadState;
        this.ivBtnGoBack = ivBtnGoBack;
        this.ivBtnSendMessage = ivBtnSendMessage;
        this.ivGoat = ivGoat;
        this.ivGoatStatus = ivGoatStatus;
        this.llInput = llInput;
        this.llNoPopularMessages = llNoPopularMessages;
        this.rvChat = rvChat;
        this.rvPopularMessages = rvPopularMessages;
        this.tvGoatName = tvGoatName;
        // Stored under a different name than its parameter, so a search for
        // tvNoPopularMessagesGoatDesc or tvTutorial won't find the field.
        this.tvGoatDescription = tvNoPopularMessagesGoatDesc;
        this.tvNoMessagesSubtitle = tvTutorial;
        this.vGoatClickArea = vGoatClickArea;
    }
}
