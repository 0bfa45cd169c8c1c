/*
 * Paged RecyclerView adapter that draws each feed post: the goat header, an embedded list of the
 * post's chat messages, the like, share and tag rows, and a relative creation date. Every bind
 * builds new message and tag adapters and new click handlers that capture the post, goat and
 * holder. Every user action is forwarded to the single nullable listener field and is dropped when
 * it is unset. Favorite state lives on the view holder while a row is shown and is reseeded from
 * the post on each bind. PostDiffCallback tells the paging library when two posts are the same
 * item or unchanged.
 */
package app.feed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagingDataAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.chat.IMessage;
import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.feed.GCFeedPost;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.goat.GoatXTag;
import plus.adaptive.bridelin.data.model.goat.IGoat;

import app.ui.binding.GcFeedPostBinding;
import app.ui.binding.GcFeedPostTagBinding;

import app.text.ClickBinder;

import images.ImageLoader;

import dates.DateUtils;


import decorations.SpaceItemDecoration;

import kotlin.jvm.internal.Intrinsics;

public final class FeedAdapter extends PagingDataAdapter {
    /**
     * Every handler reads this field at click time rather than at bind time, so assigning a new
     * listener also affects rows that are already bound.
     */
    public FeedPostListener listener;

    public FeedAdapter() {
        super(new PostDiffCallback());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Inflating against the parent gives the row the parent's layout parameters.
        GcFeedPostBinding binding = GcFeedPostBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new FeedPostViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FeedPostViewHolder holder = (FeedPostViewHolder) viewHolder;
        GCFeedPost post = (GCFeedPost) getItem(position);
        // getItem can return null for a placeholder while a page loads; in that case the row is
        // left untouched.
        if (post == null) {
            return;
        }

        final Goat goat = post.getGoat();
        final GcFeedPostBinding binding = holder.binding;

        // Bind listeners.
        ConstraintLayout root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "root");
        // A tap anywhere on the card is reported as a click on the post's goat.
        ClickBinder.bind(root, new GoatClickHandler(this, goat));

        // Load the goat's avatar image.
        ImageView ivGoatAvatar = binding.ivGoatAvatar;
        Intrinsics.checkNotNullExpressionValue(ivGoatAvatar, "ivGoatAvatar");
        ImageLoader.load(ivGoatAvatar, goat.getAvatarUrl(), R.drawable.bg_image_loading);

        // Set the goat's nickname, name, message count, and function type.
        String nickname = "@" + goat.getNickname();
        binding.tvGoatNickname.setText(nickname);
        binding.tvGoatName.setText(goat.getName());
        Integer messageCount = goat.getMessageCount();
        // A missing message count is shown as 0.
        String messageCountString = ImageLoader.formatCount(messageCount != null ? messageCount : 0);
        binding.tvMessageCount.setText(messageCountString);
        IGoat.FunctionType functionType = goat.getFunctionType();
        // Only the IMAGE function type gets the image icon; every other value, including null,
        // gets the chat icon.
        int functionIcon = (functionType == IGoat.FunctionType.IMAGE) ? R.drawable.ic_image : R.drawable.ic_chat;
        binding.ivMessageCount.setImageResource(functionIcon);

