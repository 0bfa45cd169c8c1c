/*
 * Shows a list of chapters, each with an icon, a title and a nested list of idea strings that
 * stays hidden until its header is clicked. onCreateViewHolder inflates the row and checks its
 * views, the ChapterViewHolder constructor sets up the nested list, and onBindViewHolder fills the
 * header, resets the row to collapsed and gives it a fresh IdeaAdapter. The holder's collapsed
 * flag is shared state: binding sets it to true and ExpandToggleAction flips it. A selected idea
 * goes from IdeaAdapter through a forwarding lambda to this adapter's listener.
 */
package ideahub;

import app.feed.ViewInflater;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import plus.adaptive.goatchat.databinding.ItemIdeaChapterBinding;


import app.text.ClickBinder;


import java.util.ArrayList;
import java.util.List;

import decorations.SpacingItemDecoration;

import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.goatchat.R;
import androidx.viewbinding.ViewBindings;

/**
 * Adapter that displays idea chapters and their items.
 *
 * Each chapter shows a header with icon and title,
 * and when expanded shows a list of idea items.
 */
public final class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder> {

    /**
     * May stay null, and selections made while it is null are dropped. It is read when an idea is
     * selected, not when a row is bound, so setting it after rows are bound still takes effect.
     */
    public ChapterSelectListener listener;
    /**
     * Backs getItemCount and onBindViewHolder; callers that change it must notify the adapter
     * themselves, as nothing here does.
     */
    public final ArrayList<ChapterItem> items = new ArrayList<>();

    /**
     * Callback that receives ideas selected inside a chapter.
     */
    public interface ChapterSelectListener {
        void onSelected(String text);
    }

