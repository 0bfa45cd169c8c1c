/*
 * Feeds a RecyclerView with the chat rows for an AIBrowserBookmark: date separators, goat text
 * replies, a goat responding row, user text messages and a boost row. Each row is an immutable
 * ChatItem held in the public items list. getItemViewType turns an item's viewType into a branch
 * number. onCreateViewHolder uses that number to inflate a layout and bind its children by hand,
 * and onBindViewHolder fills a holder only when its type matches the item at that position. Goat
 * rows store the senders of their neighbours, so whoever builds the list must also rebuild the
 * neighbours of any changed row. ChatDiffCallback compares old and new item lists for DiffUtil,
 * and clicks are passed to a ChatItemListener.
 */
package app.chat.filechat;

import androidx.viewbinding.ViewBindings;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemFileMsgBoostBinding;
import app.ui.binding.ItemFileMsgDateBinding;
import app.ui.binding.ItemFileMsgGoatRespondingBinding;
import app.ui.binding.ItemFileMsgGoatTxtBinding;
import app.ui.binding.ItemFileMsgUserTxtBinding;

import app.text.ClickBinder;

import kotlin.collections.CollectionsKt;

import dates.DateUtils;

import util.HashUtils;

import images.ImageLoader;

import app.feed.ViewInflater;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;



import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;
import plus.adaptive.bridelin.data.model.browser.FileChat;
import plus.adaptive.bridelin.data.model.browser.WebPageType;

import kotlin.jvm.internal.Intrinsics;


/**
 * Holds state that a caller sets directly and that no method here checks. The item list is read by
 * position in every adapter callback, so it must stay in step with any notify calls or diff
 * dispatched to the RecyclerView.
 */
public final class FileChatAdapter extends RecyclerView.Adapter<FileChatAdapter.FileChatViewHolder> {
    /**
     * Receiver for the click listeners wired up in onBindViewHolder; this adapter never assigns
     * it.
     */
    public ChatItemListener listener;
    /**
     * Adapter-wide bookmark, separate from each item's own bookmark. Only its type is read: when
     * binding goat text rows, to decide whether the search button shows.
     */
    public AIBrowserBookmark bookmark;
    /**
     * Backing list for getItemCount and the bind and view-type lookups. It is public and mutable,
     * so callers replace its contents and then notify the adapter.
     */
    public final ArrayList<ChatItem> items = new ArrayList<>();

    // Sender values are enum ordinals plus one; 0 means there is no sender.
    public interface ChatItem {
        /**
         * Returns a one-based type code: 1 date, 2 goat text, 3 responding, 4 user text, 5 boost.
         * getItemViewType converts it before RecyclerView sees it.
         */
        int getViewType();

        /**
         * Returns the sender code of the row itself: 1 for the goat-side rows, 2 for user rows, 3
         * for date rows. Binding compares it with the neighbour senders, so it must use the same
         * encoding as the sender values.
         */
        int getKind();

        /**
         * Returns the sender code of the row above, or 0 for none. The goat row types compare it
         * with their own kind to choose a 4dp or 12dp top gap.
         */
        int getPrevSender();

        int getNextSender();
    }

    /**
     * Base for user rows. It fixes the kind at 2 and reports no neighbours, because user rows are
     * not styled by what surrounds them.
     */
    public static abstract class UserItemBase implements ChatItem {
        @Override
        public final int getKind() {
            return 2;
        }

        @Override
        public final int getPrevSender() {
            return 0;
        }

        @Override
        public final int getNextSender() {
            return 0;
        }
    }

    /**
     * Base for date separators. It fixes the kind at 3 with no neighbours, which is the same code
     * as the APP sender.
     */
    public static abstract class DateItemBase implements ChatItem {
        @Override
        public final int getKind() {
            return 3;
        }

        @Override
        public final int getPrevSender() {
            return 0;
        }

        @Override
        public final int getNextSender() {
            return 0;
        }
    }

    /**
     * Base for the three goat-side row types. It fixes their kind at 1, which matches the GOAT
     * sender code, so the bind code can test a neighbour with a plain equality check against
     * getKind.
     */
    public static abstract class KindedItem implements ChatItem {
        public final int kind = 1;

        @Override
        public final int getKind() {
            return kind;
        }
    }

    /**
     * Common holder type the adapter is generic over. Every layout's root is a ConstraintLayout,
     * and the subclasses keep their generated binding for onBindViewHolder.
     */
    public static abstract class FileChatViewHolder extends RecyclerView.ViewHolder {
        public FileChatViewHolder(ConstraintLayout constraintLayout) {
            super(constraintLayout);
        }
    }

    /**
     * Separator row for one day. Its viewType of 1 maps to branch 0 in onCreateViewHolder.
     */
    public static final class DateItem extends DateItemBase {
        public final int viewType = 1;
        public final Date date;

        public DateItem(Date date) {
            Intrinsics.checkNotNullParameter(date, "date");
            this.date = date;
        }

        @Override
        public final int getViewType() {
            return viewType;
        }

        /**
         * Compares the full Date, including the time of day. ChatDiffCallback instead treats two
         * dates on the same day as the same row with the same content.
         */
        public final boolean equals(Object obj) {
            if (this == obj)
                return true;

            if (!(obj instanceof DateItem))
                return false;

            DateItem dateItem = (DateItem)obj;
            if (!Intrinsics.areEqual(date, dateItem.date))
                return false;
            return true;
        }

        public final int hashCode() {
            return date.hashCode();
        }

        public final String toString() {
            return "DateMsgItem(date=" + date + ")";
        }
    }

