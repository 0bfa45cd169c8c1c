/*
 * Paged feed adapter that shows two kinds of items, chats and posts, and gives each one its own
 * nested list. getItemViewType turns an item's type into its ordinal. onCreateViewHolder builds a
 * ChatViewHolder or a PostViewHolder for those two ordinals and a placeholder for any other value.
 * onBindViewHolder fills a holder only when the holder kind and the item kind match. A chat holder
 * gets its MessageAdapter once, in its constructor, and has that adapter's messages and listener
 * replaced on every bind; a post holder gets a new ChatMessageAdapter and TagAdapter on every
 * bind. The click callbacks written here check the shared listener field for null only when they
 * run.
 */
package app.chat;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagingDataAdapter;
import app.feed.ViewInflater;
import app.text.ClickBinder;
import app.chat.ChatMessageAdapter.AbstractGoatMessageItem;
import app.chat.ChatMessageAdapter.GoatImageItem;
import app.chat.ChatMessageAdapter.GoatTextItem;
import app.chat.ChatMessageAdapter.MessageDiffCallback;
import app.chat.ChatMessageAdapter.MessageItem;
import app.chat.ChatMessageAdapter.UserTextItem;
import app.ui.binding.FragmentAppReviewRewardBinding;
import app.ui.binding.GcFeedPostBinding;
import app.ui.binding.GcFeedPostTagBinding;
import app.ui.binding.LayoutMessageHeaderBinding;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import dates.DateUtils;
import decorations.SpaceItemDecoration;
import decorations.SpacingItemDecoration;
import kotlin.jvm.internal.Intrinsics;
import images.ImageLoader;
import plus.adaptive.goatchat.databinding.PlaceholderBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.chat.IMessage;
import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.goat.GoatXTag;
import plus.adaptive.bridelin.data.model.goat.IGoat;
import plus.adaptive.bridelin.data.model.myai.MyAIFeed;

/**
 * getItem can return null for a position whose page is not loaded yet; getItemViewType maps that
 * to -1, and onBindViewHolder then binds nothing.
 */
public final class MyAIFeedAdapter extends PagingDataAdapter {

    /**
     * Holder for a chat item; its nested messages list is wired here once, and onBindViewHolder
     * later finds the MessageAdapter again by checking the type of the list's adapter.
     */
    public final class ChatViewHolder extends FeedViewHolder {

        public static final int $stable = 0;

        public final FragmentAppReviewRewardBinding binding;

        public ChatViewHolder(FragmentAppReviewRewardBinding binding) {
            super(binding.root);
            this.binding = binding;
            // The cast works because onCreateViewHolder builds this binding with the rv_messages
            // RecyclerView in that slot.
            final RecyclerView recyclerView = (RecyclerView) binding.messages;

            // Orientation 1 is vertical and the list is not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
            recyclerView.setAdapter(new MessageAdapter());

            // Unit 1 is density-independent pixels, so 6dp becomes 12 pixels at density 2.0 and 9
            // pixels at density 1.5; the int cast drops any fraction.
            int spacing = (int) TypedValue.applyDimension(1, 6.0f, recyclerView.getResources().getDisplayMetrics());
            recyclerView.addItemDecoration(new SpacingItemDecoration(spacing));
        }

    }

    /**
     * Adapter over a mutable list of messages that its owner refills directly before calling
     * notifyDataSetChanged; the listener is set by the owner and handed to each row's click object
     * through this adapter.
     */
    public static final class MessageAdapter extends RecyclerView.Adapter {

        public MessageClickListener listener;

