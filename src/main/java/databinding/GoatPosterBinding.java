/*
 * Keeps the poster's ten views as public final fields. DialogFragmentMyAIPosterShareBinding holds
 * this binding as iPoster, so the whole poster can be filled through one object. The constructor
 * stores its arguments without lookup or null check, and there is no getRoot, so the root field is
 * used directly.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for layout/layout_my_a_i_poster.xml (the i_poster include of
 * dialog_fragment_my_a_i_poster_share), built by PosterShareDialog from the views it looks up
 * (only those it binds later are kept).
 */
public final class GoatPosterBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivGoatAvatar;
    @NonNull
    public final ImageView ivVerifiedBadge;
    @NonNull
    public final RecyclerView rvTags;
    @NonNull
    public final TextView tvGoatName;
    @NonNull
    public final TextView tvGoatNickname;
    @NonNull
    public final TextView tvHeader;
    @NonNull
    public final TextView tvMsgCnt;
    @NonNull
    public final TextView tvUserCnt;

    /**
     * Three ImageViews come in a row, then five TextViews (name, nickname, header, message count,
     * user count). A swap within a run still compiles, so keep the field order.
     */
    public GoatPosterBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBg, @NonNull ImageView ivGoatAvatar,
            @NonNull ImageView ivVerifiedBadge, @NonNull RecyclerView rvTags, @NonNull TextView tvGoatName,
            @NonNull TextView tvGoatNickname, @NonNull TextView tvHeader, @NonNull TextView tvMsgCnt,
            @NonNull TextView tvUserCnt) {
        this.root = root;
        this.ivBg = ivBg;
        this.ivGoatAvatar = ivGoatAvatar;
        this.ivVerifiedBadge = ivVerifiedBadge;
        this.rvTags = rvTags;
        this.tvGoatName = tvGoatName;
        this.tvGoatNickname = tvGoatNickname;
        this.tvHeader = tvHeader;
        this.tvMsgCnt = tvMsgCnt;
        this.tvUserCnt = tvUserCnt;
    }
}
