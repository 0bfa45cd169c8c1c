package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import plus.adaptive.goatchat.core.ui.view.GarroRelItem;

/** Binding for layout/fragment_my_a_i_settings.xml (the My AI settings hub), built by MyAISettingsFragment. */
public final class MyAISettingsBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CardView cvIvAppBarGoatAvatar;
    @NonNull
    public final ImageView ivAppBarGoatAvatar;
    @NonNull
    public final ImageView ivAppBarGoatAvatarPlaceholder;
    @NonNull
    public final ImageView ivBtnGoBack;
    @NonNull
    public final TextView tvAppBarGoatName;
    @NonNull
    public final GarroRelItem iBio;
    @NonNull
    public final GarroRelItem iToneOfVoice;
    @NonNull
    public final GarroRelItem iInstructions;
    @NonNull
    public final GarroRelItem iDocs;
    @NonNull
    public final GarroRelItem iChatIntro;
    @NonNull
    public final GarroRelItem iCoverPage;
    @NonNull
    public final GarroRelItem iChatDesign;
    @NonNull
    public final GarroRelItem iSocialMediaLinks;
    @NonNull
    public final GarroRelItem iEmail;

    public MyAISettingsBinding(@NonNull ConstraintLayout root, @NonNull CardView cvIvAppBarGoatAvatar,
            @NonNull ImageView ivAppBarGoatAvatar, @NonNull ImageView ivAppBarGoatAvatarPlaceholder,
            @NonNull ImageView ivBtnGoBack, @NonNull TextView tvAppBarGoatName, @NonNull GarroRelItem iBio,
            @NonNull GarroRelItem iToneOfVoice, @NonNull GarroRelItem iInstructions, @NonNull GarroRelItem iDocs,
            @NonNull GarroRelItem iChatIntro, @NonNull GarroRelItem iCoverPage, @NonNull GarroRelItem iChatDesign,
            @NonNull GarroRelItem iSocialMediaLinks, @NonNull GarroRelItem iEmail) {
        this.root = root;
        this.cvIvAppBarGoatAvatar = cvIvAppBarGoatAvatar;
        this.ivAppBarGoatAvatar = ivAppBarGoatAvatar;
        this.ivAppBarGoatAvatarPlaceholder = ivAppBarGoatAvatarPlaceholder;
        this.ivBtnGoBack = ivBtnGoBack;
        this.tvAppBarGoatName = tvAppBarGoatName;
        this.iBio = iBio;
        this.iToneOfVoice = iToneOfVoice;
        this.iInstructions = iInstructions;
        this.iDocs = iDocs;
        this.iChatIntro = iChatIntro;
        this.iCoverPage = iCoverPage;
        this.iChatDesign = iChatDesign;
        this.iSocialMediaLinks = iSocialMediaLinks;
        this.iEmail = iEmail;
    }
}
