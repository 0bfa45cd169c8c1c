/*
 * Moves the page indicator's selection to the carousel item that the PagerSnapHelper has settled
 * on. It acts only when scrolling becomes idle, so one swipe causes at most one update, and it
 * reaches the indicator through the fragment's binding, which may already be gone.
 */
package goat.list;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import text.SnapHelperUtils;

/* ------------------------------------------------------------------ */
/**  Listen for carousel scroll to keep indicators in sync            */
/* ------------------------------------------------------------------ */
public final class PageScrollListener
        extends RecyclerView.OnScrollListener
{
    public final  PagerSnapHelper        snapHelper;
    public final MyAIFragment     fragment;
    /**
     * Starts at -1, so the first settled position other than -1 always counts as a change.
     */
    public int           lastSnapPosition = -1;

    public PageScrollListener(
            PagerSnapHelper             sh,
            MyAIFragment fr)
    {
        super();
        snapHelper = sh;
        fragment    = fr;
    }

    @Override
    public final void onScrollStateChanged(
            RecyclerView  recyclerView,
            int           newState)
    {
        if(newState==RecyclerView.SCROLL_STATE_IDLE)
        {
            int newPos = SnapHelperUtils.findSnapPosition(
                    snapHelper, recyclerView);
            // Repeated idle events on the same item, such as a drag that snaps back, do nothing.
            if(lastSnapPosition!=newPos)
            {
                lastSnapPosition = newPos;
                /* notify indicators */
                if (fragment.binding != null) {
                    RecyclerView indicatorList = (RecyclerView) fragment.binding.tertiaryView;
                    if (indicatorList != null) {
                        RecyclerView.Adapter currentAdapter = indicatorList.getAdapter();
                        if (currentAdapter != null) {
                            PageIndicatorAdapter adapter = (PageIndicatorAdapter)
                                    (currentAdapter instanceof PageIndicatorAdapter ? currentAdapter : null);
                            if (adapter != null)
                                adapter.setSelectedPosition(newPos);
                        }
                    }
                }
            }
        }
    }
}
