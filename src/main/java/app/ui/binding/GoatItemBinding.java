/*
 * Holds the views of one goat card that its adapter reads. The constructor accepts every view the
 * caller found but keeps only a subset.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a goat card (layout/item_my_a_i_example.xml in GoatSampleAdapter). The views that
 * are looked up but never read are taken by the constructor and not kept.
 */
public final class GoatItemBinding {
    @NonNull
    public final CardView root;
    public final ImageView ivAiBadge;
    public final ImageView ivGoatAvatar;
    public final ImageView ivGoatBg;
    public final ImageView ivStatus;
    public final RecyclerView rvTags;
    public final TextView tvGoatName;
    public final TextView tvGoatNickname;
    public final TextView tvHeader;
    public final TextView tvMsgCnt;
    public final TextView tvUserCnt;

    /**
     * Seventeen arguments, eleven kept. clFooter, clNickname, cvIvGoatAvatar, ivMsgCnt, llMsgCnt
     * and llUserCnt are dropped after the call. To use one of them, add a field and an assignment
     * here; changing the caller is not enough.
     */
    public GoatItemBinding(@NonNull CardView root, ConstraintLayout clFooter, ConstraintLayout clNickname,
            CardView cvIvGoatAvatar, ImageView ivAiBadge, ImageView ivGoatAvatar, ImageView ivGoatBg,
            ImageView ivMsgCnt, ImageView ivStatus, LinearLayout llMsgCnt, LinearLayout llUserCnt,
            RecyclerView rvTags, TextView tvGoatName, TextView tvGoatNickname, TextView tvHeader,
            TextView tvMsgCnt, TextView tvUserCnt) {
        this.root = root;
        this.ivAiBadge = ivAiBadge;
        this.ivGoatAvatar = ivGoatAvatar;
        this.ivGoatBg = ivGoatBg;
        this.ivStatus = ivStatus;
        this.rvTags = rvTags;
        this.tvGoatName = tvGoatName;
        this.tvGoatNickname = tvGoatNickname;
        this.tvHeader = tvHeader;
        this.tvMsgCnt = tvMsgCnt;
        this.tvUserCnt = tvUserCnt;
    }
}
