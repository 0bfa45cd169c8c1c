/*
 * Shows a list of share choices in a RecyclerView, each row an icon and a label, and reports which
 * choice the user tapped. setItems replaces the backing list and redraws every row.
 * onCreateViewHolder inflates a row and collects its icon and name views into a binding.
 * onBindViewHolder fills that row from the item at its position and attaches a
 * ShareOptionClickAction, which passes the item's option to the listener field. The listener can
 * be set or swapped at any time, because the action reads it only when the tap happens.
 */
package share;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.ViewInflater;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import layouts.ShareOptionItemBinding;

import plus.adaptive.goatchat.R;


import app.text.ClickBinder;
import androidx.viewbinding.ViewBindings;

public final class ShareOptionAdapter extends RecyclerView.Adapter {

    /**
     * Nullable; ShareOptionClickAction reads it at tap time, so taps made while it is null are
     * dropped.
     */
    public OnOptionClickListener listener;

    /**
     * Raw list of ShareItem values; its size is the item count, and bind casts each entry back to
     * ShareItem.
     */
    public final ArrayList items = new ArrayList();

    public interface OnOptionClickListener {

        void onOptionClick(ShareOption shareOption);
    }

    public final class ShareOptionViewHolder extends RecyclerView.ViewHolder {

        public final ShareOptionItemBinding binding;

        public ShareOptionViewHolder(ShareOptionItemBinding itemBinding) {
            super((LinearLayout) itemBinding.root);
            this.binding = itemBinding;
        }
    }

    /**
     * Value object for one row; equals compares the option by reference, then the image resource
     * id, then the name.
     */
    public static final class ShareItem {

        public final ShareOption option;
        public final int imageResId;
        public final String name;

        public ShareItem(ShareOption shareOption, int i, String str) {

            this.option = shareOption;
            this.imageResId = i;
            this.name = str;
        }

        @Override
        public final String toString() {

            StringBuilder sb = new StringBuilder("Item(option=");
            sb.append(this.option);
            sb.append(", imageResId=");
            sb.append(this.imageResId);
            sb.append(", name=");
            return sb.append(this.name).append(')').toString();
        }

        @Override
        public final boolean equals(Object obj) {

            if (this == obj) {
                return true;
            }

            if (!(obj instanceof ShareItem)) {
                return false;
            }
            ShareItem shareItem = (ShareItem) obj;

            if (this.option != shareItem.option) {
                return false;
            }

            if (this.imageResId != shareItem.imageResId) {
                return false;
            }

            if (!Intrinsics.areEqual(this.name, shareItem.name)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {

            // Combines the fields as ((option hash * 31) + imageResId) * 31 + name hash; a null
            // name makes this throw, while equals still accepts a null name.
            return this.name.hashCode() + (((this.option.hashCode() * 31) + this.imageResId) * 31);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        ShareOptionViewHolder shareOptionViewHolder = (ShareOptionViewHolder) viewHolder;
        ShareItem shareItem = (ShareItem) this.items.get(i);
        // Throws if the stored entry is null, before any view is touched.
        Intrinsics.checkNotNullParameter(shareItem, "item");

        ShareOptionItemBinding itemBinding = shareOptionViewHolder.binding;

        LinearLayout linearLayout = (LinearLayout) itemBinding.root;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "root");
        // A fresh click action is set on every bind, so a recycled row forwards its current item
        // and not the one it showed before.
        ClickBinder.setOnClickAction(linearLayout, new ShareOptionClickAction(this, shareItem));

        ((ImageView) itemBinding.icon).setImageResource(shareItem.imageResId);

        ((TextView) itemBinding.name).setText(shareItem.name);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        // Inflated without attaching, because RecyclerView adds the row to the parent itself.
        View inflate = ViewInflater.inflate(parent, "parent", R.layout.item_g_c_share_option, parent, false);
        // i2 always holds the id being looked up, so the exception below names the first child
        // view that is missing.
        int i2 = R.id.iv_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_icon);
        if (imageView != null) {
            i2 = R.id.tv_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_name);
            if (textView != null) {
                ShareOptionItemBinding itemBinding = new ShareOptionItemBinding((LinearLayout) inflate, imageView, textView);
                return new ShareOptionViewHolder(itemBinding);
            }
        }
        // Reached only when a child is missing; for example, if tv_name is absent, i2 still holds
        // R.id.tv_name and the message names that resource.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void setItems(List<ShareItem> list) {

        // Clearing and refilling the same list keeps the field's reference fixed; every row is
        // then redrawn rather than diffed.
        ArrayList arrayList = this.items;
        arrayList.clear();
        arrayList.addAll(list);

        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
