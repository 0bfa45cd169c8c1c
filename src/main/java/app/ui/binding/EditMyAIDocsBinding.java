/*
 * Keeps the views of the documents step: an app bar, an add-file control, a continue button and
 * two list sections (examples and files). Each section is a LinearLayout plus a RecyclerView. The
 * binding only stores what the caller found. Adapters, visibility and click handling all live in
 * the owner.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import plus.adaptive.goatchat.core.ui.view.MyAIButton;

/**
 * Binding for layout/fragment_edit_my_a_i_docs.xml, built by EditMyAIDocsFragment from the views it
 * looks up.
 */
public final class EditMyAIDocsBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView appBarTitle;
    /**
     * The add-file control is a plain TextView, not a button class, so it only acts on taps once
     * the owner sets a click listener on it.
     */
    @NonNull
    public final TextView btnAddFile;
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
     * The binding keeps no link between a LinearLayout and the RecyclerView of the same section.
     * Showing or hiding a whole section is up to the caller.
     */
    @NonNull
    public final LinearLayout llExamples;
    @NonNull
    public final LinearLayout llFiles;
    @NonNull
    public final RecyclerView rvExamples;
    @NonNull
    public final RecyclerView rvFiles;

    /**
     * Two LinearLayouts and two RecyclerViews come in back to back. Swapping the examples and
     * files pair compiles and binds the lists to the wrong sections.
     */
    public EditMyAIDocsBinding(@NonNull ConstraintLayout root, @NonNull TextView appBarTitle,
            @NonNull TextView btnAddFile, @NonNull MyAIButton btnContinue,
            @NonNull CardView cvIvAppBarGoatAvatar, @NonNull ImageView ivAppBarGoatAvatar,
            @NonNull ImageView ivAppBarGoatAvatarPlaceholder, @NonNull ImageView ivBtnGoBack,
            @NonNull LinearLayout llExamples, @NonNull LinearLayout llFiles,
            @NonNull RecyclerView rvExamples, @NonNull RecyclerView rvFiles) {
        this.root = root;
        this.appBarTitle = appBarTitle;
        this.btnAddFile = btnAddFile;
        this.btnContinue = btnContinue;
        this.cvIvAppBarGoatAvatar = cvIvAppBarGoatAvatar;
        this.ivAppBarGoatAvatar = ivAppBarGoatAvatar;
        this.ivAppBarGoatAvatarPlaceholder = ivAppBarGoatAvatarPlaceholder;
        this.ivBtnGoBack = ivBtnGoBack;
        this.llExamples = llExamples;
        this.llFiles = llFiles;
        this.rvExamples = rvExamples;
        this.rvFiles = rvFiles;
    }
}
