/*
 * RecyclerView adapter over a list of ListItem entries, each of which reports its own view type.
 * The constructor seeds the list with one header through DiffUtil and dispatches that change.
 * Three view holders are created by view type number: header, space and placeholder. Only space
 * holders are bound, which sizes their root to a height of zero dp. ItemDiffCallback treats any
 * two headers, or any two spaces, as the same item with the same content.
 */
package app.interests;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;


import plus.adaptive.goatchat.databinding.PlaceholderBinding;

import app.ui.binding.SingleLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.databinding.SpaceItemBinding;

import util.HashUtils;

import app.feed.ViewInflater;
import kotlin.collections.CollectionsKt;

public final class InterestsAdapter extends RecyclerView.Adapter {
    /**
     * Backing list that counting, binding and diffing all read. It is raw-typed, so entries are
     * cast to ListItem on every read.
     */
    public final ArrayList items = new ArrayList<>();

    /**
     * Spacer item with no fields. Every instance compares equal to every other and hashes to the
     * same value.
     */
    public static final class SpaceItem implements ListItem {

        public SpaceItem() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SpaceItem)) {
                return false;
            }
            // Both sides are the constant zero, so this returns true for every SpaceItem.
            return Float.compare(0.0F, 0.0F) == 0;
        }

        public int hashCode() {
            return Float.floatToIntBits(0.0F);
        }

        public String toString() {
            return "SpaceItem(heightInDp=0.0)";
        }

        @Override
        public int getViewType() {
            return 0;
        }
    }

    /**
     * Marker item for the first row. It does not override equals, so two headers are equal only
     * when they are the same object.
     */
    public static final class HeaderItem implements ListItem {
        @Override
        public int getViewType() {
            return 1;
        }
    }

    public static abstract class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class HeaderViewHolder extends ItemViewHolder {
        public HeaderViewHolder(SingleLayoutBinding binding) {
            super(binding.root);
        }
    }

    public final class PlaceholderViewHolder extends ItemViewHolder {
        public PlaceholderViewHolder(PlaceholderBinding binding) {
            super((View) binding.root);
        }
    }

    public final class SpaceViewHolder extends ItemViewHolder {
        public final SpaceItemBinding binding;

        public SpaceViewHolder(SpaceItemBinding binding) {
            super((Space) binding.root);
            this.binding = binding;
        }
    }

    /**
     * Compares two item lists by item class alone. It stores the references it is given, so the
     * old side is whatever list the caller passes.
     */
    public static final class ItemDiffCallback extends DiffUtil.Callback {
        public final List<ListItem> newItems;
        public final List<ListItem> oldItems;

        public ItemDiffCallback(List<? extends ListItem> oldItems, List<? extends ListItem> newItems) {
            Intrinsics.checkNotNullParameter(oldItems, "oldItems");
            this.oldItems = (List<ListItem>) oldItems;
            this.newItems = (List<ListItem>) newItems;
        }

        @Override
        public final int getNewListSize() {
            return this.newItems.size();
        }

        @Override
        public final int getOldListSize() {
            return this.oldItems.size();
        }

        /**
         * True only for a header paired with a header or a space paired with a space. Any other
         * pair reports changed content.
         */
        @Override
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            ListItem listItem = this.oldItems.get(oldItemPosition);
            ListItem listItem2 = this.newItems.get(newItemPosition);
            if ((listItem instanceof HeaderItem) && (listItem2 instanceof HeaderItem)) {
                return true;
            }
            if ((listItem instanceof SpaceItem) && (listItem2 instanceof SpaceItem)) {
                return true;
            }
            return false;
        }

        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            ListItem listItem = this.oldItems.get(oldItemPosition);
            ListItem listItem2 = this.newItems.get(newItemPosition);
            // Uses the same class pairing as areContentsTheSame, so a mixed pair is always treated
            // as two different items.
            return ((listItem instanceof HeaderItem) && (listItem2 instanceof HeaderItem)) || ((listItem instanceof SpaceItem) && (listItem2 instanceof SpaceItem));
        }
    }

    public interface ListItem {
        int getViewType();
    }

    public InterestsAdapter() {
        List newItems = CollectionsKt.listOf(new HeaderItem());
        // The diff is taken before the list is cleared because the callback reads items as its old
        // side. Here that list starts empty, so the result is a single insertion at position 0.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemDiffCallback(items, newItems));
        items.clear();
        items.addAll((Collection) newItems);
        // Dispatching after the list swap lets RecyclerView read the new count of 1 when it
        // handles the insertion.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The item's own type number is passed through HashUtils.ordinal before RecyclerView sees
        // it.
        return HashUtils.ordinal(((ListItem) this.items.get(position)).getViewType());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItem item = (ListItem) this.items.get(position);
        // Both checks must pass. Header and placeholder holders, and a holder paired with a
        // mismatched item, are left unbound.
        if (holder instanceof SpaceViewHolder && item instanceof SpaceItem) {
            Intrinsics.checkNotNullParameter((SpaceItem) item, "item");
            SpaceItemBinding binding = ((SpaceViewHolder) holder).binding;
            // The space height is given in dp (unit 1)
            int dpToPx = (int) TypedValue.applyDimension(1, 0.0F, ((Space) binding.root).getResources().getDisplayMetrics());
            View root = (Space) binding.root;
            // The layout params are edited and then set again so the view picks up the new height.
            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
            layoutParams.height = dpToPx;
            root.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // View type 0 builds the header, 1 builds a space holder, and any other value builds a
        // placeholder.
        if (viewType == 0) {
            View view = ViewInflater.inflate(parent, R.layout.item_user_interests_picker_header, parent, false);
            // If inflation yields null, a NullPointerException naming rootView is thrown.
            if (view != null) {
                LinearLayout linearLayout = (LinearLayout) view;
                return new HeaderViewHolder(new SingleLayoutBinding(linearLayout, 1));
            }
            throw new NullPointerException("rootView");
        } else if (viewType == 1) {
            return new SpaceViewHolder(SpaceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        } else {
            return new PlaceholderViewHolder(PlaceholderBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        }
    }
}