        /**
         * Elements are cast to Message in onBindViewHolder, so anything else put in this list
         * fails there with a ClassCastException.
         */
        public final ArrayList messages = new ArrayList<>();

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            MessageViewHolder holder = (MessageViewHolder) viewHolder;
            Message message = (Message) messages.get(position);
            LayoutMessageHeaderBinding binding = holder.binding;
            ConstraintLayout root = binding.root;
            // The click is rebound on every bind, so a recycled row reports the message it shows
            // now.
            ClickBinder.bind(root, new ChatSelectLambda(this, message));
            ((TextView) binding.messageText).setText(message.getText());
            Date date = DateUtils.parse(message.getCreatedAt());
            // A createdAt value that DateUtils cannot parse leaves the time null.
            String time = date != null ? DateUtils.format(date, "HH:mm", 4) : null;
            ((TextView) binding.timeText).setText(time + "\u00a0");
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View viewInflate = ViewInflater.inflate(parent, "parent", R.layout.item_my_a_i_dashboard_feed_chat_msg, parent, false);
            // missingId always holds the id of the view being looked up, so when a lookup fails
            // the exception names the first missing view; for example, if tv_message is absent the
            // chain stops with missingId set to tv_message.
            int missingId = R.id.cl_message;
            if ((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.cl_message) != null) {
                missingId = R.id.iv_status;
                ImageView statusView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_status);
                if (statusView != null) {
                    missingId = R.id.tv_message;
                    TextView messageView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_message);
                    if (messageView != null) {
                        missingId = R.id.tv_time;
                        TextView timeView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_time);
                        if (timeView != null) {
                            // The inflated root itself serves as the binding's ConstraintLayout
                            // root.
                            LayoutMessageHeaderBinding binding = new LayoutMessageHeaderBinding((ConstraintLayout) viewInflate, statusView, messageView, timeView, 1);
                            return new MessageViewHolder(binding);
                        }
                    }
                }
            }
            String resourceName = viewInflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public final int getItemCount() {
            return messages.size();
        }

        public final class MessageViewHolder extends RecyclerView.ViewHolder {
            public final LayoutMessageHeaderBinding binding;

            public MessageViewHolder(LayoutMessageHeaderBinding binding) {
                super(binding.root);
                this.binding = binding;
            }
        }

        public interface MessageClickListener {
            void onMessageClick(Message message);
        }
    }

    /**
     * Common base for the feed holders, so onBindViewHolder can cast whatever onCreateViewHolder
     * returned.
     */
    public abstract static class FeedViewHolder extends RecyclerView.ViewHolder {
        public FeedViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Decides identity by id and contents by full equality, but only between items of the same
     * kind.
     */
    public static final class FeedDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldObject, Object newObject) {
            MyAIFeed.Item oldItem = (MyAIFeed.Item) oldObject;
            MyAIFeed.Item newItem = (MyAIFeed.Item) newObject;
            // A chat and a post are never equal in content; within one kind, equality decides.
            return oldItem instanceof MyAIFeed.Chat && newItem instanceof MyAIFeed.Chat
                    ? Intrinsics.areEqual((MyAIFeed.Chat) oldItem, (MyAIFeed.Chat) newItem)
                    : oldItem instanceof MyAIFeed.Post && newItem instanceof MyAIFeed.Post
                    ? Intrinsics.areEqual((MyAIFeed.Post) oldItem, (MyAIFeed.Post) newItem) : false;
        }

        @Override
        public final boolean areItemsTheSame(Object oldObject, Object newObject) {
            MyAIFeed.Item oldItem = (MyAIFeed.Item) oldObject;
            MyAIFeed.Item newItem = (MyAIFeed.Item) newObject;
            // Two items are the same entry only when both are chats or both are posts and their
            // ids are equal; areEqual treats two null ids as equal, and a chat and a post with the
            // same id count as different.
            return oldItem instanceof MyAIFeed.Chat && newItem instanceof MyAIFeed.Chat
                    ? Intrinsics.areEqual(((MyAIFeed.Chat) oldItem).getId(), ((MyAIFeed.Chat) newItem).getId())
                    : oldItem instanceof MyAIFeed.Post && newItem instanceof MyAIFeed.Post
                    ? Intrinsics.areEqual(((MyAIFeed.Post) oldItem).getId(), ((MyAIFeed.Post) newItem).getId()) : false;
        }
    }

    /**
     * Within this class, only onTagClick (given the chat id when a chat message is clicked) and
     * onAvatarClick (given the goat when a tag is clicked) are called directly.
     */
    public interface OnFeedActionListener {
        void onAvatarClick(Goat avatar);

        void onCommentClick(MyAIFeed.Post post);

        void onGoatClick(Goat avatar, MyAIFeed.Post post);

        void onImageClick(Goat avatar, MyAIFeed.Post post, Message.Image image);

        void onMessageClick(Goat avatar, MyAIFeed.Post post, Message message, int position);

        void onShareClick(MyAIFeed.Post post);

        void onTagClick(String it);
    }

    /**
     * Used for view type -1 (an unloaded item or an item with no type) and for any other unknown
     * type; onBindViewHolder binds nothing to it.
     */
    public final class PlaceholderViewHolder extends FeedViewHolder {
        public PlaceholderViewHolder(PlaceholderBinding binding) {
            super((View) binding.root);
        }
    }

    public final class PostViewHolder extends FeedViewHolder {
        public static final int $stable = 0;
        public final GcFeedPostBinding binding;
        /**
         * Holds the post's favourite state; onBindViewHolder sets it from the post before calling
         * bindFavoriteIcon.
         */
        public boolean favorite;

        public PostViewHolder(GcFeedPostBinding gcFeedPostBinding) {
            super(gcFeedPostBinding.root);
            this.binding = gcFeedPostBinding;
            RecyclerView recyclerView = gcFeedPostBinding.rvMessages;
            // Messages run vertically; tags, just below, run horizontally.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
            RecyclerView recyclerView2 = gcFeedPostBinding.rvTags;
            recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext(), 0, false));
            // The decoration is added once here because holders are reused, and adding it on every
            // bind would stack the 12dp gaps.
            recyclerView2.addItemDecoration(new SpaceItemDecoration((int) TypedValue.applyDimension(1, 12.0f, recyclerView2.getResources().getDisplayMetrics())));
        }

        /**
         * Draws the like button from the favorite field alone, so callers set that field first.
         */
        public final void bindFavoriteIcon() {
            ImageView imageView = this.binding.ivBtnLike;
            if (this.favorite) {
                // SRC_IN paints the icon's opaque pixels in the favourite colour and keeps its
                // shape.
                imageView.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(imageView.getContext(), R.color.favorite), PorterDuff.Mode.SRC_IN));
                imageView.setImageResource(R.drawable.ic_favorite);
            } else {
                imageView.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(imageView.getContext(), R.color.white), PorterDuff.Mode.SRC_IN));
                imageView.setImageResource(R.drawable.ic_not_favorite);
            }
        }

        /**
         * Table indexed by FunctionType ordinal: IMAGE maps to 1 and every other ordinal stays 0;
         * onBindViewHolder uses it to choose the message-count icon.
         */
        public final class WhenMappings {
            public static final int[] $SwitchMap$plus$adaptive$bridelin$data$model$goat$IGoat$FunctionType;

            static {
                int[] iArr = new int[IGoat.FunctionType.values().length];
                try {
                    // The catch keeps the table buildable if the enum at run time has no IMAGE
                    // constant; that slot then simply stays 0.
                    iArr[IGoat.FunctionType.IMAGE.ordinal()] = 1;
                } catch (NoSuchFieldError ignored) {
                }
                $SwitchMap$plus$adaptive$bridelin$data$model$goat$IGoat$FunctionType = iArr;
            }
        }

    }

    /**
     * Horizontal list of a goat's tags; the list is kept as passed and read directly for the count
     * and for binding.
     */
    public static final class TagAdapter extends RecyclerView.Adapter {

        public TagClickListener listener;

        public final List<GoatXTag> tags;

        public final class TagViewHolder extends RecyclerView.ViewHolder {

            public final GcFeedPostTagBinding binding;

            public TagViewHolder(GcFeedPostTagBinding binding) {
                super(binding.root);
                this.binding = binding;
            }
        }

        public interface TagClickListener {
            void onTagSelected(GoatXTag tag);
        }

        public TagAdapter(List<GoatXTag> tags) {
            this.tags = tags;
        }

        @Override
        public final int getItemCount() {
            return this.tags.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            TagViewHolder holder = (TagViewHolder) viewHolder;
            GoatXTag goatXTag = this.tags.get(position);
            TextView textView = holder.binding.root;
            ClickBinder.bind(textView, new TagSelectLambda(this, goatXTag));
            // A tag titled travel, for example, shows as #travel.
            textView.setText("#" + goatXTag.getTag().getTitle());
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            GcFeedPostTagBinding gcFeedPostTagBindingInflate = GcFeedPostTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            return new TagViewHolder(gcFeedPostTagBindingInflate);
        }
    }

    /**
     * May be null; every callback written in this class checks it at click time before calling.
     */
    public OnFeedActionListener listener;

    public MyAIFeedAdapter() {
        super(new FeedDiffCallback());
    }

    @Override
    public final int getItemViewType(int position) {
        // With CHAT and POST items this returns their ordinals, which onCreateViewHolder compares
        // against; a null item or null type yields -1.
        MyAIFeed.Item item = (MyAIFeed.Item) getItem(position);
        if (item != null) {
            MyAIFeed.Item.Type type = item.getType();
            if (type != null) {
                return type.ordinal();
            }
        }
        return -1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FeedViewHolder holder = (FeedViewHolder) viewHolder;
        MyAIFeed.Item item = (MyAIFeed.Item) getItem(position);
        boolean isChatHolder = holder instanceof ChatViewHolder;
        // Shared fallback used when a chat's messages or a goat's tags are null.
        List emptyList = EmptyList.INSTANCE;
        // Any other pairing, such as a null item on a chat holder, binds nothing and leaves the
        // holder showing whatever it showed before.
        if (isChatHolder && item instanceof MyAIFeed.Chat) {
            ChatViewHolder chatViewHolder = (ChatViewHolder) holder;
            MyAIFeed.Chat chat = (MyAIFeed.Chat) item;
            FragmentAppReviewRewardBinding binding = chatViewHolder.binding;
            ConstraintLayout root = binding.root;
            ClickBinder.bind(root, new ChatIdLambda(this, chat));
            ((TextView) binding.msgCountText).setText(ImageLoader.formatCount(chat.getMsgCount()));
            // The location shown is the city, a space, then the flag built below.
            StringBuilder builder = new StringBuilder().append(chat.getCity()).append(' ');
            String countryCode = chat.getCountryCode();
            // Country flag built from regional indicator symbols; invalid codes fall back to "ZZ"
            String flag;
            if (countryCode != null) {
                if (countryCode.length() == 2) {
                    String upperCase = countryCode.toUpperCase(Locale.ROOT);
                    // Worked example: "fr" becomes "FR"; 'F' is 70, so 70 - 65 + 127462 = 127467,
                    // the regional indicator for F, and 'R' (82) gives 127479; the two indicators
                    // together form the flag.
                    int firstLetter = Character.codePointAt(upperCase, 0) - 65 + 127462;
                    int secondLetter = Character.codePointAt(upperCase, 1) - 65 + 127462;
                    // The code points are computed before this check, but they are used only when
                    // both characters are letters; "1A", for example, takes the fallback.
                    if (Character.isLetter(upperCase.charAt(0)) && Character.isLetter(upperCase.charAt(1))) {
                        char[] firstChars = Character.toChars(firstLetter);
                        String first = new String(firstChars);
                        char[] secondChars = Character.toChars(secondLetter);
                        flag = first.concat(new String(secondChars));
                    } else {
                        flag = "\ud83c\uddff\ud83c\uddff";
                    }
                } else {
                    // Codes of any length other than 2, the empty string included, also take the
                    // fallback.
                    flag = "\ud83c\uddff\ud83c\uddff";
                }
            } else {
                // With no country code the flag stays null.
                flag = null;
            }
            String location = builder.append(flag).toString();
            ((TextView) binding.locationText).setText(binding.root.getResources().getString(R.string.my_a_i_feed_chat_user_location, location));
            String lastMsgDate = chat.getLastMsgDate();
            Date date;
            String lastMsgText;
            // An absent or unparseable date gives null, which clears the text left from an earlier
            // bind.
            if (lastMsgDate != null && (date = DateUtils.parse(lastMsgDate)) != null) {
                lastMsgText = DateUtils.format(date, "EEEE, h:mm a", 4);
            } else {
                lastMsgText = null;
            }
            binding.lastMsgDateText.setText(lastMsgText);
            RecyclerView.Adapter adapter = ((RecyclerView) binding.messages).getAdapter();
            MessageAdapter messageAdapter;
            // If the list's adapter is not a MessageAdapter, both the listener update and the
            // message refill below are skipped.
            if (adapter instanceof MessageAdapter) {
                messageAdapter = (MessageAdapter) adapter;
            } else {
                messageAdapter = null;
            }
            if (messageAdapter != null) {
                // The listener is replaced on every bind, so clicks always refer to the chat that
                // is currently bound.
                // A message click opens the chat.
                messageAdapter.listener = message -> {
                    if (listener != null) {
                        listener.onTagClick(chat.getId());
                    }
                };
            }
            if (messageAdapter != null) {
                List<Message> messages = chat.getMessages();
                // A chat with null messages clears the rows left from the previous chat.
                List list = messages != null ? messages : emptyList;
                ArrayList arrayList = messageAdapter.messages;
                arrayList.clear();
                arrayList.addAll((Collection) list);
                // The refill is not diffed, so every row is rebound.
                messageAdapter.notifyDataSetChanged();
            }
        } else if (holder instanceof PostViewHolder && item instanceof MyAIFeed.Post) {
            PostViewHolder postViewHolder = (PostViewHolder) holder;
            MyAIFeed.Post post = (MyAIFeed.Post) item;
            // The post's goat is shared by the root click, the nested message listener, the share
            // click and the tag clicks.
            Goat goat = post.getGoat();
            GcFeedPostBinding binding = postViewHolder.binding;
            ConstraintLayout root = binding.root;
            ClickBinder.bind(root, new GoatSelectLambda(this, goat));
            ImageView avatarView = binding.ivGoatAvatar;
            ImageLoader.loadImage(avatarView, goat.getAvatarUrl(), R.drawable.bg_image_loading);
            String nickname = "@" + goat.getNickname();
            binding.tvGoatNickname.setText(nickname);
            binding.tvGoatName.setText(goat.getName());
            Integer messageCount = goat.getMessageCount();
            // A null message count is shown as the formatted value of 0.
            String messageCountText = ImageLoader.formatCount(messageCount != null ? messageCount.intValue() : 0);
            binding.tvMessageCount.setText(messageCountText);
            IGoat.FunctionType functionType = goat.getFunctionType();
            // The table gives 1 only for IMAGE, which selects ic_image; other types read 0 and a
            // null type reads -1, and both of those select ic_chat.
            int functionIcon = (functionType == null ? -1
                    : PostViewHolder.WhenMappings.$SwitchMap$plus$adaptive$bridelin$data$model$goat$IGoat$FunctionType[functionType.ordinal()])
                    == 1 ? R.drawable.ic_image : R.drawable.ic_chat;
            binding.ivMessageCount.setImageResource(functionIcon);
            // A new message adapter on every bind throws away the nested state of whatever post
            // this holder showed before; it is attached to the list only after its items are
            // filled.
            ChatMessageAdapter chatMessageAdapter = new ChatMessageAdapter();
            // Only when the adapter's goat differs from the post's goat are the existing items
            // switched over to the new goat.
            boolean sameGoat = Intrinsics.areEqual(chatMessageAdapter.goat, goat);
            ArrayList items = chatMessageAdapter.items;
            if (!sameGoat) {
                chatMessageAdapter.goat = goat;
                // The capacity is the current item count, or 10 if the source is not a Collection.
                ArrayList updatedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (MessageItem messageItem : (ArrayList<MessageItem>) items) {
                    if (messageItem instanceof GoatTextItem) {
                        // Mask 14 keeps the message and both layout types as they are, so only the
                        // goat is replaced.
                        messageItem = GoatTextItem.copy$default((GoatTextItem) messageItem, goat, 0, 0, 14);
                    } else if (messageItem instanceof GoatImageItem) {
                        messageItem = GoatImageItem.copy$default((GoatImageItem) messageItem, goat, 0, 0, 14);
                    }
                    updatedItems.add(messageItem);
                }
                // The diff is computed in full before the list is cleared, so clearing and
                // refilling items afterwards does not change the result being dispatched.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MessageDiffCallback(items, updatedItems));
                items.clear();
                items.addAll(updatedItems);
                diffResult.dispatchUpdatesTo(chatMessageAdapter);
            }
            // The post's messages are copied into a list before the loop.
            Iterable postMessages = (Iterable) CollectionsKt.toList((Iterable) post.getMessages());
            ArrayList messageItems = new ArrayList<>();
            for (IMessage message : (Iterable<IMessage>) postMessages) {
                IMessage.Sender sender = message.getSender();
                int senderIndex;
                if (sender == null) {
                    senderIndex = -1;
                } else {
                    // BOT maps to 1, USER to 2, any other sender to 0 and a null sender to -1;
                    // only 1 and 2 can produce an item.
                    senderIndex = (sender == IMessage.Sender.BOT ? 1 : sender == IMessage.Sender.USER ? 2 : 0);
                }
                Object messageItem;
                build: {
                    // The labelled block lets the image case leave with its item set and skip the
                    // text fallback.
                    if (senderIndex != 1) {
                        if (senderIndex == 2 && message instanceof Message) {
                            messageItem = new UserTextItem((Message) message);
                        } else {
                            messageItem = null;
                        }
                    } else {
                        Goat adapterGoat = chatMessageAdapter.goat;
                        // Bot messages are dropped when the adapter has no goat or when the
                        // message is not a Message.
                        if (adapterGoat != null && message instanceof Message) {
                            Message goatMessage = (Message) message;
                            if (goatMessage.getFunctionType() == Message.FunctionType.IMAGE) {
                                Collection<Message.Image> images = (Collection) goatMessage.getImages();
                                // An IMAGE message with null or empty images falls through and
                                // becomes a text item.
                                if (images != null && !images.isEmpty()) {
                                    // Layout types start at 0; the grouping pass below fills them
                                    // in.
                                    messageItem = new GoatImageItem(adapterGoat, goatMessage, 0, 0);
                                    break build;
                                }
                            }
                            messageItem = new GoatTextItem(adapterGoat, goatMessage, 0, 0);
                        } else {
                            messageItem = null;
                        }
                    }
                }
                // Messages that yield no item are left out, so the grouping below works on
                // positions in this filtered list, not in the post's messages.
                if (messageItem != null) {
                    messageItems.add(messageItem);
                }
            }
            // Goat messages get the types of their previous and next neighbours
            ArrayList groupedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(messageItems, 10));
            int index = 0;
            for (Object element : messageItems) {
                int nextIndex = index + 1;
                // index can only be negative here after the int counter overflows, which the
                // Kotlin helper reports by throwing.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                MessageItem messageItem = (MessageItem) element;
                if (messageItem instanceof AbstractGoatMessageItem) {
                    // The decrement only serves to reach the previous item; index is reset to
                    // nextIndex at the end of the pass, so the loop does not go backwards.
                    index--;
                    // getOrNull returns null outside the list, so the first item has no previous
                    // neighbour and the last has no next; both count as layout type 0. For [user
                    // text, goat text, goat image], the goat text gets the user item's type and
                    // the image's type, and the image gets the goat text's type and 0.
                    MessageItem previous = (MessageItem) CollectionsKt.getOrNull(messageItems, index);
                    MessageItem next = (MessageItem) CollectionsKt.getOrNull(messageItems, nextIndex);
                    if (messageItem instanceof GoatTextItem) {
                        // Mask 3 keeps the goat and the message, so the null goat passed here
                        // changes nothing; only the two neighbour layout types are replaced.
                        messageItem = GoatTextItem.copy$default((GoatTextItem) messageItem, null, previous != null ? previous.getLayoutType() : 0, next != null ? next.getLayoutType() : 0, 3);
                    } else if (messageItem instanceof GoatImageItem) {
                        messageItem = GoatImageItem.copy$default((GoatImageItem) messageItem, null, previous != null ? previous.getLayoutType() : 0, next != null ? next.getLayoutType() : 0, 3);
                    } else {
                        // Goat items of any other kind pass through unchanged.
                        messageItem = (AbstractGoatMessageItem) messageItem;
                    }
                }
                groupedItems.add(messageItem);
                index = nextIndex;
            }
            // The same compute-then-replace order as above: the diff is complete before items is
            // cleared and refilled with the grouped list.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MessageDiffCallback(items, groupedItems));
            items.clear();
            items.addAll(groupedItems);
            diffResult.dispatchUpdatesTo(chatMessageAdapter);
            chatMessageAdapter.listener = new PostMessageListener(this, goat, post);
            binding.rvMessages.setAdapter(chatMessageAdapter);
            // The state is stored on the holder for bindFavoriteIcon and also kept locally so the
            // like click gets the state from this bind.
            boolean favorite = postViewHolder.favorite = post.isFavorite();
            postViewHolder.bindFavoriteIcon();
            int likeCount = post.getLikeCount();
            StringBuilder builder = new StringBuilder();
            // Counts under 1000 are shown as plain digits and larger ones through formatCount; the
            // plural form is always chosen from the raw count, so 999 gives "999" followed by the
            // plural word for 999.
            StringBuilder likesBuilder = builder.append(likeCount < 1000 ? String.valueOf(likeCount) : ImageLoader.formatCount(likeCount))
                    .append(' ');
            View rootView = binding.root;
            String likesText = likesBuilder.append(rootView.getResources().getQuantityString(R.plurals.number_of_likes, likeCount))
                    .toString();
            binding.tvBtnLike.setText(likesText);
            LinearLayout likeLayout = binding.llBtnLike;
            // The like click receives the holder, binding, adapter and post, plus the favourite
            // state and like count as they stood at this bind.
            ClickBinder.bind(likeLayout, new PostLikeLambda(postViewHolder, favorite, likeCount, binding, this, post));
            LinearLayout shareLayout = binding.llBtnShare;
            ClickBinder.bind(shareLayout, new PostImageLambda(post, binding, this, goat));
            List tagWrappers = goat.getTagWrappers();
            if (tagWrappers == null) {
                tagWrappers = emptyList;
            }
            RecyclerView tagsView = binding.rvTags;
            // The tag strip takes no space when the goat has no tags.
            tagsView.setVisibility(!((Collection) tagWrappers).isEmpty() ? View.VISIBLE : View.GONE);
            // A new tag adapter is built on every bind from the goat's tags, or from the empty
            // list when they are null.
            TagAdapter tagAdapter = new TagAdapter(tagWrappers);
            // A tag click reports the post's goat.
            tagAdapter.listener = tag -> {
                if (listener != null) {
                    listener.onAvatarClick(goat);
                }
            };
            tagsView.setAdapter(tagAdapter);
            // An unparseable createdAt gives null text, which clears the date.
            Date date = DateUtils.parse(post.getCreatedAt());
            String createdText;
            if (date != null) {
                // Relative age of the post, each unit at least 1
                int minutes = (int) ((Calendar.getInstance().getTime().getTime() - date.getTime()) / 60000);
                if (minutes < 1) {
                    minutes = 1;
                }
                // Each unit is cut down from the one before it and clamped to at least 1, so 3000
                // minutes gives 50 hours and then 2 days.
                int hours = minutes / 60;
                if (hours < 1) {
                    hours = 1;
                }
                int days = hours / 24;
                if (days < 1) {
                    days = 1;
                }
                double daysValue = days;
                // Months use 30.4 days and years 365.25; 45 days gives 1 month, and 400 days gives
                // 13 months and 1 year.
                int months = (int) (daysValue / 30.4);
                if (months < 1) {
                    months = 1;
                }
                int years = (int) (daysValue / 365.25);
                if (years < 1) {
                    years = 1;
                }
                // The first bound that fits decides: under 5 minutes is just now, then minutes
                // under 60, hours under 24, days under 30, months under 12, and years otherwise;
                // 90 minutes, for example, shows as 1 hour ago.
                createdText = minutes < 5 ? rootView.getResources().getString(R.string.just_now)
                        : minutes < 60
                        ? rootView.getResources().getQuantityString(R.plurals.number_of_minutes_ago, minutes, Integer.valueOf(minutes))
                        : hours < 24
                        ? rootView.getResources().getQuantityString(R.plurals.number_of_hours_ago, hours, Integer.valueOf(hours))
                        : days < 30
                        ? rootView.getResources().getQuantityString(R.plurals.number_of_days_ago, days, Integer.valueOf(days))
                        : months < 12
                        ? rootView.getResources().getQuantityString(R.plurals.number_of_months_ago, months, Integer.valueOf(months))
                        : rootView.getResources().getQuantityString(R.plurals.number_of_years_ago, years, Integer.valueOf(years));
            } else {
                createdText = null;
            }
            binding.tvDate.setText(createdText);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Chat holders are built by hand here, checking each required child in turn.
        if (viewType == MyAIFeed.Item.Type.CHAT.ordinal()) {
            View viewInflate = ViewInflater.inflate(parent, R.layout.item_my_a_i_dashboard_feed_chat, parent, false);
            // As in MessageAdapter, missingId follows the lookup chain, so the exception names the
            // first child that is absent.
            int missingId = R.id.ll_msg_cnt;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.ll_msg_cnt);
            if (linearLayout != null) {
                missingId = R.id.rv_messages;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.rv_messages);
                if (recyclerView != null) {
                    missingId = R.id.tv_btn_read_chat;
                    TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_btn_read_chat);
                    if (textView != null) {
                        missingId = R.id.tv_last_msg_date;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_last_msg_date);
                        if (textView2 != null) {
                            missingId = R.id.tv_msg_cnt;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_msg_cnt);
                            if (textView3 != null) {
                                missingId = R.id.tv_user_location;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_user_location);
                                if (textView4 != null) {
                                    // The six children are passed in lookup order, with the
                                    // inflated view as the ConstraintLayout root.
                                    return new ChatViewHolder(new FragmentAppReviewRewardBinding((ConstraintLayout) viewInflate, linearLayout, recyclerView, textView, textView2, textView3, textView4));
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
        }
        FeedViewHolder holder;
        if (viewType == MyAIFeed.Item.Type.POST.ordinal()) {
            GcFeedPostBinding gcFeedPostBindingInflate = GcFeedPostBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            holder = new PostViewHolder(gcFeedPostBindingInflate);
        } else {
            // Any other view type, including the -1 returned for unloaded or untyped items, gets
            // an empty placeholder.
            PlaceholderBinding placeholderBindingInflate = PlaceholderBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            holder = new PlaceholderViewHolder(placeholderBindingInflate);
        }
        return holder;
    }

}