    /**
     * Goat reply row carrying its message, the bookmark used for the fav icon URL, and the sender
     * codes of the rows above and below. The neighbour codes decide spacing, bubble shape and
     * avatar visibility at bind time.
     */
    public static final class GoatTxtItem extends KindedItem {
        public final AIBrowserBookmark bookmark;
        public final FileChat.Message message;
        public final int prevSender;
        public final int nextSender;
        public final int viewType;

        /**
         * Stores the arguments without null checks. The final i and i2 are the previous and next
         * sender codes, with 0 meaning no neighbour.
         */
        public GoatTxtItem(AIBrowserBookmark bookmark, FileChat.Message message, int i, int i2) {
            this.bookmark = bookmark;
            this.message = message;
            this.prevSender = i;
            this.nextSender = i2;
            this.viewType = 2;
        }

        @Override
        public final int getViewType() {
            return viewType;
        }

        @Override
        public final int getPrevSender() {
            return prevSender;
        }

        @Override
        public final int getNextSender() {
            return nextSender;
        }

        /**
         * Data-class style hash: ((bookmark*31 + message)*31 + prev)*31 + next, where a sender of
         * 0 adds nothing. For example, with bookmark hash 1, message hash 2 and no neighbours, the
         * result is ((31+2)*31)*31 = 31713.
         */
        public final int hashCode() {
            return (nextSender != 0 ? HashUtils.ordinal(nextSender) : 0) +
                    ((prevSender == 0 ? 0 : HashUtils.ordinal(prevSender)) +
                            (message.hashCode() +
                                    (bookmark.hashCode() * 31)) * 31) * 31;
        }

        /**
         * Prints sender codes by name: 1 GOAT, 2 USER, 3 APP, and any other value, including 0, as
         * null.
         */
        public final String toString() {
            return "GoatTxtMsgItem(bookmark=" + bookmark +
                    ", message=" + message +
                    ", prevMsgSender=" + (prevSender == 1 ? "GOAT" : prevSender == 2 ? "USER" : prevSender == 3 ? "APP" : "null") +
                    ", nextMsgSender=" + (nextSender == 1 ? "GOAT" : nextSender == 2 ? "USER" : nextSender == 3 ? "APP" : "null") +
                    ")";
        }

        /**
         * Builds a modified copy using a bit mask. Bit 1 keeps the bookmark, bit 2 the message,
         * bit 4 the previous sender and bit 8 the next sender; the parameters supply the fields
         * whose bits are clear. For example, mask 14 keeps message and both senders and takes the
         * new bookmark. Because no message parameter exists, callers must set bit 2 or the message
         * check below fails.
         */
        public static GoatTxtItem copy$default(
                GoatTxtItem goatTxtItem,
                AIBrowserBookmark aIBrowserBookmark,
                int i,
                int i2,
                int i3
        ) {
            if ((i3 & 1) != 0) {
                aIBrowserBookmark = goatTxtItem.bookmark;
            }
            // No message argument is taken; it is only kept when bit 2 of the mask is set.
            FileChat.Message message = null;
            if ((i3 & 2) != 0) {
                message = goatTxtItem.message;
            }
            if ((i3 & 4) != 0) {
                i = goatTxtItem.prevSender;
            }
            if ((i3 & 8) != 0) {
                i2 = goatTxtItem.nextSender;
            }

            int i4 = i2;
            FileChat.Message message2 = message;
            int i5 = i;

            // Dereferences the receiver so a null item fails here, before any field is copied.
            goatTxtItem.getClass();
            Intrinsics.checkNotNullParameter(aIBrowserBookmark, "bookmark");
            Intrinsics.checkNotNullParameter(message2, "message");

            return new GoatTxtItem(aIBrowserBookmark, message2, i5, i4);
        }

        /**
         * Equality covers all four fields, so a message with a changed neighbour compares unequal
         * and gets rebound with its new spacing and bubble.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (!(o instanceof GoatTxtItem)) {
                return false;
            }

            GoatTxtItem goatTxtItem = (GoatTxtItem)o;
            if (!Intrinsics.areEqual(bookmark, goatTxtItem.bookmark)) {
                return false;
            }
            if (!Intrinsics.areEqual(message, goatTxtItem.message)) {
                return false;
            }
            if (prevSender != goatTxtItem.prevSender) {
                return false;
            }

            return nextSender == goatTxtItem.nextSender;
        }
    }

    /**
     * Placeholder row shown on the goat side while a reply is pending. It has the fav icon, avatar
     * and neighbour spacing of goat rows but no message text.
     */
    public static final class GoatRespondingItem extends KindedItem {
        public final AIBrowserBookmark bookmark;
        public final int viewType = 3;
        public final int prevSender;
        public final int nextSender;

        public GoatRespondingItem(AIBrowserBookmark bookmark, int prevSender, int nextSender) {
            this.bookmark = bookmark;
            this.prevSender = prevSender;
            this.nextSender = nextSender;
        }

        @Override
        public final int getViewType() {
            return viewType;
        }

        @Override
        public final int getPrevSender() {
            return prevSender;
        }

        @Override
        public final int getNextSender() {
            return nextSender;
        }

        /**
         * Hash of the bookmark followed by the two sender codes: (bookmark*31 + prev)*31 + next,
         * with a sender of 0 adding nothing.
         */
        public final int hashCode() {
            return (nextSender != 0 ? HashUtils.ordinal(nextSender) : 0) +
                    ((prevSender == 0 ? 0 : HashUtils.ordinal(prevSender)) +
                            (bookmark.hashCode() * 31)) * 31;
        }

