/*
 * RecyclerView adapter that shows a list of plain strings, one card with a text view per item.
 * onCreateViewHolder inflates the example item layout and wraps it in a view binding.
 * onBindViewHolder writes the string at the given position into that binding's text view. The item
 * count follows the public items list, and the nested diff callback compares an old and a new
 * string list for DiffUtil.
 */
package ui.myai.docs;

import androidx.viewbinding.ViewBindings;
import app.feed.ViewInflater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;


import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.goatchat.databinding.ItemMyAIDocExampleBinding;

import java.util.ArrayList;
import java.util.List;

import plus.adaptive.goatchat.R;

public final class ExampleAdapter extends RecyclerView.Adapter {

    /**
     * The adapter reads this list by position. Code that changes it must notify the adapter, for
     * example through a DiffUtil result, or the shown rows stay stale.
     */
    public final ArrayList items = new ArrayList<>();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExampleViewHolder viewHolder = (ExampleViewHolder) holder;
        // Each item is cast to String, so only strings may be stored, and a null item fails the
        // null check below.
        String item = (String) items.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        ((TextView) viewHolder.binding.tvExample).setText(item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without attaching it to the parent, because RecyclerView attaches
        // item views itself.
        View view = ViewInflater.inflate(parent, "parent", R.layout.item_my_a_i_doc_example, parent, false);
        TextView tvExample = (TextView) ViewBindings.findChildViewById(view, R.id.tv_example);
        // A layout without the tv_example view fails at once with that view's resource name,
        // instead of producing a binding that holds null.
        if (tvExample == null) {
            String resourceName = view.getResources().getResourceName(R.id.tv_example);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root view is cast to CardView, so the item layout's root has to be one.
        ItemMyAIDocExampleBinding binding = new ItemMyAIDocExampleBinding((CardView) view, tvExample);
        return new ExampleViewHolder(binding);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class ExampleViewHolder extends RecyclerView.ViewHolder {
        public final ItemMyAIDocExampleBinding binding;
        public ExampleViewHolder(ItemMyAIDocExampleBinding binding) {
            super((CardView) binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Item identity and item content are both plain string equality, so an edited string shows up
     * as a removal plus an insertion rather than a change in place. Example: old ["a", "b"] and
     * new ["b", "c"] keep "b", remove "a" and insert "c".
     */
    public static final class ExampleDiffCallback extends DiffUtil.Callback {
        public final List<String> oldItems;
        public final List<String> newItems;

        public ExampleDiffCallback(ArrayList oldItems, List newItems) {
            Intrinsics.checkNotNullParameter(oldItems, "oldItems");
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return Intrinsics.areEqual((String) oldItems.get(oldItemPosition), (String) newItems.get(newItemPosition));
        }

        @Override
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return Intrinsics.areEqual((String) oldItems.get(oldItemPosition), (String) newItems.get(newItemPosition));
        }

        @Override
        public final int getNewListSize() {
            return newItems.size();
        }

        @Override
        public final int getOldListSize() {
            return oldItems.size();
        }
    }
}
