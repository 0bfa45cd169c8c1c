/*
 * Binds a goat card either by inflating the item layout or by attaching to a view that is already
 * inflated. inflate creates the card without attaching it and passes it to bind. bind finds each
 * required child by id and then either builds the binding or throws an exception naming the first
 * missing id. The constructor only stores the views that were found, and getRoot returns the
 * CardView that serves as the list item view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import plus.adaptive.goatchat.R;

/**
 * Binding for layout/item_goat.xml: a goat card in the trending, new and paged goat lists (GoatAdapter2, GoatListAdapter, GoatAdapter).
 */
public final class ItemGoatBinding {
    @NonNull
    public final CardView root;
    @NonNull
    public final ConstraintLayout clPopularMsg;
    @NonNull
    public final ImageView ivFunctionType;
    @NonNull
    public final ImageView ivGoatAvatar;
    @NonNull
    public final ImageView ivGoatBg;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final RecyclerView rvTags;
    @NonNull
    public final TextView tvHeader;
    @NonNull
    public final TextView tvMsgCount;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvPopularMsg;

    public ItemGoatBinding(@NonNull CardView root, @NonNull ConstraintLayout clPopularMsg, @NonNull ImageView ivFunctionType, @NonNull ImageView ivGoatAvatar, @NonNull ImageView ivGoatBg, @NonNull ImageView ivStatus, @NonNull RecyclerView rvTags, @NonNull TextView tvHeader, @NonNull TextView tvMsgCount, @NonNull TextView tvName, @NonNull TextView tvNickname, @NonNull TextView tvPopularMsg) {
        this.root = root;
        this.clPopularMsg = clPopularMsg;
        this.ivFunctionType = ivFunctionType;
        this.ivGoatAvatar = ivGoatAvatar;
        this.ivGoatBg = ivGoatBg;
        this.ivStatus = ivStatus;
        this.rvTags = rvTags;
        this.tvHeader = tvHeader;
        this.tvMsgCount = tvMsgCount;
        this.tvName = tvName;
        this.tvNickname = tvNickname;
        this.tvPopularMsg = tvPopularMsg;
    }

    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static ItemGoatBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_goat, parent, false));
    }

    /**
     * Looks up the eleven children in a fixed order, and when several are missing only the first
     * in that order is reported. For example, if iv_goat_avatar and tv_name are both absent, the
     * lookups stop at iv_goat_avatar and the exception names that id.
     */
    @NonNull
    public static ItemGoatBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; a missing view is named in the exception below.
        int id;
        // Every failed lookup breaks out of this labeled block and skips the return, so control
        // reaches the throw with id still set to the view that was not found.
        missingId: {
            id = R.id.cl_popular_msg;
            // findChildViewById returns null when no child has the id, and that null is the signal
            // to stop.
            ConstraintLayout clPopularMsg = ViewBindings.findChildViewById(rootView, id);
            if (clPopularMsg == null) {
                break missingId;
            }
            id = R.id.iv_function_type;
            ImageView ivFunctionType = ViewBindings.findChildViewById(rootView, id);
            if (ivFunctionType == null) {
                break missingId;
            }
            id = R.id.iv_goat_avatar;
            ImageView ivGoatAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivGoatAvatar == null) {
                break missingId;
            }
            id = R.id.iv_goat_bg;
            ImageView ivGoatBg = ViewBindings.findChildViewById(rootView, id);
            if (ivGoatBg == null) {
                break missingId;
            }
            id = R.id.iv_status;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }
            id = R.id.rv_tags;
            RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
            if (rvTags == null) {
                break missingId;
            }
            id = R.id.tv_header;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }
            id = R.id.tv_msg_count;
            TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgCount == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }
            id = R.id.tv_popular_msg;
            TextView tvPopularMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvPopularMsg == null) {
                break missingId;
            }
            // The root is cast without a check, so a root view that is not a CardView fails here
            // with ClassCastException, after all children were already found.
            return new ItemGoatBinding((CardView) rootView, clPopularMsg, ivFunctionType, ivGoatAvatar, ivGoatBg, ivStatus, rvTags, tvHeader, tvMsgCount, tvName, tvNickname, tvPopularMsg);
        }
        // Turns the numeric id into its resource name, so the message shows a readable layout id
        // instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A partial binding is never returned; a layout that lacks any required child always ends
        // in this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