        public final String toString() {
            return "GoatRespondingMsgItem(bookmark=" + bookmark +
                    ", prevMsgSender=" + (prevSender == 1 ? "GOAT" : prevSender == 2 ? "USER" : prevSender == 3 ? "APP" : "null") +
                    ", nextMsgSender=" + (nextSender == 1 ? "GOAT" : nextSender == 2 ? "USER" : nextSender == 3 ? "APP" : "null") +
                    ")";
        }

        /**
         * Same mask scheme as the goat text copy, but with three bits: 1 bookmark, 2 previous
         * sender, 4 next sender. For example, mask 7 reproduces the item exactly.
         */
        public static GoatRespondingItem copy$default(
                GoatRespondingItem goatRespondingItem,
                AIBrowserBookmark aIBrowserBookmark,
                int i,
                int i2,
                int i3
        ) {
            if ((i3 & 1) != 0) {
                aIBrowserBookmark = goatRespondingItem.bookmark;
            }
            if ((i3 & 2) != 0) {
                i = goatRespondingItem.prevSender;
            }
            if ((i3 & 4) != 0) {
                i2 = goatRespondingItem.nextSender;
            }

            int i4 = i;
            int i5 = i2;
            // Fails on a null receiver before the copy is built.
            goatRespondingItem.getClass();
            Intrinsics.checkNotNullParameter(aIBrowserBookmark, "bookmark");

            return new GoatRespondingItem(aIBrowserBookmark, i4, i5);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (!(o instanceof GoatRespondingItem)) {
                return false;
            }

            GoatRespondingItem goatRespondingItem = (GoatRespondingItem)o;
            if (!Intrinsics.areEqual(bookmark, goatRespondingItem.bookmark)) {
                return false;
            }
            if (prevSender != goatRespondingItem.prevSender) {
                return false;
            }

            return nextSender == goatRespondingItem.nextSender;
        }
    }

    /**
     * Goat-side row whose text is built from the bookmark name and whose llGoatBoost area is
     * clickable. It is spaced and grouped like the other goat rows.
     */
    public static final class BoostItem extends KindedItem {
        public final AIBrowserBookmark bookmark;
        public final int viewType = 5;
        public final int prevSender;
        public final int nextSender;

        public BoostItem(AIBrowserBookmark bookmark, int prevSender, int nextSender) {
            this.bookmark = bookmark;
            this.prevSender = prevSender;
            this.nextSender = nextSender;
        }

        @Override
        public final int getViewType() {
            return viewType;
        }

        @Override
        public final int getPrevSender() {
            return prevSender;
        }

        @Override
        public final int getNextSender() {
            return nextSender;
        }

        public final int hashCode() {
            return (nextSender != 0 ? HashUtils.ordinal(nextSender) : 0) +
                    ((prevSender == 0 ? 0 : HashUtils.ordinal(prevSender)) +
                            (bookmark.hashCode() * 31)) * 31;
        }

        public final String toString() {
            return "BoostMsgItem(bookmark=" + bookmark +
                    ", prevMsgSender=" + (prevSender == 1 ? "GOAT" : prevSender == 2 ? "USER" : prevSender == 3 ? "APP" : "null") +
                    ", nextMsgSender=" + (nextSender == 1 ? "GOAT" : nextSender == 2 ? "USER" : nextSender == 3 ? "APP" : "null") +
                    ")";
        }

        /**
         * Mask copy with bits 1 bookmark, 2 previous sender and 4 next sender. Clear bits take the
         * passed values.
         */
        public static BoostItem copy$default(
                BoostItem boostItem,
                AIBrowserBookmark aIBrowserBookmark,
                int i,
                int i2,
                int i3
        ) {
            if ((i3 & 1) != 0) {
                aIBrowserBookmark = boostItem.bookmark;
            }
            if ((i3 & 2) != 0) {
                i = boostItem.prevSender;
            }
            if ((i3 & 4) != 0) {
                i2 = boostItem.nextSender;
            }

            int i4 = i;
            int i5 = i2;
            boostItem.getClass();
            Intrinsics.checkNotNullParameter(aIBrowserBookmark, "bookmark");

            return new BoostItem(aIBrowserBookmark, i4, i5);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (!(o instanceof BoostItem)) {
                return false;
            }

            BoostItem boostItem = (BoostItem)o;
            if (!Intrinsics.areEqual(bookmark, boostItem.bookmark)) {
                return false;
            }
            if (prevSender != boostItem.prevSender) {
                return false;
            }

            return nextSender == boostItem.nextSender;
        }
    }

    /**
     * User message row. Its kind is 2 and it has no neighbour data, so its layout never changes
     * with the rows around it.
     */
    public static final class UserTxtItem extends UserItemBase {
        public final int viewType = 4;
        public final FileChat.Message message;

        public UserTxtItem(FileChat.Message message) {
            this.message = message;
        }

        @Override
        public final int getViewType() {
            return viewType;
        }

        /**
         * Equal only when the messages are equal. DiffUtil uses this, through areContentsTheSame,
         * to decide whether to rebind the row, for example after the read status changes.
         */
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (!(o instanceof UserTxtItem)) {
                return false;
            }

            if (!Intrinsics.areEqual(message, ((UserTxtItem)o).message)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return message.hashCode();
        }

        public final String toString() {
            return "UserTxtMsgItem(message=" + message + ")";
        }
    }

    /**
     * Callbacks for row interactions. The adapter builds listener objects from this adapter and
     * pass-through data such as the message or the interaction text.
     */
    public interface ChatItemListener {
        void onBoostClick();

