/*
 * Renders a chat between the user and a goat as a RecyclerView list: date headers, goat text rows,
 * goat image rows, a goat "responding" row that shows only the avatar, user text rows and a boost
 * row. Each row is a ChatItem held in items. getItemViewType turns the item's type into a view
 * type, createViewHolder builds the matching holder, and bind pairs holder and item by class to
 * fill the views. Goat items carry the kinds of their previous and next rows, and bind compares
 * those with the item's own layout kind to group consecutive goat rows. ChatDiffCallback compares
 * two item lists by message id, or by day for dates.
 */
package app.chat3;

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
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.goat.Goat;

import app.text.ClickBinder;
import app.ui.binding.ConversationBinding;
import dates.DateUtils;
import util.HashUtils;
import images.ImageLoader;
import app.feed.ViewInflater;
import plus.adaptive.goatchat.databinding.ItemGCMsgDateBinding;
import plus.adaptive.goatchat.databinding.ItemGCMsgGoatBoostBinding;
import plus.adaptive.goatchat.databinding.ItemGCMsgGoatRespondingBinding;
import plus.adaptive.goatchat.databinding.ItemGCMsgGoatTxtBinding;
import plus.adaptive.goatchat.databinding.ItemGCMsgUserTxtBinding;
import plus.adaptive.goatchat.databinding.ItemGoatMsgImageBinding;

/**
 * The adapter is not parameterised with a holder type, so onBindViewHolder receives a plain
 * ViewHolder and casts it. Every holder that onCreateViewHolder returns is a MessageViewHolder, so
 * the cast holds for holders this adapter created.
 */
public final class GoatMessageAdapter extends RecyclerView.Adapter {
    public Goat selectedGoat;
    /**
     * Assigned from outside the adapter and null until then.
     */
    public MessageActionListener listener;
    /**
     * The list that every count, view type and bind reads by position. The field is final, so
     * callers change its contents in place. As with any RecyclerView adapter, they must then
     * notify the adapter, for example through a DiffUtil result built with ChatDiffCallback, or
     * the displayed rows and the list drift apart.
     */
    public final ArrayList<ChatItem> items = new ArrayList<>();

    /**
     * The item classes set item types 1 (date), 2 (goat text), 3 (goat image), 4 (responding), 5
     * (user text) and 6 (boost). createViewHolder handles view types 0, 1, 2, 3 and 5 by name and
     * builds a user holder for any other value.
     */
    @Override
    public int getItemViewType(int position) {
        // The view type is the item type's ordinal (item type minus one), and createViewHolder
        // dispatches on that value.
        return HashUtils.ordinal(this.items.get(position).getItemType());
    }

    /**
     * Compares two snapshots of chat items for DiffUtil. areItemsTheSame decides whether two rows
     * are the same entry, and areContentsTheSame decides whether that entry still looks the same.
     * Both methods only match items of the same class, so a mixed pair such as a goat text and a
     * goat image is always reported as different.
     */
    public static final class ChatDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {
        /**
         * Both lists are kept by reference, not copied. The callback reads them while DiffUtil
         * computes the diff, so neither list should change until the diff is done.
         */
        public final List<ChatItem> oldItems;
        public final List<ChatItem> newItems;

        public ChatDiffCallback(ArrayList<ChatItem> oldItems, ArrayList<ChatItem> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public int getOldListSize() {
            return this.oldItems.size();
        }

        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public int getNewListSize() {
            return this.newItems.size();
        }

        /**
         * For goat rows the neighbour kinds are compared along with the message and the goat,
         * because bind derives margin, avatar, background and action row from them. For example, a
         * goat text whose next row changes from user (2) to goat (1) counts as changed and is
         * rebound. User rows compare only the message, since their binding ignores neighbours.
         * Dates match when they fall on the same day.
         */
        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            ChatItem oldItem = this.oldItems.get(oldItemPosition);
            ChatItem newItem = this.newItems.get(newItemPosition);
            if ((oldItem instanceof DateItem) && (newItem instanceof DateItem)) {
                return DateUtils.isSameDay(((DateItem) oldItem).date, ((DateItem) newItem).date);
            }
            if ((oldItem instanceof GoatTextItem) && (newItem instanceof GoatTextItem)) {
                return Intrinsics.areEqual(((GoatTextItem) oldItem).message, ((GoatTextItem) newItem).message) && Intrinsics.areEqual(((GoatTextItem) oldItem).goat, ((GoatTextItem) newItem).goat) && oldItem.getPrevSender() == newItem.getPrevSender() && oldItem.getNextSender() == newItem.getNextSender();
            }
            if ((oldItem instanceof GoatImageItem) && (newItem instanceof GoatImageItem)) {
                return Intrinsics.areEqual(((GoatImageItem) oldItem).message, ((GoatImageItem) newItem).message) && Intrinsics.areEqual(((GoatImageItem) oldItem).goat, ((GoatImageItem) newItem).goat) && oldItem.getPrevSender() == newItem.getPrevSender() && oldItem.getNextSender() == newItem.getNextSender();
            }
            if ((oldItem instanceof GoatRespondingItem) && (newItem instanceof GoatRespondingItem)) {
                return Intrinsics.areEqual(((GoatRespondingItem) oldItem).goat, ((GoatRespondingItem) newItem).goat) && oldItem.getPrevSender() == newItem.getPrevSender() && oldItem.getNextSender() == newItem.getNextSender();
            }
            if ((oldItem instanceof UserTextItem) && (newItem instanceof UserTextItem)) {
                return Intrinsics.areEqual(((UserTextItem) oldItem).message, ((UserTextItem) newItem).message);
            }
            // Boost rows are the last case. Any pair reaching this line that is not two boost
            // items is different.
            return (oldItem instanceof BoostMsgItem) && (newItem instanceof BoostMsgItem) && Intrinsics.areEqual(((BoostMsgItem) oldItem).goat, ((BoostMsgItem) newItem).goat) && oldItem.getPrevSender() == newItem.getPrevSender() && oldItem.getNextSender() == newItem.getNextSender();
        }

