/*
 * Toggles a post's favorite state from its like button. It flips the holder's flag, redraws the
 * icon and recomputes the shown like count against the count captured at bind time. It then writes
 * the flag back to the post and notifies the adapter's listener: onShareClick when the post became
 * a favorite, onCommentClick when it stopped being one.
 */
package app.chat;

import android.content.res.Resources;
import android.widget.TextView;

import app.ui.binding.GcFeedPostBinding;
import images.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.myai.MyAIFeed;

public final class PostLikeLambda extends Lambda implements Function0 {
    public final MyAIFeedAdapter.PostViewHolder holder;

    /**
     * Favorite state at bind time; paired with likeCount, it keeps the shown count within one of
     * the bound count instead of drifting with each tap.
     */
    public final boolean wasFavorite;

    public final int likeCount;

    public final GcFeedPostBinding binding;

    public final MyAIFeedAdapter owner;

    public final MyAIFeed.Post post;

    public PostLikeLambda(MyAIFeedAdapter.PostViewHolder postviewholder, boolean flag, int i, GcFeedPostBinding gcfeedpostbinding, MyAIFeedAdapter feedadapter, MyAIFeed.Post post) {
        super(0);
        holder = postviewholder;
        wasFavorite = flag;
        likeCount = i;
        binding = gcfeedpostbinding;
        owner = feedadapter;
        this.post = post;
    }

    @Override
    public final Object invoke() {
        MyAIFeedAdapter.PostViewHolder postviewholder = holder;
        postviewholder.favorite = !postviewholder.favorite;
        postviewholder.bindFavoriteIcon();
        int i = likeCount;
        // Example: bound with likeCount 10 and not favorite, a first tap shows 11, and a second
        // tap, back to the bound state, shows 10 again.
        if (postviewholder.favorite != wasFavorite) {
            i += !postviewholder.favorite ? -1 : 1;
        }
        GcFeedPostBinding gcfeedpostbinding = binding;
        TextView textview = gcfeedpostbinding.tvBtnLike;
        StringBuilder stringbuilder = new StringBuilder();
        owner.getClass();
        // Counts from 1000 up are shown in compact form
        String s = i < 1000 ? String.valueOf(i) : ImageLoader.formatCount(i);
        Resources resources = gcfeedpostbinding.root.getResources();
        // The plural form is chosen from the same adjusted count, so the quantity string matches
        // the number displayed.
        textview.setText(stringbuilder.append(s).append(' ').append(resources.getQuantityString(R.plurals.number_of_likes, i)).toString());
        MyAIFeed.Post post = this.post;
        post.setFavorite(postviewholder.favorite);
        if (postviewholder.favorite) {
            MyAIFeedAdapter feedadapter = owner;
            MyAIFeedAdapter.OnFeedActionListener onfeedactionlistener = feedadapter.listener;
            if (onfeedactionlistener != null) {
                onfeedactionlistener.onShareClick(post);
            }
        } else {
            MyAIFeedAdapter feedadapter = owner;
            MyAIFeedAdapter.OnFeedActionListener onfeedactionlistener = feedadapter.listener;
            if (onfeedactionlistener != null) {
                onfeedactionlistener.onCommentClick(post);
            }
        }
        return Unit.INSTANCE;
    }
}
