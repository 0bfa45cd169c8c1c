/*
 * Lets a scrollable child live inside a ViewPager2 by deciding, gesture by gesture, whether the
 * pager or the child gets the touches. On each intercepted event it finds the nearest ViewPager2
 * ancestor and checks, through canChildScroll, whether the first child can move in any direction.
 * The down event records its start point in touchStartX and touchStartY, and later move events
 * measure their travel from that point. Once the travel passes the touch slop, the host tells
 * every ancestor to keep or release interception, depending on whether the child can scroll the
 * way the finger is going.
 */
package plus.adaptive.goatchat.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class AdaptNestedScrollableHost extends FrameLayout {
    public float touchStartX;
    public float touchStartY;
    /**
     * Minimum travel in pixels, scaled for the display, before a move counts as a scroll; it is
     * compared against the damped deltas in onInterceptTouchEvent.
     */
    public final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    public AdaptNestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Climbs the parent chain to the nearest ViewPager2. It returns null when the chain reaches a
     * parent that is not a View, such as the view root, without meeting a pager.
     */
    private final ViewPager2 getParentViewPager() {
        ViewParent parent = getParent();
        View view = parent instanceof View ? (View) parent : null;
        while (view != null && !(view instanceof ViewPager2)) {
            ViewParent next = view.getParent();
            view = next instanceof View ? (View) next : null;
        }
        return view instanceof ViewPager2 ? (ViewPager2) view : null;
    }

    /**
     * Only the first child is consulted; when the host is empty this returns null, and
     * canChildScroll then reports false.
     */
    private final View getChild() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public final boolean canChildScroll(int orientation, float delta) {
        // The direction is the opposite sign of the finger travel: a delta of 12 gives signum 1
        // and so direction -1, which asks whether the content can follow a finger dragged right or
        // down.
        int direction = -(int) Math.signum(delta);
        // 0 and 1 match ViewPager2's horizontal and vertical orientation constants; any other
        // value throws.
        if (orientation == 0) {
            View child = getChild();
            return child != null && child.canScrollHorizontally(direction);
        }
        if (orientation == 1) {
            View child = getChild();
            return child != null && child.canScrollVertically(direction);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        ViewPager2 parentViewPager = getParentViewPager();
        // Without a ViewPager2 ancestor the host steers nothing, and only the default interception
        // applies.
        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();

            // 1. Does child can be scrolled ?
            if (canChildScroll(0, -1f)
                    || canChildScroll(0, 1f)
                    || canChildScroll(1, -1f)
                    || canChildScroll(1, 1f)) {
                // On down, ancestors are blocked at once, so the pager cannot take the gesture
                // before its direction is known.
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    touchStartX = e.getX();
                    touchStartY = e.getY();
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                    // defined delta
                    float dx = e.getX() - touchStartX;
                    float dy = e.getY() - touchStartY;

                    boolean isVpHorizontal = orientation == 0;

                    //check scrolling in which axis the user is trying to get?
                    float scaledDx = Math.abs(dx) * (isVpHorizontal ? 0.25f : 1f);
                    // Travel along the pager's axis counts at a quarter. For a horizontal pager
                    // with a slop of 8, dx=40 and dy=15 become 10 and 15; both pass the slop, and
                    // 15>10 makes the gesture perpendicular.
                    float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1f : 0.25f);

                    // Decide only once the movement exceeds the touch slop
                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        int perpendicularOrientation = orientation == 1 ? 0 : 1;
                        // True when the dominant damped movement runs across the pager's axis, for
                        // either pager orientation.
                        if (isVpHorizontal == (scaledDy > scaledDx)) {
                            // Gesture is perpendicular, query child if movement in that direction is possible
                            if (canChildScroll(perpendicularOrientation, isVpHorizontal ? dy : dx)) {
                                getParent().requestDisallowInterceptTouchEvent(true);
                            } else {
                                getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        } else {
                            // Gesture is parallel, query child if movement in that direction is possible
                            if (canChildScroll(orientation, isVpHorizontal ? dx : dy)) {
                                // Child can scroll, disallow all parents to intercept
                                getParent().requestDisallowInterceptTouchEvent(true);
                            } else {
                                // Child cannot scroll, allow all parents to intercept
                                getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                }
            }
        }
        // The host keeps FrameLayout's default result and steers only its ancestors through the
        // disallow requests, which travel up the whole parent chain.
        return super.onInterceptTouchEvent(e);
    }
}