        /**
         * Dates are the same entry when they fall on the same day, and message rows are the same
         * entry when their message ids match. Any two responding rows, or any two boost rows,
         * count as the same entry whatever their goat. A responding row that changes goat is
         * therefore updated in place rather than removed and inserted.
         */
        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            ChatItem oldItem = this.oldItems.get(oldItemPosition);
            ChatItem newItem = this.newItems.get(newItemPosition);
            if ((oldItem instanceof DateItem) && (newItem instanceof DateItem)) {
                return DateUtils.isSameDay(((DateItem) oldItem).date, ((DateItem) newItem).date);
            }
            if ((oldItem instanceof GoatTextItem) && (newItem instanceof GoatTextItem)) {
                return Intrinsics.areEqual(((GoatTextItem) oldItem).message.getId(), ((GoatTextItem) newItem).message.getId());
            }
            if ((oldItem instanceof GoatImageItem) && (newItem instanceof GoatImageItem)) {
                return Intrinsics.areEqual(((GoatImageItem) oldItem).message.getId(), ((GoatImageItem) newItem).message.getId());
            }
            // Two responding rows skip this block and reach return true. For every other pair the
            // block returns the user-id comparison, or false unless both items are boost items.
            // Example: an old date and a new goat text fail the user test, and the old-item boost
            // check returns false.
            if (!(oldItem instanceof GoatRespondingItem) || !(newItem instanceof GoatRespondingItem)) {
                if ((oldItem instanceof UserTextItem) && (newItem instanceof UserTextItem)) {
                    return Intrinsics.areEqual(((UserTextItem) oldItem).message.getId(), ((UserTextItem) newItem).message.getId());
                }
                if (!(oldItem instanceof BoostMsgItem)) {
                    return false;
                }
                if (!(newItem instanceof BoostMsgItem)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Inflates with the parent's context so the rows pick up its theme, then hands the view type
     * to createViewHolder.
     */
    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(parent.getContext());
        MessageViewHolder messageViewHolderForType = createViewHolder(layoutInflaterFrom, parent, viewType);
        return messageViewHolderForType;
    }

    /**
     * The item is looked up in items at bind time. bind picks its branch from the holder class and
     * the item class together, so a holder and item whose classes don't pair up leave the row
     * unchanged.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((MessageViewHolder) holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the date header views; bind writes the formatted day into dateText.
     */
    public final class DateViewHolder extends MessageViewHolder {
        public final ItemGCMsgDateBinding binding;

        public DateViewHolder(ItemGCMsgDateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Keeps the favourite state on the holder so updateFavoriteIcon can redraw the like button
     * without the item. bind reloads the flag from the message on every bind, so a recycled holder
     * does not carry over the previous message's state.
     */
    public final class GoatTextViewHolder extends MessageViewHolder {
        public static final int DEFAULT_VALUE = 0;
        public boolean favorite;
        public final ItemGCMsgGoatTxtBinding binding;

        public GoatTextViewHolder(ItemGCMsgGoatTxtBinding binding) {
            super((ConstraintLayout) binding.root);
            this.binding = binding;
        }

        /**
         * Both branches set the tint and the icon, so calling this after any change to favorite
         * redraws the button completely. SRC_IN keeps the drawable's shape and fills it with the
         * chosen colour: the favourite colour when the flag is set, white otherwise.
         */
        public final void updateFavoriteIcon() {
            ImageView imageView = binding.likeButton;
            if (favorite) {
                int color = ContextCompat.getColor(imageView.getContext(), R.color.favorite);
                imageView.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                imageView.setImageResource(R.drawable.ic_favorite);
            } else {
                int color2 = ContextCompat.getColor(imageView.getContext(), R.color.white);
                imageView.setColorFilter(new PorterDuffColorFilter(color2, PorterDuff.Mode.SRC_IN));
                imageView.setImageResource(R.drawable.ic_not_favorite);
            }
        }
    }

    /**
     * Holds the goat image-message views. Its image strip is a horizontal list set up once in the
     * constructor, while bind sets a new ImageAdapter on it for each message.
     */
    public final class GoatImageViewHolder extends MessageViewHolder {
        public boolean favorite;
        public final ConversationBinding binding;
        /**
         * One per holder; it stays attached to the image strip across rebinds.
         */
        public final androidx.recyclerview.widget.PagerSnapHelper snapHelper;

        public GoatImageViewHolder(ConversationBinding binding) {
            super((ConstraintLayout) binding.rootLayout);
            this.binding = binding;
            this.snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
            RecyclerView recyclerView = (RecyclerView) binding.secondaryImage;
            // Orientation 0 is horizontal and the layout is not reversed, so the first image sits
            // at the start and the later images follow toward the end.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
            // PagerSnapHelper stops each fling on a single item, so the strip moves one image at a
            // time.
            this.snapHelper.attachToRecyclerView(recyclerView);
            // The listener receives this holder. It is added only here, once per holder, so
            // recycling the holder does not stack extra listeners.
            recyclerView.addOnScrollListener(new ImageScrollListener(this));
        }

        /**
         * Same two-state redraw as the text holder, applied to primaryImage, which bind also wires
         * up as the like button.
         */
        public final void updateFavoriteIcon() {
            ImageView imageView = binding.primaryImage;
            if (favorite) {
                int color = ContextCompat.getColor(imageView.getContext(), R.color.favorite);
                imageView.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                imageView.setImageResource(R.drawable.ic_favorite);
            } else {
                int color2 = ContextCompat.getColor(imageView.getContext(), R.color.white);
                imageView.setColorFilter(new PorterDuffColorFilter(color2, PorterDuff.Mode.SRC_IN));
                imageView.setImageResource(R.drawable.ic_not_favorite);
            }
        }

        /**
         * Adapter for one message's image strip. It keeps the list it is given and shows one page
         * per image, in list order.
         */
        public final class ImageAdapter extends RecyclerView.Adapter {
            public final List<Message.Image> images;

            public ImageAdapter(List<Message.Image> images) {
                this.images = images;
            }

            public final class ImageViewHolder extends RecyclerView.ViewHolder {
                public final ItemGoatMsgImageBinding binding;

                public ImageViewHolder(ItemGoatMsgImageBinding binding) {
                    super(binding.rootView);
                    this.binding = binding;
                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each page's root view is the ImageView itself, which onBindViewHolder fills.
                ItemGoatMsgImageBinding rvImagesImg = ItemGoatMsgImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new ImageViewHolder(rvImagesImg);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                // Pages are bound by position, so a recycled page gets the URL of the image now at
                // that index, with bg_image_loading passed to the loader alongside it.
                Message.Image image = images.get(position);
                ImageView ivRvImagesImg = imageViewHolder.binding.rootView;
                ImageLoader.loadImage(ivRvImagesImg, image.getImageUrl(), R.drawable.bg_image_loading);
            }

            @Override
            public int getItemCount() {
                return this.images.size();
            }
        }
    }

    /**
     * Holder for user text rows. createViewHolder also falls back to it for any view type it does
     * not list.
     */
    public final class UserViewHolder extends MessageViewHolder {
        public final ItemGCMsgUserTxtBinding binding;

        public UserViewHolder(ItemGCMsgUserTxtBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Row for a GoatRespondingItem. bind sets only its margin and avatar, since the item carries
     * no message.
     */
    public final class RespondingViewHolder extends MessageViewHolder {
        public final ItemGCMsgGoatRespondingBinding binding;

        public RespondingViewHolder(ItemGCMsgGoatRespondingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Row for a BoostMsgItem; bind sets its text, avatar and click target.
     */
    public final class BoostViewHolder extends MessageViewHolder {
        public final ItemGCMsgGoatBoostBinding binding;

        public BoostViewHolder(ItemGCMsgGoatBoostBinding binding) {
            super((ConstraintLayout) binding.root);
            this.binding = binding;
        }
    }

    /**
     * Value object for the boost row: the goat plus the kinds of the rows around it. The item type
     * is fixed at 6. equals and hashCode cover the goat and both neighbour kinds but not the item
     * type, which never varies within the class.
     */
    public static final class BoostMsgItem extends GoatItemBase {
        public final Goat goat;
        public final int prevMsgSender;
        public final int nextMsgSender;
        public final int itemType;

        public BoostMsgItem(Goat goat, int prevMsgSender, int nextMsgSender) {
            this.goat = goat;
            this.prevMsgSender = prevMsgSender;
            this.nextMsgSender = nextMsgSender;
            this.itemType = 6;
        }

        /**
         * Each set mask bit keeps the source item's value and ignores the argument: bit 1 keeps
         * the goat, bit 2 the previous kind, bit 4 the next kind. With mask 6 and a new goat, for
         * example, the copy has the new goat and the source's neighbour kinds.
         */
        public static BoostMsgItem copy$default(BoostMsgItem boostMsgItem, Goat goat, int prevSender, int nextSender, int mask) {
            if ((mask & 1) != 0) {
                goat = boostMsgItem.goat;
            }
            if ((mask & 2) != 0) {
                prevSender = boostMsgItem.prevMsgSender;
            }
            if ((mask & 4) != 0) {
                nextSender = boostMsgItem.nextMsgSender;
            }
            return new BoostMsgItem(goat, prevSender, nextSender);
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
            return Intrinsics.areEqual(this.goat, boostMsgItem.goat) && this.prevMsgSender == boostMsgItem.prevMsgSender && this.nextMsgSender == boostMsgItem.nextMsgSender;
        }

        @Override
        public final int getItemType() {
            return this.itemType;
        }

        @Override
        public final int getPrevSender() {
            return this.prevMsgSender;
        }

        @Override
        public final int getNextSender() {
            return this.nextMsgSender;
        }

        /**
         * Combines goat, previous kind and next kind, each step multiplied by 31, in the order
         * equals compares them. A kind of 0 (no neighbour) adds 0 instead of going through
         * HashUtils.hash. Equal items therefore always get equal hashes.
         */
        @Override
        public final int hashCode() {
            int iHashCode = this.goat.hashCode() * 31;
            int iHash = this.prevMsgSender;
            if (iHash != 0) {
                iHash = HashUtils.hash(iHash);
            }
            int combined = (iHashCode + iHash) * 31;
            int iHash2 = this.nextMsgSender;
            return combined + (iHash2 != 0 ? HashUtils.hash(iHash2) : 0);
        }

        @Override
        public final String toString() {
            // Neighbour kinds are printed through senderName; for example kind 2 prints as
            // prevMsgSender=USER.
            return "BoostMsgItem(goat=" + this.goat + ", prevMsgSender=" + senderName(this.prevMsgSender) + ", nextMsgSender=" + senderName(this.nextMsgSender) + ")";
        }
    }

    /**
     * Date, responding, boost and user rows are built through their binding classes. Goat text
     * (view type 1) and goat image (view type 2) are assembled here by looking up each child view
     * by id. The lookups run in a fixed order and stop at the first missing view, whose resource
     * name goes into a NullPointerException.
     */
    private final MessageViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        if (viewType == 0) {
            ItemGCMsgDateBinding dateBindingInflate = ItemGCMsgDateBinding.inflate(inflater, parent);
            return new DateViewHolder(dateBindingInflate);
        }
        // Starts as tv_message because that lookup is the only one with no else branch. If every
        // other view is found and only tv_message is missing, control leaves the nested ifs with
        // this value still in place. The same starting value serves the image branch below.
        int missingId = R.id.tv_message;
        if (viewType == 1) {
            View view = ViewInflater.inflate(parent, R.layout.item_g_c_msg_goat_txt, parent, false);
            // The lookup order decides which id gets reported. If cl_message is present but both
            // cv_iv_goat and iv_goat are missing, the message names cv_iv_goat, because it is
            // checked first.
            ConstraintLayout clMessage = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cl_message);
            if (clMessage != null) {
                CardView cvIvGoat = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cv_iv_goat);
                if (cvIvGoat != null) {
                    ImageView ivBtnLike = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_btn_like);
                    if (ivBtnLike != null) {
                        ImageView ivBtnMore = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_btn_more);
                        if (ivBtnMore != null) {
                            ImageView ivGoat = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_goat);
                            if (ivGoat != null) {
                                LinearLayout llActionBtns = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_action_btns);
                                if (llActionBtns != null) {
                                    TextView tvMessage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_message);
                                    if (tvMessage != null) {
                                        // The root itself must be a ConstraintLayout. If the
                                        // layout's root is another view type, this cast throws
                                        // ClassCastException instead of the missing-view error.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        ItemGCMsgGoatTxtBinding goatTextMessageBinding = new ItemGCMsgGoatTxtBinding(root, clMessage, cvIvGoat, ivBtnLike, ivBtnMore, ivGoat, llActionBtns, tvMessage);
                                        return new GoatTextViewHolder(goatTextMessageBinding);
                                    }
                                } else {
                                    missingId = R.id.ll_action_btns;
                                }
                            } else {
                                missingId = R.id.iv_goat;
                            }
                        } else {
                            missingId = R.id.iv_btn_more;
                        }
                    } else {
                        missingId = R.id.iv_btn_like;
                    }
                } else {
                    missingId = R.id.cv_iv_goat;
                }
            } else {
                missingId = R.id.cl_message;
            }
            // Reached only when a lookup returned null. getResourceName turns the recorded id into
            // its full resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        if (viewType == 2) {
            // Same pattern for the image layout, this time with twelve lookups.
            View view = ViewInflater.inflate(parent, R.layout.item_g_c_msg_goat_img, parent, false);
            ConstraintLayout clImage = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cl_image);
            if (clImage != null) {
                ConstraintLayout clText = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cl_text);
                if (clText != null) {
                    CardView cvIvGoat = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cv_iv_goat);
                    if (cvIvGoat != null) {
                        // cv_message has to be present, but it is not passed into
                        // ConversationBinding; only its presence is checked.
                        if ((CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cv_message) != null) {
                            ImageView ivBtnLike = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_btn_like);
                            if (ivBtnLike != null) {
                                ImageView ivBtnMore = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_btn_more);
                                if (ivBtnMore != null) {
                                    ImageView ivBtnZoom = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_btn_zoom);
                                    if (ivBtnZoom != null) {
                                        ImageView ivGoat = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_goat);
                                        if (ivGoat != null) {
                                            LinearLayout llActionBtns = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_action_btns);
                                            if (llActionBtns != null) {
                                                RecyclerView rvImages = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_images);
                                                if (rvImages != null) {
                                                    TextView tvImgIndex = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_img_index);
                                                    if (tvImgIndex != null) {
                                                        TextView tvMessage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_message);
                                                        if (tvMessage != null) {
                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                            // bind later reads these views back under
                                                            // ConversationBinding's own field names, for example
                                                            // secondaryImage for the image strip.
                                                            ConversationBinding conversationBinding = new ConversationBinding(root, clImage, clText, cvIvGoat, ivBtnLike, ivBtnMore, ivBtnZoom, ivGoat, llActionBtns, rvImages, tvImgIndex, tvMessage);
                                                            return new GoatImageViewHolder(conversationBinding);
                                                        }
                                                    } else {
                                                        missingId = R.id.tv_img_index;
                                                    }
                                                } else {
                                                    missingId = R.id.rv_images;
                                                }
                                            } else {
                                                missingId = R.id.ll_action_btns;
                                            }
                                        } else {
                                            missingId = R.id.iv_goat;
                                        }
                                    } else {
                                        missingId = R.id.iv_btn_zoom;
                                    }
                                } else {
                                    missingId = R.id.iv_btn_more;
                                }
                            } else {
                                missingId = R.id.iv_btn_like;
                            }
                        } else {
                            missingId = R.id.cv_message;
                        }
                    } else {
                        missingId = R.id.cv_iv_goat;
                    }
                } else {
                    missingId = R.id.cl_text;
                }
            } else {
                missingId = R.id.cl_image;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        if (viewType == 3) {
            // Inflating with attachToRoot false returns the row unattached. RecyclerView adds row
            // views itself, and attaching here as well would give the view two parents.
            ItemGCMsgGoatRespondingBinding bindingInflate = ItemGCMsgGoatRespondingBinding.bind(inflater.inflate(R.layout.item_g_c_msg_goat_responding, parent, false));
            return new RespondingViewHolder(bindingInflate);
        }
        // View type 4 has no branch of its own. Like any other unlisted value, it falls through to
        // the user holder below.
        if (viewType == 5) {
            ItemGCMsgGoatBoostBinding boostBindingInflate = ItemGCMsgGoatBoostBinding.inflate(inflater, parent);
            return new BoostViewHolder(boostBindingInflate);
        }
        ItemGCMsgUserTxtBinding errorBindingInflate = ItemGCMsgUserTxtBinding.inflate(inflater, parent);
        return new UserViewHolder(errorBindingInflate);
    }

    /**
     * Item for a message the user sent, with item type 5. Its neighbour kinds come from
     * UserItemBase and are always 0, and equality rests on the message alone.
     */
    public static final class UserTextItem extends UserItemBase {
        public final Message message;
        public final int itemType;

        public UserTextItem(Message message) {
            this.message = message;
            this.itemType = 5;
        }

        @Override
        public final int getItemType() {
            return this.itemType;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UserTextItem)) {
                return false;
            }
            return Intrinsics.areEqual(this.message, ((UserTextItem) other).message);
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

    /**
     * Each branch needs both the right holder class and the right item class, and returns once it
     * is done. Every visibility, margin and background a branch touches is written for both
     * outcomes, because holders are recycled and would otherwise keep what the previous item set.
     */
    private final void bind(MessageViewHolder holder, ChatItem item) {
        if ((holder instanceof DateViewHolder) && (item instanceof DateItem)) {
            DateViewHolder dateViewHolder = (DateViewHolder) holder;
            DateItem dateItem = (DateItem) item;
            dateViewHolder.binding.dateText.setText(DateUtils.format(dateItem.date, "d MMMM", 4));
            return;
        }
        if ((holder instanceof GoatTextViewHolder) && (item instanceof GoatTextItem)) {
            GoatTextViewHolder goatTextViewHolder = (GoatTextViewHolder) holder;
            GoatTextItem goatTextItem = (GoatTextItem) item;
            // The item's own kind is 1 for every goat item. Comparing it with the neighbour kinds
            // shows whether this row continues a run of goat rows or ends one.
            int kind = goatTextItem.layoutKind;
            // A goat row that follows another goat row sits 4 dp below it; after a user row, a
            // date or nothing it gets 12 dp. Example: prevMsgSender 2 (user) differs from 1,
            // giving 12 dp.
            float topMargin = kind != goatTextItem.prevMsgSender ? 12.0f : 4.0f;
            ItemGCMsgGoatTxtBinding binding = goatTextViewHolder.binding;
            ConstraintLayout constraintLayout = (ConstraintLayout) binding.root;
            // Unit 1 is COMPLEX_UNIT_DIP, so the dp value is scaled by display density and then
            // truncated by the cast. At density 2.75, 12 dp becomes 33 px and 4 dp becomes 11 px.
            int dp = (int) TypedValue.applyDimension(1, topMargin, constraintLayout.getResources().getDisplayMetrics());
            ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            if (marginLayoutParams != null) {
                // setMargins sets the top margin and also zeroes the left, right and bottom
                // margins.
                marginLayoutParams.setMargins(0, dp, 0, 0);
            }
            // Setting the params back makes the view request a new layout, so the changed margin
            // is applied.
            constraintLayout.setLayoutParams(marginLayoutParams);
            int nextSender = goatTextItem.nextMsgSender;
            // A row followed by another goat row gets bg_white_24; the last row of a run, whose
            // next kind is not 1, gets bg_gc_goat_message.
            binding.messageLayout.setBackgroundResource(kind == nextSender ? R.drawable.bg_white_24 : R.drawable.bg_gc_goat_message);
            // The 16 dp passed to loadAvatar is converted to pixels the same way as the margin.
            int dp2 = (int) TypedValue.applyDimension(1, 16.0f, constraintLayout.getResources().getDisplayMetrics());
            ImageView ivGoat = (ImageView) binding.goatImage;
            ImageLoader.loadAvatar(ivGoat, goatTextItem.goat.getAvatarUrl(), dp2);
            // INVISIBLE keeps the avatar's space inside a run so bubbles stay aligned. Only
            // the last bubble of a run shows the avatar.
            ivGoat.setVisibility(kind == nextSender ? View.INVISIBLE : View.VISIBLE);
            Message message = goatTextItem.message;
            binding.messageText.setText(message.getText());
            View llActionBtns = binding.actionRow;
            // GONE removes the action row from all but the last bubble of a run.
            llActionBtns.setVisibility(kind != nextSender ? View.VISIBLE : View.GONE);
            // Long-pressing the whole row and tapping the more button each get an action object
            // built from this adapter and the message.
            constraintLayout.setOnLongClickListener(new MessageLongClickListener(this, message));
            ImageView ivBtnMore = binding.moreButton;
            ClickBinder.bind(ivBtnMore, new MessageLongPressAction(this, message));
            // The flag must be set before updateFavoriteIcon runs, because that method reads it.
            goatTextViewHolder.favorite = message.isFavorite();
            goatTextViewHolder.updateFavoriteIcon();
            ImageView ivBtnLike = binding.likeButton;
            // The like button's action receives the holder as well as the adapter and the message.
            ClickBinder.bind(ivBtnLike, new ToggleCollapseAction(goatTextViewHolder, this, message));
            return;
        }
        if ((holder instanceof GoatImageViewHolder) && (item instanceof GoatImageItem)) {
            GoatImageViewHolder goatImageViewHolder = (GoatImageViewHolder) holder;
            GoatImageItem goatImageItem = (GoatImageItem) item;
            int kind2 = goatImageItem.layoutKind;
            // Same 12 dp / 4 dp rule as the goat text row.
            float topMargin2 = kind2 != goatImageItem.prevMsgSender ? 12.0f : 4.0f;
            ConversationBinding binding2 = goatImageViewHolder.binding;
            ConstraintLayout rootLayout = binding2.rootLayout;
            int dp3 = (int) TypedValue.applyDimension(1, topMargin2, rootLayout.getResources().getDisplayMetrics());
            ViewGroup.LayoutParams layoutParams2 = rootLayout.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams2 = layoutParams2 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams2 : null;
            if (marginLayoutParams2 != null) {
                marginLayoutParams2.setMargins(0, dp3, 0, 0);
            }
            rootLayout.setLayoutParams(marginLayoutParams2);
            ImageView ivGoat2 = (ImageView) binding2.quaternaryView;
            // Unlike the other goat rows, which call loadAvatar with a size, the image row loads
            // the avatar with loadImage and bg_image_loading.
            ImageLoader.loadImage(ivGoat2, goatImageItem.goat.getAvatarUrl(), R.drawable.bg_image_loading);
            int nextSender2 = goatImageItem.nextMsgSender;
            ivGoat2.setVisibility(kind2 == nextSender2 ? View.INVISIBLE : View.VISIBLE);
            Message message2 = goatImageItem.message;
            binding2.subtitleText.setText(message2.getText());
            View clText = binding2.container;
            String text = message2.getText();
            // The caption block is hidden when the text is null, empty or only whitespace. For
            // example, "  " gives GONE and "hi" gives VISIBLE.
            clText.setVisibility(text != null && !StringsKt.isBlank(text) ? View.VISIBLE : View.GONE);
            List<Message.Image> list = message2.getImages();
            // A message without an image list is treated as an empty list, so the code below never
            // sees null.
            if (list == null) {
                list = (List) EmptyList.INSTANCE;
            }
            RecyclerView rvImages = (RecyclerView) binding2.secondaryImage;
            // A new ImageAdapter is set on every bind, so the strip holds only this message's
            // images.
            rvImages.setAdapter(goatImageViewHolder.new ImageAdapter(list));
            ConstraintLayout clImage = binding2.secondLayout;
            // The image block is shown only when there is at least one image, and the index label
            // only when there are two or more.
            clImage.setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
            TextView tvImgIndex = binding2.titleText;
            tvImgIndex.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
            // The label starts at 1, for example "1/3" for three images. With no images it reads
            // "1/0", but the label is hidden then.
            tvImgIndex.setText("1/" + list.size());
            // The strip's aspect ratio comes from the first image only: width 1080 and height 720
            // give "1080:720". With no images, the ratio from the holder's previous bind stays,
            // but clImage is hidden in that case.
            Message.Image image = (Message.Image) CollectionsKt.firstOrNull(list);
            if (image != null) {
                String str = image.getWidth() + ":" + image.getHeight();
                ConstraintSet constraintSet = new ConstraintSet();
                // clone copies the current constraints of clImage's children, so applying the set
                // back changes only the strip's ratio.
                constraintSet.clone(clImage);
                constraintSet.setDimensionRatio(rvImages.getId(), str);
                constraintSet.applyTo(clImage);
            }
            ImageView ivBtnZoom = (ImageView) binding2.footerView;
            ClickBinder.bind(ivBtnZoom, new ImagePositionSyncAction(goatImageViewHolder, binding2, this, message2));
            View llActionBtns2 = binding2.actionRow;
            llActionBtns2.setVisibility(kind2 != nextSender2 ? View.VISIBLE : View.GONE);
            rootLayout.setOnLongClickListener(new MessageLongClickListener(this, message2));
            ImageView ivBtnMore2 = (ImageView) binding2.tertiaryView;
            ClickBinder.bind(ivBtnMore2, new MessageClickAction(this, message2));
            // Same favourite refresh as the text row: load the flag from the message, then redraw.
            goatImageViewHolder.favorite = message2.isFavorite();
            goatImageViewHolder.updateFavoriteIcon();
            ImageView ivBtnLike2 = binding2.primaryImage;
            ClickBinder.bind(ivBtnLike2, new ToggleExpandAction(goatImageViewHolder, this, message2));
            return;
        }
        if ((holder instanceof RespondingViewHolder) && (item instanceof GoatRespondingItem)) {
            RespondingViewHolder respondingViewHolder = (RespondingViewHolder) holder;
            GoatRespondingItem goatRespondingItem = (GoatRespondingItem) item;
            // Responding rows follow the goat margin and avatar rules, but have no text,
            // background or buttons to set.
            int kind3 = goatRespondingItem.layoutKind;
            float topMargin3 = kind3 != goatRespondingItem.prevMsgSender ? 12.0f : 4.0f;
            ItemGCMsgGoatRespondingBinding binding3 = respondingViewHolder.binding;
            int dp5 = (int) TypedValue.applyDimension(1, topMargin3, binding3.getRoot().getResources().getDisplayMetrics());
            ViewGroup.LayoutParams layoutParams3 = binding3.getRoot().getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams3 = layoutParams3 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams3 : null;
            if (marginLayoutParams3 != null) {
                marginLayoutParams3.setMargins(0, dp5, 0, 0);
            }
            binding3.getRoot().setLayoutParams(marginLayoutParams3);
            int dp6 = (int) TypedValue.applyDimension(1, 16.0f, binding3.getRoot().getResources().getDisplayMetrics());
            ImageView ivGoat3 = (ImageView) binding3.goatImage;
            ImageLoader.loadAvatar(ivGoat3, goatRespondingItem.goat.getAvatarUrl(), dp6);
            ivGoat3.setVisibility(kind3 == goatRespondingItem.nextMsgSender ? View.INVISIBLE : View.VISIBLE);
            return;
        }
        if ((holder instanceof UserViewHolder) && (item instanceof UserTextItem)) {
            UserViewHolder userViewHolder = (UserViewHolder) holder;
            UserTextItem userTextItem = (UserTextItem) item;
            ItemGCMsgUserTxtBinding binding4 = userViewHolder.binding;
            Message message3 = userTextItem.message;
            binding4.messageText.setText(message3.getText());
            // When parse gives null, strFormat stays null and no time is formatted.
            Date date = DateUtils.parse(message3.getCreatedAt());
            // The time uses the HH:mm pattern, and char 160 appended after it is a no-break space.
            // The status icon is ic_message_read once the message is consumed and ic_message_sent
            // before that.
            String strFormat = date != null ? DateUtils.format(date, "HH:mm", 4) : null;
            ((TextView) binding4.messageStatus).setText(strFormat + (char) 160);
            ((ImageView) binding4.statusIcon).setImageResource(message3.isConsumed() ? R.drawable.ic_message_read : R.drawable.ic_message_sent);
            return;
        }
        if ((holder instanceof BoostViewHolder) && (item instanceof BoostMsgItem)) {
            BoostViewHolder boostViewHolder = (BoostViewHolder) holder;
            BoostMsgItem boostMsgItem = (BoostMsgItem) item;
            // Boost rows use the same 12 dp / 4 dp margin and last-of-run avatar rules as goat
            // text rows.
            int kind4 = boostMsgItem.layoutKind;
            float topMargin4 = kind4 != boostMsgItem.prevMsgSender ? 12.0f : 4.0f;
            ItemGCMsgGoatBoostBinding binding5 = boostViewHolder.binding;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) binding5.root;
            int dp7 = (int) TypedValue.applyDimension(1, topMargin4, constraintLayout2.getResources().getDisplayMetrics());
            ViewGroup.LayoutParams layoutParams4 = constraintLayout2.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams4 = layoutParams4 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams4 : null;
            if (marginLayoutParams4 != null) {
                marginLayoutParams4.setMargins(0, dp7, 0, 0);
            }
            constraintLayout2.setLayoutParams(marginLayoutParams4);
            int dp8 = (int) TypedValue.applyDimension(1, 16.0f, constraintLayout2.getResources().getDisplayMetrics());
            ImageView ivGoat4 = (ImageView) binding5.goatImage;
            Goat goat = boostMsgItem.goat;
            ImageLoader.loadAvatar(ivGoat4, goat.getAvatarUrl(), dp8);
            ivGoat4.setVisibility(kind4 == boostMsgItem.nextMsgSender ? View.INVISIBLE : View.VISIBLE);
            // The boost text is the g_c_boost_message string formatted with the goat's name.
            String string = constraintLayout2.getResources().getString(R.string.g_c_boost_message, goat.getName());
            binding5.llGoatBoostMsg.setText(string);
            LinearLayout llGoatBoost = (LinearLayout) binding5.boostLayout;
            // Tapping the boost block runs an action built from the adapter alone, with no
            // message.
            ClickBinder.bind(llGoatBoost, new MessageMenuDismissAction(this));
        }
    }

    /**
     * Header item for one day, with item type 1. equals compares the exact Date, while
     * ChatDiffCallback treats two date items on the same day as the same and unchanged. Two
     * headers for the same day at different times are therefore unequal here but match in the
     * diff.
     */
    public static final class DateItem extends DateItemBase {
        public final Date date;
        public final int itemType;

        public DateItem(Date date) {
            this.date = date;
            this.itemType = 1;
        }

        @Override
        public final int getItemType() {
            return this.itemType;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DateItem)) {
                return false;
            }
            return Intrinsics.areEqual(this.date, ((DateItem) other).date);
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
     * Date rows report layout kind 3 and neighbour kinds of 0, which senderName prints as DATE and
     * null.
     */
    public abstract static class DateItemBase implements ChatItem {
        @Override
        public final int getPrevSender() {
            return 0;
        }

        @Override
        public final int getLayoutKind() {
            return 3;
        }

        @Override
        public final int getNextSender() {
            return 0;
        }
    }

    /**
     * A text message from the goat, with item type 2. The kinds of the rows before and after it
     * are bind's input for grouping goat rows.
     */
    public static final class GoatTextItem extends GoatItemBase {
        public final Goat goat;
        public final Message message;
        public final int prevMsgSender;
        public final int nextMsgSender;
        public final int itemType;

        public GoatTextItem(Goat goat, Message message, int prevMsgSender, int nextMsgSender) {
            this.goat = goat;
            this.message = message;
            this.prevMsgSender = prevMsgSender;
            this.nextMsgSender = nextMsgSender;
            this.itemType = 2;
        }

        // The message is only carried over when bit 2 of the mask is set
        public static GoatTextItem copy$default(GoatTextItem goatTextItem, Goat goat, int prevSender, int nextSender, int mask) {
            // Bits 1, 4 and 8 keep the goat, the previous kind and the next kind. Mask 15
            // therefore reproduces the source item, and mask 14 replaces only the goat.
            if ((mask & 1) != 0) {
                goat = goatTextItem.goat;
            }
            Message message;
            if ((mask & 2) != 0) {
                message = goatTextItem.message;
            } else {
                message = null;
            }
            if ((mask & 4) != 0) {
                prevSender = goatTextItem.prevMsgSender;
            }
            if ((mask & 8) != 0) {
                nextSender = goatTextItem.nextMsgSender;
            }
            return new GoatTextItem(goat, message, prevSender, nextSender);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GoatTextItem)) {
                return false;
            }
            GoatTextItem goatTextItem = (GoatTextItem) other;
            return Intrinsics.areEqual(this.goat, goatTextItem.goat) && Intrinsics.areEqual(this.message, goatTextItem.message) && this.prevMsgSender == goatTextItem.prevMsgSender && this.nextMsgSender == goatTextItem.nextMsgSender;
        }

        @Override
        public final int getItemType() {
            return this.itemType;
        }

        @Override
        public final int getPrevSender() {
            return this.prevMsgSender;
        }

        @Override
        public final int getNextSender() {
            return this.nextMsgSender;
        }

        @Override
        public final int hashCode() {
            // Mixes goat and message, then the two neighbour kinds, multiplying by 31 at each
            // step. A kind of 0 adds 0, matching the fields equals compares.
            int iHashCode = ((this.goat.hashCode() * 31) + this.message.hashCode()) * 31;
            int iHash = this.prevMsgSender;
            if (iHash != 0) {
                iHash = HashUtils.hash(iHash);
            }
            int combined = (iHashCode + iHash) * 31;
            int iHash2 = this.nextMsgSender;
            return combined + (iHash2 != 0 ? HashUtils.hash(iHash2) : 0);
        }

        @Override
        public final String toString() {
            return "GoatTxtMsgItem(goat=" + this.goat + ", message=" + this.message + ", prevMsgSender=" + senderName(this.prevMsgSender) + ", nextMsgSender=" + senderName(this.nextMsgSender) + ")";
        }
    }

    /**
     * Shared by the goat item classes here: boost, text, image and responding. Each gets layout
     * kind 1, the value senderName prints as GOAT, and bind compares it with the neighbour kinds.
     */
    public abstract static class GoatItemBase implements ChatItem {
        /**
         * Public and read directly in bind; getLayoutKind returns the same value.
         */
        public final int layoutKind;

        public GoatItemBase() {
            layoutKind = 1;
        }

        @Override
        public final int getLayoutKind() {
            return layoutKind;
        }
    }

    /**
     * Goat message with images and an optional caption, with item type 3. It follows the same
     * fields, mask bits and equality rules as GoatTextItem.
     */
    public static final class GoatImageItem extends GoatItemBase {
        public final Goat goat;
        public final Message message;
        public final int prevMsgSender;
        public final int nextMsgSender;
        public final int itemType;

        public GoatImageItem(Goat goat, Message message, int prevMsgSender, int nextMsgSender) {
            this.goat = goat;
            this.message = message;
            this.prevMsgSender = prevMsgSender;
            this.nextMsgSender = nextMsgSender;
            this.itemType = 3;
        }

        // The message is only carried over when bit 2 of the mask is set
        public static GoatImageItem copy$default(GoatImageItem goatImageItem, Goat goat, int prevSender, int nextSender, int mask) {
            // Same mask bits as GoatTextItem.copy$default: 1 keeps the goat, 2 the message, 4 the
            // previous kind, 8 the next kind.
            if ((mask & 1) != 0) {
                goat = goatImageItem.goat;
            }
            Message message;
            if ((mask & 2) != 0) {
                message = goatImageItem.message;
            } else {
                message = null;
            }
            if ((mask & 4) != 0) {
                prevSender = goatImageItem.prevMsgSender;
            }
            if ((mask & 8) != 0) {
                nextSender = goatImageItem.nextMsgSender;
            }
            return new GoatImageItem(goat, message, prevSender, nextSender);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GoatImageItem)) {
                return false;
            }
            GoatImageItem goatImageItem = (GoatImageItem) other;
            return Intrinsics.areEqual(this.goat, goatImageItem.goat) && Intrinsics.areEqual(this.message, goatImageItem.message) && this.prevMsgSender == goatImageItem.prevMsgSender && this.nextMsgSender == goatImageItem.nextMsgSender;
        }

        @Override
        public final int getItemType() {
            return this.itemType;
        }

        @Override
        public final int getPrevSender() {
            return this.prevMsgSender;
        }

        @Override
        public final int getNextSender() {
            return this.nextMsgSender;
        }

        @Override
        public final int hashCode() {
            int iHashCode = ((this.goat.hashCode() * 31) + this.message.hashCode()) * 31;
            int iHash = this.prevMsgSender;
            if (iHash != 0) {
                iHash = HashUtils.hash(iHash);
            }
            int combined = (iHashCode + iHash) * 31;
            int iHash2 = this.nextMsgSender;
            return combined + (iHash2 != 0 ? HashUtils.hash(iHash2) : 0);
        }

        @Override
        public final String toString() {
            return "GoatImgMsgItem(goat=" + this.goat + ", message=" + this.message + ", prevMsgSender=" + senderName(this.prevMsgSender) + ", nextMsgSender=" + senderName(this.nextMsgSender) + ")";
        }
    }

    /**
     * Goat row with no message, with item type 4. The diff identifies it by class alone and
     * compares its content by goat and neighbour kinds.
     */
    public static final class GoatRespondingItem extends GoatItemBase {
        public final Goat goat;
        public final int prevMsgSender;
        public final int nextMsgSender;
        public final int itemType;

        public GoatRespondingItem(Goat goat, int prevMsgSender, int nextMsgSender) {
            this.goat = goat;
            this.prevMsgSender = prevMsgSender;
            this.nextMsgSender = nextMsgSender;
            this.itemType = 4;
        }

        /**
         * Mask bits 1, 2 and 4 keep the goat, the previous kind and the next kind, as in
         * BoostMsgItem.
         */
        public static GoatRespondingItem copy$default(GoatRespondingItem goatRespondingItem, Goat goat, int prevSender, int nextSender, int mask) {
            if ((mask & 1) != 0) {
                goat = goatRespondingItem.goat;
            }
            if ((mask & 2) != 0) {
                prevSender = goatRespondingItem.prevMsgSender;
            }
            if ((mask & 4) != 0) {
                nextSender = goatRespondingItem.nextMsgSender;
            }
            return new GoatRespondingItem(goat, prevSender, nextSender);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GoatRespondingItem)) {
                return false;
            }
            GoatRespondingItem goatRespondingItem = (GoatRespondingItem) other;
            return Intrinsics.areEqual(this.goat, goatRespondingItem.goat) && this.prevMsgSender == goatRespondingItem.prevMsgSender && this.nextMsgSender == goatRespondingItem.nextMsgSender;
        }

        @Override
        public final int getItemType() {
            return this.itemType;
        }

        @Override
        public final int getPrevSender() {
            return this.prevMsgSender;
        }

        @Override
        public final int getNextSender() {
            return this.nextMsgSender;
        }

        @Override
        public final int hashCode() {
            int iHashCode = this.goat.hashCode() * 31;
            int iHash = this.prevMsgSender;
            if (iHash != 0) {
                iHash = HashUtils.hash(iHash);
            }
            int combined = (iHashCode + iHash) * 31;
            int iHash2 = this.nextMsgSender;
            return combined + (iHash2 != 0 ? HashUtils.hash(iHash2) : 0);
        }

        @Override
        public final String toString() {
            return "GoatRespondingMsgItem(goat=" + this.goat + ", prevMsgSender=" + senderName(this.prevMsgSender) + ", nextMsgSender=" + senderName(this.nextMsgSender) + ")";
        }
    }

    /**
     * User rows report layout kind 2 and neighbour kinds of 0. bind does not read these values for
     * user rows.
     */
    public abstract static class UserItemBase implements ChatItem {
        @Override
        public final int getPrevSender() {
            return 0;
        }

        @Override
        public final int getLayoutKind() {
            return 2;
        }

        @Override
        public final int getNextSender() {
            return 0;
        }
    }

    /**
     * Contract that every row item meets. getItemType selects the view type. getLayoutKind is the
     * item's own kind (1 goat, 2 user, 3 date). getPrevSender and getNextSender give the
     * neighbours' kinds in the same encoding, with 0 for none.
     */
    public interface ChatItem {
        int getItemType();

        int getPrevSender();

        int getLayoutKind();

        int getNextSender();
    }

    /**
     * Callbacks for message interactions, held in the adapter's listener field; onMessageClick
     * also receives a position.
     */
    public interface MessageActionListener {
        void onMessageClick(Message message, int position);

        void onRetryClick();

        void onLikeClick(Message message);

        void onMoreClick(Message message);

        void onZoomClick(Message message);
    }

    /**
     * Every row holder extends this class, so each row's root view must be a ConstraintLayout.
     */
    public abstract static class MessageViewHolder extends RecyclerView.ViewHolder {
        public MessageViewHolder(ConstraintLayout layout) {
            super(layout);
        }
    }

    /**
     * The neighbour kind as the items' toString writes it: 0 none, 1 goat, 2 user, 3 date.
     */
    static String senderName(int kind) {
        // Any value other than 1, 2 or 3 prints as the word null.
        switch (kind) {
            case 1:
                return "GOAT";
            case 2:
                return "USER";
            case 3:
                return "DATE";
            default:
                return "null";
        }
    }
}
