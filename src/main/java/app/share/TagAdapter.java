/*
 * Shows a goat's tags as text rows, each title prefixed with #. The dialog's bindGoat replaces the
 * public items list directly and then dispatches a DiffUtil result, so this adapter never notifies
 * itself of changes. TagDiffCallback treats tags with equal ids as the same item and tags with
 * equal titles as unchanged, so a renamed tag is rebound in place rather than removed and
 * inserted.
 */
package app.share;

import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemMyAIPosterTagBinding;

import app.feed.ViewInflater;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.goat.IGoat;

public final class TagAdapter extends RecyclerView.Adapter {
    /**
     * Holds IGoat.Tag values despite its raw type, and onBindViewHolder casts each one. Whoever
     * changes this list must notify the adapter afterwards.
     */
    public final ArrayList items = new ArrayList();

    public static final class TagDiffCallback extends DiffUtil.Callback {
        public final List<IGoat.Tag> newItems;
        public final List<IGoat.Tag> oldItems;

        /**
         * Only oldItems is null-checked. newItems must also be non-null, because getNewListSize() reads its
         * size.
         */
        public TagDiffCallback(ArrayList arrayList, List<IGoat.Tag> list) {
            Intrinsics.checkNotNullParameter(arrayList, "oldItems");
            this.oldItems = arrayList;
            this.newItems = list;
        }

        @Override
        public final int getOldListSize() {
            return this.oldItems.size();
        }

        @Override
        public final int getNewListSize() {
            return this.newItems.size();
        }

        // Same item when the ids match.
        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            IGoat.Tag oldTag = this.oldItems.get(oldItemPosition);
            IGoat.Tag newTag = this.newItems.get(newItemPosition);
            return Intrinsics.areEqual(oldTag.getId(), newTag.getId());
        }

        // Same contents when the titles match.
        @Override
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            IGoat.Tag oldTag = this.oldItems.get(oldItemPosition);
            IGoat.Tag newTag = this.newItems.get(newItemPosition);
            return Intrinsics.areEqual(oldTag.getTitle(), newTag.getTitle());
        }
    }

    public final class TagViewHolder extends RecyclerView.ViewHolder {
        public final ItemMyAIPosterTagBinding binding;

        public TagViewHolder(ItemMyAIPosterTagBinding binding) {
            super(binding.textView);
            this.binding = binding;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout's root must be a TextView, because it is cast straight into the binding.
        // A null result from the inflater throws with the message rootView.
        View itemView = ViewInflater.inflate(parent, "parent", R.layout.item_my_a_i_poster_tag, parent, false);
        if (itemView == null) {
            throw new NullPointerException("rootView");
        }
        ItemMyAIPosterTagBinding binding = new ItemMyAIPosterTagBinding((TextView) itemView);
        return new TagViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TagViewHolder tagViewHolder = (TagViewHolder) holder;
        IGoat.Tag tag = (IGoat.Tag) this.items.get(position);
        Intrinsics.checkNotNullParameter(tag, "item");
        // The title is shown after a # prefix; for example, a title of travel shows as #travel.
        tagViewHolder.binding.textView.setText("#" + tag.getTitle());
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
