/*
 * Feeds a RecyclerView with a chat-style list of goat text rows, goat image rows and user text
 * rows. Each ListItem carries a view type that getItemViewType shifts down by one to pick a holder
 * in onCreateViewHolder. onBindViewHolder binds only when the holder and item kinds agree. Goat
 * items store the senders of the neighbouring messages, which set each row's top margin, bubble
 * background and avatar visibility; MessageDiffCallback compares those same fields, so a change of
 * neighbour rebinds the row. Clicks go through small action objects that receive this adapter, and
 * image rows host a horizontal pager of images with its own nested adapter.
 */
package app.feed;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dates.DateUtils;
import imagebinding.ImageItemBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.text.ClickBinder;
import app.chat.filechat.StringHelpers;
import goatbinding.GoatMessageBinding;
import images.ImageLoader;
import userbinding.UserMessageBinding;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import app.ui.binding.GcFeedPostGoatImageBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.goat.Goat;

public final class GoatMessageAdapter extends RecyclerView.Adapter {
    /**
     * Rows in display order. Every entry must be a ListItem, because getItemCount, getItemViewType
     * and onBindViewHolder cast it that way.
     */
    public final ArrayList items = new ArrayList<>();
    public Goat goat;
    /**
     * May be null, in which case MessageClickAction does nothing.
     */
    public MessageListener listener;
    /**
     * Set to 0 each time an image row with at least one image is bound, and to -1 for an image row
     * without images. One value is shared by all rows, so the most recently bound image row
     * decides it.
     */
    public int scrollPosition = -1;

    /**
     * Base for goat items. The sender is fixed at 1 while user items report 2, so a goat row
     * compares 1 with the neighbour senders it was given.
     */
    public abstract static class BaseMessageItem implements ListItem {
        public final int sender;

        public BaseMessageItem() {
            sender = 1;
        }

        @Override
        public final int getSender() {
            return this.sender;
        }
    }

    public static final class TextMessageItem extends BaseMessageItem {
        public final int viewType;

        public final Goat goat;
        public final Message message;
        public final int nextSender;
        public final int prevSender;

        /**
         * The two ints are the senders of the previous and next messages, in that order.
         */
        public TextMessageItem(Goat goat, Message message, int i, int i2) {
            this.goat = goat;
            this.message = message;
            this.prevSender = i;
            this.nextSender = i2;
            // viewType 1 maps to holder type 0, the goat text layout.
            viewType = 1;
        }

        // Copy with defaults: each bit of the mask takes the field from the source item instead of the argument.
        public static TextMessageItem copy(TextMessageItem item, Goat goat, int i, int i1, int mask) {
            if ((mask & 1) != 0) {
                goat = item.goat;
            }
            Message message;
            if ((mask & 2) != 0) {
                message = item.message;
            } else {
                message = null;
            }
            // Bit 4 takes prevSender from the item and bit 8 takes nextSender; with mask 4, for
            // example, prevSender is copied while nextSender comes from i1.
            int prev = (mask & 4) != 0 ? item.prevSender : i;
            int next = (mask & 8) != 0 ? item.nextSender : i1;
            Intrinsics.checkNotNullParameter(goat, "goat");
            Intrinsics.checkNotNullParameter(message, "message");
            return new TextMessageItem(goat, message, prev, next);
        }

        /**
         * Compares the same four fields that hashCode folds in, so equal items hash alike.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TextMessageItem)) {
                return false;
            }
            TextMessageItem other = (TextMessageItem) o;
            if (!Intrinsics.areEqual(goat, other.goat)) {
                return false;
            }
            if (!Intrinsics.areEqual(message, other.message)) {
                return false;
            }
            if (prevSender != other.prevSender) {
                return false;
            }
            return nextSender == other.nextSender;
        }

        @Override
        public final int getViewType() {
            return this.viewType;
        }

        @Override
        public final int getPrevSender() {
            return this.prevSender;
        }

        @Override
        public final int getNextSender() {
            return this.nextSender;
        }

        @Override
        public final int hashCode() {
            int result = goat.hashCode() * 31;
            result = (message.hashCode() + result) * 31;
            // A sender of 0 adds 0 to the hash, and any other value is mapped to its zero-based ordinal
            // first. With goat hash g and message hash m, the result is ((g*31 + m)*31 + p)*31 +
            // n.
            result = (result + (prevSender == 0 ? 0 : (prevSender - 1))) * 31;
            return result + (nextSender != 0 ? (nextSender - 1) : 0);
        }

        @Override
        public final String toString() {
            return "GoatTxtMsgItem(goat=" + goat + ", message=" + message + ", prevMsgSender=" + StringHelpers.ownerName(prevSender) + ", nextMsgSender="
                    + StringHelpers.ownerName(nextSender) + ")";
        }
    }

    public static final class ImageMessageItem extends BaseMessageItem {
        public final Goat goat;
        public final Message message;
        public final int nextSender;
        public final int prevSender;
        public final int viewType;

        /**
         * The two ints are the previous and next senders; viewType 2 makes getItemViewType return
         * 1, the image holder.
         */
        public ImageMessageItem(Goat goat, Message message, int i, int i2) {
            this.goat = goat;
            this.message = message;
            this.prevSender = i;
            this.nextSender = i2;
            this.viewType = 2;
        }

