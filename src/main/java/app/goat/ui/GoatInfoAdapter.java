/*
 * Builds the goat info screen from at most two rows: the info card for the current goat and an
 * explore section that embeds the similar-goats adapter in a grid. The screen sets goat, clearing
 * and showOthers, then calls submitItems, which rebuilds the item list and lets DiffUtil report
 * the change. onCreateViewHolder assembles each row's binding by hand, looking up every child view
 * by id, and onBindViewHolder fills only the info card; the explore row wires its grid once, in
 * its holder's constructor.
 */
package app.goat.ui;

import app.feed.ViewInflater;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.ItemGoatInfoExploreOthersBinding;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ClickBinder;


import plus.adaptive.goatchat.databinding.ItemGoatInfoInfoBinding;

import java.util.ArrayList;
import java.util.List;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCSettingsItem;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.goat.IGoat;

import images.ImageLoader;
import util.HashUtils;
import plus.adaptive.goatchat.databinding.PlaceholderBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for the goat info screen: an optional info card followed by an optional section of
 * similar goats.
 */
public final class GoatInfoAdapter extends RecyclerView.Adapter {
    /**
     * The list the adapter shows, holding Item objects; submitItems replaces its contents in
     * place, and getItemCount, getItemViewType and onBindViewHolder read it by position.
     */
    public final ArrayList items;
    /**
     * The similar-goats adapter: it fills the explore grid, its item count keeps the explore row
     * visible, and its load state drives the shimmer rows.
     */
    public final GoatListAdapter callbacks;
    /**
     * Null means no info card; submitItems reads it each time it rebuilds.
     */
    public Goat goat;
    public Listener listener;
    /**
     * Copied into each GoatInfoItem by submitItems; the clear-chats row is disabled while it is
     * true.
     */
    public boolean clearing;
    /**
     * When false, the explore row is dropped only once the similar-goats adapter is also empty.
     */
    public boolean showOthers;

