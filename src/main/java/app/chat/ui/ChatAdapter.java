/*
 * Renders a chat transcript in a RecyclerView from a flat list of ChatItem values. Each item
 * reports a view type, a span size, and the sender and type of its neighbours. The owner fills the
 * public items list. getItemViewType passes each item's type through HashUtils.ordinal,
 * onCreateViewHolder picks a holder and binding from that value, and onBindViewHolder fills the
 * holder only when the holder and item classes pair up. Goat rows use the neighbour fields to
 * choose top margin, avatar visibility, bubble background and action buttons, while the search row
 * switches between loading, result and error panels. User actions go to the nullable
 * MessageListener, and ChatItemDiffCallback compares two item lists for DiffUtil.
 */
package app.chat.ui;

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

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.chat.AISearchMessage;
import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.search.AISearchCategory;
import plus.adaptive.bridelin.data.model.search.AISearchResult;

import plus.adaptive.goatchat.databinding.ItemAIAsstMsgGoatImgBinding;
import plus.adaptive.goatchat.databinding.ItemAIAsstMsgGoatImgImageBinding;
import plus.adaptive.goatchat.databinding.ItemAIAsstMsgGoatTxtBinding;
import plus.adaptive.goatchat.databinding.ItemGCMsgAISearchBinding;
import plus.adaptive.goatchat.databinding.ItemGCMsgDateBinding;
import plus.adaptive.goatchat.databinding.ItemGCMsgGoatBoostBinding;
import plus.adaptive.goatchat.databinding.ItemGCMsgGoatRespondingBinding;
import plus.adaptive.goatchat.databinding.ItemGCMsgUserTxtBinding;
import app.search.CategoryAdapter;
import app.search.LoadingAdapter;
import app.search.ResultAdapter;
import app.text.ClickBinder;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import dates.DateUtils;
import decorations.SpaceItemDecoration;
import util.HashUtils;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import images.ImageLoader;
import app.feed.ViewInflater;
import app.chat.filechat.StringHelpers;
import app.feed.post.RemoteConfigManager;
import kotlin.text.StringsKt;

/**
 * The adapter keeps no copy of the data. Every count, type lookup and bind reads the items list
 * directly. Any change to that list must therefore be followed by the matching notify call, or by
 * dispatching a DiffUtil result, before the RecyclerView lays out again; otherwise positions and
 * counts drift apart.
 */
