/*
 * Carries the eleven views that TopRatedGoatAdapter reads and writes when it binds a goat card.
 * The binding is built only after onCreateViewHolder has found every required child, including
 * several that it checks for presence but keeps no field for. The outer CardView is stored as
 * rootView, which getRoot returns.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout/item_top_rated_goat.xml that TopRatedGoatAdapter reads: a top-rated goat card.
 */
public final class TopRatedGoatBinding {
    @NonNull
    public final CardView rootView;
    @NonNull
    public final ImageView ivGoatAvatar;
    @NonNull
    public final ImageView ivGoatBg;
    /**
     * On bind, the adapter sets this image to the goat's function-type icon, either image or chat,
     * next to the message count.
     */
    @NonNull
    public final ImageView ivMsgCnt;
    @NonNull
    public final ImageView ivStatus;
    /**
     * The holder gives this list a horizontal layout manager and spacing once. Each bind then sets
     * a new tag adapter on it.
     */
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

    public TopRatedGoatBinding(@NonNull CardView rootView, @NonNull ImageView ivGoatAvatar, @NonNull ImageView ivGoatBg, @NonNull ImageView ivMsgCnt, @NonNull ImageView ivStatus, @NonNull RecyclerView rvTags, @NonNull TextView tvGoatName, @NonNull TextView tvGoatNickname, @NonNull TextView tvHeader, @NonNull TextView tvMsgCnt, @NonNull TextView tvUserCnt) {
        this.rootView = rootView;
        this.ivGoatAvatar = ivGoatAvatar;
        this.ivGoatBg = ivGoatBg;
        this.ivMsgCnt = ivMsgCnt;
        this.ivStatus = ivStatus;
        this.rvTags = rvTags;
        this.tvGoatName = tvGoatName;
        this.tvGoatNickname = tvGoatNickname;
        this.tvHeader = tvHeader;
        this.tvMsgCnt = tvMsgCnt;
        this.tvUserCnt = tvUserCnt;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
