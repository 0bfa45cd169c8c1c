/*
 * Shows a chat transcript in a RecyclerView as two item kinds, goat text items and user text
 * items, each with its own view holder. items holds the list, and getItemViewType derives a view
 * type from each item for onCreateViewHolder. onCreateViewHolder inflates the matching layout and
 * looks up its child views, and onBindViewHolder then fills the holder from the item at that
 * position. Goat items also carry the senders of the messages before and after them; binding uses
 * these to tighten spacing, swap the bubble background and hide the avatar inside a run of goat
 * messages. MessageDiffCallback lets DiffUtil compare two item lists by message id and content.
 */
package share;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.feed.ViewInflater;

import dates.DateUtils;

import util.HashUtils;

import images.ImageLoader;

import layoutbinding.UserMessageBinding;


import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.goat.Goat;

import app.ui.binding.GoatHeaderBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageAdapter extends RecyclerView.Adapter {
    /**
     * Raw list of MessageItem entries, read by position in binding and in getItemViewType. Changes
     * reach the screen only after the adapter is notified, which MessageDiffCallback can compute.
     */
    public final ArrayList items = new ArrayList();
    public Goat goat;

    /**
     * Common base so onBindViewHolder can take any holder created here and branch on its subclass.
     */
    public static abstract class MessageViewHolder extends RecyclerView.ViewHolder {
        public MessageViewHolder(ConstraintLayout constraintLayout) {
            super(constraintLayout);
        }
    }

    /**
     * Holds the user layout's status icon, text and time views, found once in onCreateViewHolder
     * and reused on every bind.
     */
    public final class UserMessageViewHolder extends MessageViewHolder {

        public final GoatHeaderBinding binding;

        public UserMessageViewHolder(GoatHeaderBinding goatHeaderBinding) {
            super(goatHeaderBinding.root);
            ConstraintLayout root = goatHeaderBinding.root;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            this.binding = goatHeaderBinding;
        }
    }

    /**
     * Holds the goat layout's bubble, avatar card, avatar image and text views, found once in
     * onCreateViewHolder.
     */
    public final class GoatMessageViewHolder extends MessageViewHolder {

        public final UserMessageBinding binding;

        public GoatMessageViewHolder(UserMessageBinding userMessageBinding) {
            super(userMessageBinding.getRoot());
            ConstraintLayout root = userMessageBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            this.binding = userMessageBinding;
        }
    }

    /**
     * Senders use the int codes that GoatTextItem.senderName names; getViewType decides which
     * layout and holder a position gets.
     */
    public interface MessageItem {
        int getPrevMsgSender();

        int getNextMsgSender();

        int getSender();

        int getViewType();
    }

    /**
     * Base for user items: the sender is 2 and both neighbor senders are 0, so user items carry no
     * run information and bind the same wherever they sit.
     */
    public static abstract class MessageItemBase implements MessageItem {
        @Override
        public final int getPrevMsgSender() {
            return 0;
        }

        @Override
        public final int getNextMsgSender() {
            return 0;
        }

        @Override
        public final int getSender() {
            return 2;
        }
    }

    public static final class MessageDiffCallback extends DiffUtil.Callback {

        public final List<MessageItem> oldItems;

        public final List<MessageItem> newItems;

        /**
         * Keeps references to both lists, not copies, so neither may change while DiffUtil is
         * comparing them.
         */
        public MessageDiffCallback(ArrayList arrayList, ArrayList arrayList2) {
            super();
            this.oldItems = arrayList;
            this.newItems = arrayList2;
        }

        // Whether both items show the same content.
        @Override
        public final boolean areContentsTheSame(int i, int i2) {
            MessageItem messageItem = (MessageItem) this.oldItems.get(i);
            MessageItem messageItem2 = (MessageItem) this.newItems.get(i2);
            if ((messageItem instanceof GoatTextItem) && (messageItem2 instanceof GoatTextItem)) {
                GoatTextItem goatTextItem = (GoatTextItem) messageItem;
                Message message = goatTextItem.message;
                GoatTextItem goatTextItem2 = (GoatTextItem) messageItem2;
                // Neighbor senders count as content because they set the margin, background and
                // avatar visibility in onBindViewHolder. So a goat message is rebound when a
                // message next to it changes sender, even though its own text is the same.
                return Intrinsics.areEqual(message, goatTextItem2.message) && Intrinsics.areEqual(goatTextItem.goat, goatTextItem2.goat) && messageItem.getPrevMsgSender() == messageItem2.getPrevMsgSender() && messageItem.getNextMsgSender() == messageItem2.getNextMsgSender();
            }
            if ((messageItem instanceof UserTextItem) && (messageItem2 instanceof UserTextItem)) {
                return Intrinsics.areEqual(((UserTextItem) messageItem).message, ((UserTextItem) messageItem2).message);
            }
            return false;
        }

        // Whether both items stand for the same message.
        @Override
        public final boolean areItemsTheSame(int i, int i2) {
            MessageItem messageItem = (MessageItem) this.oldItems.get(i);
            MessageItem messageItem2 = (MessageItem) this.newItems.get(i2);
            // Items of different kinds never match, so a position that switches between a goat and
            // a user item is handled as a removal plus an insertion, never an in-place update.
            return ((messageItem instanceof GoatTextItem) && (messageItem2 instanceof GoatTextItem)) ? Intrinsics.areEqual(((GoatTextItem) messageItem).message.getId(), ((GoatTextItem) messageItem2).message.getId()) : ((messageItem instanceof UserTextItem) && (messageItem2 instanceof UserTextItem)) ? Intrinsics.areEqual(((UserTextItem) messageItem).message.getId(), ((UserTextItem) messageItem2).message.getId()) : false;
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
     * Base for goat items; sender 1 is what onBindViewHolder compares against the neighbor
     * senders.
     */
    public static abstract class GoatItemBase implements MessageItem {
        @Override
        public final int getSender() {
            return 1;
        }
    }

    public static final class GoatTextItem extends GoatItemBase {

        public final Goat goat;

        public final Message message;

        /**
         * Sender code of the message before this one; when it is 1, the top margin shrinks to 4
         * dp.
         */
        public final int prevMsgSender;

        /**
         * Sender code of the message after this one; when it is 1, the bubble background changes
         * and the avatar is hidden.
         */
        public final int nextMsgSender;

        public GoatTextItem(Goat goat, Message message, int i, int i2) {
            this.goat = goat;
            this.message = message;
            this.prevMsgSender = i;
            this.nextMsgSender = i2;
        }

        /**
         * Returns a new item and leaves the source alone. Each set bit of i3 takes the source's
         * value instead of the argument: 1 for goat, 4 for prevMsgSender, 8 for nextMsgSender.
         */
        public static GoatTextItem copy(GoatTextItem goatTextItem, Goat goat, int i, int i2, int i3) {
            if ((i3 & 1) != 0) {
                goat = goatTextItem.goat;
            }
            Goat goat2 = goat;
            Message message = (i3 & 2) != 0 ? goatTextItem.message : null;
            if ((i3 & 4) != 0) {
                i = goatTextItem.prevMsgSender;
            }
            int i4 = i;
            if ((i3 & 8) != 0) {
                i2 = goatTextItem.nextMsgSender;
            }
            goatTextItem.getClass();
            Intrinsics.checkNotNullParameter(goat2, "goat");
            Intrinsics.checkNotNullParameter(message, "message");
            return new GoatTextItem(goat2, message, i4, i2);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GoatTextItem)) {
                return false;
            }
            GoatTextItem goatTextItem = (GoatTextItem) obj;
            // Compares the same four fields that hashCode mixes, so equal items also hash alike.
            return Intrinsics.areEqual(this.goat, goatTextItem.goat) && Intrinsics.areEqual(this.message, goatTextItem.message) && this.prevMsgSender == goatTextItem.prevMsgSender && this.nextMsgSender == goatTextItem.nextMsgSender;
        }

        @Override
        public final int getViewType() {
            return 1;
        }

        @Override
        public final int getPrevMsgSender() {
            return this.prevMsgSender;
        }

        @Override
        public final int getNextMsgSender() {
            return this.nextMsgSender;
        }

        @Override
        public final int hashCode() {
            // Mixes the fields with 31 as multiplier. A zero sender adds 0, and any other sender
            // goes through HashUtils.hash.
            int hash = (this.message.hashCode() + (this.goat.hashCode() * 31)) * 31;
            int i = this.prevMsgSender;
            int i2 = (hash + (i == 0 ? 0 : HashUtils.hash(i))) * 31;
            int i3 = this.nextMsgSender;
            return i2 + (i3 != 0 ? HashUtils.hash(i3) : 0);
        }

        @Override
        public final String toString() {
            // Sender values are printed by their enum constant's name.
            return "GoatTxtMsgItem(goat=" + this.goat + ", message=" + this.message + ", prevMsgSender=" + senderName(this.prevMsgSender) + ", nextMsgSender="
                    + senderName(this.nextMsgSender) + ")";
        }

        // The name of the sender constant stored as value (1 GOAT, 2 USER, 3 APP); 0 prints "null".
        private static String senderName(int value) {
            return value == 1 ? "GOAT" : value == 2 ? "USER" : value == 3 ? "APP" : "null";
        }
    }

    /**
     * Item for a message the user sent; equality and hashing rest on the message alone.
     */
    public static final class UserTextItem extends MessageItemBase {

        public final Message message;

        public UserTextItem(Message message) {
            this.message = message;
        }

        @Override
        public final int getViewType() {
            return 2;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof UserTextItem) && Intrinsics.areEqual(this.message, ((UserTextItem) obj).message);
        }

        @Override
        public final int hashCode() {
            return this.message.hashCode();
        }

        @Override
        public final String toString() {
            return "UserTxtMsgItem(message=" + this.message + ")";
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
        MessageItem messageItem = (MessageItem) this.items.get(i);
        // Binding needs a holder and item of the same kind. When these are not both goat, the user
        // check below decides, and any other pair is left unbound.
        if ((messageViewHolder instanceof GoatMessageViewHolder) && (messageItem instanceof GoatTextItem)) {
            GoatMessageViewHolder goatMessageViewHolder = (GoatMessageViewHolder) messageViewHolder;
            GoatTextItem goatTextItem = (GoatTextItem) messageItem;
            Intrinsics.checkNotNullParameter(goatTextItem, "item");
            int sender = goatTextItem.getSender();
            // Compared with the goat's own sender 1 to detect a continuing run.
            int i2 = goatTextItem.prevMsgSender;
            // Messages in a run from the same sender sit closer; the avatar shows only on the last one.
            float f = sender == i2 ? 4.0f : 12.0f;
            UserMessageBinding userMessageBinding = goatMessageViewHolder.binding;
            DisplayMetrics displayMetrics = userMessageBinding.getRoot().getResources().getDisplayMetrics();
            // applyDimension with unit 1 converts dp to pixels. At density 2.0, 4 dp gives 8 px
            // and 12 dp gives 24 px, and the cast drops any fraction.
            int topMargin = (int) TypedValue.applyDimension(1, f, displayMetrics);
            ViewGroup.LayoutParams layoutParams = userMessageBinding.getRoot().getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            if (marginLayoutParams != null) {
                // Margin, background and avatar visibility are all set on every bind because a
                // recycled holder keeps what it showed for an earlier message. setMargins also
                // zeroes the left, right and bottom margins.
                marginLayoutParams.setMargins(0, topMargin, 0, 0);
            }
            userMessageBinding.getRoot().setLayoutParams(marginLayoutParams);
            ((ConstraintLayout) userMessageBinding.clMessage).setBackgroundResource(sender == goatTextItem.nextMsgSender ? R.drawable.bg_white_24 : R.drawable.bg_gc_goat_message);
            DisplayMetrics displayMetrics2 = userMessageBinding.getRoot().getResources().getDisplayMetrics();
            int avatarSize = (int) TypedValue.applyDimension(1, 16.0f, displayMetrics2);
            ImageView imageView = (ImageView) userMessageBinding.ivGoat;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivGoat");
            // The 16 dp value is the avatar's corner radius (loadAvatar), as in the feed's goat
            // messages.
            ImageLoader.loadAvatar(imageView, goatTextItem.goat.getAvatarUrl(), avatarSize);
            // INVISIBLE keeps the avatar's space, so messages in a run stay
            // aligned.
            imageView.setVisibility(sender == goatTextItem.nextMsgSender ? View.INVISIBLE : View.VISIBLE);
            ((TextView) userMessageBinding.tvMessage).setText(goatTextItem.message.getText());
            return;
        }
        if (!(messageViewHolder instanceof UserMessageViewHolder) || !(messageItem instanceof UserTextItem)) {
            return;
        }
        UserMessageViewHolder userMessageViewHolder = (UserMessageViewHolder) messageViewHolder;
        UserTextItem userTextItem = (UserTextItem) messageItem;
        Intrinsics.checkNotNullParameter(userTextItem, "item");
        GoatHeaderBinding goatHeaderBinding = userMessageViewHolder.binding;
        ((TextView) goatHeaderBinding.statusView).setText(userTextItem.message.getText());
        // The creation time is formatted with "HH:mm" when it parses, and the text is followed by
        // a non-breaking space.
        Date dateParse = DateUtils.parse(userTextItem.message.getCreatedAt());
        ((TextView) goatHeaderBinding.goatImageView).setText((dateParse != null ? DateUtils.format(dateParse, "HH:mm", 4) : null) + "\u00a0");
        goatHeaderBinding.backButton.setImageResource(userTextItem.message.isConsumed() ? R.drawable.ic_message_read : R.drawable.ic_message_sent);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View viewInflate;
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // missingId is set before each lookup, so the exception at the end names the first
        // required child the inflated layout lacks. It starts at cl_message because both layouts
        // look that one up first.
        int missingId = R.id.cl_message;
        // View type 0 inflates the goat layout and any other value the user layout; each needs
        // four children found by id, checked in order.
        if (i == 0) {
            viewInflate = ViewInflater.inflate(recyclerView, R.layout.item_g_c_share_msg_goat_txt, recyclerView, false);
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.cl_message);
            if (constraintLayout != null) {
                missingId = R.id.cv_iv_goat;
                CardView cardView = (CardView) ViewBindings.findChildViewById(viewInflate, R.id.cv_iv_goat);
                if (cardView != null) {
                    missingId = R.id.iv_goat;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_goat);
                    if (imageView != null) {
                        missingId = R.id.tv_message;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_message);
                        if (textView2 != null) {
                            return new GoatMessageViewHolder(new UserMessageBinding((ConstraintLayout) viewInflate, constraintLayout, cardView, imageView, textView2, 5));
                        }
                    }
                }
            }
        } else {
            viewInflate = ViewInflater.inflate(recyclerView, R.layout.item_g_c_share_msg_user_txt, recyclerView, false);
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.cl_message);
            if (constraintLayout2 != null) {
                missingId = R.id.iv_status;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_status);
                if (imageView2 != null) {
                    missingId = R.id.tv_message;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_message);
                    if (textView3 != null) {
                        missingId = R.id.tv_time;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_time);
                        if (textView4 != null) {
                            return new UserMessageViewHolder(new GoatHeaderBinding((ConstraintLayout) viewInflate, imageView2, textView3, textView4, 0));
                        }
                    }
                }
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        // Reached only when a lookup returned null; getResourceName gives the full
        // package:type/entry name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The value returned here is what onCreateViewHolder receives as i and compares with 0.
        return HashUtils.hash(((MessageItem) this.items.get(i)).getViewType());
    }
}