        void onMessageLongClick(FileChat.Message message);

        void onSearch(String str);
    }

    /**
     * The four holders below are inner classes, so each one keeps a reference to its adapter
     * instance; each stores its generated binding for the bind code.
     */
    public final class BoostViewHolder extends FileChatViewHolder {
        public final ItemFileMsgBoostBinding binding;

        public BoostViewHolder(ItemFileMsgBoostBinding goatPagerBinding) {
            super(goatPagerBinding.getRoot());
            this.binding = goatPagerBinding;
        }
    }

    public final class DateViewHolder extends FileChatViewHolder {
        public final ItemFileMsgDateBinding binding;

        public DateViewHolder(ItemFileMsgDateBinding fileUploadGuideBinding) {
            super(fileUploadGuideBinding.getRoot());
            this.binding = fileUploadGuideBinding;
        }
    }

    public final class GoatTxtViewHolder extends FileChatViewHolder {
        public final ItemFileMsgGoatTxtBinding binding;

        public GoatTxtViewHolder(ItemFileMsgGoatTxtBinding goatContentBinding) {
            super(goatContentBinding.getRoot());
            this.binding = goatContentBinding;
        }
    }

    public final class GoatRespondingViewHolder extends FileChatViewHolder {
        public final ItemFileMsgGoatRespondingBinding binding;

        public GoatRespondingViewHolder(ItemFileMsgGoatRespondingBinding goatRespondingBinding) {
            super(goatRespondingBinding.getRoot());
            this.binding = goatRespondingBinding;
        }
    }

    public final class UserTxtViewHolder extends FileChatViewHolder {
        public final ItemFileMsgUserTxtBinding binding;

        public UserTxtViewHolder(ItemFileMsgUserTxtBinding goatMessageBinding) {
            super(goatMessageBinding.getRoot());
            this.binding = goatMessageBinding;
        }
    }

    /**
     * DiffUtil contract over two snapshots of ChatItem lists. Identity decides which rows are
     * moves or updates, and contents decides which rows need a rebind.
     */
    public static final class ChatDiffCallback extends DiffUtil.Callback {
        public final List<ChatItem> newItems;

        public final List<ChatItem> oldItems;

        /**
         * Only the old list is null-checked; a null new list would fail on the first size or get
         * call.
         */
        public ChatDiffCallback(ArrayList oldItems, ArrayList newItems) {
            Intrinsics.checkNotNullParameter(oldItems, "oldItems");
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        /**
         * Rows of different types are never the same. Dates match on the calendar day, goat and
         * user text rows match on message id, and any two responding rows, or any two boost rows,
         * count as the same row.
         */
        @Override
        public final boolean areItemsTheSame(int i, int i2) {
            FileChatAdapter.ChatItem chatItem = oldItems.get(i);
            FileChatAdapter.ChatItem chatItem2 = newItems.get(i2);
            boolean z = true;
            // Comparing by day rather than by the exact Date keeps a separator in place when it is
            // rebuilt with a different time on the same day.
            if (chatItem instanceof FileChatAdapter.DateItem && (chatItem2 instanceof FileChatAdapter.DateItem)) {
                return DateUtils.isSameDay(((FileChatAdapter.DateItem)chatItem).date, ((FileChatAdapter.DateItem)chatItem2).date);
            } else if (chatItem instanceof FileChatAdapter.GoatTxtItem && (chatItem2 instanceof FileChatAdapter.GoatTxtItem)) {
                return Intrinsics.areEqual(((FileChatAdapter.GoatTxtItem)chatItem).message.getId(), ((FileChatAdapter.GoatTxtItem)chatItem2).message.getId());
            } else if (!(chatItem instanceof FileChatAdapter.GoatRespondingItem) || !(chatItem2 instanceof FileChatAdapter.GoatRespondingItem)) {
                // Reached when the pair is neither two responding rows nor a date or goat text
                // pair. In the responding case z stays true.
                if (chatItem instanceof FileChatAdapter.UserTxtItem && (chatItem2 instanceof FileChatAdapter.UserTxtItem)) {
                    return Intrinsics.areEqual(((FileChatAdapter.UserTxtItem)chatItem).message.getId(), ((FileChatAdapter.UserTxtItem)chatItem2).message.getId());
                } else if (!(chatItem instanceof FileChatAdapter.BoostItem) || !(chatItem2 instanceof FileChatAdapter.BoostItem)) {
                    // Only two boost rows escape this line, so z stays true for them and false for
                    // every mixed pair.
                    z = false;
                }
            }
            return z;
        }

        /**
         * Returns true only when every field that affects rendering is equal. Otherwise it falls
         * through to the false default, which makes DiffUtil rebind that row.
         */
        @Override
        public final boolean areContentsTheSame(int i, int i2) {
            FileChatAdapter.ChatItem chatItem = oldItems.get(i);
            FileChatAdapter.ChatItem chatItem2 = newItems.get(i2);
            boolean z = false;
            // Compared by day to match areItemsTheSame, so a separator that only changes its time
            // of day is not redrawn.
            if (chatItem instanceof FileChatAdapter.DateItem && (chatItem2 instanceof FileChatAdapter.DateItem)) {
                return DateUtils.isSameDay(((FileChatAdapter.DateItem)chatItem).date, ((FileChatAdapter.DateItem)chatItem2).date);
            } else if (chatItem instanceof FileChatAdapter.GoatTxtItem && (chatItem2 instanceof FileChatAdapter.GoatTxtItem)) {
                // The neighbour senders are part of the contents because they change the margin,
                // background and avatar. A new message below an existing goat row therefore causes
                // that row to be rebound.
                if (Intrinsics.areEqual(((FileChatAdapter.GoatTxtItem)chatItem).message, ((FileChatAdapter.GoatTxtItem)chatItem2).message)
                        && Intrinsics.areEqual(
                        ((FileChatAdapter.GoatTxtItem)chatItem).bookmark,
                        ((FileChatAdapter.GoatTxtItem)chatItem2).bookmark
                )
                        && chatItem.getPrevSender() == chatItem2.getPrevSender()
                        && chatItem.getNextSender() == chatItem2.getNextSender())
                    return true;
            } else if (chatItem instanceof FileChatAdapter.GoatRespondingItem
                    && (chatItem2 instanceof FileChatAdapter.GoatRespondingItem)) {
                // Responding rows have no message, so only the bookmark and the neighbour codes
                // matter.
                if (Intrinsics.areEqual(
                        ((FileChatAdapter.GoatRespondingItem)chatItem).bookmark,
                        ((FileChatAdapter.GoatRespondingItem)chatItem2).bookmark
                ) && chatItem.getPrevSender() == chatItem2.getPrevSender()
                        && chatItem.getNextSender() == chatItem2.getNextSender())
                    return true;
            } else if (chatItem instanceof FileChatAdapter.UserTxtItem && (chatItem2 instanceof FileChatAdapter.UserTxtItem)) {
                return Intrinsics.areEqual(((FileChatAdapter.UserTxtItem)chatItem).message, ((FileChatAdapter.UserTxtItem)chatItem2).message);
            } else if (chatItem instanceof FileChatAdapter.BoostItem
                    && (chatItem2 instanceof FileChatAdapter.BoostItem)) {
                // Boost rows are compared by bookmark and neighbours; the text is derived from the
                // bookmark name at bind time.
                if (Intrinsics.areEqual(
                        ((FileChatAdapter.BoostItem)chatItem).bookmark,
                        ((FileChatAdapter.BoostItem)chatItem2).bookmark
                ) && chatItem.getPrevSender() == chatItem2.getPrevSender()
                        && chatItem.getNextSender() == chatItem2.getNextSender())
                    return true;
            }
            // Covers mixed type pairs and same-type goat-side pairs whose fields differ.
            return z;
        }

        @Override
        public final int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public final int getNewListSize() {
            return newItems.size();
        }
    }

