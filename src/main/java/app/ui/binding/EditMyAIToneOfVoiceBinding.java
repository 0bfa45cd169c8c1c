/*
 * Holds the views of the tone-of-voice step: the shared app bar views, a continue button and one
 * RecyclerView for the settings. The binding is filled only through its constructor by a caller
 * that has already found each view.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import plus.adaptive.goatchat.core.ui.view.MyAIButton;

/**
 * Binding for layout/fragment_edit_my_a_i_tone_of_voice.xml, built by EditMyAIToneOfVoiceFragment
 * from the views it looks up.
 */
public final class EditMyAIToneOfVoiceBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MyAIButton btnContinue;
    @NonNull
    public final CardView cvIvAppBarGoatAvatar;
    @NonNull
    public final ImageView ivAppBarGoatAvatar;
    @NonNull
    public final ImageView ivAppBarGoatAvatarPlaceholder;
    @NonNull
    public final ImageView ivBtnGoBack;
    /**
     * The single list on this screen; its adapter and layout manager have to be set by the owner,
     * because the binding only stores the view.
     */
    @NonNull
    public final RecyclerView rvSettings;
    @NonNull
    public final TextView tvAppBarTitle;

    /**
     * Three ImageViews come in a row; argument order must match the fields, or the avatar, its
     * placeholder and the back button get mixed up.
     */
    public EditMyAIToneOfVoiceBinding(@NonNull ConstraintLayout root, @NonNull MyAIButton btnContinue,
            @NonNull CardView cvIvAppBarGoatAvatar, @NonNull ImageView ivAppBarGoatAvatar,
            @NonNull ImageView ivAppBarGoatAvatarPlaceholder, @NonNull ImageView ivBtnGoBack,
            @NonNull RecyclerView rvSettings, @NonNull TextView tvAppBarTitle) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.cvIvAppBarGoatAvatar = cvIvAppBarGoatAvatar;
        this.ivAppBarGoatAvatar = ivAppBarGoatAvatar;
        this.ivAppBarGoatAvatarPlaceholder = ivAppBarGoatAvatarPlaceholder;
        this.ivBtnGoBack = ivBtnGoBack;
        this.rvSettings = rvSettings;
        this.tvAppBarTitle = tvAppBarTitle;
    }
}
