/*
 * Holds the views of a feed-post item layout and is built only through inflate. inflate inflates
 * the layout, then resolves each required child by id before it calls the constructor. Twenty
 * child ids are checked; twelve of the views found, plus the root, are kept as public final
 * fields, and the rest only have to exist. The first absent id ends the lookup, and its resource
 * name goes into a NullPointerException. A layout change that drops or renames any listed id
 * therefore breaks every call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import plus.adaptive.goatchat.R;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so showing new data means changing the
 * content of these views, not replacing them.
 */
public final class GcFeedPostBinding {
    /**
     * The inflated layout's top view. inflate casts it to ConstraintLayout, so a layout whose root
     * is another type throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivBtnLike;
    @NonNull
    public final ImageView ivGoatAvatar;
    @NonNull
    public final ImageView ivMessageCount;
    @NonNull
    public final LinearLayout llBtnLike;
    @NonNull
    public final LinearLayout llBtnShare;
    /**
     * Nested lists inside the item. This class sets no adapter or layout manager on either
     * rvMessages or rvTags.
     */
    @NonNull
    public final RecyclerView rvMessages;
    @NonNull
    public final RecyclerView rvTags;
    @NonNull
    public final TextView tvBtnLike;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvGoatName;
    @NonNull
    public final TextView tvGoatNickname;
    @NonNull
    public final TextView tvMessageCount;
    public GcFeedPostBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBtnLike,
            @NonNull ImageView ivGoatAvatar,
            @NonNull ImageView ivMessageCount,
            @NonNull LinearLayout llBtnLike,
            @NonNull LinearLayout llBtnShare,
            @NonNull RecyclerView rvMessages,
            @NonNull RecyclerView rvTags,
            @NonNull TextView tvBtnLike,
            @NonNull TextView tvDate,
            @NonNull TextView tvGoatName,
            @NonNull TextView tvGoatNickname,
            @NonNull TextView tvMessageCount) {
        this.root = rootView;
        this.ivBtnLike = ivBtnLike;
        this.ivGoatAvatar = ivGoatAvatar;
        this.ivMessageCount = ivMessageCount;
        this.llBtnLike = llBtnLike;
        this.llBtnShare = llBtnShare;
        this.rvMessages = rvMessages;
        this.rvTags = rvTags;
        this.tvBtnLike = tvBtnLike;
        this.tvDate = tvDate;
        this.tvGoatName = tvGoatName;
        this.tvGoatNickname = tvGoatNickname;
        this.tvMessageCount = tvMessageCount;
    }

    @NonNull
    @SuppressWarnings("UnusedVariable")
    public static GcFeedPostBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_g_c_feed_post, parent, false);
        // Holds the id being checked. After a break it still names the missing view, which is how
        // the error message finds it.
        int id;
        // Each required child is looked up in turn; the id of the first missing one is reported.
        missingId: {
            // These four containers, like iv_chat_bg, iv_goat_verified, ll_message_count and
            // tv_ai_badge below, are looked up only to require that they exist. None of them is
            // passed to the constructor.
            id = R.id.cl_chat;
            ConstraintLayout clChat = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (clChat == null) {
                break missingId;
            }
            id = R.id.cl_footer;
            ConstraintLayout clFooter = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (clFooter == null) {
                break missingId;
            }
            id = R.id.cl_goat;
            ConstraintLayout clGoat = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (clGoat == null) {
                break missingId;
            }
            id = R.id.cl_goat_image;
            ConstraintLayout clGoatImage = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (clGoatImage == null) {
                break missingId;
            }
            id = R.id.iv_btn_like;
            ImageView ivBtnLike = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivBtnLike == null) {
                break missingId;
            }
            id = R.id.iv_chat_bg;
            ImageView ivChatBg = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivChatBg == null) {
                break missingId;
            }
            id = R.id.iv_goat_avatar;
            ImageView ivGoatAvatar = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivGoatAvatar == null) {
                break missingId;
            }
            id = R.id.iv_goat_verified;
            ImageView ivGoatVerified = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivGoatVerified == null) {
                break missingId;
            }
            id = R.id.iv_message_count;
            ImageView ivMessageCount = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivMessageCount == null) {
                break missingId;
            }
            id = R.id.ll_btn_like;
            LinearLayout llBtnLike = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (llBtnLike == null) {
                break missingId;
            }
            id = R.id.ll_btn_share;
            LinearLayout llBtnShare = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (llBtnShare == null) {
                break missingId;
            }
            id = R.id.ll_message_count;
            LinearLayout llMessageCount = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (llMessageCount == null) {
                break missingId;
            }
            id = R.id.rv_messages;
            RecyclerView rvMessages = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (rvMessages == null) {
                break missingId;
            }
            id = R.id.rv_tags;
            RecyclerView rvTags = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (rvTags == null) {
                break missingId;
            }
            id = R.id.tv_ai_badge;
            TextView tvAiBadge = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvAiBadge == null) {
                break missingId;
            }
            id = R.id.tv_btn_like;
            TextView tvBtnLike = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvBtnLike == null) {
                break missingId;
            }
            id = R.id.tv_date;
            TextView tvDate = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.tv_goat_name;
            TextView tvGoatName = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvGoatName == null) {
                break missingId;
            }
            id = R.id.tv_goat_nickname;
            TextView tvGoatNickname = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvGoatNickname == null) {
                break missingId;
            }
            id = R.id.tv_message_count;
            TextView tvMessageCount = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvMessageCount == null) {
                break missingId;
            }
            // Reached only when all twenty lookups succeed. Several arguments share a type, so a
            // swap in this order would compile silently and bind the wrong views.
            return new GcFeedPostBinding((ConstraintLayout) root, ivBtnLike, ivGoatAvatar, ivMessageCount,
                    llBtnLike, llBtnShare, rvMessages, rvTags, tvBtnLike, tvDate, tvGoatName, tvGoatNickname,
                    tvMessageCount);
        }
        // getResourceName returns the full name, so a missing R.id.tv_date gives a message ending
        // in id/tv_date. It throws Resources.NotFoundException if the id has no resource.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