    // View types are the zero-based ordinals of the items' types.
    @Override
    public final int getItemViewType(int i) {
        // Converts the one-based viewType into the branch numbers used by onCreateViewHolder: 0
        // date, 1 goat text, 2 responding, 3 user text, 4 boost.
        return HashUtils.ordinal(((ChatItem)items.get(i)).getViewType());
    }

    /**
     * Inflates a layout without attaching it to the parent and looks up each required child. The
     * id of a child is recorded before its lookup, so the exception names the first child that is
     * missing.
     */
    @Override
    public final FileChatViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        // Holds the date layout id, which the first branch uses.
        int index = R.layout.item_file_msg_date;

        // Branch 0, the date separator, needs cl_date and tv_date.
        if (i == 0) {
            View inflate = ViewInflater.inflate(viewGroup, index, viewGroup, false);
            // Records the id about to be looked up, so the throw below can report it.
            int i2 = R.id.cl_date;
            ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(inflate, R.id.cl_date);
            if (constraintLayout != null) {
                i2 = R.id.tv_date;
                TextView textView = (TextView)ViewBindings.findChildViewById(inflate, R.id.tv_date);
                if (textView != null) {
                    return new DateViewHolder(
                            new ItemFileMsgDateBinding((ConstraintLayout)inflate, constraintLayout, textView));
                }
            }
            // Thrown only when the inflated layout lacks a required child id, which means the
            // layout resource and this code no longer agree.
            throw new NullPointerException("Missing required view with ID: ".concat(
                    inflate.getResources().getResourceName(i2)));
        } else if (i == 1) {
            // Branch 1, the goat text row, needs six children, including the search button and the
            // fav icon card.
            View inflate = ViewInflater.inflate(viewGroup, R.layout.item_file_msg_goat_txt, viewGroup, false);
            int index1 = R.id.cl_message;

            ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(inflate, index1);
            if (constraintLayout != null) {
                index1 = R.id.cv_iv_fav_icon;
                CardView cardView = (CardView)ViewBindings.findChildViewById(inflate, index1);
                if (cardView != null) {
                    index1 = R.id.iv_btn_search;
                    ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, index1);
                    if (imageView != null) {
                        index1 = R.id.iv_fav_icon;
                        ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(inflate, index1);
                        if (imageView2 != null) {
                            index1 = R.id.iv_goat;
                            ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(inflate, index1);
                            if (imageView3 != null) {
                                index1 = R.id.tv_message;
                                TextView textView2 = (TextView)ViewBindings.findChildViewById(inflate, index1);
                                if (textView2 != null) {
                                    return new GoatTxtViewHolder(new ItemFileMsgGoatTxtBinding(
                                            (ConstraintLayout)inflate,
                                            constraintLayout,
                                            cardView,
                                            imageView,
                                            imageView2,
                                            imageView3,
                                            textView2
                                    ));
                                }
                            }
                        }
                    }
                }
            }