    public GoatInfoAdapter(GoatListAdapter similarGoatsAdapter) {
        super();
        // A null argument throws at once, before any field is set.
        Intrinsics.checkNotNullParameter(similarGoatsAdapter, "similarGoatsAdapter");
        this.callbacks = similarGoatsAdapter;
        this.items = new ArrayList();
        // Starting at true puts the explore row into the first item list even before any similar
        // goat has loaded.
        this.showOthers = true;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates extends BaseViewHolder, so the cast holds for holders
        // made here.
        BaseViewHolder baseHolder = (BaseViewHolder) holder;
        Item item = (Item) this.items.get(position);

        // Only the info card is bound here; the explore row sets itself up in its constructor and
        // the placeholder shows nothing, so both fall through with no work.
        if (baseHolder instanceof InfoViewHolder && item instanceof GoatInfoItem) {
            InfoViewHolder infoHolder = (InfoViewHolder) baseHolder;
            GoatInfoItem infoItem = (GoatInfoItem) item;

            Intrinsics.checkNotNullParameter(infoItem, "item");
            ItemGoatInfoInfoBinding binding = infoHolder.binding;
            Goat itemGoat = infoItem.goat;

            ImageView ivGoat = binding.ivGoat;
            Intrinsics.checkNotNullExpressionValue(ivGoat, "ivGoat");
            // The avatar URL is handed to ImageLoader together with the loading background
            // resource.
            ImageLoader.load(ivGoat, itemGoat.getAvatarUrl(), R.drawable.bg_image_loading);

            binding.tvGoatName.setText(itemGoat.getName());

            TextView tvGoatNickname = (TextView) binding.tvGoatNickname;
            // The nickname is shown with an @ prefix, e.g. nickname goat1 shows as @goat1.
            tvGoatNickname.setText("@" + itemGoat.getNickname());

            binding.tvGoatDescription.setText(itemGoat.getDescription());

            IGoat.Type type = itemGoat.getType();
            ImageView ivGoatStatus = binding.ivGoatStatus;

            // A null type hides the status icon, the same as an unknown type.
            if (type != null) {
                // DEFAULT always shows the verified icon; ORIGINAL sets the boosted icon but shows
                // it only for a confirmed goat; any other type hides the icon.
                switch (type) {
                    case DEFAULT:
                        Intrinsics.checkNotNullExpressionValue(ivGoatStatus, "bind$lambda$3$lambda$0");
                        ivGoatStatus.setVisibility(View.VISIBLE);
                        ivGoatStatus.setImageResource(R.drawable.ic_verified_account_filled);
                        break;
                    case ORIGINAL:
                        Intrinsics.checkNotNullExpressionValue(ivGoatStatus, "bind$lambda$3$lambda$1");
                        // ORIGINAL shows its icon only when isConfirmed is exactly TRUE; null
                        // counts as not confirmed.
                        ivGoatStatus.setVisibility(Intrinsics.areEqual(itemGoat.isConfirmed(), Boolean.TRUE) ? View.VISIBLE : View.GONE);
                        ivGoatStatus.setImageResource(R.drawable.ic_boosted_filled);
                        break;
                    default:
                        Intrinsics.checkNotNullExpressionValue(ivGoatStatus, "binding.ivGoatStatus");
                        ivGoatStatus.setVisibility(View.GONE);
                        break;
                }
            } else {
                Intrinsics.checkNotNullExpressionValue(ivGoatStatus, "binding.ivGoatStatus");
                ivGoatStatus.setVisibility(View.GONE);
            }

            TextView tvUserCnt = (TextView) binding.tvUserCnt;
            Integer userCount = itemGoat.getUserCount();
            // A null count is shown as 0.
            int unsignedUserCount = userCount != null ? userCount : 0;
            // The user count is always shown as a number, unlike the message count below.
            tvUserCnt.setText(ImageLoader.formatCount(unsignedUserCount));

            TextView tvMsgCnt = (TextView) binding.tvMsgCnt;
            Integer messageCount = itemGoat.getMessageCount();
            // Example: a null message count becomes 0, which is below 10 and shows the too-small
            // text.
            int messageCountUnsigned = messageCount != null ? messageCount : 0;
            TextView tvMsgCount = tvMsgCnt;
            String label;
            // Counts below 10 show a fixed string instead of the number, e.g. 7 shows the "too
            // small" text while 10 is formatted.
            if (messageCountUnsigned >= 10) {
                label = ImageLoader.formatCount(messageCountUnsigned);
            } else {
                ViewGroup rootView = (ViewGroup) binding.rootView;
                // The too-small text comes from the row's resources, so it follows the current
                // locale.
                label = rootView.getResources().getString(R.string.goat_msg_cnt_too_small);
            }
            tvMsgCount.setText(label);

            TextView tvShareTitle = (TextView) binding.tvShareTitle;
            {
                ViewGroup rootView2 = (ViewGroup) binding.rootView;
                // The title string takes the goat's name as its format argument, while the link
                // below takes the nickname.
                String titleText = rootView2.getResources().getString(R.string.goat_info_share_btn_title, itemGoat.getName());
                tvShareTitle.setText(titleText);
            }

            TextView tvShareLink = (TextView) binding.tvShareLink;
            {
                ViewGroup rootView3 = (ViewGroup) binding.rootView;
                String linkText = rootView3.getResources().getString(R.string.url_goat_chat_goat, itemGoat.getNickname());
                tvShareLink.setText(linkText);
            }

            ConstraintLayout clShare = binding.clShare;
            Intrinsics.checkNotNullExpressionValue(clShare, "binding.clShare");
            // The whole share row is the click target, and its handler is given this adapter
            // rather than the goat.
            ClickBinder.bind(clShare, new ShareClickHandler(this));

            GCSettingsItem iClearChats = (GCSettingsItem) binding.iClearChats;
            {
                ViewGroup rootView4 = (ViewGroup) binding.rootView;
                // The clear-chats subtitle also names the goat, taking its name as a format
                // argument.
                String subtitle = rootView4.getResources().getString(R.string.i_settings_clear_goat_chat_subtitle, itemGoat.getName());
                iClearChats.setSubtitle(subtitle);
            }

            // Like the share row, the clear-chats row gets a fresh handler holding this adapter on
            // every bind.
            ClearClickHandler clearHandler = new ClearClickHandler(this);
            ClickBinder.bind(iClearChats, clearHandler);

            // Blocks a second clear request while one is in progress.
            iClearChats.setEnabled(!infoItem.brideLinClearing);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Every child lookup must succeed, otherwise a NullPointerException names the first
        // missing id.
        if (viewType == 0) {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            View itemView = ViewInflater.inflate(parent, R.layout.item_goat_info_info, parent, false);
            // missingId is set to each id just before its lookup, so when the nesting falls
            // through it holds the id that failed, e.g. cv_iv_goat if only the card view is
            // absent.
            int missingId = R.id.cl_share;
            ConstraintLayout clShare = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.cl_share);
            if (clShare != null) {
                missingId = R.id.cv_iv_goat;
                CardView cvIvGoat = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.cv_iv_goat);
                if (cvIvGoat != null) {
                    missingId = R.id.i_clear_chats;
                    GCSettingsItem iClearChats = (GCSettingsItem) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.i_clear_chats);
                    if (iClearChats != null) {
                        missingId = R.id.iv_goat;
                        ImageView ivGoat = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.iv_goat);
                        if (ivGoat != null) {
                            missingId = R.id.iv_goat_status;
                            ImageView ivGoatStatus = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.iv_goat_status);
                            if (ivGoatStatus != null) {
                                missingId = R.id.iv_share;
                                ImageView ivShare = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.iv_share);
                                if (ivShare != null) {
                                    missingId = R.id.tv_goat_description;
                                    TextView tvGoatDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_goat_description);
                                    if (tvGoatDescription != null) {
                                        missingId = R.id.tv_goat_name;
                                        TextView tvGoatName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_goat_name);
                                        if (tvGoatName != null) {
                                            missingId = R.id.tv_goat_nickname;
                                            TextView tvGoatNickname = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_goat_nickname);
                                            if (tvGoatNickname != null) {
                                                missingId = R.id.tv_msg_cnt;
                                                TextView tvMsgCnt = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_msg_cnt);
                                                if (tvMsgCnt != null) {
                                                    missingId = R.id.tv_share_link;
                                                    TextView tvShareLink = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_share_link);
                                                    if (tvShareLink != null) {
                                                        missingId = R.id.tv_share_title;
                                                        TextView tvShareTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_share_title);
                                                        if (tvShareTitle != null) {
                                                            missingId = R.id.tv_user_cnt;
                                                            TextView tvUserCnt = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_user_cnt);
                                                            if (tvUserCnt != null) {
                                                                // The root LinearLayout comes first, then the
                                                                // thirteen children in the order the binding's
                                                                // constructor takes them.
                                                                ItemGoatInfoInfoBinding binding = new ItemGoatInfoInfoBinding(
                                                                        (LinearLayout) itemView,
                                                                        clShare,
                                                                        cvIvGoat,
                                                                        iClearChats,
                                                                        ivGoat,
                                                                        ivGoatStatus,
                                                                        ivShare,
                                                                        tvGoatDescription,
                                                                        tvGoatName,
                                                                        tvGoatNickname,
                                                                        tvMsgCnt,
                                                                        tvShareLink,
                                                                        tvShareTitle,
                                                                        tvUserCnt
                                                                );
                                                                return new InfoViewHolder(binding);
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
            // getResourceName gives the full resource name, ending in id/ and the view's id name,
            // so the message shows which view the layout lacks.
            String resName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // viewType 1 builds the explore row, whose only required child is the rv_goats grid.
        if (viewType == 1) {
            View itemView = ViewInflater.inflate(parent, R.layout.item_goat_info_explore_others, parent, false);
            RecyclerView rvGoats = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.rv_goats);
            if (rvGoats == null) {
                String resName = itemView.getResources().getResourceName(R.id.rv_goats);
                throw new NullPointerException("Missing required view with ID: ".concat(resName));
            }
            LinearLayout rootLayout = (LinearLayout) itemView;
            ItemGoatInfoExploreOthersBinding inflated = new ItemGoatInfoExploreOthersBinding(rootLayout, rvGoats);
            return new ExploreOthersViewHolder(inflated);
        }

        // Any other view type gets a placeholder row that onBindViewHolder leaves untouched.
        PlaceholderBinding binding = PlaceholderBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new PlaceholderViewHolder(binding);
    }

    /**
     * Rebuilds the item list from goat, clearing and showOthers, then animates the change with
     * DiffUtil.
     */
    public final void submitItems() {
        // The new list has at most two items, the info card first and the explore row second.
        ArrayList newItems = new ArrayList();

        // Read once into a local, so the item is built from a single value of goat.
        Goat currentGoat = this.goat;
        if (currentGoat != null) {
            // The clearing flag is copied into the item, so a later change to clearing reaches the
            // card only through another submitItems call.
            newItems.add(new GoatInfoItem(currentGoat, this.clearing));
        }

        // The explore section stays visible while similar goats exist even after showOthers turns
        // false.
        if (this.showOthers || this.callbacks.getItemCount() > 0) {
            // Example: goat set, showOthers false and three similar goats gives [info, explore];
            // the same with no similar goats gives [info]; goat null and showOthers true gives
            // [explore].
            newItems.add(new ExploreOthersItem());
        }

        ArrayList oldItems = this.items;
        // The diff is computed before items is mutated, because the callback keeps a reference to
        // that same list as the old list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new GoatInfoDiffCallback(oldItems, newItems));

        // The contents are replaced in place rather than swapping the list, since items is final.
        oldItems.clear();
        oldItems.addAll(newItems);

        // Updates are dispatched after items holds the new contents, so the size RecyclerView
        // reads back matches what the diff reported.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type comes from hashing the item's own type number, so it must map to the
        // values onCreateViewHolder checks.
        Item item = (Item) this.items.get(position);
        // Info items report 1 and explore items 2 as their own number before it is hashed.
        return HashUtils.hash(item.getViewType());
    }



    /**
     * Common supertype of this adapter's holders, which lets onBindViewHolder cast any holder it
     * receives.
     */
    public static abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A row of the list; getViewType gives the number that getItemViewType hashes.
     */
    public interface Item {
        int getViewType();
    }

    /**
     * Screen-side callbacks for the clear-chats and share rows of the info card.
     */
    public interface Listener {
        void onClearClick();
        void onShareClick();
    }

    /**
     * Has no fields, so in the diff any two explore items count as the same row with the same
     * contents.
     */
    public static final class ExploreOthersItem implements Item {
        @Override
        public final int getViewType() {
            return 2;
        }
    }

    /**
     * Shows the similar goats in a 2-column grid between two shimmer adapters that stand in while
     * loading.
     */
    public final class ExploreOthersViewHolder extends BaseViewHolder {
        /**
         * The grid is wired once per holder: the header shimmer, the similar goats and the footer
         * shimmer are joined in that order into one adapter.
         */
        public ExploreOthersViewHolder(ItemGoatInfoExploreOthersBinding binding) {
            super((LinearLayout) binding.root);

            RecyclerView rvGoats = (RecyclerView) binding.rvGoats;
            ((LinearLayout) binding.root).getContext();
            // The grid spans two columns and takes its context from the RecyclerView itself.
            rvGoats.setLayoutManager(new GridLayoutManager(rvGoats.getContext(), 2));

            ShimmerAdapter header = new ShimmerAdapter();
            ShimmerAdapter footer = new ShimmerAdapter();
            RecyclerView.Adapter[] array = new RecyclerView.Adapter[]{header, GoatInfoAdapter.this.callbacks, footer};
            ConcatAdapter concatAdapter = new ConcatAdapter(array);
            rvGoats.setAdapter(concatAdapter);

            // The observer receives both shimmers and the binding, so it can change them when the
            // similar-goats adapter's load state changes.
            ExploreLoadStateObserver observer = new ExploreLoadStateObserver(GoatInfoAdapter.this, header, footer, binding);
            // Registers for load-state changes of the similar-goats adapter so the shimmers follow
            // its loading.
            GoatInfoAdapter.this.callbacks.addLoadStateListener(observer);
        }
    }

    /**
     * Compares the old and new item lists for DiffUtil: rows match by kind, and their contents by
     * goat and clearing flag.
     */
    public static final class GoatInfoDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {
        public final List<Item> oldItems;
        public final List<Item> newItems;

        public GoatInfoDiffCallback(ArrayList oldItems, ArrayList newItems) {
            super();
            Intrinsics.checkNotNullParameter(oldItems, "oldItems");
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            Object oldRaw = this.oldItems.get(oldItemPosition);
            Object newRaw = this.newItems.get(newItemPosition);
            boolean same;

            if (oldRaw instanceof GoatInfoItem && newRaw instanceof GoatInfoItem) {
                GoatInfoItem oldItem = (GoatInfoItem) oldRaw;
                GoatInfoItem newItem = (GoatInfoItem) newRaw;
                same = Intrinsics.areEqual(oldItem.goat, newItem.goat) && oldItem.brideLinClearing == newItem.brideLinClearing;
                return same;
            }

            if (oldRaw instanceof ExploreOthersItem && newRaw instanceof ExploreOthersItem) {
                return true;
            }

            return false;
        }

        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            Object oldRaw = this.oldItems.get(oldItemPosition);
            Object newRaw = this.newItems.get(newItemPosition);

            return (oldRaw instanceof GoatInfoItem && newRaw instanceof GoatInfoItem)
                    || (oldRaw instanceof ExploreOthersItem && newRaw instanceof ExploreOthersItem);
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
     * A snapshot of what the info card shows: the goat and whether a clear is running.
     */
    public static final class GoatInfoItem implements Item {
        public final Goat goat;
        public final boolean brideLinClearing;
        public final int viewType;

        public GoatInfoItem(Goat goat, boolean clearing) {
            this.goat = goat;
            this.brideLinClearing = clearing;
            // The number getItemViewType hashes for info cards.
            this.viewType = 1;
        }

        @Override
        public final String toString() {
            return new StringBuilder("GoatInfoItem(goat=").append(this.goat).append(", brideLinClearing=")
                    .append(this.brideLinClearing)
                    .append(')')
                    .toString();
        }

        @Override
        public final int getViewType() {
            return this.viewType;
        }

        @Override
        public final boolean equals(Object other) {
            // Equality uses the same two fields that areContentsTheSame compares.
            if (this == other) return true;
            if (!(other instanceof GoatInfoItem)) return false;

            GoatInfoItem that = (GoatInfoItem) other;
            if (!Intrinsics.areEqual(this.goat, that.goat)) return false;
            return this.brideLinClearing == that.brideLinClearing;
        }

        @Override
        public final int hashCode() {
            // Assumes goat is non-null; submitItems only builds an item when goat is set.
            int result = this.goat.hashCode();
            boolean clearing = this.brideLinClearing;
            // Example: a goat whose hash is h gives 31h + 1 while clearing and 31h otherwise.
            return result * 31 + (clearing ? 1 : clearing ? 1 : 0);
        }
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the card's views without looking them up
     * again.
     */
    public final class InfoViewHolder extends BaseViewHolder {
        public final ItemGoatInfoInfoBinding binding;

        public InfoViewHolder(ItemGoatInfoInfoBinding binding) {
            super((LinearLayout) binding.rootView);
            this.binding = binding;
        }
    }

    /**
     * A row with nothing to bind, used for view types the adapter does not build itself.
     */
    public final class PlaceholderViewHolder extends BaseViewHolder {
        public PlaceholderViewHolder(PlaceholderBinding binding) {
            super(binding.root);
        }
    }
}