    /**
     * Each required view is looked up in turn, and the binding is built only when all five are
     * present; otherwise a NullPointerException naming the first missing view is thrown.
     */
    @Override
    public @NonNull ChapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                         int viewType) {

        View view = ViewInflater.inflate(parent, "parent", R.layout.item_idea_chapter, parent, false);

        // Look up the required views; a missing one is reported by its resource name
        int missingId = R.id.cl_chapter_header;
        ConstraintLayout clChapterHeader = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_chapter_header);
        if (clChapterHeader != null) {
            missingId = R.id.iv_arrow;
            ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_arrow);
            if (ivArrow != null) {
                missingId = R.id.iv_chapter_icon;
                ImageView ivChapterIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_chapter_icon);
                if (ivChapterIcon != null) {
                    missingId = R.id.rv_ideas;
                    RecyclerView rvIdeas = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_ideas);
                    if (rvIdeas != null) {
                        missingId = R.id.tv_chapter_header;
                        TextView tvChapterHeader = (TextView) ViewBindings.findChildViewById(view, R.id.tv_chapter_header);
                        if (tvChapterHeader != null) {
                            ItemIdeaChapterBinding binding = new ItemIdeaChapterBinding((LinearLayout) view, clChapterHeader,
                                    ivArrow, ivChapterIcon, rvIdeas, tvChapterHeader);
                            return new ChapterViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId was set just before that lookup, so
        // it names the view that failed, e.g. rv_ideas if the header, arrow and icon were found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Recycled holders arrive with whatever state a previous chapter left, so all row state is set
     * again here: header, collapsed flag, arrow, list visibility, click action and nested adapter.
     */
    @Override
    public void onBindViewHolder(@NonNull ChapterViewHolder holder,
                                 int position) {

        ChapterItem item = items.get(position);
        ItemIdeaChapterBinding binding = holder.binding;

        // Update header UI
        ((ImageView) binding.ivChapterIcon).setImageResource(item.iconResId);
        ((TextView) binding.tvChapterHeader).setText(item.name);

        // Reset collapsed state and arrow
        holder.collapsed = true;
        ((ImageView) binding.ivArrow).setImageResource(R.drawable.ic_expand_arrow);

        // Reset nested ideas list to collapsed
        RecyclerView rvIdeas = (RecyclerView) binding.rvIdeas;
        // Hiding the list matches collapsed being true, so the first header click, which flips the
        // flag to false, shows it.
        rvIdeas.setVisibility(View.GONE);

        // Header click toggles expand/collapse
        ConstraintLayout clChapterHeader = (ConstraintLayout) binding.clChapterHeader;
        ClickBinder.bind(clChapterHeader, new ExpandToggleAction(holder, binding));

        // Always create a fresh IdeaAdapter for this chapter to avoid duplicated items
        IdeaAdapter ideaAdapter = new IdeaAdapter();
        List<String> ideas = item.ideas;
        ArrayList<String> ideaItems = ideaAdapter.items;
        ideaItems.clear();
        // ArrayList.addAll copies the element references into the adapter's own list, so later
        // changes to item.ideas are not seen until the row is bound again.
        ideaItems.addAll(ideas);
        ideaAdapter.notifyDataSetChanged();

        // Forward selection from nested ideas to this adapter's listener
        ideaAdapter.listener = text -> {
            ChapterSelectListener outer = listener;
            if (outer != null) {
                outer.onSelected(text);
            }
        };

        // The nested adapter is replaced on each bind, so ideas from a chapter bound earlier never
        // remain in a recycled row.
        rvIdeas.setAdapter(ideaAdapter);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds a chapter item view and sets up its nested ideas list.
     */
    public final class ChapterViewHolder extends RecyclerView.ViewHolder {

        public final ItemIdeaChapterBinding binding;
        /**
         * True while the nested list is hidden; reset by onBindViewHolder and flipped by
         * ExpandToggleAction.
         */
        public boolean collapsed;

        public ChapterViewHolder(@NonNull ItemIdeaChapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.collapsed = true;

            // Setup nested ideas list
            RecyclerView rvIdeas = (RecyclerView) binding.rvIdeas;
            // The guards keep the nested list at one layout manager and at most one spacing
            // decoration.
            if (rvIdeas.getLayoutManager() == null) {
                rvIdeas.setLayoutManager(new LinearLayoutManager(rvIdeas.getContext()));
            }

            if (rvIdeas.getItemDecorationCount() == 0) {
                int spacingDp = 8;
                // Converts 8 dp to pixels for the screen density and truncates, e.g. density 1.33
                // gives 10.64, cast down to 10 px.
                int spacingPx = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        spacingDp,
                        rvIdeas.getResources().getDisplayMetrics()
                );
                rvIdeas.addItemDecoration(new SpacingItemDecoration(spacingPx));
            }
        }
    }

    /**
     * Simple data holder for chapter header and its list of ideas.
     */
    public static final class ChapterItem {
        public final int iconResId;
        public final String name;
        public final List<String> ideas;

        /**
         * Arguments come in the order icon, ideas, name, unlike the field order; the ideas list is
         * stored as given, not copied.
         */
        public ChapterItem(int iconResId, @NonNull List<String> ideas, @NonNull String name) {
            this.iconResId = iconResId;
            this.name = name;
            this.ideas = ideas;
        }

        @Override
        public int hashCode() {
            // Computes ((iconResId * 31) + nameHash) * 31 + ideasHash in wrapping int arithmetic;
            // e.g. icon 2, name hash 5 and ideas hash 7 give (62 + 5) * 31 + 7 = 2084.
            int result = iconResId * 31;
            int withName = (result + name.hashCode()) * 31;
            return ideas.hashCode() + withName;
        }

        @Override
        public String toString() {
            return new StringBuilder("Item(iconResId=").append(iconResId).append(", name=").append(name)
                    .append(", ideas=").append(ideas).append(')').toString();
        }

        /**
         * Compares the same three fields that hashCode uses, so equal items hash alike;
         * Intrinsics.areEqual treats two nulls as equal and calls equals otherwise.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ChapterItem)) {
                return false;
            }
            ChapterItem other = (ChapterItem) o;
            if (iconResId != other.iconResId) {
                return false;
            }
            if (!Intrinsics.areEqual(name, other.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(ideas, other.ideas)) {
                return false;
            }
            return true;
        }
    }
}