            throw new NullPointerException("Missing required view with ID: ".concat(
                    inflate.getResources().getResourceName(index1)));

        } else if (i == 2) {
            // Branch 2, the responding row, needs only the fav icon card, the fav icon image and
            // the avatar.
            View inflate = ViewInflater.inflate(viewGroup, R.layout.item_file_msg_goat_responding, viewGroup, false);
            int i2 = R.id.cv_iv_fav_icon;
            CardView cardView = (CardView)ViewBindings.findChildViewById(inflate, R.id.cv_iv_fav_icon);
            if (cardView != null) {
                i2 = R.id.iv_fav_icon;
                ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, R.id.iv_fav_icon);
                if (imageView != null) {
                    i2 = R.id.iv_goat;
                    ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(inflate, R.id.iv_goat);
                    if (imageView2 != null) {
                        return new GoatRespondingViewHolder(
                                new ItemFileMsgGoatRespondingBinding((ConstraintLayout)inflate, cardView, imageView, imageView2));
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(
                    inflate.getResources().getResourceName(i2)));
        } else if (i == 4) {
            // Branch 4, the boost row, adds the clickable llGoatBoost container to the goat
            // children.
            View inflate = ViewInflater.inflate(viewGroup, R.layout.item_file_msg_boost, viewGroup, false);
            int i2 = R.id.cl_message;
            ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(inflate, R.id.cl_message);
            if (constraintLayout != null) {
                i2 = R.id.cv_iv_fav_icon;
                CardView cardView = (CardView)ViewBindings.findChildViewById(inflate, R.id.cv_iv_fav_icon);
                if (cardView != null) {
                    i2 = R.id.iv_fav_icon;
                    ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, R.id.iv_fav_icon);
                    if (imageView != null) {
                        i2 = R.id.iv_goat;
                        ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(inflate, R.id.iv_goat);
                        if (imageView2 != null) {
                            i2 = R.id.ll_goat_boost;
                            LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.ll_goat_boost);
                            if (linearLayout != null) {
                                i2 = R.id.tv_message;
                                TextView textView = (TextView)ViewBindings.findChildViewById(inflate, R.id.tv_message);
                                if (textView != null) {
                                    return new BoostViewHolder(new ItemFileMsgBoostBinding(
                                            (ConstraintLayout)inflate,
                                            constraintLayout,
                                            cardView,
                                            imageView,
                                            imageView2,
                                            linearLayout,
                                            textView
                                    ));
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(
                    inflate.getResources().getResourceName(i2)));
        } else {
            // Every other number, in practice 3 for user text, inflates the user message layout
            // with its status icon and time label.
            View inflate = ViewInflater.inflate(viewGroup, R.layout.item_file_msg_user_txt, viewGroup, false);
            int i2 = R.id.cl_message;
            ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(inflate, R.id.cl_message);
            if (constraintLayout != null) {
                i2 = R.id.iv_status;
                ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, R.id.iv_status);
                if (imageView != null) {
                    i2 = R.id.tv_message;
                    TextView textView = (TextView)ViewBindings.findChildViewById(inflate, R.id.tv_message);
                    if (textView != null) {
                        i2 = R.id.tv_time;
                        TextView textView2 = (TextView)ViewBindings.findChildViewById(inflate, R.id.tv_time);
                        if (textView2 != null) {
                            return new UserTxtViewHolder(
                                    new ItemFileMsgUserTxtBinding((ConstraintLayout)inflate, constraintLayout, imageView,
                                            textView, textView2
                                    ));
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(
                    inflate.getResources().getResourceName(i2)));
        }
    }

    /**
     * Binds by matching both the holder type and the item type; a mismatched pair falls through
     * and leaves the holder unchanged. i3 starts at 1 and is shared by the goat-side branches as
     * their avatar-hidden flag.
     */
    @Override
    public final void onBindViewHolder(FileChatViewHolder fileChatViewHolder, int i) {
        int i2;
        FileChatViewHolder fileChatViewHolder2 = fileChatViewHolder;
        ChatItem chatItem = (ChatItem)items.get(i);
        // Set to 1 here and cleared only in the goat-side branches, when the next row is not on
        // the goat side.
        int i3 = 1;
        // Date rows only set the label text; they have no spacing or click logic.
        if ((fileChatViewHolder2 instanceof DateViewHolder) && (chatItem instanceof DateItem)) {
            DateViewHolder dateViewHolder = (DateViewHolder)fileChatViewHolder2;
            Intrinsics.checkNotNullParameter((DateItem)chatItem, "item");

            ((TextView)dateViewHolder.binding.tvDate).setText(DateUtils.format(((DateItem)chatItem).date,
                    "d MMMM",
                    4
            ));
            return;
        } else if ((fileChatViewHolder2 instanceof GoatTxtViewHolder) && (chatItem instanceof GoatTxtItem)) {
            GoatTxtViewHolder goatTxtViewHolder = (GoatTxtViewHolder)fileChatViewHolder2;
            Intrinsics.checkNotNullParameter(((GoatTxtItem)chatItem), "item");
            // The previous sender is compared with this row's own kind, 1, so the test means: was
            // the row above also on the goat side?
            int i4 = chatItem.getPrevSender();
            int i5 = chatItem.getKind();
            // 12dp opens a gap before the first row of a goat run; 4dp keeps consecutive goat rows
            // tight. For example, a goat row under a user row has prevSender 2, which is not 1, so
            // it gets 12dp.
            float f = i5 != i4 ? 12.0f : 4.0f;
            ItemFileMsgGoatTxtBinding binding = goatTxtViewHolder.binding;
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the dp value is scaled by display density
            // and then truncated. For example, 12dp at density 2.75 gives 33px.
            int marginTop = (int)TypedValue.applyDimension(1, f,
                    binding.getRoot().getResources().getDisplayMetrics()
            );
            View view = binding.getRoot();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = null;

            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
            }

            if (marginLayoutParams != null) {
                marginLayoutParams.setMargins(0, marginTop, 0, 0);
            }

            // Reassigning the params is what makes the new margin take effect on a recycled view;
            // the margin is also reset on every bind, so stale spacing from another row cannot
            // linger.
            view.setLayoutParams(marginLayoutParams);

            ConstraintLayout constraintLayout = binding.clMessage;
            int i6 = chatItem.getNextSender();

            // When the next row is also on the goat side, the plain rounded background is used;
            // the last row of a run gets the goat message background.
            if (i5 == i6) {
                i2 = R.drawable.bg_white_24;
            } else {
                i2 = R.drawable.bg_gc_goat_message;
            }

            constraintLayout.setBackgroundResource(i2);
            // The fav icon URL comes from a string resource formatted with the item's bookmark
            // URL. ImageLoader shows ic_globe as the fallback drawable.
            String string = binding.getRoot().getResources().getString(R.string.url_a_i_browser_fav_icon,
                    ((GoatTxtItem)chatItem).bookmark.getUrl()
            );

            Intrinsics.checkNotNullExpressionValue(string, "root.resources\n         …_icon, item.bookmark.url)");

            ImageView imageView = (ImageView)binding.ivFavIcon;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivFavIcon");

            ImageLoader.load(imageView, string, R.drawable.ic_globe);
            ImageView imageView2 = (ImageView)binding.ivGoat;
            Intrinsics.checkNotNullExpressionValue(imageView2, "ivGoat");
            // The flag stays 1 only when the next item is also a goat item; the avatar and fav
            // icon are then INVISIBLE, keeping their space so bubbles stay aligned, and shown
            // only on the last item of the run.
            if (i5 != i6) {
                i3 = 0;
            }
            imageView2.setVisibility(i3 != 0 ? View.INVISIBLE : View.VISIBLE);
            CardView cardView = binding.cvIvFavIcon;
            Intrinsics.checkNotNullExpressionValue(cardView, "cvIvFavIcon");

            cardView.setVisibility(i3 != 0 ? View.INVISIBLE : View.VISIBLE);
            FileChat.Message message = ((GoatTxtItem)chatItem).message;
            String text = message.getText();

            binding.tvMessage.setText(text);

            // The long-click listener is rebuilt on every bind, so a recycled view always reports
            // its current message.
            view.setOnLongClickListener(new MessageLongClickListener(this, message, 0));

            // Only the text of the first interaction is used; a null or empty interaction list
            // leaves it null, which hides the search button.
            String interaction = null;
            List<FileChat.Message.Interaction> interactions = message.getInteraction();
            if (interactions != null) {
                FileChat.Message.Interaction _interaction = CollectionsKt.firstOrNull(interactions);
                if (_interaction != null) {
                    interaction = _interaction.getText();
                }
            }

            // Reads the adapter's bookmark field, not the item's, so this check follows whatever
            // bookmark the caller last assigned; a null field hides the button.
            AIBrowserBookmark aIBrowserBookmark = bookmark;
            WebPageType type = null;
            if (aIBrowserBookmark != null) {
                type = aIBrowserBookmark.getType();
            }
            ImageView imageView3 = (ImageView)binding.ivBtnSearch;
            // The search button is shown only for URL-type bookmarks with interaction text;
            // otherwise it is GONE and takes no space.
            if (type == WebPageType.URL && interaction != null) {
                Intrinsics.checkNotNullExpressionValue(imageView3, "ivBtnSearch");
                imageView3.setVisibility(View.VISIBLE);

                ClickBinder.bind(imageView3, new UrlCallbackLambda(this, interaction));
            } else {
                Intrinsics.checkNotNullExpressionValue(imageView3, "ivBtnSearch");
                imageView3.setVisibility(View.GONE);
            }
            return;
        } else if ((fileChatViewHolder2 instanceof GoatRespondingViewHolder)
                && (chatItem instanceof GoatRespondingItem)) {
            // Mirrors the goat text branch for spacing, fav icon and avatar, but has no text,
            // background or click handling.
            GoatRespondingViewHolder goatRespondingViewHolder = (GoatRespondingViewHolder)fileChatViewHolder2;
            Intrinsics.checkNotNullParameter(((GoatRespondingItem)chatItem), "item");

            int i4 = chatItem.getPrevSender();
            int i5 = chatItem.getKind();
            // Same run rule as the goat text rows: 12dp when the row above is not on the goat
            // side, otherwise 4dp.
            float f = i5 != i4 ? 12.0f : 4.0f;

            int marginTop = (int)TypedValue.applyDimension(1,
                    f,
                    goatRespondingViewHolder.binding.getRoot().getResources().getDisplayMetrics()
            );

            ViewGroup.LayoutParams layoutParams = goatRespondingViewHolder.binding.getRoot().getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = null;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
            }
            if (marginLayoutParams != null) {
                marginLayoutParams.setMargins(0, marginTop, 0, 0);
            }

            goatRespondingViewHolder.binding.getRoot().setLayoutParams(marginLayoutParams);

            String string = goatRespondingViewHolder.binding.getRoot().getResources().getString(R.string.url_a_i_browser_fav_icon,
                    ((GoatRespondingItem)chatItem).bookmark.getUrl()
            );
            Intrinsics.checkNotNullExpressionValue(string, "root.resources\n         …_icon, item.bookmark.url)");
            ImageView imageView = goatRespondingViewHolder.binding.ivFavIcon;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivFavIcon");
            ImageLoader.load(imageView, string, R.drawable.ic_globe);
            ImageView imageView2 = goatRespondingViewHolder.binding.ivGoat;
            Intrinsics.checkNotNullExpressionValue(imageView2, "ivGoat");

            // Clears the hidden flag when the row below is not on the goat side, so the
            // placeholder shows the avatar if it ends a run.
            int i6 = chatItem.getNextSender();
            if (i5 != i6) {
                i3 = 0;
            }

            imageView2.setVisibility(i3 != 0 ? View.INVISIBLE : View.VISIBLE);
            CardView cardView = goatRespondingViewHolder.binding.cvIvFavIcon;
            Intrinsics.checkNotNullExpressionValue(cardView, "cvIvFavIcon");
            cardView.setVisibility(i3 != 0 ? View.INVISIBLE : View.VISIBLE);
            return;
        } else if ((fileChatViewHolder2 instanceof UserTxtViewHolder) && (chatItem instanceof UserTxtItem)) {
            // User rows set the text, a time label and a read or sent status icon. No margin or
            // click is set here.
            UserTxtViewHolder userTxtViewHolder = (UserTxtViewHolder)fileChatViewHolder2;
            Intrinsics.checkNotNullParameter(((UserTxtItem)chatItem), "item");
            ItemFileMsgUserTxtBinding goatMessageBinding = userTxtViewHolder.binding;
            FileChat.Message message = ((UserTxtItem)chatItem).message;
            TextView textView = (TextView)goatMessageBinding.tvMessage;
            textView.setText(message.getText());
            TextView textView2 = (TextView)goatMessageBinding.tvTime;

            String str = null;
            // The time is shown only when createdAt parses to a date; otherwise str stays null.
            Date date = DateUtils.parse(message.getCreatedAt());
            if (date != null) {
                str = DateUtils.format(date, "HH:mm", 4);
            }
            // Appends a non-breaking space, character 160, after the time.
            textView2.setText(str + (char)160);

            ImageView imageView = (ImageView)goatMessageBinding.ivStatus;
            // A consumed message gets the read icon; any other gets the sent icon.
            boolean isConsumed = message.isConsumed();

            if (isConsumed) {
                i2 = R.drawable.ic_message_read;
            } else {
                i2 = R.drawable.ic_message_sent;
            }

            imageView.setImageResource(i2);
            return;
        } else if ((fileChatViewHolder2 instanceof BoostViewHolder) && (chatItem instanceof BoostItem)) {
            // Shares the goat-side spacing, fav icon and avatar logic, then sets the boost text
            // and click target.
            BoostViewHolder boostViewHolder = (BoostViewHolder)fileChatViewHolder2;

            Intrinsics.checkNotNullParameter(((BoostItem)chatItem), "item");

            int i4 = chatItem.getPrevSender();
            int i5 = chatItem.getKind();
            // 12dp when the row above is not on the goat side, otherwise 4dp.
            float f = i5 != i4 ? 12.0f : 4.0f;

            int marginTop = (int)TypedValue.applyDimension(1,
                    f,
                    boostViewHolder.binding.getRoot().getResources().getDisplayMetrics()
            );

            ViewGroup.LayoutParams layoutParams = boostViewHolder.binding.getRoot().getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = null;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
            }
            if (marginLayoutParams != null) {
                marginLayoutParams.setMargins(0, marginTop, 0, 0);
            }
            boostViewHolder.binding.getRoot().setLayoutParams(marginLayoutParams);

            String string = boostViewHolder.binding.getRoot().getResources().getString(R.string.url_a_i_browser_fav_icon,
                    ((BoostItem)chatItem).bookmark.getUrl()
            );
            Intrinsics.checkNotNullExpressionValue(string, "root.resources\n         …_icon, item.bookmark.url)");
            ImageView imageView = (ImageView)boostViewHolder.binding.ivFavIcon;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivFavIcon");
            ImageLoader.load(imageView, string, R.drawable.ic_globe);
            ImageView imageView2 = (ImageView)boostViewHolder.binding.ivGoat;
            Intrinsics.checkNotNullExpressionValue(imageView2, "ivGoat");
            int i6 = chatItem.getNextSender();
            if (i5 != i6) {
                i3 = 0;
            }

            imageView2.setVisibility(i3 != 0 ? View.INVISIBLE : View.VISIBLE);
            CardView cardView = (CardView)boostViewHolder.binding.cvIvFavIcon;
            Intrinsics.checkNotNullExpressionValue(cardView, "cvIvFavIcon");
            cardView.setVisibility(i3 != 0 ? View.INVISIBLE : View.VISIBLE);

            ItemFileMsgBoostBinding goatPagerBinding = boostViewHolder.binding;

            // The message text is the g_c_boost_message resource formatted with the item's
            // bookmark name.
            String string2 = goatPagerBinding.getRoot()
                    .getResources()
                    .getString(R.string.g_c_boost_message, ((BoostItem)chatItem).bookmark
                            .getName());

            ((TextView)goatPagerBinding.tvMessage).setText(string2);

            LinearLayout linearLayout = (LinearLayout)goatPagerBinding.llGoatBoost;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "llGoatBoost");

            // Binds the llGoatBoost area to a callback built from this adapter; it is rebound on
            // every bind, like the other listeners.
            ClickBinder.bind(linearLayout, new ResetCallbackLambda(this));
            return;
        }

        // Reached when the holder and item at this position do not match any pair above; nothing
        // is bound.
        return;
    }

    /**
     * Reports the size of items, so the list must not change without the adapter being notified.
     */
    @Override
    public final int getItemCount() {
        return items.size();
    }

}
