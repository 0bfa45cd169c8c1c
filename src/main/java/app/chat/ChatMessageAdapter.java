/*
 * Renders a chat thread in a RecyclerView from a flat list of message items of three kinds: text
 * from the goat, a goat message with a swipeable strip of images, and text from the user. Each
 * item reports a view type that getItemViewType() turns into a row type, onCreateViewHolder()
 * inflates the matching binding, and onBindViewHolder() fills it, matching holder and item kinds
 * in pairs. Goat items carry the sender codes of their neighbours, which set the top spacing, the
 * bubble shape and whether the avatar shows. MessageDiffCallback compares old and new item lists
 * by message id and content, and the image rows share the adapter's lastAnimatedPosition field.
 */
package app.chat;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ClickBinder;
import app.ui.binding.GcFeedPostGoatImageBinding;

import dates.DateUtils;

import kotlin.jvm.functions.Function1;

import goatbinding.GoatMessageBinding;

import kotlin.jvm.internal.Intrinsics;

import imagebinding.ImageItemBinding;

import images.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.text.StringsKt;

import app.chat.filechat.StringHelpers;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.goat.Goat;

import userbinding.UserMessageBinding;

import util.HashUtils;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class ChatMessageAdapter extends RecyclerView.Adapter {
    public Goat goat;
    public MessageActionListener listener;
    /**
     * Backing list read by getItemCount(), getItemViewType() and onBindViewHolder(); it is a raw
     * list, so every read casts its element to MessageItem, and an element of another type would
     * fail at that cast.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Starts at -1 and is rewritten by each image row bind: 0 when that message has images and -1
     * when it has none, so after several binds it reflects only the latest one.
     */
    public int lastAnimatedPosition = -1;

    public interface MessageActionListener {
        void onMessageClicked(Message message, int position);

        void onMessageLongPressed(Message message);
    }

    /**
     * Diff rules for two item lists, given to DiffUtil: rows match only when both are the same
     * item kind and hold messages with equal ids, and goat rows also count as changed when their
     * neighbour sender codes change.
     */
    public static final class MessageDiffCallback extends DiffUtil.Callback {
        public final List<MessageItem> newItems;
        public final List<MessageItem> oldItems;

        public MessageDiffCallback(ArrayList oldItems, ArrayList newItems) {
            Intrinsics.checkNotNullParameter(oldItems, "oldItems");
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        /**
         * DiffUtil calls this only for pairs that areItemsTheSame() accepted. For goat text and
         * goat image pairs it returns false if the message, the goat, or either neighbour sender
         * code differs, so a row is rebound when a new message arrives next to it and changes its
         * spacing or avatar. A user text pair compares only the message, since its sender codes
         * are fixed at 0, and a pair of different kinds returns false.
         */
        @Override
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            MessageItem messageItem = this.oldItems.get(oldItemPosition);
            MessageItem messageItem2 = this.newItems.get(newItemPosition);
            boolean z = messageItem instanceof GoatTextItem;
            if (z && (messageItem2 instanceof GoatTextItem)) {
                GoatTextItem goatTextItem = (GoatTextItem) messageItem;
                if (!Intrinsics.areEqual(goatTextItem.message, ((GoatTextItem) messageItem2).message) || !Intrinsics.areEqual(goatTextItem.goat, ((GoatTextItem) messageItem2).goat) || messageItem.getPrevSender() != messageItem2.getPrevSender() || messageItem.getNextSender() != messageItem2.getNextSender()) {
                    return false;
                }
            } else if ((messageItem instanceof GoatImageItem) && (messageItem2 instanceof GoatImageItem)) {
                GoatImageItem goatImageItem = (GoatImageItem) messageItem;
                if (!Intrinsics.areEqual(goatImageItem.message, ((GoatImageItem) messageItem2).message) || !Intrinsics.areEqual(goatImageItem.goat, ((GoatImageItem) messageItem2).goat) || messageItem.getPrevSender() != messageItem2.getPrevSender() || messageItem.getNextSender() != messageItem2.getNextSender()) {
                    return false;
                }
            } else {
                if (!(messageItem instanceof UserTextItem) || !(messageItem2 instanceof UserTextItem)) {
                    return false;
                }
                return Intrinsics.areEqual(((UserTextItem) messageItem).message, ((UserTextItem) messageItem2).message);
            }
            return true;
        }

        /**
         * Matches kinds first, then compares message ids with Intrinsics.areEqual, which treats
         * two null ids as equal. A goat text item and a goat image item with the same message id
         * are still different rows, so a message that changes kind is removed and inserted rather
         * than updated.
         */
        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            MessageItem messageItem = this.oldItems.get(oldItemPosition);
            MessageItem messageItem2 = this.newItems.get(newItemPosition);
            return (messageItem instanceof GoatTextItem) && (messageItem2 instanceof GoatTextItem) ? Intrinsics.areEqual(((GoatTextItem) messageItem).message.getId(), ((GoatTextItem) messageItem2).message.getId()) : (messageItem instanceof GoatImageItem) && (messageItem2 instanceof GoatImageItem) ? Intrinsics.areEqual(((GoatImageItem) messageItem).message.getId(), ((GoatImageItem) messageItem2).message.getId()) : (messageItem instanceof UserTextItem) && (messageItem2 instanceof UserTextItem) && Intrinsics.areEqual(((UserTextItem) messageItem).message.getId(), ((UserTextItem) messageItem2).message.getId());
        }

        @Override
        public final int getNewListSize() {
            return this.newItems.size();
        }

        @Override
        public final int getOldListSize() {
            return this.oldItems.size();
        }
    }

    /**
     * Base for goat rows: layoutType 1 is the code that onBindViewHolder() compares against an
     * item's prevSender and nextSender to decide whether a neighbour is also a goat message.
     */
    public static abstract class AbstractGoatMessageItem implements MessageItem {
        public final int layoutType = 1;

        @Override
        public final int getLayoutType() {
            return this.layoutType;
        }
    }

    /**
     * Base for user rows: layoutType is 2 and both neighbour codes are always 0, so user rows
     * ignore their neighbours and a diff never sees their sender codes change.
     */
    public static abstract class AbstractUserMessageItem implements MessageItem {
        @Override
        public final int getPrevSender() {
            return 0;
        }

        @Override
        public final int getLayoutType() {
            return 2;
        }

        @Override
        public final int getNextSender() {
            return 0;
        }
    }

    public static abstract class MessageViewHolder extends RecyclerView.ViewHolder {
        public MessageViewHolder(ConstraintLayout constraintLayout) {
            super(constraintLayout);
        }
    }

    /**
     * Binds one row by testing holder and item kinds in pairs; if the holder recycled for this
     * position is of another kind than the item, no branch runs and the row keeps whatever it
     * showed before.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MessageViewHolder messageViewHolder = (MessageViewHolder) viewHolder;
        final MessageItem messageItem = (MessageItem) this.items.get(position);
        if ((messageViewHolder instanceof GoatTextViewHolder) && (messageItem instanceof GoatTextItem)) {
            GoatTextViewHolder goatTextViewHolder = (GoatTextViewHolder) messageViewHolder;
            GoatTextItem goatTextItem = (GoatTextItem) messageItem;
            Intrinsics.checkNotNullParameter(goatTextItem, "item");
            // sender is the goat layout code 1, so each comparison below asks whether that
            // neighbour is also a goat message.
            int sender = goatTextItem.layoutType;
            int nextSender = goatTextItem.nextSender;
            // A gap of 12dp opens a new run and 4dp continues one: prevSender 1 gives 4dp, while
            // prevSender 2 or 0 gives 12dp.
            float topMargin = sender != goatTextItem.prevSender ? 12.0f : 4.0f;
            GoatMessageBinding goatMessageBinding = goatTextViewHolder.binding;
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the margin scales with screen density; at
            // density 2.0 a 12dp margin becomes 24 pixels.
            int applyDimension = (int) TypedValue.applyDimension(1, topMargin, goatMessageBinding.getRoot().getResources().getDisplayMetrics());
            ViewGroup.LayoutParams layoutParams = goatMessageBinding.getRoot().getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            if (marginLayoutParams != null) {
                marginLayoutParams.setMargins(0, applyDimension, 0, 0);
            }
            goatMessageBinding.getRoot().setLayoutParams(marginLayoutParams);
            ((ConstraintLayout) goatMessageBinding.bubble).setBackgroundResource(sender == nextSender ? R.drawable.bg_white_24 : R.drawable.bg_gc_goat_message);
            // Target size for the avatar loader, 16dp converted to pixels the same way as the
            // margin.
            int applyDimension2 = (int) TypedValue.applyDimension(1, 16.0f, goatMessageBinding.getRoot().getResources().getDisplayMetrics());
            ImageView imageView = (ImageView) goatMessageBinding.ivGoat;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivGoat");
            ImageLoader.loadAvatar(imageView, goatTextItem.goat.getAvatarUrl(), applyDimension2);
            // the avatar is shown only on the last message of a run from the same sender
            imageView.setVisibility(sender != nextSender ? View.VISIBLE : View.INVISIBLE);
            TextView textView = (TextView) goatMessageBinding.messageText;
            Message message = goatTextItem.message;
            textView.setText(message.getText());
            ConstraintLayout root = goatMessageBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "root");
            // The whole row is the tap target; the handler is built from this adapter and the
            // bound message.
            ClickBinder.bind(root, new MessageClickLambda(this, message));
            return;
        }
        // It stays GONE unless the message has more than one image.
        int indexVisibility = View.GONE;
        // The image branch reuses the goat spacing and avatar rules, then adds the optional
        // caption, the image strip, the page counter and the zoom button.
        if ((messageViewHolder instanceof ImageMessageViewHolder) && (messageItem instanceof GoatImageItem)) {
            final ImageMessageViewHolder imageMessageViewHolder = (ImageMessageViewHolder) messageViewHolder;
            GoatImageItem goatImageItem = (GoatImageItem) messageItem;
            Intrinsics.checkNotNullParameter(goatImageItem, "item");
            int sender = goatImageItem.layoutType;
            int nextSender = goatImageItem.nextSender;
            float topMargin = sender != goatImageItem.prevSender ? 12.0f : 4.0f;
            GcFeedPostGoatImageBinding gcFeedPostGoatImageBinding = imageMessageViewHolder.binding;
            int applyDimension3 = (int) TypedValue.applyDimension(1, topMargin, gcFeedPostGoatImageBinding.root.getResources().getDisplayMetrics());
            View view = gcFeedPostGoatImageBinding.root;
            ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams2 = layoutParams2 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams2 : null;
            if (marginLayoutParams2 != null) {
                marginLayoutParams2.setMargins(0, applyDimension3, 0, 0);
            }
            view.setLayoutParams(marginLayoutParams2);
            int applyDimension4 = (int) TypedValue.applyDimension(1, 16.0f, view.getResources().getDisplayMetrics());
            ImageView imageView2 = gcFeedPostGoatImageBinding.goatImage;
            Intrinsics.checkNotNullExpressionValue(imageView2, "ivGoat");
            ImageLoader.loadAvatar(imageView2, goatImageItem.goat.getAvatarUrl(), applyDimension4);
            // Same rule as the text row written the other way round: INVISIBLE hides the avatar
            // but keeps its space, so the bubble keeps its indent when the next message is also
            // from the goat.
            imageView2.setVisibility(sender == nextSender ? View.INVISIBLE : View.VISIBLE);
            final Message message2 = goatImageItem.message;
            String text = message2.getText();
            gcFeedPostGoatImageBinding.messageText.setText(text);
            View textContainer = gcFeedPostGoatImageBinding.clText;
            Intrinsics.checkNotNullExpressionValue(textContainer, "clText");
            // A null, empty or whitespace-only text hides the caption container entirely, so an
            // image-only message shows no empty text box.
            boolean hasText = text != null && !StringsKt.isBlank(text);
            textContainer.setVisibility(hasText ? View.VISIBLE : View.GONE);
            final ChatMessageAdapter chatMessageAdapter = this;
            ClickBinder.bind(view, new MessageLongClickLambda(chatMessageAdapter, message2));
            // A message without an image list is treated as an empty one, which hides the image
            // area below.
            List images = message2.getImages();
            if (images == null) {
                images = EmptyList.INSTANCE;
            }
            // A fresh inner adapter is built on every bind because the holder is recycled across
            // messages; it is an inner instance of this holder, and the lambda carries the adapter
            // and this message to the image click.
            ImageMessageViewHolder.ImageListAdapter imageListAdapter = imageMessageViewHolder.new ImageListAdapter(images, new MessageIndexLambda(chatMessageAdapter, message2));
            RecyclerView recyclerView = gcFeedPostGoatImageBinding.imagesList;
            recyclerView.setAdapter(imageListAdapter);
            ConstraintLayout constraintLayout2 = gcFeedPostGoatImageBinding.clImage;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "clImage");
            boolean isEmpty = images.isEmpty();
            constraintLayout2.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
            TextView textView2 = gcFeedPostGoatImageBinding.imageIndex;
            Intrinsics.checkNotNullExpressionValue(textView2, "tvImgIndex");
            // The counter shows only with more than one image: 3 images gives a visible "1/3",
            // while 1 image keeps the view GONE even though its text is still set to "1/1".
            if (images.size() > 1) {
                indexVisibility = View.VISIBLE;
            }
            textView2.setVisibility(indexVisibility);
            textView2.setText("1/" + images.size());
            Message.Image image = (Message.Image) CollectionsKt.firstOrNull(images);
            if (image != null) {
                // size the image area to the first image's aspect ratio
                String ratio = image.getWidth() + ":" + image.getHeight();
                // A width of 1080 and height of 720 yield "1080:720"; the constraints are cloned
                // from the layout, changed on the wrapper only and applied back, so the other
                // constraints stay as inflated and later pages share the wrapper sized by the
                // first image.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(constraintLayout2);
                constraintSet.setDimensionRatio(gcFeedPostGoatImageBinding.imagesWrapper.getId(), ratio);
                constraintSet.applyTo(constraintLayout2);
            }
            final ImageView imageView3 = gcFeedPostGoatImageBinding.zoomButton;
            Intrinsics.checkNotNullExpressionValue(imageView3, "ivBtnZoom");
            ClickBinder.bind(imageView3, new ImagePositionLambda(imageMessageViewHolder, gcFeedPostGoatImageBinding, chatMessageAdapter, message2));
            // Resets the shared page position each time an image row binds: 0 for the first page
            // when images exist, -1 when the strip is hidden.
            chatMessageAdapter.lastAnimatedPosition = isEmpty ? -1 : 0;
            return;
        }
        // User rows have no spacing or avatar logic; they show the text, a send time and a read
        // state.
        if ((messageViewHolder instanceof UserTextViewHolder) && (messageItem instanceof UserTextItem)) {
            UserTextViewHolder userTextViewHolder = (UserTextViewHolder) messageViewHolder;
            UserTextItem userTextItem = (UserTextItem) messageItem;
            Intrinsics.checkNotNullParameter(userTextItem, "item");
            UserMessageBinding userMessageBinding = userTextViewHolder.binding;
            TextView textView3 = (TextView) userMessageBinding.messageText;
            Message message3 = userTextItem.message;
            textView3.setText(message3.getText());
            ConstraintLayout root2 = userMessageBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root2, "root");
            ClickBinder.bind(root2, new FeedMessageClickLambda(this, message3));
            // The creation time is parsed and rendered as 24-hour "HH:mm", for example 14:05, and
            // a non-breaking space is appended after it.
            Date parse = DateUtils.parse(message3.getCreatedAt());
            String time = null;
            if (parse != null) {
                time = DateUtils.format(parse, "HH:mm", 4);
            }
            ((TextView) userMessageBinding.timeText).setText(time + "\u00a0");
            ((ImageView) userMessageBinding.statusIcon).setImageResource(message3.isConsumed() ? R.drawable.ic_message_read : R.drawable.ic_message_sent);
        }
    }

    /**
     * Row type 0 inflates the goat text layout, 1 the goat image layout, and any other value the
     * user text layout, so an unknown type falls through to a user row.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 0) {
            GoatMessageBinding inflate = GoatMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            return new GoatTextViewHolder(inflate);
        }
        if (viewType != 1) {
            UserMessageBinding inflate2 = UserMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            return new UserTextViewHolder(inflate2);
        }
        GcFeedPostGoatImageBinding inflate3 = GcFeedPostGoatImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ImageMessageViewHolder(inflate3);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The row type is the ordinal of the item's view type (the view type minus one), the
        // number that onCreateViewHolder() checks for each item kind.
        return HashUtils.ordinal(((MessageItem) this.items.get(position)).getViewType());
    }

    /**
     * Holder for goat text rows; it keeps the binding so onBindViewHolder() reaches the bubble,
     * avatar and text views without lookups.
     */
    public final class GoatTextViewHolder extends MessageViewHolder {
        public final GoatMessageBinding binding;

        public GoatTextViewHolder(GoatMessageBinding goatMessageBinding) {
            super(goatMessageBinding.getRoot());
            ConstraintLayout root = goatMessageBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            this.binding = goatMessageBinding;
        }
    }

    /**
     * Goat text row: the goat, its message and the sender codes of the messages before and after
     * it, which drive spacing, bubble and avatar. equals() and hashCode() cover all four fields.
     */
    public static final class GoatTextItem extends AbstractGoatMessageItem {
        public final Goat goat;
        public final Message message;
        public final int nextSender;
        public final int prevSender;
        public final int viewType = 1;

        public GoatTextItem(Goat goat, Message message, int prevSender, int nextSender) {
            this.goat = goat;
            this.message = message;
            this.prevSender = prevSender;
            this.nextSender = nextSender;
        }

        /**
         * Each set bit in mask keeps the current field instead of the argument: 1 goat, 2 message,
         * 4 prevSender, 8 nextSender. For mask 14 the passed goat is used and the message and both
         * codes are kept.
         */
        public static GoatTextItem copy$default(GoatTextItem goatTextItem, Goat goat, int prevSender, int nextSender, int mask) {
            if ((mask & 1) != 0) {
                goat = goatTextItem.goat;
            }
            Message message = (mask & 2) != 0 ? goatTextItem.message : null;
            if ((mask & 4) != 0) {
                prevSender = goatTextItem.prevSender;
            }
            if ((mask & 8) != 0) {
                nextSender = goatTextItem.nextSender;
            }
            goatTextItem.getClass();
            Intrinsics.checkNotNullParameter(goat, "goat");
            Intrinsics.checkNotNullParameter(message, "message");
            return new GoatTextItem(goat, message, prevSender, nextSender);
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GoatTextItem)) {
                return false;
            }
            GoatTextItem goatTextItem = (GoatTextItem) obj;
            return Intrinsics.areEqual(this.goat, goatTextItem.goat) && Intrinsics.areEqual(this.message, goatTextItem.message) && this.prevSender == goatTextItem.prevSender && this.nextSender == goatTextItem.nextSender;
        }

        @Override
        public final int getViewType() {
            return this.viewType;
        }

        /**
         * Combines the fields with the multiplier 31 in declaration order; a sender code of 0 adds
         * 0 and any other code goes through HashUtils.hash, so items equal under equals() hash
         * alike.
         */
        public final int hashCode() {
            int hash = this.goat.hashCode() * 31;
            int hash2 = (this.message.hashCode() + hash) * 31;
            int hash3 = (hash2 + (this.prevSender == 0 ? 0 : HashUtils.hash(this.prevSender))) * 31;
            return hash3 + (this.nextSender != 0 ? HashUtils.hash(this.nextSender) : 0);
        }

        /**
         * Debug form that writes the sender codes through StringHelpers.ownerName rather than as
         * raw numbers.
         */
        public final String toString() {
            StringBuilder sb = new StringBuilder("GoatTxtMsgItem(goat=");
            sb.append(this.goat);
            sb.append(", message=");
            sb.append(this.message);
            sb.append(", prevMsgSender=");
            sb.append(StringHelpers.ownerName(this.prevSender));
            sb.append(", nextMsgSender=");
            sb.append(StringHelpers.ownerName(this.nextSender));
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final int getPrevSender() {
            return this.prevSender;
        }

        @Override
        public final int getNextSender() {
            return this.nextSender;
        }
    }

    /**
     * User text row holding only its message; equality and hash depend on that message alone, and
     * its view type is 3.
     */
    public static final class UserTextItem extends AbstractUserMessageItem {
        public final Message message;
        public final int viewType = 3;

        public UserTextItem(Message message) {
            this.message = message;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof UserTextItem) && Intrinsics.areEqual(this.message, ((UserTextItem) obj).message);
        }

        @Override
        public final int getViewType() {
            return this.viewType;
        }

        public final int hashCode() {
            return this.message.hashCode();
        }

        public final String toString() {
            return "UserTxtMsgItem(message=" + this.message + ")";
        }
    }

    /**
     * Holder for goat image rows; the horizontal list, its snap helper and its scroll listener are
     * set up once here, while the list's adapter is replaced on each bind.
     */
    public final class ImageMessageViewHolder extends MessageViewHolder {
        public final GcFeedPostGoatImageBinding binding;
        public final PagerSnapHelper snapHelper;

        /**
         * Adapter for one message's images inside the horizontal strip, one page per image; as an
         * inner class of the holder, each instance belongs to the holder that created it.
         */
        public final class ImageListAdapter extends RecyclerView.Adapter {
            public final List<Message.Image> images;
            public final Function1<Integer, Unit> onImageClick;

            public ImageListAdapter(List list, MessageIndexLambda onImageClick) {
                this.images = list;
                this.onImageClick = onImageClick;
            }

            /**
             * Binds one page: the image view gets a click handler built from this adapter and the
             * page holder, then the image loads from its URL with bg_image_loading as the
             * placeholder.
             */
            @Override
            public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
                final ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
                Message.Image image = this.images.get(position);
                Intrinsics.checkNotNullParameter(image, "image");
                ImageItemBinding imageItemBinding = imageViewHolder.binding;
                ImageView imageView = (ImageView) imageItemBinding.imageView;
                Intrinsics.checkNotNullExpressionValue(imageView, "bind$lambda$0");
                ClickBinder.bind(imageView, new FeedMessageCountLambda(ImageListAdapter.this, imageViewHolder));
                ImageLoader.loadImage(imageView, image.getImageUrl(), R.drawable.bg_image_loading);
            }

            @Override
            public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                ImageItemBinding inflate = ImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new ImageViewHolder(inflate);
            }

            @Override
            public final int getItemCount() {
                return this.images.size();
            }

            /**
             * The page root is the image view itself, which is why the super call passes
             * imageView.
             */
            public final class ImageViewHolder extends RecyclerView.ViewHolder {
                public final ImageItemBinding binding;

                public ImageViewHolder(ImageItemBinding imageItemBinding) {
                    super((ImageView) imageItemBinding.imageView);
                    this.binding = imageItemBinding;
                }
            }
        }

        public ImageMessageViewHolder(GcFeedPostGoatImageBinding gcFeedPostGoatImageBinding) {
            super(gcFeedPostGoatImageBinding.root);
            ConstraintLayout root = gcFeedPostGoatImageBinding.root;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            this.binding = gcFeedPostGoatImageBinding;
            PagerSnapHelper helper = new PagerSnapHelper();
            this.snapHelper = helper;
            RecyclerView recyclerView = gcFeedPostGoatImageBinding.imagesList;
            recyclerView.getContext();
            // Orientation 0 is LinearLayoutManager.HORIZONTAL and the list is not reversed, so
            // images run left to right.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
            // PagerSnapHelper makes each fling settle on a single page, so the strip moves one
            // image at a time.
            helper.attachToRecyclerView(recyclerView);
            // Scroll changes go to a listener that gets both this holder and the outer adapter,
            // the owner of lastAnimatedPosition.
            recyclerView.addOnScrollListener(new ImagePageScrollListener(this, ChatMessageAdapter.this));
        }
    }

    /**
     * Goat image row with the same fields, equality and hashing as GoatTextItem, but with view
     * type 2.
     */
    public static final class GoatImageItem extends AbstractGoatMessageItem {
        public final Goat goat;
        public final Message message;
        public final int nextSender;
        public final int prevSender;
        public final int viewType = 2;

        public GoatImageItem(Goat goat, Message message, int prevSender, int nextSender) {
            this.goat = goat;
            this.message = message;
            this.prevSender = prevSender;
            this.nextSender = nextSender;
        }

        /**
         * Same mask rules as GoatTextItem.copy$default: bits 1, 2, 4 and 8 keep goat, message,
         * prevSender and nextSender.
         */
        public static GoatImageItem copy$default(GoatImageItem goatImageItem, Goat goat, int prevSender, int nextSender, int mask) {
            if ((mask & 1) != 0) {
                goat = goatImageItem.goat;
            }
            Message message = (mask & 2) != 0 ? goatImageItem.message : null;
            if ((mask & 4) != 0) {
                prevSender = goatImageItem.prevSender;
            }
            if ((mask & 8) != 0) {
                nextSender = goatImageItem.nextSender;
            }
            goatImageItem.getClass();
            Intrinsics.checkNotNullParameter(goat, "goat");
            Intrinsics.checkNotNullParameter(message, "message");
            return new GoatImageItem(goat, message, prevSender, nextSender);
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GoatImageItem)) {
                return false;
            }
            GoatImageItem goatImageItem = (GoatImageItem) obj;
            return Intrinsics.areEqual(this.goat, goatImageItem.goat) && Intrinsics.areEqual(this.message, goatImageItem.message) && this.prevSender == goatImageItem.prevSender && this.nextSender == goatImageItem.nextSender;
        }

        @Override
        public final int getViewType() {
            return this.viewType;
        }

        public final int hashCode() {
            int hash = this.goat.hashCode() * 31;
            int hash2 = (this.message.hashCode() + hash) * 31;
            int hash3 = (hash2 + (this.prevSender == 0 ? 0 : HashUtils.hash(this.prevSender))) * 31;
            return hash3 + (this.nextSender != 0 ? HashUtils.hash(this.nextSender) : 0);
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("GoatImgMsgItem(goat=");
            sb.append(this.goat);
            sb.append(", message=");
            sb.append(this.message);
            sb.append(", prevMsgSender=");
            sb.append(StringHelpers.ownerName(this.prevSender));
            sb.append(", nextMsgSender=");
            sb.append(StringHelpers.ownerName(this.nextSender));
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final int getPrevSender() {
            return this.prevSender;
        }

        @Override
        public final int getNextSender() {
            return this.nextSender;
        }
    }

    /**
     * Holder for user text rows, keeping the binding for the text, time and status views.
     */
    public final class UserTextViewHolder extends MessageViewHolder {
        public final UserMessageBinding binding;

        public UserTextViewHolder(UserMessageBinding userMessageBinding) {
            super(userMessageBinding.getRoot());
            ConstraintLayout root = userMessageBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            this.binding = userMessageBinding;
        }
    }

    /**
     * Common shape of every row: the view type that getItemViewType() maps to a row type, the
     * item's own layout code, and the codes of its neighbours, which user items fix at 0.
     */
    public interface MessageItem {
        int getViewType();

        int getPrevSender();

        int getLayoutType();

        int getNextSender();
    }
}
