/*
 * Keeps its own list of tags, replaced as a whole by setTags, and binds each tag's title into the
 * root view of an inflated chip.
 */
package tags;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.GoatTagItemBinding;

import plus.adaptive.bridelin.data.model.goat.IGoat;

/**
 * Tag chips of a goat profile card (the My AI preview): each tag's title, as given.
 */
public final class GoatTagsAdapter extends RecyclerView.Adapter<GoatTagsAdapter.TagViewHolder> {
    /**
     * Owned by the adapter; callers change it only through setTags.
     */
    private final List<IGoat.Tag> tags = new ArrayList<>();

    public static final class TagViewHolder extends RecyclerView.ViewHolder {
        public final GoatTagItemBinding binding;

        public TagViewHolder(GoatTagItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public void setTags(List<IGoat.Tag> newTags) {
        tags.clear();
        // The new list is copied, so later changes to the caller's list do not reach the adapter
        // until setTags runs again; an empty list leaves no chips.
        tags.addAll(newTags);
        // Every chip is rebound, since no per-item change is computed.
        notifyDataSetChanged();
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagViewHolder(GoatTagItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        holder.binding.root.setText(tags.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }
}
