/*
 * Draws one dot per carousel page, and the dot at selectedPosition uses a different circle
 * drawable from the rest. Code outside the adapter sets itemCount directly and must send the
 * matching insert or remove notifications itself, while setSelectedPosition sends its own change
 * notifications.
 */
package goat.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import items.ImageItemBinding;

import plus.adaptive.goatchat.R;

import app.feed.ViewInflater;

public final class PageIndicatorAdapter
        extends RecyclerView.Adapter
{
    public int itemCount;
    public int selectedPosition;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int pos)
    {
        PageIndicatorViewHolder holder =
                (PageIndicatorViewHolder) h;
        // Only the selected position gets main_circle; every other dot gets surface_l2_circle.
        boolean isSel = (pos==selectedPosition);
        ((View) holder.binding.root)
                .setBackgroundResource(isSel
                        ?R.drawable.main_circle
                        :R.drawable.surface_l2_circle);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int vt)
    {
        View itemView = ViewInflater.inflate(
                parent,
                "parent",
                R.layout.item_my_a_i_example_page_indicator,
                parent,
                false);
        if (itemView == null)
        {
            throw new NullPointerException("rootView");
        }
        return new PageIndicatorViewHolder(new ImageItemBinding(12, itemView));
    }

    @Override
    public int getItemCount() {
        return this.itemCount;
    }

    /**
     * Example: moving from 1 to 3 with itemCount 4 rebinds positions 1 and 3 only; an old or new
     * value outside the range, such as -1, gets no notification.
     */
    public void setSelectedPosition(int p)
    {
        int old = selectedPosition;
        if(old!=p)
        {
            selectedPosition = p;
            if (old>=0 && old<itemCount)
            {
                notifyItemRangeChanged(old, 1, null);
            }
            if (p>=0 && p<itemCount)
            {
                notifyItemRangeChanged(p, 1, null);
            }
        }
    }

    public final class PageIndicatorViewHolder
            extends RecyclerView.ViewHolder
    {
        public final ImageItemBinding binding;

        public PageIndicatorViewHolder(ImageItemBinding itemBinding)
        {
            super((View) itemBinding.root);
            this.binding = itemBinding;
        }
    }
}
