/*
 * Toggles one chapter row between collapsed and expanded by flipping the holder's collapsed flag
 * and then setting the arrow icon and the nested list's visibility to match.
 */
package ideahub;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import plus.adaptive.goatchat.databinding.ItemIdeaChapterBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import plus.adaptive.goatchat.R;

/**
 * Toggles a chapter between its collapsed and expanded state.
 */
public final class ExpandToggleAction extends Lambda implements Function0 {
    public final ChapterAdapter.ChapterViewHolder holder;
    public final ItemIdeaChapterBinding binding;

    public ExpandToggleAction(ChapterAdapter.ChapterViewHolder holder, ItemIdeaChapterBinding binding) {
        super(0);
        this.holder = holder;
        this.binding = binding;
    }

    @Override
    public Object invoke() {
        ChapterAdapter.ChapterViewHolder chapterHolder = holder;
        // The compound XOR flips the stored flag and yields its new value, e.g. true becomes
        // false, which shows the collapse arrow and makes the list visible.
        boolean collapsed = chapterHolder.collapsed ^= true;
        ((ImageView) binding.ivArrow).setImageResource(collapsed ? R.drawable.ic_expand_arrow : R.drawable.ic_collapse_arrow);
        View rvIdeas = (RecyclerView) binding.rvIdeas;
        rvIdeas.setVisibility(!chapterHolder.collapsed ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
