/*
 * Shows a list of icon, title and subtitle rows from the items list. The owner fills items and
 * dispatches a DiffCallback result; getItemCount and onBindViewHolder then read the same list.
 * Item equality drives the content check, and titles alone decide identity. onCreateViewHolder
 * builds a binding per row and fails fast when the layout lacks a required child view.
 */
package plus.adaptive.goatchat.ui.myai.about;

import androidx.viewbinding.ViewBindings;

import app.feed.ViewInflater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;


import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.databinding.ItemMyAILearnMoreBinding;

public final class LearnMoreAdapter extends RecyclerView.Adapter {
    /**
     * Backing list shared with DiffCallback as its old list; callers mutate it in place and then
     * dispatch the diff, so it must match what the adapter was last told.
     */
    public final ArrayList<Item> items;


    public LearnMoreAdapter() {
        this.items = new ArrayList<>();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = ViewInflater.inflate(viewGroup, "parent", R.layout.item_my_a_i_learn_more, viewGroup, false);

        // id always holds the last id looked up, so the exception below names the first child that
        // was missing.
        int id;
        id = R.id.iv_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, id);
        if (imageView != null) {
            id = R.id.tv_subtitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
            if (textView != null) {
                id = R.id.tv_title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, id);
                if (textView2 != null) {
                    ItemMyAILearnMoreBinding binding = new ItemMyAILearnMoreBinding((ConstraintLayout) inflate, imageView, textView, textView2);
                    return new ViewHolder(binding);
                }
            }
        }
        // Reached only when one of the three lookups returned null; for example a missing tv_title
        // reports that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;

        // Throws IndexOutOfBoundsException if items shrank without a matching notify, since the
        // position comes from the RecyclerView.
        Item item = (Item) this.items.get(i);
        Intrinsics.checkNotNullParameter(item, "item");
        ItemMyAILearnMoreBinding binding = viewHolder2.binding;
        ((ImageView) binding.ivIcon).setImageResource(item.icResId);
        ((TextView) binding.tvTitle).setText(item.title);
        ((TextView) binding.tvSubtitle).setText(item.subtitle);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        public final ItemMyAILearnMoreBinding binding;

        public ViewHolder(ItemMyAILearnMoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Compares an old and new item list by index; both lists must stay unchanged while DiffUtil
     * runs.
     */
    public static final class DiffCallback extends DiffUtil.Callback {
        public final List<Item> newItems;
        public final List<Item> oldItems;

        /**
         * Only oldItems is checked for null here; a null newItems fails later in getNewListSize.
         */
        public DiffCallback(ArrayList arrayList, List list) {
            Intrinsics.checkNotNullParameter(arrayList, "oldItems");
            this.oldItems = arrayList;
            this.newItems = list;
        }

        @Override
        public final boolean areContentsTheSame(int i, int i2) {
            // Uses Item.equals, so a change to icon, title or subtitle marks the row as changed
            // and rebinds it.
            return Intrinsics.areEqual((Item) this.oldItems.get(i), (Item) this.newItems.get(i2));
        }

        @Override
        public final boolean areItemsTheSame(int i, int i2) {
            // Two items with the same title count as the same row even if icon or subtitle differ,
            // so duplicate titles can be matched to each other.
            return Intrinsics.areEqual(((Item) this.oldItems.get(i)).title, ((Item) this.newItems.get(i2)).title);
        }

        @Override
        public final int getNewListSize() {
            return this.newItems.size();
        }

        @Override
        public final int getOldListSize() {
            return this.oldItems.size();
        }
    }

    /**
     * Immutable row value; equals and hashCode cover all three fields.
     */
    public static final class Item {

        public final int icResId;

        public final String subtitle;
        public final String title;

        public Item(String title, int icResId, String subtitle) {
            this.icResId = icResId;
            this.title = title;
            this.subtitle = subtitle;
        }

        @Override
        public final int hashCode() {
            // Hash folds icResId, then title, then subtitle with factor 31: icResId 2, title "a"
            // (97), subtitle "b" (98) give (2*31+97)*31+98 = 5027.
            return this.subtitle.hashCode() + (this.title.hashCode() + this.icResId * 31) * 31;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Item(icResId=");
            sb.append(this.icResId);
            sb.append(", title=");
            sb.append(this.title);
            sb.append(", subtitle=");
            sb.append(this.subtitle);
            return sb.append(')').toString();
        }

        @Override
        public final boolean equals(Object obj) {
            // Same reference is equal at once; otherwise every field must match, and a differing
            // icResId returns false before any string is compared.
            if (this != obj) {
                if (!(obj instanceof Item)) {
                    return false;
                }
                Item item = (Item) obj;
                if (this.icResId == item.icResId) {
                    if (Intrinsics.areEqual(this.title, item.title)) {
                        if (Intrinsics.areEqual(this.subtitle, item.subtitle)) {
                            return true;
                        }
                    }
                } else {
                    return false;
                }
            } else {
                return true;
            }
            return false;
        }

    }
}
