/*
 * Constructor-only holder for the chat design screen. It keeps the back button, the app bar avatar
 * and title, the save and change-background buttons, and a chat preview held as a nested
 * ChatPreviewBinding. Unlike its sibling bindings it has no getRoot, so callers read root
 * directly.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import chatitems.ChatPreviewBinding;
import plus.adaptive.goatchat.core.ui.view.GCPrimaryButton;
import plus.adaptive.goatchat.core.ui.view.MyAIButton;

/**
 * Binding of fragment_edit_my_a_i_chat_design (EditMyAIChatDesignFragment): the app bar, the chat preview, the
 * button that changes the background and the save button.
 */
public final class EditMyAIChatDesignBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MyAIButton btnSave;
    /**
     * The two buttons differ in type: btnSave is a MyAIButton and btnChangeBg a GCPrimaryButton,
     * so each keeps its own view's methods.
     */
    @NonNull
    public final GCPrimaryButton btnChangeBg;
    @NonNull
    public final CardView cvIvAppBarGoatAvatar;
    @NonNull
    public final ImageView ivAppBarGoatAvatar;
    @NonNull
    public final ImageView ivAppBarGoatAvatarPlaceholder;
    @NonNull
    public final ImageView ivBtnGoBack;
    @NonNull
    public final TextView tvAppBarTitle;
    /**
     * A nested binding, not a view; its own views are reached through it.
     */
    @NonNull
    public final ChatPreviewBinding chatPreview;

    public EditMyAIChatDesignBinding(@NonNull ConstraintLayout root, @NonNull MyAIButton btnSave,
            @NonNull GCPrimaryButton btnChangeBg, @NonNull CardView cvIvAppBarGoatAvatar,
            @NonNull ImageView ivAppBarGoatAvatar, @NonNull ImageView ivAppBarGoatAvatarPlaceholder,
            @NonNull ImageView ivBtnGoBack, @NonNull TextView tvAppBarTitle, @NonNull ChatPreviewBinding chatPreview) {
        this.root = root;
        this.btnSave = btnSave;
        this.btnChangeBg = btnChangeBg;
        this.cvIvAppBarGoatAvatar = cvIvAppBarGoatAvatar;
        this.ivAppBarGoatAvatar = ivAppBarGoatAvatar;
        this.ivAppBarGoatAvatarPlaceholder = ivAppBarGoatAvatarPlaceholder;
        this.ivBtnGoBack = ivBtnGoBack;
        this.tvAppBarTitle = tvAppBarTitle;
        this.chatPreview = chatPreview;
    }
}