public final class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Goat goat;
    /**
     * Public and mutable; the owner replaces its contents. Every position passed to
     * getItemViewType and onBindViewHolder is an index into this list, so it must not be edited
     * from another thread while the RecyclerView is reading it.
     */
    public final ArrayList<ChatItem> items = new ArrayList<>();
    /**
     * May be null. searchWithCategory and the result-tap lambda both check it before calling, so
     * taps there do nothing while no listener is set. It is read at tap time, not captured when a
     * holder is built.
     */
    public MessageListener listener;

    /**
     * Describes one row and its neighbours. onBindViewHolder compares the goat rows' stored
     * prevSender and nextSender with their own span size, and their next type with 7, to decide
     * spacing, avatar and buttons. getViewType is the number that getItemViewType feeds through
     * HashUtils.ordinal.
     */
    public interface ChatItem {
        int getNextSender();

        int getNextType();

        int getPrevSender();

        int getSpanSize();

        int getViewType();
    }

    /**
     * Callbacks from rows to the screen that owns the adapter. In the code shown, onSearch
     * receives a search row's parent message id together with the tapped category, and
     * onResultClick receives a tapped search result. The remaining methods are reached only
     * through the click actions bound in onBindViewHolder.
     */
    public interface MessageListener {
        void onCategoryClick(String str);

        void onExploreClick(Message message);

        void onLikeClick(Message message);

        void onMessageAction(Message message, int i);

        void onMoreClick(Message message);

        void onResultClick(AISearchResult.Item item);

        void onRetry();

        void onSearch(String str, AISearchCategory aISearchCategory);
    }

    /**
     * Base for the date separator. Its span size is 3 and all neighbour fields are fixed at 0. The
     * methods are final, so a subclass only supplies its view type.
     */
    public abstract static class DividerItem implements ChatItem {
        @Override
        public final int getPrevSender() {
            return 0;
        }

        @Override
        public final int getSpanSize() {
            return 3;
        }

        @Override
        public final int getNextSender() {
            return 0;
        }

        @Override
        public final int getNextType() {
            return 0;
        }
    }

    /**
     * Base for user rows. Its span size is 2 and all neighbour fields are fixed at 0. Because the
     * methods are final, a subclass only supplies its view type, and the diff callback compares
     * user rows by message alone.
     */
    public abstract static class UserMsgItem implements ChatItem {
        @Override
        public final int getPrevSender() {
            return 0;
        }

        @Override
        public final int getSpanSize() {
            return 2;
        }

        @Override
        public final int getNextSender() {
            return 0;
        }

        @Override
        public final int getNextType() {
            return 0;
        }
    }

    /**
     * Base for goat rows, with span size 1. onBindViewHolder compares this value with prevSender
     * and nextSender, so a stored sender of 1 counts as a match. For example, prevSender 1 gives a
     * 4dp top margin, and prevSender 0 gives 12dp.
     */
    public abstract static class GoatMsgItem implements ChatItem {
        /**
         * Read directly as a field by onBindViewHolder, as well as through getSpanSize.
         */
        public final int spanSize = 1;

        @Override
        public final int getSpanSize() {
            return this.spanSize;
        }
    }

    /**
     * Keeps both lists as passed and reads them by position on every call. Both lists have to stay
     * unchanged while DiffUtil runs over this callback; otherwise the sizes and the positions it
     * compares no longer agree.
     */
    public static final class ChatItemDiffCallback extends DiffUtil.Callback {
        public final List<ChatItem> oldItems;
        public final List<ChatItem> newItems;

        public ChatItemDiffCallback(List oldItems, List newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        // Compares the full content of two items.
        @Override
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Each recognised pair of items of the same class is checked on its own fields. A
            // same-class pair whose fields differ leaves its branch and reaches the final
            // BoostMsgItem test, which fails unless both items are boost rows, so the result is
            // false. Pairs of different classes end the same way.
            ChatItem chatItem = this.oldItems.get(oldItemPosition);
            ChatItem chatItem2 = this.newItems.get(newItemPosition);
            // Dates match by calendar day, not by exact instant. Two separators for the same day,
            // built from different times, therefore count as unchanged and are not rebound.
            if ((chatItem instanceof DateMsgItem) && (chatItem2 instanceof DateMsgItem)) {
                return DateUtils.isSameDay(((DateMsgItem) chatItem).date, ((DateMsgItem) chatItem2).date);
            }
            if ((chatItem instanceof GoatTxtMsgItem) && (chatItem2 instanceof GoatTxtMsgItem)) {
                GoatTxtMsgItem goatTxtMsgItem = (GoatTxtMsgItem) chatItem;
                // Goat text rows compare the message, the goat and all three neighbour fields. A
                // row whose neighbour changes, for example nextSender going from 1 to 0 after a
                // user message is appended, is reported as changed, so its avatar, background and
                // buttons are recomputed on rebind.
                if (Objects.equals(goatTxtMsgItem.message, ((GoatTxtMsgItem) chatItem2).message) && Objects.equals(goatTxtMsgItem.goat, ((GoatTxtMsgItem) chatItem2).goat) && chatItem.getPrevSender() == chatItem2.getPrevSender() && chatItem.getNextSender() == chatItem2.getNextSender() && chatItem.getNextType() == chatItem2.getNextType()) {
                    return true;
                }
            } else if ((chatItem instanceof GoatImgMsgItem) && (chatItem2 instanceof GoatImgMsgItem)) {
                GoatImgMsgItem goatImgMsgItem = (GoatImgMsgItem) chatItem;
                if (Objects.equals(goatImgMsgItem.message, ((GoatImgMsgItem) chatItem2).message) && Objects.equals(goatImgMsgItem.goat, ((GoatImgMsgItem) chatItem2).goat) && chatItem.getPrevSender() == chatItem2.getPrevSender() && chatItem.getNextSender() == chatItem2.getNextSender() && chatItem.getNextType() == chatItem2.getNextType()) {
                    return true;
                }
            } else if ((chatItem instanceof GoatRespondingMsgItem) && (chatItem2 instanceof GoatRespondingMsgItem)) {
                // There is no message here to compare. Next type is skipped because this class
                // always reports 0.
                if (Objects.equals(((GoatRespondingMsgItem) chatItem).goat, ((GoatRespondingMsgItem) chatItem2).goat) && chatItem.getPrevSender() == chatItem2.getPrevSender() && chatItem.getNextSender() == chatItem2.getNextSender()) {
                    return true;
                }
            } else if ((chatItem instanceof AISearchMsgItem) && (chatItem2 instanceof AISearchMsgItem)) {
                AISearchMsgItem aISearchMsgItem = (AISearchMsgItem) chatItem;
                // The search result is compared on its own as well as through the message, so a
                // row whose result object changes is rebound.
                if (Objects.equals(aISearchMsgItem.message, ((AISearchMsgItem) chatItem2).message) && Objects.equals(aISearchMsgItem.message.getResult(), ((AISearchMsgItem) chatItem2).message.getResult())) {
                    return true;
                }
            } else if ((chatItem instanceof UserTxtMsgItem) && (chatItem2 instanceof UserTxtMsgItem)) {
                // User rows carry no neighbour state, so the message alone decides. This returns
                // directly instead of falling through to the boost test.
                return Objects.equals(((UserTxtMsgItem) chatItem).message, ((UserTxtMsgItem) chatItem2).message);
            }
            if (!(chatItem instanceof BoostMsgItem) || !(chatItem2 instanceof BoostMsgItem)) {
                return false;
            }
            // Boost rows always report next type 0, so only the goat and the two senders are
            // compared.
            return Objects.equals(((BoostMsgItem) chatItem).goat, ((BoostMsgItem) chatItem2).goat) && chatItem.getPrevSender() == chatItem2.getPrevSender() && chatItem.getNextSender() == chatItem2.getNextSender();
        }

        // Compares the identity of two items.
        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Identity rules: goat text, goat image and user rows match by message id; search rows
            // match by parent message id; dates match by calendar day. Any responding row matches
            // any other responding row, and the same holds for boost rows, so for those two
            // classes only the contents decide whether to rebind.
            ChatItem chatItem = this.oldItems.get(oldItemPosition);
            ChatItem chatItem2 = this.newItems.get(newItemPosition);
            if ((chatItem instanceof DateMsgItem) && (chatItem2 instanceof DateMsgItem)) {
                return DateUtils.isSameDay(((DateMsgItem) chatItem).date, ((DateMsgItem) chatItem2).date);
            }
            if ((chatItem instanceof GoatTxtMsgItem) && (chatItem2 instanceof GoatTxtMsgItem)) {
                return Objects.equals(((GoatTxtMsgItem) chatItem).message.getId(), ((GoatTxtMsgItem) chatItem2).message.getId());
            }
            if ((chatItem instanceof GoatImgMsgItem) && (chatItem2 instanceof GoatImgMsgItem)) {
                return Objects.equals(((GoatImgMsgItem) chatItem).message.getId(), ((GoatImgMsgItem) chatItem2).message.getId());
            }
            if (((chatItem instanceof GoatRespondingMsgItem) && (chatItem2 instanceof GoatRespondingMsgItem)) || ((chatItem instanceof BoostMsgItem) && (chatItem2 instanceof BoostMsgItem))) {
                return true;
            }
            // Reached for every pair that is not two search rows. It returns true only for two
            // user rows with equal ids, so items of different classes are never the same item.
            if (!(chatItem instanceof AISearchMsgItem) || !(chatItem2 instanceof AISearchMsgItem)) {
                return (chatItem instanceof UserTxtMsgItem) && (chatItem2 instanceof UserTxtMsgItem) && Objects.equals(((UserTxtMsgItem) chatItem).message.getId(), ((UserTxtMsgItem) chatItem2).message.getId());
            }
            // The search row is keyed by the message it was launched from. A new result for the
            // same parent message therefore updates the existing row in place instead of replacing
            // it.
            return Objects.equals(((AISearchMsgItem) chatItem).message.getParentMessageId(), ((AISearchMsgItem) chatItem2).message.getParentMessageId());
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
     * Holder for the date separator. Binding writes only its dateText.
     */
    public final class DateViewHolder extends BaseMessageViewHolder {
        public final ItemGCMsgDateBinding binding;

        public DateViewHolder(ItemGCMsgDateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for user text rows. Binding writes the message text, the time and the read or sent
     * status icon.
     */
    public final class UserTxtViewHolder extends BaseMessageViewHolder {
        public final ItemGCMsgUserTxtBinding binding;

        public UserTxtViewHolder(ItemGCMsgUserTxtBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * User text row with view type 5. Equality and hash depend only on the message.
     */
    public static final class UserTxtMsgItem extends UserMsgItem {
        public final Message message;
        public final int viewType = 5;

        public UserTxtMsgItem(Message message) {
            this.message = message;
        }

        @Override
        public final int getViewType() {
            return this.viewType;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UserTxtMsgItem)) {
                return false;
            }
            return Objects.equals(this.message, ((UserTxtMsgItem) other).message);
        }

        @Override
        public final int hashCode() {
            // Needs a non-null message, while equals accepts null through Objects.equals.
            return this.message.hashCode();
        }

        @Override
        public final String toString() {
            return "UserTxtMsgItem(message=" + this.message + ")";
        }
    }

    /**
     * Holder for boost rows. The binding exposes its root as a field, and binding later writes the
     * avatar, the text and the tap target under it.
     */
    public final class BoostViewHolder extends BaseMessageViewHolder {
        public final ItemGCMsgGoatBoostBinding binding;

        public BoostViewHolder(ItemGCMsgGoatBoostBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Goat row offering a boost, with view type 6. It stores both neighbour senders, but its next
     * type is always 0.
     */
    public static final class BoostMsgItem extends GoatMsgItem {
        public final Goat goat;
        public final int prevSender;
        public final int nextSender;
        public final int viewType;

        public BoostMsgItem(Goat goat, int prevSender, int nextSender) {
            this.goat = goat;
            this.prevSender = prevSender;
            this.nextSender = nextSender;
            this.viewType = 6;
        }

        // Each set bit of mask keeps the item's own value for that field.
        public static BoostMsgItem copy(BoostMsgItem item, Goat goat, int prevSender, int nextSender, int mask) {
            // Bit 1 keeps the goat, bit 2 the previous sender and bit 4 the next sender. For
            // example, mask 3 with nextSender 1 keeps the goat and prevSender from item and sets
            // nextSender to 1. Mask 7 returns an equal copy.
            if ((mask & 1) != 0) {
                goat = item.goat;
            }
            int newPrevSender = (mask & 2) != 0 ? item.prevSender : prevSender;
            int newNextSender = (mask & 4) != 0 ? item.nextSender : nextSender;
            return new BoostMsgItem(goat, newPrevSender, newNextSender);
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
        public final int getNextType() {
            return 0;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BoostMsgItem)) {
                return false;
            }
            BoostMsgItem boostMsgItem = (BoostMsgItem) other;
            // Uses the same fields that the diff callback compares for boost rows, so equal items
            // are also unchanged items.
            if (!Objects.equals(this.goat, boostMsgItem.goat) || this.prevSender != boostMsgItem.prevSender || this.nextSender != boostMsgItem.nextSender) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A standard multiply-by-31 combination. A zero sender adds 0, and any other sender
            // adds HashUtils.ordinal of its value. goat must be non-null here, even though equals
            // tolerates null.
            int result = this.goat.hashCode() * 31;
            result = (result + (this.prevSender == 0 ? 0 : HashUtils.ordinal(this.prevSender))) * 31;
            return result + (this.nextSender != 0 ? HashUtils.ordinal(this.nextSender) : 0);
        }

        @Override
        public final String toString() {
            // Senders are printed through StringHelpers.ownerName, not as raw numbers, for log
            // output.
            return "BoostMsgItem(goat=" + this.goat + ", prevMsgSender=" + StringHelpers.ownerName(this.prevSender) + ", nextMsgSender=" + StringHelpers.ownerName(this.nextSender) + ")";
        }
    }

    /**
     * Holder for responding rows. Binding sets only the top margin and the avatar.
     */
    public final class RespondingViewHolder extends BaseMessageViewHolder {
        public final ItemGCMsgGoatRespondingBinding binding;

        public RespondingViewHolder(ItemGCMsgGoatRespondingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Has the same fields as BoostMsgItem but view type 4. The next type is always 0, and in the
     * diff callback any two instances are the same item.
     */
    public static final class GoatRespondingMsgItem extends GoatMsgItem {
        public final Goat goat;
        public final int prevSender;
        public final int nextSender;
        public final int viewType;

        public GoatRespondingMsgItem(Goat goat, int prevSender, int nextSender) {
            this.goat = goat;
            this.prevSender = prevSender;
            this.nextSender = nextSender;
            this.viewType = 4;
        }

        // Each set bit of mask keeps the item's own value for that field.
        public static GoatRespondingMsgItem copy(GoatRespondingMsgItem item, Goat goat, int prevSender, int nextSender, int mask) {
            // Uses the same bit layout as BoostMsgItem.copy: 1 keeps the goat, 2 prevSender, 4
            // nextSender. Mask 0 builds the item entirely from the arguments; mask 7 copies item
            // unchanged.
            if ((mask & 1) != 0) {
                goat = item.goat;
            }
            int newPrevSender = (mask & 2) != 0 ? item.prevSender : prevSender;
            int newNextSender = (mask & 4) != 0 ? item.nextSender : nextSender;
            return new GoatRespondingMsgItem(goat, newPrevSender, newNextSender);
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
        public final int getNextType() {
            return 0;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GoatRespondingMsgItem)) {
                return false;
            }
            GoatRespondingMsgItem goatRespondingMsgItem = (GoatRespondingMsgItem) other;
            return Objects.equals(this.goat, goatRespondingMsgItem.goat) && this.prevSender == goatRespondingMsgItem.prevSender && this.nextSender == goatRespondingMsgItem.nextSender;
        }

        @Override
        public final int hashCode() {
            // goat must be non-null. Zero senders add nothing to the hash, so two rows differing
            // only between sender 0 and a sender whose ordinal is 0 also hash alike.
            int result = this.goat.hashCode() * 31;
            result = (result + (this.prevSender == 0 ? 0 : HashUtils.ordinal(this.prevSender))) * 31;
            return result + (this.nextSender != 0 ? HashUtils.ordinal(this.nextSender) : 0);
        }

        @Override
        public final String toString() {
            return "GoatRespondingMsgItem(goat=" + this.goat + ", prevMsgSender=" + StringHelpers.ownerName(this.prevSender) + ", nextMsgSender=" + StringHelpers.ownerName(this.nextSender) + ")";
        }
    }

    /**
     * Holder for goat image rows. It has a horizontal strip of images that snaps one page at a
     * time. favorite mirrors the bound message and drives updateFavoriteIcon.
     */
    public final class GoatImgViewHolder extends BaseMessageViewHolder {
        public boolean favorite;
        public final ItemAIAsstMsgGoatImgBinding binding;
        public final PagerSnapHelper snapHelper;

        public GoatImgViewHolder(ItemAIAsstMsgGoatImgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The snap helper and the scroll listener are attached once, when the holder is made.
            // Binding only swaps the strip's adapter, and adding the listener on each bind would
            // stack another listener every time.
            this.snapHelper = new PagerSnapHelper();
            RecyclerView recyclerView = binding.rvImages;
            recyclerView.getContext();
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the normal
            // start-to-end order.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
            this.snapHelper.attachToRecyclerView(recyclerView);
            recyclerView.addOnScrollListener(new ScrollPositionListener(this));
        }

        /**
         * Reads favorite, so callers set that field first. A favorite message shows ic_favorite
         * tinted with the favorite color; otherwise ic_not_favorite tinted white. SRC_IN keeps the
         * icon's shape and replaces its colors with the tint.
         */
        public final void updateFavoriteIcon() {
            ImageView ivBtnLike = this.binding.ivBtnLike;
            if (this.favorite) {
                int color = ContextCompat.getColor(ivBtnLike.getContext(), R.color.favorite);
                ivBtnLike.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                ivBtnLike.setImageResource(R.drawable.ic_favorite);
            } else {
                int color = ContextCompat.getColor(ivBtnLike.getContext(), R.color.white);
                ivBtnLike.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                ivBtnLike.setImageResource(R.drawable.ic_not_favorite);
            }
        }

        /**
         * Adapter for the images of one message inside the strip. Binding creates a new instance
         * each time, so it never outlives the message it was made for.
         */
        public final class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            public final List<Message.Image> images;

            public ThumbnailAdapter(List images) {
                this.images = images;
            }

            @Override
            public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The cast holds because every holder here comes from onCreateViewHolder below.
                // Positions index the images list given to the constructor.
                ThumbnailViewHolder thumbnailHolder = (ThumbnailViewHolder) holder;
                Message.Image image = this.images.get(position);
                ImageView root = thumbnailHolder.binding.getRoot();
                ImageLoader.load(root, image.getImageUrl(), R.drawable.bg_image_loading);
            }

            @Override
            public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ItemAIAsstMsgGoatImgImageBinding binding = ItemAIAsstMsgGoatImgImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new ThumbnailViewHolder(binding);
            }

            @Override
            public final int getItemCount() {
                return this.images.size();
            }

            public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
                public final ItemAIAsstMsgGoatImgImageBinding binding;

                public ThumbnailViewHolder(ItemAIAsstMsgGoatImgImageBinding binding) {
                    super(binding.getRoot());
                    this.binding = binding;
                }
            }
        }
    }

    /**
     * Goat row with optional text and images, view type 3. It stores next type as well as both
     * senders, so the explore button can react to a following search row.
     */
    public static final class GoatImgMsgItem extends GoatMsgItem {
        public final Goat goat;
        public final Message message;
        public final int prevSender;
        public final int nextSender;
        public final int nextType;
        public final int viewType;

        public GoatImgMsgItem(Goat goat, Message message, int prevSender, int nextSender, int nextType) {
            this.goat = goat;
            this.message = message;
            this.prevSender = prevSender;
            this.nextSender = nextSender;
            this.nextType = nextType;
            this.viewType = 3;
        }

        // Each set bit of mask keeps the item's own value for that field.
        public static GoatImgMsgItem copy(GoatImgMsgItem item, Goat goat, int prevSender, int nextSender, int nextType, int mask) {
            // Bit 1 keeps the goat, 4 prevSender, 8 nextSender and 0x10 nextType; the message
            // always comes from item. For example, mask 0x0D with nextType 7 keeps the goat and
            // both senders and sets nextType to 7.
            Goat newGoat = (mask & 1) != 0 ? item.goat : goat;
            Message newMessage = item.message;
            int newPrevSender = (mask & 4) != 0 ? item.prevSender : prevSender;
            int newNextSender = (mask & 8) != 0 ? item.nextSender : nextSender;
            int newNextType = (mask & 0x10) != 0 ? item.nextType : nextType;
            return new GoatImgMsgItem(newGoat, newMessage, newPrevSender, newNextSender, newNextType);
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
        public final int getNextType() {
            return this.nextType;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GoatImgMsgItem)) {
                return false;
            }
            GoatImgMsgItem goatImgMsgItem = (GoatImgMsgItem) other;
            return Objects.equals(this.goat, goatImgMsgItem.goat) && Objects.equals(this.message, goatImgMsgItem.message) && this.prevSender == goatImgMsgItem.prevSender && this.nextSender == goatImgMsgItem.nextSender && this.nextType == goatImgMsgItem.nextType;
        }

        @Override
        public final int hashCode() {
            // goat and message must be non-null. The hash uses the same five fields as equals, and
            // zero neighbour values add nothing.
            int result = this.goat.hashCode() * 31;
            result = (this.message.hashCode() + result) * 31;
            result = (result + (this.prevSender == 0 ? 0 : HashUtils.ordinal(this.prevSender))) * 31;
            result = (result + (this.nextSender == 0 ? 0 : HashUtils.ordinal(this.nextSender))) * 31;
            return result + (this.nextType != 0 ? HashUtils.ordinal(this.nextType) : 0);
        }

        @Override
        public final String toString() {
            // itemTypeName prints the next type by name, for example 7 as AI_SEARCH and 0 as null.
            return "GoatImgMsgItem(goat=" + this.goat + ", message=" + this.message + ", prevMsgSender=" + StringHelpers.ownerName(this.prevSender)
                    + ", nextMsgSender=" + StringHelpers.ownerName(this.nextSender) + ", nextMsgType=" + itemTypeName(this.nextType) + ")";
        }
    }

    /**
     * Holder for goat text rows. favorite mirrors the bound message and is read by
     * updateFavoriteIcon.
     */
    public final class GoatTxtViewHolder extends BaseMessageViewHolder {
        public static final int POSITION_UNSET = 0;
        public boolean favorite;
        public final ItemAIAsstMsgGoatTxtBinding binding;

        public GoatTxtViewHolder(ItemAIAsstMsgGoatTxtBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Same icon rule as the image holder: a favorite shows the tinted ic_favorite, anything
         * else a white ic_not_favorite.
         */
        public final void updateFavoriteIcon() {
            ImageView ivBtnLike = (ImageView) this.binding.ivBtnLike;
            if (this.favorite) {
                int color = ContextCompat.getColor(ivBtnLike.getContext(), R.color.favorite);
                ivBtnLike.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                ivBtnLike.setImageResource(R.drawable.ic_favorite);
            } else {
                int color = ContextCompat.getColor(ivBtnLike.getContext(), R.color.white);
                ivBtnLike.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                ivBtnLike.setImageResource(R.drawable.ic_not_favorite);
            }
        }
    }

    /**
     * Goat text row, view type 2. Its fields match GoatImgMsgItem, and its copy mask uses the same
     * bit layout.
     */
    public static final class GoatTxtMsgItem extends GoatMsgItem {
        public final Goat goat;
        public final Message message;
        public final int prevSender;
        public final int nextSender;
        public final int nextType;
        public final int viewType;

        public GoatTxtMsgItem(Goat goat, Message message, int prevSender, int nextSender, int nextType) {
            this.goat = goat;
            this.message = message;
            this.prevSender = prevSender;
            this.nextSender = nextSender;
            this.nextType = nextType;
            this.viewType = 2;
        }

        // Each set bit of mask keeps the item's own value for that field.
        public static GoatTxtMsgItem copy(GoatTxtMsgItem item, Goat goat, int prevSender, int nextSender, int nextType, int mask) {
            // For example, mask 0x1C with a new goat keeps the message, both senders and the next
            // type and swaps only the goat. Mask 0 takes everything except the message from the
            // arguments.
            Goat newGoat = (mask & 1) != 0 ? item.goat : goat;
            Message newMessage = item.message;
            int newPrevSender = (mask & 4) != 0 ? item.prevSender : prevSender;
            int newNextSender = (mask & 8) != 0 ? item.nextSender : nextSender;
            int newNextType = (mask & 0x10) != 0 ? item.nextType : nextType;
            return new GoatTxtMsgItem(newGoat, newMessage, newPrevSender, newNextSender, newNextType);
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
        public final int getNextType() {
            return this.nextType;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GoatTxtMsgItem)) {
                return false;
            }
            GoatTxtMsgItem goatTxtMsgItem = (GoatTxtMsgItem) other;
            return Objects.equals(this.goat, goatTxtMsgItem.goat) && Objects.equals(this.message, goatTxtMsgItem.message) && this.prevSender == goatTxtMsgItem.prevSender && this.nextSender == goatTxtMsgItem.nextSender && this.nextType == goatTxtMsgItem.nextType;
        }

        @Override
        public final int hashCode() {
            // goat and message must be non-null. The hash covers the same fields as equals, so
            // equal items hash alike.
            int result = this.goat.hashCode() * 31;
            result = (this.message.hashCode() + result) * 31;
            result = (result + (this.prevSender == 0 ? 0 : HashUtils.ordinal(this.prevSender))) * 31;
            result = (result + (this.nextSender == 0 ? 0 : HashUtils.ordinal(this.nextSender))) * 31;
            return result + (this.nextType != 0 ? HashUtils.ordinal(this.nextType) : 0);
        }

        @Override
        public final String toString() {
            return "GoatTxtMsgItem(goat=" + this.goat + ", message=" + this.message + ", prevMsgSender=" + StringHelpers.ownerName(this.prevSender)
                    + ", nextMsgSender=" + StringHelpers.ownerName(this.nextSender) + ", nextMsgType=" + itemTypeName(this.nextType) + ")";
        }
    }

    /**
     * Holder for the search row. Its three horizontal lists (categories, loading placeholders and
     * results) are created once here and only refreshed when the row is bound.
     */
    public final class AISearchViewHolder extends BaseMessageViewHolder {
        public static final int POSITION_UNSET = 0;
        public final ItemGCMsgAISearchBinding binding;

        public AISearchViewHolder(ItemGCMsgAISearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            RecyclerView recyclerView = binding.rvCategories;
            recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
            CategoryAdapter categoryAdapter = new CategoryAdapter();
            // The category list holds every AISearchCategory value in declaration order. It is
            // never changed after this; binding changes only the selection and the listener.
            List listL0 = ArraysKt.toList(AISearchCategory.values());
            ArrayList arrayList = categoryAdapter.items;
            arrayList.clear();
            arrayList.addAll((Collection) listL0);
            categoryAdapter.notifyDataSetChanged();
            recyclerView.setAdapter(categoryAdapter);
            // Unit 1 in applyDimension is TypedValue.COMPLEX_UNIT_DIP, so the category spacing is
            // 32dp converted to pixels, for example 96px at density 3.0.
            recyclerView.addItemDecoration(new SpaceItemDecoration((int) TypedValue.applyDimension(1, 32.0f, recyclerView.getResources().getDisplayMetrics())));
            RecyclerView recyclerView2 = binding.rvLoading;
            recyclerView2.getContext();
            recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext(), 0, false));
            // The loading list has its own adapter and 8dp spacing. Binding only shows or hides
            // it.
            recyclerView2.setAdapter(new LoadingAdapter());
            recyclerView2.addItemDecoration(new SpaceItemDecoration((int) TypedValue.applyDimension(1, 8.0f, recyclerView2.getResources().getDisplayMetrics())));
            RecyclerView recyclerView3 = binding.rvResult;
            recyclerView3.getContext();
            recyclerView3.setLayoutManager(new LinearLayoutManager(recyclerView3.getContext(), 0, false));
            ResultAdapter resultAdapter = new ResultAdapter();
            // Reads ChatAdapter.this.listener when a result is tapped, so a listener set after
            // this holder was created still receives result taps.
            resultAdapter.listener = item -> {
                MessageListener messageListener = ChatAdapter.this.listener;
                if (messageListener != null) {
                    messageListener.onResultClick(item);
                }
            };
            recyclerView3.setAdapter(resultAdapter);
            recyclerView3.addItemDecoration(new SpaceItemDecoration((int) TypedValue.applyDimension(1, 8.0f, recyclerView3.getResources().getDisplayMetrics())));
        }
    }

    /**
     * Search row with view type 7 and span size 1, and all neighbour fields 0. Equality and hash
     * depend on the message alone, while the diff callback keys the row by parent message id.
     */
    public static final class AISearchMsgItem implements ChatItem {
        public final AISearchMessage message;
        public final int viewType;
        public final int spanSize;

        public AISearchMsgItem(AISearchMessage message) {
            this.message = message;
            this.viewType = 7;
            this.spanSize = 1;
        }

        @Override
        public final int getViewType() {
            return this.viewType;
        }

        @Override
        public final int getPrevSender() {
            return 0;
        }

        @Override
        public final int getSpanSize() {
            return this.spanSize;
        }

        @Override
        public final int getNextSender() {
            return 0;
        }

        @Override
        public final int getNextType() {
            return 0;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AISearchMsgItem)) {
                return false;
            }
            return Objects.equals(this.message, ((AISearchMsgItem) other).message);
        }

        @Override
        public final int hashCode() {
            // message must be non-null.
            return this.message.hashCode();
        }

        @Override
        public final String toString() {
            return "AISearchMsgItem(message=" + this.message + ")";
        }
    }

    /**
     * Date separator with view type 1. equals compares the exact Date, while the diff callback
     * compares by calendar day.
     */
    public static final class DateMsgItem extends DividerItem {
        public final Date date;
        public final int viewType;

        public DateMsgItem(Date date) {
            this.date = date;
            this.viewType = 1;
        }

        @Override
        public final int getViewType() {
            return this.viewType;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DateMsgItem)) {
                return false;
            }
            return Objects.equals(this.date, ((DateMsgItem) other).date);
        }

        @Override
        public final int hashCode() {
            return this.date.hashCode();
        }

        @Override
        public final String toString() {
            return "DateMsgItem(date=" + this.date + ")";
        }
    }

    /**
     * Common base that lets onBindViewHolder cast every holder. Each row's root view is passed in
     * as a ConstraintLayout.
     */
    public abstract static class BaseMessageViewHolder extends RecyclerView.ViewHolder {
        public BaseMessageViewHolder(ConstraintLayout binding) {
            super(binding);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The item's own type number goes through HashUtils.ordinal, and onCreateViewHolder
        // receives that result, not the raw viewType field.
        return HashUtils.ordinal(this.items.get(position).getViewType());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only for holders made by onCreateViewHolder below.
        BaseMessageViewHolder viewHolder = (BaseMessageViewHolder) holder;
        ChatItem item = this.items.get(position);
        // Each branch runs only when the holder class and the item class pair up. A holder given
        // an item of another class matches no branch and keeps whatever it showed before.
        if (viewHolder instanceof DateViewHolder && item instanceof DateMsgItem) {
            DateViewHolder dateHolder = (DateViewHolder) viewHolder;
            DateMsgItem dateItem = (DateMsgItem) item;
            // Date rows are formatted with the pattern d MMMM, which gives the day number and the
            // full month name.
            dateHolder.binding.dateText.setText(DateUtils.format(dateItem.date, "d MMMM", 4));
        } else if (viewHolder instanceof GoatTxtViewHolder && item instanceof GoatTxtMsgItem) {
            GoatTxtViewHolder txtHolder = (GoatTxtViewHolder) viewHolder;
            GoatTxtMsgItem txtItem = (GoatTxtMsgItem) item;
            int prevSender = txtItem.prevSender;
            int spanSize = txtItem.spanSize;
            // spanSize is 1 for goat rows, so the top margin is 4dp when prevSender is 1 and 12dp
            // otherwise. For example, prevSender 0 gives 12dp.
            float topMargin = spanSize == prevSender ? 4.0F : 12.0F;
            ItemAIAsstMsgGoatTxtBinding binding = txtHolder.binding;
            // Unit 1 is dp; at density 2.0, a 12dp margin becomes 24px.
            int topMarginPx = (int) TypedValue.applyDimension(1, topMargin, binding.getRoot().getResources().getDisplayMetrics());
            View root = binding.getRoot();
            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
            ViewGroup.MarginLayoutParams params;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                params = (ViewGroup.MarginLayoutParams) layoutParams;
            } else {
                params = null;
            }
            // Only MarginLayoutParams carry margins. With any other params, the margin step is
            // skipped.
            if (params != null) {
                params.setMargins(0, topMarginPx, 0, 0);
            }
            // Setting the params again makes the view request a new layout with the changed
            // margin; changing the margin alone would not.
            root.setLayoutParams(params);
            int nextSender = txtItem.nextSender;
            // Uses bg_white_24 when nextSender equals the row's span size 1, and
            // bg_gc_goat_message otherwise. The background therefore depends on the row that
            // follows, which is why nextSender is part of the content comparison.
            int background = spanSize == nextSender ? R.drawable.bg_white_24 : R.drawable.bg_gc_goat_message;
            binding.clMessage.setBackgroundResource(background);
            // The avatar is loaded with a 16dp corner radius, converted to pixels.
            int avatarRadius = (int) TypedValue.applyDimension(1, 16.0F, root.getResources().getDisplayMetrics());
            ImageView ivGoat = (ImageView) binding.ivGoat;
            ImageLoader.loadRounded(ivGoat, txtItem.goat.getAvatarUrl(), avatarRadius);
            int nextType = txtItem.nextType;
            // The avatar is only shown on the last message of a goat's run. It stays INVISIBLE,
            // not GONE, so the bubbles keep their alignment. A following search row counts as
            // the end of a run.
            ivGoat.setVisibility(spanSize == nextSender && nextType != 7 ? View.INVISIBLE : View.VISIBLE);
            Message message = txtItem.message;
            binding.tvMessage.setText(message.getText());
            View llActionBtns = (LinearLayout) binding.llActionBtns;
            // The action buttons follow the same rule as the avatar, but use GONE so they take
            // no space.
            llActionBtns.setVisibility(spanSize == nextSender && nextType != 7 ? View.GONE : View.VISIBLE);
            ImageView ivBtnExplore = binding.ivBtnExplore;
            // Next type 7 (AI_SEARCH in itemTypeName) means a search row follows. In that case the
            // explore button is always shown as an up arrow with MessageIdCopyAction. Otherwise it
            // shows a compass with WebSearchAction.
            if (nextType == 7) {
                ivBtnExplore.setVisibility(View.VISIBLE);
                ivBtnExplore.setImageResource(R.drawable.ic_arrow_up);
                ClickBinder.setOnClick(ivBtnExplore, new MessageIdCopyAction(this, message));
            } else {
                FirebaseRemoteConfig flags = RemoteConfigManager.remoteConfig;
                // A missing remote config defaults to showing the button. A present config with
                // enableWeb false hides it.
                ivBtnExplore.setVisibility((flags != null ? flags.getBoolean("enableWeb") : true) ? View.VISIBLE : View.GONE);
                ivBtnExplore.setImageResource(R.drawable.ic_compass);
                ClickBinder.setOnClick(ivBtnExplore, new WebSearchAction(this, message));
            }
            // The long-click listener gets this adapter, the message and 1. The image branch
            // passes 0 to a listener of the same simple name.
            root.setOnLongClickListener(new app.chat.filechat.MessageLongClickListener(this, message, 1));
            ImageView ivBtnMore = (ImageView) binding.ivBtnMore;
            ClickBinder.setOnClick(ivBtnMore, new DeleteMessageAction(this, message));
            // favorite must be set before updateFavoriteIcon reads it. The like action is given
            // the holder as well as the message.
            txtHolder.favorite = message.isFavorite();
            txtHolder.updateFavoriteIcon();
            ImageView ivBtnLike = (ImageView) binding.ivBtnLike;
            ClickBinder.setOnClick(ivBtnLike, new ToggleLikeMessageAction(txtHolder, this, message));
        } else if (viewHolder instanceof GoatImgViewHolder && item instanceof GoatImgMsgItem) {
            // The margin, avatar, explore and action-button rules match the text branch. What
            // differs is the optional text block, the image strip and the zoom button.
            GoatImgViewHolder imgHolder = (GoatImgViewHolder) viewHolder;
            GoatImgMsgItem imgItem = (GoatImgMsgItem) item;
            int prevSender = imgItem.prevSender;
            int spanSize = imgItem.spanSize;
            float topMargin = spanSize == prevSender ? 4.0F : 12.0F;
            ItemAIAsstMsgGoatImgBinding binding = imgHolder.binding;
            int topMarginPx = (int) TypedValue.applyDimension(1, topMargin, binding.getRoot().getResources().getDisplayMetrics());
            View root = binding.getRoot();
            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
            ViewGroup.MarginLayoutParams params;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                params = (ViewGroup.MarginLayoutParams) layoutParams;
            } else {
                params = null;
            }
            if (params != null) {
                params.setMargins(0, topMarginPx, 0, 0);
            }
            root.setLayoutParams(params);
            int avatarRadius = (int) TypedValue.applyDimension(1, 16.0F, root.getResources().getDisplayMetrics());
            ImageView ivGoat = (ImageView) binding.ivGoat;
            ImageLoader.loadRounded(ivGoat, imgItem.goat.getAvatarUrl(), avatarRadius);
            int nextSender = imgItem.nextSender;
            int nextType = imgItem.nextType;
            // Unlike the text branch, this branch never changes the bubble background.
            ivGoat.setVisibility(spanSize == nextSender && nextType != 7 ? View.INVISIBLE : View.VISIBLE);
            Message message = imgItem.message;
            binding.tvMessage.setText(message.getText());
            View clText = (ConstraintLayout) binding.clText;
            String text = message.getText();
            // The text block is hidden when the text is null, empty or only whitespace, for
            // example " ".
            clText.setVisibility(text != null && !StringsKt.isBlank(text) ? View.VISIBLE : View.GONE);
            List images = message.getImages();
            // A null image list becomes Kotlin's empty list, so the adapter and the size checks
            // below need no null case.
            if (images == null) {
                images = EmptyList.INSTANCE;
            }
            RecyclerView rvImages = (RecyclerView) binding.rvImages;
            // A new adapter per bind replaces the previous message's images. The layout manager,
            // snap helper and scroll listener from the constructor stay in place.
            rvImages.setAdapter(imgHolder.new ThumbnailAdapter(images));
            ConstraintLayout clImage = (ConstraintLayout) binding.clImage;
            clImage.setVisibility(!((Collection) images).isEmpty() ? View.VISIBLE : View.GONE);
            TextView tvImgIndex = binding.tvImgIndex;
            // The index label shows only for two or more images and always starts at 1; for
            // example, 3 images give 1/3.
            tvImgIndex.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
            tvImgIndex.setText("1/" + images.size());
            // With no images there is no ratio to apply, and clImage is already GONE.
            Message.Image image = (Message.Image) CollectionsKt.firstOrNull(images);
            if (image != null) {
                // Size the image list to the first image's aspect ratio.
                String ratio = image.getWidth() + ":" + image.getHeight();
                // Cloning copies clImage's current constraints, so applying the set changes only
                // the strip's ratio. For example, a first image 1080 wide and 720 high gives the
                // ratio 1080:720.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(clImage);
                constraintSet.setDimensionRatio(rvImages.getId(), ratio);
                constraintSet.applyTo(clImage);
            }
            ImageView ivBtnZoom = (ImageView) binding.ivBtnZoom;
            // The zoom action gets the holder and the binding along with the message.
            ClickBinder.setOnClick(ivBtnZoom, new ImageScrollCallbackAction(imgHolder, binding, this, message));
            View llActionBtns = (LinearLayout) binding.llActionBtns;
            llActionBtns.setVisibility(spanSize == nextSender && nextType != 7 ? View.GONE : View.VISIBLE);
            ImageView ivBtnExplore = binding.ivBtnExplore;
            // Same explore rule as the text branch, but with MessageIdSelectAction and
            // WebSearchMessageAction.
            if (nextType == 7) {
                ivBtnExplore.setVisibility(View.VISIBLE);
                ivBtnExplore.setImageResource(R.drawable.ic_arrow_up);
                ClickBinder.setOnClick(ivBtnExplore, new MessageIdSelectAction(this, message));
            } else {
                FirebaseRemoteConfig flags = RemoteConfigManager.remoteConfig;
                ivBtnExplore.setVisibility((flags != null ? flags.getBoolean("enableWeb") : true) ? View.VISIBLE : View.GONE);
                ivBtnExplore.setImageResource(R.drawable.ic_compass);
                ClickBinder.setOnClick(ivBtnExplore, new WebSearchMessageAction(this, message));
            }
            // This uses MessageLongClickListener from this package with 0. The text branch uses
            // app.chat.filechat.MessageLongClickListener with 1.
            root.setOnLongClickListener(new MessageLongClickListener(this, message, 0));
            ImageView ivBtnMore = binding.ivBtnMore;
            ClickBinder.setOnClick(ivBtnMore, new RemoveMessageAction(this, message));
            imgHolder.favorite = message.isFavorite();
            imgHolder.updateFavoriteIcon();
            ImageView ivBtnLike = binding.ivBtnLike;
            // The like button here uses TogglePinMessageAction, which is given the holder, the
            // adapter and the message.
            ClickBinder.setOnClick(ivBtnLike, new TogglePinMessageAction(imgHolder, this, message));
        } else if (viewHolder instanceof RespondingViewHolder && item instanceof GoatRespondingMsgItem) {
            RespondingViewHolder respondingHolder = (RespondingViewHolder) viewHolder;
            GoatRespondingMsgItem respondingItem = (GoatRespondingMsgItem) item;
            int prevSender = respondingItem.prevSender;
            int spanSize = respondingItem.spanSize;
            // Same 4dp or 12dp top-margin rule as the other goat rows.
            float topMargin = spanSize == prevSender ? 4.0F : 12.0F;
            ItemGCMsgGoatRespondingBinding binding = respondingHolder.binding;
            int topMarginPx = (int) TypedValue.applyDimension(1, topMargin, binding.getRoot().getResources().getDisplayMetrics());
            ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
            ViewGroup.MarginLayoutParams params;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                params = (ViewGroup.MarginLayoutParams) layoutParams;
            } else {
                params = null;
            }
            if (params != null) {
                params.setMargins(0, topMarginPx, 0, 0);
            }
            binding.getRoot().setLayoutParams(params);
            int avatarRadius = (int) TypedValue.applyDimension(1, 16.0F, binding.getRoot().getResources().getDisplayMetrics());
            ImageView ivGoat = binding.goatImage;
            ImageLoader.loadRounded(ivGoat, respondingItem.goat.getAvatarUrl(), avatarRadius);
            // The avatar is INVISIBLE when nextSender is 1. There is no next-type test because
            // this row always reports 0.
            ivGoat.setVisibility(spanSize == respondingItem.nextSender ? View.INVISIBLE : View.VISIBLE);
        } else if (viewHolder instanceof AISearchViewHolder && item instanceof AISearchMsgItem) {
            AISearchViewHolder searchHolder = (AISearchViewHolder) viewHolder;
            AISearchMsgItem searchItem = (AISearchMsgItem) item;
            AISearchMessage message = searchItem.message;
            String parentMessageId = message.getParentMessageId();
            AISearchCategory category = message.getCategory();
            AISearchResult result = message.getResult();
            boolean loading = message.getLoading();
            ItemGCMsgAISearchBinding binding = searchHolder.binding;
            // The adapters were set in the holder's constructor. The instanceof checks mean a
            // replaced adapter skips that step instead of failing a cast.
            RecyclerView.Adapter<?> adapter = (binding.rvCategories).getAdapter();
            CategoryAdapter categoryAdapter;
            if (adapter instanceof CategoryAdapter) {
                categoryAdapter = (CategoryAdapter) adapter;
            } else {
                categoryAdapter = null;
            }
            if (categoryAdapter != null) {
                // The selection is set on every bind, so a recycled holder does not keep the
                // selection of the row it showed before.
                categoryAdapter.selectedCategory = category;
                categoryAdapter.notifyDataSetChanged();
            }
            View clError = binding.clError;
            View rvLoading = binding.rvLoading;
            View rvResult = binding.rvResult;
            // There are three exclusive states. Loading shows rvLoading. A result with a non-empty
            // item list shows rvResult. Anything else, including a null result or an empty list,
            // shows clError.
            if (loading) {
                rvLoading.setVisibility(View.VISIBLE);
                rvResult.setVisibility(View.GONE);
                clError.setVisibility(View.GONE);
                if (categoryAdapter != null) {
                    // While loading, the category listener is cleared, so category taps reach no
                    // searchWithCategory call until a later bind installs one again.
                    categoryAdapter.listener = null;
                }
            } else {
                Collection<AISearchResult.Item> resultItems = result != null ? result.getItems() : null;
                if (resultItems != null && !resultItems.isEmpty()) {
                    rvLoading.setVisibility(View.GONE);
                    rvResult.setVisibility(View.VISIBLE);
                    clError.setVisibility(View.GONE);
                    if (categoryAdapter != null) {
                        // parentMessageId is captured, so a category tap reruns the search for the
                        // message this row was bound to, not for a row the holder shows later.
                        categoryAdapter.listener = category1 -> searchWithCategory(parentMessageId, category1);
                    }
                    RecyclerView.Adapter<?> resultAdapterRaw = ((RecyclerView) rvResult).getAdapter();
                    ResultAdapter resultAdapter;
                    if (resultAdapterRaw instanceof ResultAdapter) {
                        resultAdapter = (ResultAdapter) resultAdapterRaw;
                    } else {
                        resultAdapter = null;
                    }
                    if (resultAdapter != null) {
                        // The result adapter's list is replaced, not merged, so a rebound holder
                        // shows only this row's results.
                        List<AISearchResult.Item> newItems = result.getItems();
                        ArrayList adapterItems = resultAdapter.items;
                        adapterItems.clear();
                        adapterItems.addAll((Collection) newItems);
                        resultAdapter.notifyDataSetChanged();
                    }
                } else {
                    rvLoading.setVisibility(View.GONE);
                    rvResult.setVisibility(View.GONE);
                    clError.setVisibility(View.VISIBLE);
                    if (categoryAdapter != null) {
                        // The error state also installs the category listener, so picking a
                        // category is how this row retries.
                        categoryAdapter.listener = category1 -> searchWithCategory(parentMessageId, category1);
                    }
                }
            }
            TextView tvBtnClose = (TextView) binding.tvBtnClose;
            // The close action gets the parent message id, not the search message itself.
            ClickBinder.setOnClick(tvBtnClose, new MessageIdCallbackAction(this, parentMessageId));
        } else if (viewHolder instanceof UserTxtViewHolder && item instanceof UserTxtMsgItem) {
            UserTxtViewHolder userHolder = (UserTxtViewHolder) viewHolder;
            UserTxtMsgItem userItem = (UserTxtMsgItem) item;
            ItemGCMsgUserTxtBinding binding = userHolder.binding;
            TextView tvMessage = binding.messageText;
            Message message = userItem.message;
            tvMessage.setText(message.getText());
            // createdAt is parsed and formatted as HH:mm, for example 14:05. When parsing yields
            // null, the concatenation below writes the text null before the trailing non-breaking
            // space.
            Date date = DateUtils.parseDate(message.getCreatedAt());
            String time = date != null ? DateUtils.format(date, "HH:mm", 4) : null;
            binding.messageStatus.setText(time + "\u00a0");
            // Shows the read icon when the message is consumed and the sent icon otherwise.
            binding.statusIcon
                    .setImageResource(message.isConsumed() ? R.drawable.ic_message_read : R.drawable.ic_message_sent);
        } else if (viewHolder instanceof BoostViewHolder && item instanceof BoostMsgItem) {
            BoostViewHolder boostHolder = (BoostViewHolder) viewHolder;
            BoostMsgItem boostItem = (BoostMsgItem) item;
            int prevSender = boostItem.prevSender;
            int spanSize = boostItem.spanSize;
            // Same margin and avatar rules as the responding row.
            float topMargin = spanSize == prevSender ? 4.0F : 12.0F;
            ItemGCMsgGoatBoostBinding binding = boostHolder.binding;
            int topMarginPx = (int) TypedValue.applyDimension(1, topMargin, binding.root.getResources().getDisplayMetrics());
            View root = binding.root;
            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
            ViewGroup.MarginLayoutParams params = null;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                params = (ViewGroup.MarginLayoutParams) layoutParams;
            }
            if (params != null) {
                params.setMargins(0, topMarginPx, 0, 0);
            }
            root.setLayoutParams(params);
            int avatarRadius = (int) TypedValue.applyDimension(1, 16.0F, root.getResources().getDisplayMetrics());
            ImageView ivGoat = binding.goatImage;
            Goat goat = boostItem.goat;
            ImageLoader.loadRounded(ivGoat, goat.getAvatarUrl(), avatarRadius);
            ivGoat.setVisibility(spanSize == boostItem.nextSender ? View.INVISIBLE : View.VISIBLE);
            // The boost text is a string resource with the goat's name substituted.
            String boostText = root.getResources().getString(R.string.g_c_boost_message, goat.getName());
            binding.llGoatBoostMsg.setText(boostText);
            LinearLayout llGoatBoost = binding.boostLayout;
            // The whole boost layout is the tap target, and its action gets only the adapter.
            ClickBinder.setOnClick(llGoatBoost, new NoArgCallbackAction(this));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The value here comes from getItemViewType after HashUtils.ordinal. 0 gives a date row, 1
        // goat text, 2 goat image, 3 responding, 6 search and 5 boost. Every other value gives a
        // user text row.
        if (viewType == 0) {
            ItemGCMsgDateBinding dateBindingC = ItemGCMsgDateBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            return new DateViewHolder(dateBindingC);
        }
        if (viewType == 1) {
            // The goat text binding is assembled by hand. Each required child is looked up in
            // turn, and i is updated before every lookup, so a failure reports the id of the first
            // missing child.
            View viewA = ViewInflater.inflate(parent, R.layout.item_a_i_asst_msg_goat_txt, parent, false);
            int i = R.id.cl_message;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewA, i);
            if (constraintLayout != null) {
                i = R.id.cv_iv_goat;
                CardView cardView = (CardView) ViewBindings.findChildViewById(viewA, i);
                if (cardView != null) {
                    i = R.id.iv_btn_explore;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewA, i);
                    if (imageView != null) {
                        i = R.id.iv_btn_like;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewA, i);
                        if (imageView2 != null) {
                            i = R.id.iv_btn_more;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(viewA, i);
                            if (imageView3 != null) {
                                i = R.id.iv_goat;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(viewA, i);
                                if (imageView4 != null) {
                                    i = R.id.ll_action_btns;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewA, i);
                                    if (linearLayout != null) {
                                        i = R.id.tv_message;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(viewA, i);
                                        if (textView != null) {
                                            // All eight children were found. The root is cast to
                                            // ConstraintLayout, as BaseMessageViewHolder requires.
                                            return new GoatTxtViewHolder(new ItemAIAsstMsgGoatTxtBinding((ConstraintLayout) viewA, constraintLayout, cardView, imageView, imageView2, imageView3, imageView4, linearLayout, textView));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. getResourceName turns the tracked id into
            // its resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(viewA.getResources().getResourceName(i)));
        }
        // Every value except 2 is handled inside this block. Type 2 skips it and builds the image
        // row at the end of the method.
        if (viewType != 2) {
            if (viewType == 3) {
                // Inflated with attachToRoot false, because the RecyclerView attaches item views
                // itself.
                ItemGCMsgGoatRespondingBinding fileUploadGuideBindingB = ItemGCMsgGoatRespondingBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_g_c_msg_goat_responding, parent, false));
                return new RespondingViewHolder(fileUploadGuideBindingB);
            }
            if (viewType == 6) {
                // Same lookup-chain pattern as the text row, here for the search row's six
                // children. i2 tracks the current id for the error message.
                View viewA2 = ViewInflater.inflate(parent, R.layout.item_g_c_msg_a_i_search, parent, false);
                int i2 = R.id.cl_error;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(viewA2, i2);
                if (constraintLayout2 != null) {
                    i2 = R.id.rv_categories;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewA2, i2);
                    if (recyclerView != null) {
                        i2 = R.id.rv_loading;
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(viewA2, i2);
                        if (recyclerView2 != null) {
                            i2 = R.id.rv_result;
                            RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(viewA2, i2);
                            if (recyclerView3 != null) {
                                i2 = R.id.tv_btn_close;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(viewA2, i2);
                                if (textView2 != null) {
                                    i2 = R.id.tv_error;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(viewA2, i2);
                                    if (textView3 != null) {
                                        return new AISearchViewHolder(new ItemGCMsgAISearchBinding((ConstraintLayout) viewA2, constraintLayout2, recyclerView, recyclerView2, recyclerView3, textView2, textView3));
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewA2.getResources().getResourceName(i2)));
            }
            // Any value not matched above, including 4, falls through to a user text row. Only 5
            // gives a boost row.
            if (viewType != 5) {
                ItemGCMsgUserTxtBinding errorViewBindingsD = ItemGCMsgUserTxtBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new UserTxtViewHolder(errorViewBindingsD);
            }
            ItemGCMsgGoatBoostBinding aIFileViewerBindingC = ItemGCMsgGoatBoostBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            return new BoostViewHolder(aIFileViewerBindingC);
        }
        // Image row. This is the longest lookup chain, thirteen children, in the same pattern,
        // with i3 tracking the current id.
        View viewA3 = ViewInflater.inflate(parent, R.layout.item_a_i_asst_msg_goat_img, parent, false);
        int i3 = R.id.cl_image;
        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(viewA3, i3);
        if (constraintLayout3 != null) {
            i3 = R.id.cl_text;
            ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(viewA3, i3);
            if (constraintLayout4 != null) {
                i3 = R.id.cv_iv_goat;
                CardView cardView2 = (CardView) ViewBindings.findChildViewById(viewA3, i3);
                if (cardView2 != null) {
                    i3 = R.id.cv_message;
                    CardView cardView3 = (CardView) ViewBindings.findChildViewById(viewA3, i3);
                    if (cardView3 != null) {
                        i3 = R.id.iv_btn_explore;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(viewA3, i3);
                        if (imageView5 != null) {
                            i3 = R.id.iv_btn_like;
                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(viewA3, i3);
                            if (imageView6 != null) {
                                i3 = R.id.iv_btn_more;
                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(viewA3, i3);
                                if (imageView7 != null) {
                                    i3 = R.id.iv_btn_zoom;
                                    ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(viewA3, i3);
                                    if (imageView8 != null) {
                                        i3 = R.id.iv_goat;
                                        ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(viewA3, i3);
                                        if (imageView9 != null) {
                                            i3 = R.id.ll_action_btns;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(viewA3, i3);
                                            if (linearLayout2 != null) {
                                                i3 = R.id.rv_images;
                                                RecyclerView recyclerView4 = (RecyclerView) ViewBindings.findChildViewById(viewA3, i3);
                                                if (recyclerView4 != null) {
                                                    i3 = R.id.tv_img_index;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(viewA3, i3);
                                                    if (textView4 != null) {
                                                        i3 = R.id.tv_message;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(viewA3, i3);
                                                        if (textView5 != null) {
                                                            return new GoatImgViewHolder(new ItemAIAsstMsgGoatImgBinding((ConstraintLayout) viewA3, constraintLayout3, constraintLayout4, cardView2, cardView3, imageView5, imageView6, imageView7, imageView8, imageView9, linearLayout2, recyclerView4, textView4, textView5));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown as a NullPointerException that names the first missing child id, as in the other
        // two chains.
        throw new NullPointerException("Missing required view with ID: ".concat(viewA3.getResources().getResourceName(i3)));
    }

    // A category tap in the search row searches the row's message again in that category.
    private void searchWithCategory(String parentMessageId, AISearchCategory category) {
        // Reads the listener at call time. With no listener, the tap is dropped.
        MessageListener messageListener = this.listener;
        if (messageListener != null) {
            messageListener.onSearch(parentMessageId, category);
        }
    }

    // Name of an item's view type in toString (the viewType numbers of the ChatItem classes).
    private static String itemTypeName(int type) {
        switch (type) {
            case 1: return "DATE";
            case 2: return "GOAT_TXT";
            case 3: return "GOAT_IMG";
            case 4: return "GOAT_RESPONDING";
            case 5: return "USER_TXT";
            case 6: return "GOAT_BOOST";
            case 7: return "AI_SEARCH";
            // 0, and any value outside 1 to 7, prints as null; for example, a next type of 0.
            default: return "null";
        }
    }
}
