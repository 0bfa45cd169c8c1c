/*
 * Toggles a feed post's favorite state when its like button is tapped. It flips the flag on the
 * view holder and redraws the heart. It then rebuilds the like label from the count and state
 * captured at bind time, writes the new flag onto the post, and reports the change to the
 * adapter's listener. FeedAdapter creates one of these on every bind.
 */
package app.feed;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.feed.GCFeedPost;

import app.ui.binding.GcFeedPostBinding;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import images.ImageLoader;

import kotlin.Unit;

public final class FavoriteClickHandler extends Lambda implements Function0 {
    public final GcFeedPostBinding binding;
    public final GCFeedPost post;
    /**
     * likeCount and wasFavorite are fixed at bind time, so repeated taps are measured against them
     * and never accumulate.
     */
    public final int likeCount;
    public final boolean wasFavorite;
    public final FeedAdapter.FeedPostViewHolder holder;
    public final FeedAdapter adapter;

    public FavoriteClickHandler(FeedAdapter.FeedPostViewHolder holder, boolean wasFavorite, int likeCount, GcFeedPostBinding binding, FeedAdapter adapter, GCFeedPost post) {
        super(0);
        this.holder = holder;
        this.wasFavorite = wasFavorite;
        this.likeCount = likeCount;
        this.binding = binding;
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public final Object invoke() {
        boolean isFavorite = true;
        FeedAdapter.FeedPostViewHolder holder = this.holder;
        boolean fav = holder.isFavorite;
        holder.isFavorite = !fav;
        holder.updateFavoriteIcon();

        // Adjust the shown count only when the state differs from the loaded one.
        int newLikeCount = this.likeCount;
        // Example: bound with 10 likes and not favorite. The first tap makes it favorite, which
        // differs from the loaded state, so 11 is shown. A second tap matches the loaded state
        // again, so 10 is shown, never 9 or 12.
        boolean favChanged = holder.isFavorite != this.wasFavorite;
        if (favChanged) {
            if (!holder.isFavorite) {
                isFavorite = false;
            }
            // isFavorite starts true and only becomes false when the new state is unfavorited, so
            // favoriting adds one and unfavoriting subtracts one.
            newLikeCount += isFavorite ? 1 : -1;
        }

        // Counts under 1000 are shown as plain digits and larger ones go through
        // ImageLoader.formatCount. The plural form is chosen from the adjusted count.
        String likeCountString = (newLikeCount < 1000) ? String.valueOf(newLikeCount) : ImageLoader.formatCount(newLikeCount);
        String likeText = likeCountString + ' ' + this.binding.root.getResources().getQuantityString(R.plurals.number_of_likes, newLikeCount);
        this.binding.tvBtnLike.setText(likeText);

        boolean isFav = holder.isFavorite;
        // The post's flag is kept in step with the holder, so the next bind of this post reads the
        // toggled state.
        this.post.setFavorite(isFav);
        // With no listener set, only the local state and the label change.
        if (holder.isFavorite) {
            FeedAdapter.FeedPostListener feedPostListener = this.adapter.listener;
            if (feedPostListener != null) {
                feedPostListener.onFavorite(this.post);
            }
        }
        else {
            FeedAdapter.FeedPostListener feedPostListener2 = this.adapter.listener;
            if (feedPostListener2 != null) {
                feedPostListener2.onUnfavorite(this.post);
            }
        }
        return Unit.INSTANCE;
    }
}
