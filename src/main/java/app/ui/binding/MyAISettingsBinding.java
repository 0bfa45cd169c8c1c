/*
 * Holds the views of the My AI settings hub. The app bar has a back button, goat avatar, avatar
 * placeholder and name. Below it are nine MyAISettingsItem rows for bio, tone of voice,
 * instructions, docs, chat intro, cover page, chat design, social media links and email. Each row
 * is kept as a whole MyAISettingsItem object, and the binding holds none of the rows' inner views.
 * The constructor only stores references and there is no getRoot, so callers read root directly.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import plus.adaptive.goatchat.core.ui.view.MyAISettingsItem;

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
    public final MyAISettingsItem iBio;
    @NonNull
    public final MyAISettingsItem iToneOfVoice;
    @NonNull
    public final MyAISettingsItem iInstructions;
    @NonNull
    public final MyAISettingsItem iDocs;
    @NonNull
    public final MyAISettingsItem iChatIntro;
    @NonNull
    public final MyAISettingsItem iCoverPage;
    @NonNull
    public final MyAISettingsItem iChatDesign;
    @NonNull
    public final MyAISettingsItem iSocialMediaLinks;
    @NonNull
    public final MyAISettingsItem iEmail;

    /**
     * Nine of the parameters share the type MyAISettingsItem, so their order alone decides which
     * row lands in which field. Swapping iDocs and iChatIntro, for example, compiles but makes
     * each field point at the other row.
     */
    public MyAISettingsBinding(@NonNull ConstraintLayout root, @NonNull CardView cvIvAppBarGoatAvatar,
            @NonNull ImageView ivAppBarGoatAvatar, @NonNull ImageView ivAppBarGoatAvatarPlaceholder,
            @NonNull ImageView ivBtnGoBack, @NonNull TextView tvAppBarGoatName, @NonNull MyAISettingsItem iBio,
            @NonNull MyAISettingsItem iToneOfVoice, @NonNull MyAISettingsItem iInstructions, @NonNull MyAISettingsItem iDocs,
            @NonNull MyAISettingsItem iChatIntro, @NonNull MyAISettingsItem iCoverPage, @NonNull MyAISettingsItem iChatDesign,
            @NonNull MyAISettingsItem iSocialMediaLinks, @NonNull MyAISettingsItem iEmail) {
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