        // Copy with defaults: each bit of the mask takes the field from the source item instead of the argument.
        public static ImageMessageItem copy(ImageMessageItem item, Goat goat, int i, int i1, int mask) {
            if ((mask & 1) != 0) {
                goat = item.goat;
            }
            Message message;
            if ((mask & 2) != 0) {
                message = item.message;
            } else {
                message = null;
            }
            int prev = (mask & 4) != 0 ? item.prevSender : i;
            int next = (mask & 8) != 0 ? item.nextSender : i1;
            Intrinsics.checkNotNullParameter(goat, "goat");
            Intrinsics.checkNotNullParameter(message, "message");
            return new ImageMessageItem(goat, message, prev, next);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ImageMessageItem)) {
                return false;
            }
            ImageMessageItem other = (ImageMessageItem) o;
            if (!Intrinsics.areEqual(goat, other.goat)) {
                return false;
            }
            if (!Intrinsics.areEqual(message, other.message)) {
                return false;
            }
            if (prevSender != other.prevSender) {
                return false;
            }
            return nextSender == other.nextSender;
        }

        @Override
        public final int getViewType() {
            return this.viewType;
        }

        @Override
        public final int getPrevSender() {
            return this.prevSender;
        }

        @Override
        public final int getNextSender() {
            return this.nextSender;
        }

        @Override
        public final int hashCode() {
            // Same scheme as the text item. With goat hash 1, message hash 2, prevSender 1 and
            // nextSender 2 this gives ((1*31+2)*31+0)*31+1 = 31714; larger hashes simply wrap in
            // int arithmetic.
            int result = goat.hashCode() * 31;
            result = (message.hashCode() + result) * 31;
            result = (result + (prevSender == 0 ? 0 : (prevSender - 1))) * 31;
            return result + (nextSender != 0 ? (nextSender - 1) : 0);
        }

        @Override
        public final String toString() {
            return "GoatImgMsgItem(goat=" + goat + ", message=" + message + ", prevMsgSender=" + StringHelpers.ownerName(prevSender) + ", nextMsgSender="
                    + StringHelpers.ownerName(nextSender) + ")";
        }
    }

    /**
     * Holder for goat text rows; its binding supplies the root, bubble, avatar and message text
     * views used in onBindViewHolder.
     */
    public final class GoatMessageViewHolder extends BaseViewHolder {
        public final GoatMessageBinding binding;

        public GoatMessageViewHolder(GoatMessageBinding binding2) {
            super(binding2.getRoot());
            this.binding = binding2;
        }
    }

    public final class ImageMessageViewHolder extends BaseViewHolder {
        public final GcFeedPostGoatImageBinding binding;
        public final androidx.recyclerview.widget.PagerSnapHelper snapHelper;

        public ImageMessageViewHolder(GcFeedPostGoatImageBinding binding2) {
            super(binding2.root);
            this.binding = binding2;
            // The pager snap helper makes each fling of the horizontal list settle on a single
            // image.
            this.snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
            RecyclerView recyclerView = binding2.imagesList;
            recyclerView.getContext();
            // The layout manager, snap helper and scroll listener are set up once per holder,
            // while a fresh ImageAdapter is set on every bind.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
            this.snapHelper.attachToRecyclerView(recyclerView);
            recyclerView.addOnScrollListener(new ImageScrollListener(this, GoatMessageAdapter.this));
        }

        /**
         * Nested adapter for one message's images; onImageClick receives the adapter position of
         * the tapped image.
         */
        public final class ImageAdapter extends RecyclerView.Adapter {
            public final List<Message.Image> images;
            public final Function1<Integer, Unit> onImageClick;

            /**
             * The image list comes from the bound message and is never null here, because
             * onBindViewHolder replaces null with an empty list.
             */
            public ImageAdapter(List images, MessageIndexListener onImageClick) {
                this.images = images;
                this.onImageClick = onImageClick;
            }

            @Override
            public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                Message.Image image = this.images.get(i);
                Intrinsics.checkNotNullParameter(image, "image");
                ImageView imageView = (ImageView) imageViewHolder.binding.imageView;
                Intrinsics.checkNotNullExpressionValue(imageView, "bind$lambda$0");
                // The click action reads the holder's position when tapped, not when bound, so a
                // reused holder reports its current index.
                ClickBinder.bind(imageView, new ImageClickAction(this, imageViewHolder));
                ImageLoader.loadWithPlaceholder(imageView, image.getImageUrl(), R.drawable.bg_image_loading);
            }

            @Override
            public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int i) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                ImageItemBinding imageItemBinding = ImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new ImageViewHolder(imageItemBinding);
            }

            @Override
            public final int getItemCount() {
                return this.images.size();
            }

            public final class ImageViewHolder extends RecyclerView.ViewHolder {
                public final ImageItemBinding binding;

                public ImageViewHolder(ImageItemBinding imageItemBinding) {
                    // The image view itself is the page view, so the holder has no separate root.
                    super(imageItemBinding.imageView);
                    this.binding = imageItemBinding;
                }
            }
        }
    }

    public final class UserMessageViewHolder extends BaseViewHolder {
        public final UserMessageBinding binding;

        public UserMessageViewHolder(UserMessageBinding binding2) {
            super(binding2.getRoot());
            this.binding = binding2;
        }
    }

    /**
     * Common holder type, so onBindViewHolder can accept any of the three holders; each row root
     * is a ConstraintLayout.
     */
    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(ConstraintLayout constraintLayout) {
            super(constraintLayout);
        }
    }

    public interface ListItem {
        int getNextSender();

        int getPrevSender();

        int getSender();

        int getViewType();
    }

    /**
     * User items have no neighbour tracking: both neighbour senders are 0 and the sender is 2, so
     * diffing compares only the message.
     */
    public abstract static class UserBaseItem implements ListItem {
        @Override
        public final int getNextSender() {
            return 0;
        }

        @Override
        public final int getPrevSender() {
            return 0;
        }

        @Override
        public final int getSender() {
            return 2;
        }
    }

    /**
     * Diff callback for the message list; getNewListSize() is the new size and getOldListSize() is the old size.
     */
    public static final class MessageDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {
        public final List<ListItem> newItems;
        public final List<ListItem> oldItems;

        /**
         * Keeps the lists as given; DiffUtil reads them by index, so neither should change while
         * the diff runs.
         */
        public MessageDiffCallback(ArrayList oldItems, ArrayList newItems) {
            Intrinsics.checkNotNullParameter(oldItems, "oldItems");
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public final int getNewListSize() {
            return this.newItems.size();
        }

        @Override
        public final int getOldListSize() {
            return this.oldItems.size();
        }

        // Compares the full content of both items.
        @Override
        public final boolean areContentsTheSame(int i, int i2) {
            boolean z;
            boolean z2;
            ListItem listItem = this.oldItems.get(i);
            ListItem listItem2 = this.newItems.get(i2);
            // z3 starts true and is cleared when the items are not both user items or when their
            // messages differ, so items of mixed kinds never match in content.
            boolean z3 = true;
            if ((listItem instanceof TextMessageItem) && (listItem2 instanceof TextMessageItem)) {
                // Neighbour senders count as content. When a message next to this one is added or
                // removed and the senders change, the row is rebound with a new margin, bubble and
                // avatar.
                if (!Intrinsics.areEqual(((TextMessageItem) listItem).message, ((TextMessageItem) listItem2).message) || !Intrinsics.areEqual(((TextMessageItem) listItem).goat, ((TextMessageItem) listItem2).goat) || listItem.getPrevSender() != listItem2.getPrevSender() || listItem.getNextSender() != listItem2.getNextSender()) {
                    z2 = false;
                } else {
                    z2 = true;
                }
                return z2;
            } else if ((listItem instanceof ImageMessageItem) && (listItem2 instanceof ImageMessageItem)) {
                if (!Intrinsics.areEqual(((ImageMessageItem) listItem).message, ((ImageMessageItem) listItem2).message) || !Intrinsics.areEqual(((ImageMessageItem) listItem).goat, ((ImageMessageItem) listItem2).goat) || listItem.getPrevSender() != listItem2.getPrevSender() || listItem.getNextSender() != listItem2.getNextSender()) {
                    z = false;
                } else {
                    z = true;
                }
                return z;
            } else {
                if (!(listItem instanceof UserTextMessageItem) || !(listItem2 instanceof UserTextMessageItem)) {
                    z3 = false;
                } else if (!Intrinsics.areEqual(((UserTextMessageItem) listItem).message, ((UserTextMessageItem) listItem2).message)) {
                    z3 = false;
                }
                return z3;
            }
        }

        // Compares only the message ids.
        @Override
        public final boolean areItemsTheSame(int i, int i2) {
            ListItem listItem = this.oldItems.get(i);
            ListItem listItem2 = this.newItems.get(i2);
            boolean z = false;
            if ((listItem instanceof TextMessageItem) && (listItem2 instanceof TextMessageItem)) {
                if (Intrinsics.areEqual(((TextMessageItem) listItem).message.getId(), ((TextMessageItem) listItem2).message.getId())) {
                    z = true;
                }
                return z;
            } else if ((listItem instanceof ImageMessageItem) && (listItem2 instanceof ImageMessageItem)) {
                if (Intrinsics.areEqual(((ImageMessageItem) listItem).message.getId(), ((ImageMessageItem) listItem2).message.getId())) {
                    z = true;
                }
                return z;
            } else if (!(listItem instanceof UserTextMessageItem) || !(listItem2 instanceof UserTextMessageItem)) {
                return false;
            } else {
                if (Intrinsics.areEqual(((UserTextMessageItem) listItem).message.getId(), ((UserTextMessageItem) listItem2).message.getId())) {
                    z = true;
                }
                return z;
            }
        }
    }

    public static final class UserTextMessageItem extends UserBaseItem {
        public final Message message;
        public final int viewType;

        public UserTextMessageItem(Message message2) {
            this.message = message2;
            // viewType 3 maps to holder type 2, which onCreateViewHolder treats as a user row.
            this.viewType = 3;
        }

        @Override
        public final int getViewType() {
            return this.viewType;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof UserTextMessageItem)) {
                return false;
            }
            UserTextMessageItem other = (UserTextMessageItem) o;
            if (!Intrinsics.areEqual(message, other.message)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Only the message is hashed, consistent with equals.
            return message.hashCode();
        }

        @Override
        public final String toString() {
            return "UserTxtMsgItem(message=" + message + ")";
        }
    }

    public interface MessageListener {
        void onImageClick(Message message, int i);

        void onMessageClick(Message message);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Maps the item's view type to its zero-based ordinal; onCreateViewHolder() below treats 0 as a goat text row, 1 as
        // an image row and anything else as a user row.
        return ((ListItem) this.items.get(i)).getViewType() - 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        boolean z;
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        ListItem listItem = (ListItem) this.items.get(i);
        // Binding runs only when the holder and item kinds agree; a mismatch leaves the holder as
        // it was.
        if ((baseViewHolder instanceof GoatMessageViewHolder) && (listItem instanceof TextMessageItem)) {
            GoatMessageViewHolder goatMessageViewHolder = (GoatMessageViewHolder) baseViewHolder;
            TextMessageItem textMessageItem = (TextMessageItem) listItem;
            Intrinsics.checkNotNullParameter(textMessageItem, "item");
            float f = 4.0f;
            // The top margin is 4 within a run from the same sender and 12 at a change of sender.
            // A goat row after a user message (prevSender 2) gets 12, and one after another goat
            // row (prevSender 1) gets 4. The value is converted to pixels with the display
            // metrics.
            if (textMessageItem.getSender() != textMessageItem.getPrevSender()) {
                f = 12.0f;
            }
            // The root's margins are reset on each bind, so a recycled holder drops the margin of
            // the row it showed before.
            ConstraintLayout root = goatMessageViewHolder.binding.getRoot();
            int applyDimension = (int) TypedValue.applyDimension(1, f, root.getResources().getDisplayMetrics());
            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = null;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            }
            if (marginLayoutParams != null) {
                marginLayoutParams.setMargins(0, applyDimension, 0, 0);
            }
            root.setLayoutParams(marginLayoutParams);
            // A row followed by another goat message gets bg_white_24, and the last row of a run
            // gets bg_gc_goat_message.
            goatMessageViewHolder.binding.bubble.setBackgroundResource(textMessageItem.getSender() == textMessageItem.getNextSender() ? R.drawable.bg_white_24 : R.drawable.bg_gc_goat_message);
            int applyDimension2 = (int) TypedValue.applyDimension(1, 16.0f, root.getResources().getDisplayMetrics());
            ImageView imageView = (ImageView) goatMessageViewHolder.binding.ivGoat;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivGoat");
            String avatarUrl = textMessageItem.goat.getAvatarUrl();
            // The avatar is loaded with 16 converted to pixels by the same display metrics.
            ImageLoader.loadAvatar(imageView, avatarUrl, applyDimension2);
            // The avatar shows only on the last row of a run, where the next sender differs.
            // INVISIBLE rather than GONE keeps the avatar's space in the layout.
            if (textMessageItem.getSender() != textMessageItem.getNextSender()) {
                z = true;
            } else {
                z = false;
            }
            imageView.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
            ((TextView) goatMessageViewHolder.binding.messageText).setText(textMessageItem.message.getText());
            ConstraintLayout root2 = goatMessageViewHolder.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root2, "root");
            // A new action is bound on each bind and captures this row's message, so a recycled
            // holder reports its current message.
            ClickBinder.bind(root2, new MessageLongPressAction(this, textMessageItem.message));
        } else if ((listItem instanceof ImageMessageItem) && (baseViewHolder instanceof ImageMessageViewHolder)) {
            ImageMessageViewHolder imageMessageViewHolder = (ImageMessageViewHolder) baseViewHolder;
            ImageMessageItem imageMessageItem = (ImageMessageItem) listItem;
            Intrinsics.checkNotNullParameter(imageMessageItem, "item");
            float f2 = 4.0f;
            // Same margin rule as text rows: 4 within a run, 12 at a change of sender.
            if (imageMessageItem.getSender() != imageMessageItem.getPrevSender()) {
                f2 = 12.0f;
            }
            GcFeedPostGoatImageBinding gcFeedPostGoatImageBinding = imageMessageViewHolder.binding;
            ConstraintLayout constraintLayout = gcFeedPostGoatImageBinding.root;
            int applyDimension3 = (int) TypedValue.applyDimension(1, f2, constraintLayout.getResources().getDisplayMetrics());
            ViewGroup.LayoutParams layoutParams2 = constraintLayout.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams2 = null;
            if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams2;
            }
            if (marginLayoutParams2 != null) {
                marginLayoutParams2.setMargins(0, applyDimension3, 0, 0);
            }
            constraintLayout.setLayoutParams(marginLayoutParams2);
            ImageView imageView2 = gcFeedPostGoatImageBinding.goatImage;
            Intrinsics.checkNotNullExpressionValue(imageView2, "ivGoat");
            int applyDimension4 = (int) TypedValue.applyDimension(1, 16.0f, constraintLayout.getResources().getDisplayMetrics());
            String avatarUrl2 = imageMessageItem.goat.getAvatarUrl();
            ImageLoader.loadAvatar(imageView2, avatarUrl2, applyDimension4);
            int i2 = View.VISIBLE;
            // The avatar is hidden, with its space kept, when the next message is from the same
            // sender.
            boolean z2 = imageMessageItem.getSender() == imageMessageItem.getNextSender();
            if (z2) {
                i2 = View.INVISIBLE;
            }
            imageView2.setVisibility(i2);
            String text = imageMessageItem.message.getText();
            // The text is set even when blank; the container's visibility below decides whether it
            // shows.
            gcFeedPostGoatImageBinding.messageText.setText(text);
            View textContainer = gcFeedPostGoatImageBinding.clText;
            Intrinsics.checkNotNullExpressionValue(textContainer, "clText");
            String text2 = imageMessageItem.message.getText();
            // Null, empty or whitespace-only text hides the caption container entirely.
            boolean isBlank = text2 == null || kotlin.text.StringsKt.isBlank(text2);
            textContainer.setVisibility(!isBlank ? View.VISIBLE : View.GONE);
            ClickBinder.bind(constraintLayout, new MessageClickAction(this, imageMessageItem.message));
            List images = imageMessageItem.message.getImages();
            // A message without images is treated as an empty list, which hides the image block
            // and sets scrollPosition to -1.
            if (images == null) {
                images = EmptyList.INSTANCE;
            }
            // A new adapter per bind carries this message's images and a listener tied to this
            // message.
            ImageMessageViewHolder.ImageAdapter imageAdapter = imageMessageViewHolder.new ImageAdapter(images, new MessageIndexListener(this, imageMessageItem.message));
            gcFeedPostGoatImageBinding.imagesList.setAdapter(imageAdapter);
            ConstraintLayout constraintLayout3 = gcFeedPostGoatImageBinding.clImage;
            Intrinsics.checkNotNullExpressionValue(constraintLayout3, "clImage");
            Collection collection = images;
            // The image block is shown only when the message has at least one image.
            constraintLayout3.setVisibility(!collection.isEmpty() ? View.VISIBLE : View.GONE);
            TextView textView = gcFeedPostGoatImageBinding.imageIndex;
            Intrinsics.checkNotNullExpressionValue(textView, "tvImgIndex");
            // The counter starts at the first image, for example 1/3 for three images, and is
            // hidden when there is at most one image.
            textView.setVisibility(images.size() <= 1 ? View.GONE : View.VISIBLE);
            textView.setText("1/" + images.size());
            Message.Image image = (Message.Image) kotlin.collections.CollectionsKt.firstOrNull(images);
            // The image box takes the first image's aspect ratio as width:height, for example
            // 1080:720.
            if (image != null) {
                String str = image.getWidth() + ":" + image.getHeight();
                androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
                // The constraints are cloned from the current layout, so applying them back
                // changes only the ratio.
                constraintSet.clone(constraintLayout3);
                constraintSet.setDimensionRatio(gcFeedPostGoatImageBinding.imagesWrapper.getId(), str);
                constraintSet.applyTo(constraintLayout3);
            }
            ImageView imageView3 = gcFeedPostGoatImageBinding.zoomButton;
            Intrinsics.checkNotNullExpressionValue(imageView3, "ivBtnZoom");
            // The zoom action gets the holder, binding, adapter and message, and runs only on tap.
            ClickBinder.bind(imageView3, new ImagePositionCallback(imageMessageViewHolder, gcFeedPostGoatImageBinding, this, imageMessageItem.message));
            this.scrollPosition = !collection.isEmpty() ? 0 : -1;
        } else if ((baseViewHolder instanceof UserMessageViewHolder) && (listItem instanceof UserTextMessageItem)) {
            UserMessageViewHolder userMessageViewHolder = (UserMessageViewHolder) baseViewHolder;
            UserTextMessageItem userTextMessageItem = (UserTextMessageItem) listItem;
            Intrinsics.checkNotNullParameter(userTextMessageItem, "item");
            // User rows have no margin or avatar logic, only text, time and read status.
            UserMessageBinding userMessageBinding = userMessageViewHolder.binding;
            ((TextView) userMessageBinding.messageText).setText(userTextMessageItem.message.getText());
            ConstraintLayout userRoot = userMessageBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(userRoot, "root");
            ClickBinder.bind(userRoot, new MessageTapAction(this, userTextMessageItem.message));
            // The creation time is parsed and shown as HH:mm followed by a non-breaking space;
            // consumed messages get the read icon and the rest get the sent icon.
            Date createdAt = DateUtils.parseDate(userTextMessageItem.message.getCreatedAt());
            ((TextView) userMessageBinding.timeText).setText((createdAt != null ? DateUtils.formatDate(createdAt, "HH:mm", 4) : null) + "\u00a0");
            ((ImageView) userMessageBinding.statusIcon).setImageResource(userTextMessageItem.message.isConsumed() ? R.drawable.ic_message_read : R.drawable.ic_message_sent);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every value other than 0 and 1 falls to the user layout, so any other view type still
        // gets a holder.
        if (i == 0) {
            GoatMessageBinding goatMessageBinding = GoatMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            return new GoatMessageViewHolder(goatMessageBinding);
        } else if (i != 1) {
            UserMessageBinding userMessageBinding = UserMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            return new UserMessageViewHolder(userMessageBinding);
        } else {
            GcFeedPostGoatImageBinding inflate = GcFeedPostGoatImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            return new ImageMessageViewHolder(inflate);
        }
    }
}
