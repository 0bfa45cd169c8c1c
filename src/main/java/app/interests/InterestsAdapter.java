package app.interests;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.lifecycle.h0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p_2;

import wearable.data.w2_2;

import bindings.PlaceholderBinding;

import app.ui.binding.SingleLayoutBinding;

import ha.j_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import plus.adaptive.goatchat.R;

import util.HashUtils;

import views.ViewInflater;

/**
 * Adapter for the interests picker, which currently holds a single header item.
 */
public final class InterestsAdapter extends RecyclerView.e_2 {
    public final ArrayList items = new ArrayList<>();

    /**
     * Spacer row with a fixed height of zero dp; all instances are equal.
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
            return Float.compare(0.0F, 0.0F) == 0;
        }

        public int hashCode() {
            return Float.floatToIntBits(0.0F);
        }

        public String toString() {
            return "SpaceItem(heightInDp=0.0)";
        }

        /**
         * This is the view type for a spacer. The create-view code expects the ordinal mapping to
         * turn it into the right branch.
         */
        @Override
        public int getViewType() {
            return 0;
        }
    }

    public static final class HeaderItem implements ListItem {
        @Override
        public int getViewType() {
            return 1;
        }
    }

    public static abstract class ItemViewHolder extends RecyclerView.b0_2 {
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
        public final h0_2 binding;

        public SpaceViewHolder(h0_2 binding) {
            super((Space) binding.a);
            this.binding = binding;
        }
    }

    /**
     * Diff callback that matches headers with headers and spacers with spacers, and treats any
     * other pair as unrelated.
     */
    public static final class ItemDiffCallback extends p_2.b_2 {
        public final List<ListItem> newItems;
        public final List<ListItem> oldItems;

        public ItemDiffCallback(List<? extends ListItem> oldItems, List<? extends ListItem> newItems) {
            j_2.f(oldItems, "oldItems");
            // The old items list is checked for null here; the new items list is not.
            this.oldItems = (List<ListItem>) oldItems;
            this.newItems = (List<ListItem>) newItems;
        }

        @Override
        public final int d() {
            return this.newItems.size();
        }

        @Override
        public final int e() {
            return this.oldItems.size();
        }

        @Override
        public final boolean a(int oldItemPosition, int newItemPosition) {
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
        public final boolean b(int oldItemPosition, int newItemPosition) {
            ListItem listItem = this.oldItems.get(oldItemPosition);
            ListItem listItem2 = this.newItems.get(newItemPosition);
            // Contents count as equal under the same rule as identity, because these items carry
            // no data to compare.
            return ((listItem instanceof HeaderItem) && (listItem2 instanceof HeaderItem)) || ((listItem instanceof SpaceItem) && (listItem2 instanceof SpaceItem));
        }
    }

    public interface ListItem {
        int getViewType();
    }

    /**
     * Diffs the empty list against a single header, so the adapter reports one inserted item.
     */
    public InterestsAdapter() {
        List newItems = w2_2.I(new HeaderItem());
        // The diff is computed before the items list changes, because the callback reads that live
        // list as the old items.
        p_2.d_2 diffResult = p_2.a(new ItemDiffCallback(items, newItems));
        items.clear();
        items.addAll((Collection) newItems);
        diffResult.c(this);
    }

    @Override
    public final int e() {
        return this.items.size();
    }

    @Override
    public final int g(int position) {
        // The view type is passed through the ordinal mapping, so the numbers used in the
        // create-view code must match that mapping rather than the raw item type.
        return HashUtils.ordinal(((ListItem) this.items.get(position)).getViewType());
    }

    @Override
    public final void n(RecyclerView.b0_2 holder, int position) {
        ListItem item = (ListItem) this.items.get(position);
        if (holder instanceof SpaceViewHolder && item instanceof SpaceItem) {
            j_2.f((SpaceItem) item, "item");
            h0_2 binding = ((SpaceViewHolder) holder).binding;
            // The space height is given in dp (unit 1)
            int dpToPx = (int) TypedValue.applyDimension(1, 0.0F, ((Space) binding.a).getResources().getDisplayMetrics());
            View root = (Space) binding.a;
            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
            layoutParams.height = dpToPx;
            root.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final RecyclerView.b0_2 o(RecyclerView parent, int viewType) {
        j_2.f(parent, "parent");
        // Type 0 builds the header, type 1 builds a spacer, and any other type falls through to a
        // placeholder.
        if (viewType == 0) {
            View view = ViewInflater.inflate(parent, R.layout.item_user_interests_picker_header, parent, false);
            if (view != null) {
                LinearLayout linearLayout = (LinearLayout) view;
                return new HeaderViewHolder(new SingleLayoutBinding(linearLayout, 1));
            }
            throw new NullPointerException("rootView");
        } else if (viewType == 1) {
            return new SpaceViewHolder(h0_2.c(LayoutInflater.from(parent.getContext()), parent));
        } else {
            return new PlaceholderViewHolder(PlaceholderBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        }
    }
}
