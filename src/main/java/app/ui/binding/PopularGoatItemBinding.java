/*
 * Binds a popular goat card in one of two ways. inflate creates the card unattached and hands it
 * to bind, or bind is called directly on a view inflated elsewhere. bind finds nine required
 * children by id in a fixed order and throws, naming the first missing id, before any binding
 * exists; the constructor then just stores them. The card shares ids such as iv_function_type and
 * iv_goat_avatar with the goat card layout, but adds an action icon and label and uses
 * tv_goat_name and tv_message_count.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import plus.adaptive.goatchat.R;

/**
 * Binding for layout/item_popular_goat.xml: a popular goat card (PopularGoatAdapter).
 */
public final class PopularGoatItemBinding {
    @NonNull
    public final CardView root;
    @NonNull
    public final ImageView ivActionIcon;
    @NonNull
    public final ImageView ivFunctionType;
    @NonNull
    public final ImageView ivGoatAvatar;
    @NonNull
    public final ImageView ivGoatBg;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvGoatName;
    @NonNull
    public final TextView tvHeader;
    @NonNull
    public final TextView tvMessageCount;

    public PopularGoatItemBinding(@NonNull CardView root, @NonNull ImageView ivActionIcon, @NonNull ImageView ivFunctionType, @NonNull ImageView ivGoatAvatar, @NonNull ImageView ivGoatBg, @NonNull ImageView ivStatus, @NonNull TextView tvAction, @NonNull TextView tvGoatName, @NonNull TextView tvHeader, @NonNull TextView tvMessageCount) {
        this.root = root;
        this.ivActionIcon = ivActionIcon;
        this.ivFunctionType = ivFunctionType;
        this.ivGoatAvatar = ivGoatAvatar;
        this.ivGoatBg = ivGoatBg;
        this.ivStatus = ivStatus;
        this.tvAction = tvAction;
        this.tvGoatName = tvGoatName;
        this.tvHeader = tvHeader;
        this.tvMessageCount = tvMessageCount;
    }

    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static PopularGoatItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_popular_goat, parent, false));
    }

    /**
     * The lookup order decides which id is reported when several views are missing. For example,
     * if iv_action_icon and tv_header are both absent, the very first check fails and the message
     * names iv_action_icon.
     */
    @NonNull
    public static PopularGoatItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; a missing view is named in the exception below.
        int id;
        // A null result at any step breaks out of this block with id still holding the id that was
        // looked up, so the code after the block always knows which view was missing.
        missingId: {
            id = R.id.iv_action_icon;
            ImageView ivActionIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivActionIcon == null) {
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
            id = R.id.tv_action;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }
            id = R.id.tv_goat_name;
            TextView tvGoatName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoatName == null) {
                break missingId;
            }
            id = R.id.tv_header;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }
            id = R.id.tv_message_count;
            TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageCount == null) {
                break missingId;
            }
            // The root is cast to CardView without a check, so a root of any other type ends in
            // ClassCastException here, after all children were already found.
            return new PopularGoatItemBinding((CardView) rootView, ivActionIcon, ivFunctionType, ivGoatAvatar, ivGoatBg, ivStatus, tvAction, tvGoatName, tvHeader, tvMessageCount);
        }
        // getResourceName converts the numeric id to its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