        // Set up the messages RecyclerView adapter.
        GoatMessageAdapter messageAdapter = new GoatMessageAdapter();
        // When the message adapter's goat differs from this post's goat, the goat is stored and
        // every existing text or image item is copied with it. DiffUtil then applies the change so
        // the list and the adapter agree.
        boolean goatChanged = !Intrinsics.areEqual(messageAdapter.goat, goat);
        ArrayList items = messageAdapter.items;
        {
            if (goatChanged) {
                messageAdapter.goat = goat;

                // Rebind the existing items to the new goat.
                ArrayList newList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
                for (GoatMessageAdapter.ListItem item : (ArrayList<GoatMessageAdapter.ListItem>) items) {
                    if (item instanceof GoatMessageAdapter.TextMessageItem) {
                        item = GoatMessageAdapter.TextMessageItem.copy((GoatMessageAdapter.TextMessageItem) item, goat, 0, 0, 14);
                    }
                    else if (item instanceof GoatMessageAdapter.ImageMessageItem) {
                        item = GoatMessageAdapter.ImageMessageItem.copy((GoatMessageAdapter.ImageMessageItem) item, goat, 0, 0, 14);
                    }
                    newList.add(item);
                }

                // The diff is computed against the old items before they are replaced. Clearing
                // the list first would make it compare against an empty list.
                androidx.recyclerview.widget.DiffUtil.DiffResult diffResult = androidx.recyclerview.widget.DiffUtil.calculateDiff(new GoatMessageAdapter.MessageDiffCallback(items, newList));
                items.clear();
                items.addAll(newList);
                diffResult.dispatchUpdatesTo(messageAdapter);
            }


            // Takes a snapshot of the post's messages into a list before converting them.
            Iterable oldMessages = (Iterable) kotlin.collections.CollectionsKt.toList((Iterable) post.getMessages());
            ArrayList newMessages = new ArrayList<>();
            for (IMessage iMessage : (Iterable<IMessage>) oldMessages) {
                IMessage.Sender sender = iMessage.getSender();
                GoatMessageAdapter.ListItem newListItem = null;

                // A bot message becomes an item only when the adapter has a goat and the message
                // is a Message. An IMAGE-function message with at least one image becomes an image
                // item, and anything else becomes a text item. A user Message becomes a user text
                // item. Other senders and other types are dropped.
                if (sender == IMessage.Sender.BOT) {
                    // Create a new GoatMessageAdapter.ListItem if the original message was sent by a goat.
                    Goat goat2 = messageAdapter.goat;
                    if (goat2 != null && iMessage instanceof Message) {
                        Message message = (Message) iMessage;
                        if (message.getFunctionType() != Message.FunctionType.IMAGE || message.getImages() == null || message.getImages().isEmpty()) {
                            newListItem = new GoatMessageAdapter.TextMessageItem(goat2, message, 0, 0);
                        } else {
                            newListItem = new GoatMessageAdapter.ImageMessageItem(goat2, message, 0, 0);
                        }
                    }
                } else if (sender == IMessage.Sender.USER) {
                    // Create a new GoatMessageAdapter.ListItem if the original message was sent by a user.
                    if (iMessage instanceof Message) {
                        newListItem = new GoatMessageAdapter.UserTextMessageItem((Message) iMessage);
                    }
                }

                if (newListItem != null) {
                    newMessages.add(newListItem);
                }
            }

            // Give each goat message the senders of the messages before and after it.
            ArrayList newList2 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(newMessages, 10));
            for (Object obj : newMessages) {
                GoatMessageAdapter.ListItem item = (GoatMessageAdapter.ListItem) obj;
                if (item instanceof GoatMessageAdapter.BaseMessageItem) {
                    // One output is added per input, so the current item sits at index
                    // newList2.size() in newMessages, and size-1 and size+1 are its neighbours.
                    // getOrNull gives null past either end, which becomes sender 0. Example: for
                    // the first of three items, index -1 gives null and 0, and index 1 gives the
                    // second item's sender.
                    GoatMessageAdapter.ListItem preceding = (GoatMessageAdapter.ListItem) kotlin.collections.CollectionsKt.getOrNull(newMessages, newList2.size() - 1);
                    GoatMessageAdapter.ListItem following = (GoatMessageAdapter.ListItem) kotlin.collections.CollectionsKt.getOrNull(newMessages, newList2.size() + 1);
                    if (item instanceof GoatMessageAdapter.TextMessageItem) {
                        int sender2 = (preceding != null) ? preceding.getSender() : 0;
                        item = GoatMessageAdapter.TextMessageItem.copy((GoatMessageAdapter.TextMessageItem) item, null, sender2, (following != null) ? following.getSender() : 0, 3);
                    }
                    else if (item instanceof GoatMessageAdapter.ImageMessageItem) {
                        int sender3 = (preceding != null) ? preceding.getSender() : 0;
                        item = GoatMessageAdapter.ImageMessageItem.copy((GoatMessageAdapter.ImageMessageItem) item, null, sender3, (following != null) ? following.getSender() : 0, 3);
                    }
                }
                newList2.add(item);
            }

            // This is the same diff-then-replace order as above, applied to the final list with
            // neighbour senders filled in.
            androidx.recyclerview.widget.DiffUtil.DiffResult diffResult2 = androidx.recyclerview.widget.DiffUtil.calculateDiff(new GoatMessageAdapter.MessageDiffCallback(items, newList2));
            items.clear();
            items.addAll(newList2);
            diffResult2.dispatchUpdatesTo(messageAdapter);
        }

        // Set the messages listener and show the messages.
        messageAdapter.listener = new PostMessageListener(this, goat, post);
        binding.rvMessages.setAdapter(messageAdapter);

        // Set the favorites state.
        holder.isFavorite = post.isFavorite();
        holder.updateFavoriteIcon();

        // Set the like count.
        int likeCount = post.getLikeCount();
        String likeCountString = (likeCount < 1000) ? String.valueOf(likeCount) : ImageLoader.formatCount(likeCount);
        String likeText = likeCountString + ' ' + binding.root.getResources().getQuantityString(R.plurals.number_of_likes, likeCount);
        binding.tvBtnLike.setText(likeText);

        // Bind the like listener.
        LinearLayout llBtnLike = binding.llBtnLike;
        Intrinsics.checkNotNullExpressionValue(llBtnLike, "llBtnLike");
        // The loaded state and likeCount are captured together so FavoriteClickHandler can show
        // counts relative to them.
        boolean wasFavorite = holder.isFavorite;
        ClickBinder.bind(llBtnLike, new FavoriteClickHandler(holder, wasFavorite, likeCount, binding, this, post));

        // Bind the share listener.
        LinearLayout llBtnShare = binding.llBtnShare;
        Intrinsics.checkNotNullExpressionValue(llBtnShare, "llBtnShare");
        ClickBinder.bind(llBtnShare, new ShareClickHandler(post, binding, this, goat));

        // Bind the tags.
        List tags = goat.getTagWrappers();
        // A null tag list is treated as empty, which hides the tags row.
        List tags2 = (tags != null) ? tags : kotlin.collections.EmptyList.INSTANCE;

        RecyclerView tagsRecycler = binding.rvTags;
        Intrinsics.checkNotNullExpressionValue(tagsRecycler, "bind$lambda$6$lambda$4");
        tagsRecycler.setVisibility(!((Collection) tags2).isEmpty() ? View.VISIBLE : View.GONE);

        TagAdapter adapter = new TagAdapter(tags2);
        // A tag click counts as a click on the post's goat.
        adapter.listener = tag -> {
            if (listener != null) {
                listener.onGoatClick(goat);
            }
        };
        tagsRecycler.setAdapter(adapter);

        // Bind the date.
        String createdDate = post.getCreatedAt();
        Date date = DateUtils.parseDate(createdDate);

        String formattedDate = null;
        if (date != null) {
            // Elapsed milliseconds are divided by 60000 into whole minutes, and each unit is
            // floored at 1. A date in the future gives negative minutes, which become 1 and show
            // "just now".
            int elapsedMinutes = (int) ((Calendar.getInstance().getTime().getTime() - date.getTime()) / 60000);
            int minutesAgo = (elapsedMinutes >= 1) ? elapsedMinutes : 1;
            int hoursAgo = (minutesAgo / 60 >= 1) ? (minutesAgo / 60) : 1;
            int daysAgo = (hoursAgo / 24 >= 1) ? (hoursAgo / 24) : 1;
            int monthsAgo = (((double) daysAgo) / 30.4 >= 1.0d) ? ((int) (((double) daysAgo) / 30.4)) : 1;
            int yearsAgo = (((double) daysAgo) / 365.25 >= 1.0d) ? ((int) (((double) daysAgo) / 365.25)) : 1;

            // The unit is picked by the first threshold that holds. Example: 90 minutes gives
            // hoursAgo 1, so "1 hour". 45 days gives monthsAgo 1, since 45/30.4 is 1.48. 400 days
            // gives monthsAgo 13, which is past 12, so yearsAgo 1 is used.
            formattedDate = (minutesAgo < 5)
                    ? binding.root.getResources().getString(R.string.just_now)
                    : (minutesAgo < 60)
                        ? binding.root.getResources().getQuantityString(R.plurals.number_of_minutes_ago, minutesAgo, minutesAgo)
                        : (hoursAgo < 24)
                            ? binding.root.getResources().getQuantityString(R.plurals.number_of_hours_ago, hoursAgo, hoursAgo)
                            : (daysAgo < 30)
                                ? binding.root.getResources().getQuantityString(R.plurals.number_of_days_ago, daysAgo, daysAgo)
                                : (monthsAgo < 12)
                                    ? binding.root.getResources().getQuantityString(R.plurals.number_of_months_ago, monthsAgo, monthsAgo)
                                    : binding.root.getResources().getQuantityString(R.plurals.number_of_years_ago, yearsAgo, yearsAgo);
        }

        // If parsing gave null, formattedDate stays null and that is what setText receives.
        binding.tvDate.setText(formattedDate);
    }

    public final class FeedPostViewHolder extends RecyclerView.ViewHolder {
        public static final int itemType = 0;
        /**
         * This flag is shared with FavoriteClickHandler. It is seeded on bind and flipped on each
         * tap.
         */
        public boolean isFavorite;
        public final GcFeedPostBinding binding;

        public FeedPostViewHolder(GcFeedPostBinding binding) {
            super(binding.root);
            this.binding = binding;

            // Orientation 1 is vertical for the messages and 0 is horizontal for the tags.
            binding.rvMessages.setLayoutManager(new LinearLayoutManager(binding.rvMessages.getContext(), 1, false));
            binding.rvTags.setLayoutManager(new LinearLayoutManager(binding.rvTags.getContext(), 0, false));

            // 12dp is converted to pixels for the screen density; at density 2.0 that is 24px. The
            // decoration is added once here because the holder is reused, and adding it on each
            // bind would stack the spacing.
            int spaceInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, binding.rvTags.getResources().getDisplayMetrics());
            binding.rvTags.addItemDecoration(new SpaceItemDecoration(spaceInPx));
        }

        /**
         * Sets both the tint and the drawable from isFavorite, so it must run after the flag
         * changes.
         */
        public final void updateFavoriteIcon() {
            ImageView imageView = this.binding.ivBtnLike;
            if (this.isFavorite) {
                int resolved = androidx.core.content.ContextCompat.getColor(imageView.getContext(), R.color.favorite);
                imageView.setColorFilter(new PorterDuffColorFilter(resolved, PorterDuff.Mode.SRC_IN));
                imageView.setImageResource(R.drawable.ic_favorite);
                return;
            }
            int resolved2 = androidx.core.content.ContextCompat.getColor(imageView.getContext(), R.color.white);
            imageView.setColorFilter(new PorterDuffColorFilter(resolved2, PorterDuff.Mode.SRC_IN));
            imageView.setImageResource(R.drawable.ic_not_favorite);
        }
    }

    public static final class PostDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
        // Same post with the same goat.
        @Override
        public final boolean areContentsTheSame(Object oldObject, Object newObject) {
            GCFeedPost oldItem = (GCFeedPost) oldObject;
            GCFeedPost newItem = (GCFeedPost) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Contents match only when the whole posts are equal and their goats are equal too;
            // both checks accept nulls.
            return Intrinsics.areEqual(oldItem, newItem) && Intrinsics.areEqual(oldItem.getGoat(), newItem.getGoat());
        }

        // Same post id.
        @Override
        public final boolean areItemsTheSame(Object oldObject, Object newObject) {
            GCFeedPost oldItem = (GCFeedPost) oldObject;
            GCFeedPost newItem = (GCFeedPost) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity is the post id alone, so an edited post keeps its row and is only rebound.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    }

    /**
     * Callbacks for every action on a feed row. onImageClick comes from the share handler, while
     * onMessageClick comes from an image tap in the message list.
     */
    public interface FeedPostListener {
        void onGoatClick(Goat goat);

        void onImageClick(Goat goat, GCFeedPost post, Message.Image image);

        void onUnfavorite(GCFeedPost post);

        void onShareClick(Goat goat, GCFeedPost post);

        void onFavorite(GCFeedPost post);

        void onMessageClick(Goat goat, GCFeedPost post, Message message, int position);
    }

    /**
     * Shows a fixed tag list passed in at construction; nothing replaces or diffs it later.
     */
    public static final class TagAdapter extends RecyclerView.Adapter {
        public TagListener listener;
        public final List<GoatXTag> tags;

        public TagAdapter(List<GoatXTag> tags) {
            this.tags = tags;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            TagViewHolder holder = (TagViewHolder) viewHolder;
            GoatXTag tag = tags.get(position);
            Intrinsics.checkNotNullParameter(tag, "item");
            TextView tagView = holder.binding.root;
            Intrinsics.checkNotNullExpressionValue(tagView, "bind$lambda$0");
            // Each bind attaches a new handler that reads listener at click time.
            ClickBinder.bind(tagView, new TagClickHandler(this, tag));
            tagView.setText("#" + tag.getTag().getTitle());
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            GcFeedPostTagBinding binding = GcFeedPostTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            return new TagViewHolder(binding);
        }

        @Override
        public final int getItemCount() {
            return tags.size();
        }

        public final class TagViewHolder extends RecyclerView.ViewHolder {
            public final GcFeedPostTagBinding binding;

            public TagViewHolder(GcFeedPostTagBinding binding) {
                super(binding.root);
                this.binding = binding;
            }
        }

        public interface TagListener {
            void onTagClick(GoatXTag tag);
        }
    }
}
