/*
 * Renders a plain list of goat cards in a RecyclerView. Each card shows a cover color or image, an
 * avatar, a name, a nickname, a message count, a type icon, a horizontal strip of tags and an
 * optional popular message. setItems replaces the backing list and lets DiffUtil work out which
 * rows changed, matching goats by id. Taps on a card or on any of its tags go through ClickBinder
 * to small action objects that read clickListener at tap time, so the listener can be set or
 * swapped after rows are bound. Each bind gives the card a fresh TagAdapter built from that goat's
 * tags.
 */
package app.ui.goats;

import android.annotation.SuppressLint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.goat.GoatXTag;
import plus.adaptive.bridelin.data.model.goat.IGoat;

import app.text.ClickBinder;
import app.ui.binding.GoatTagItemBinding;
import app.ui.binding.ItemGoatBinding;
import kotlin.collections.EmptyList;
import decorations.SpaceItemDecoration;
import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class GoatAdapter2 extends RecyclerView.Adapter {

    /**
     * Backing list read by onBindViewHolder and getItemCount. setItems replaces its contents and
     * notifies the adapter through a computed diff.
     */
    public final ArrayList items = new ArrayList();
    /**
     * May stay null, because every click path checks it before calling onGoatClick.
     */
    public GoatClickListener clickListener;

    public final class GoatViewHolder extends RecyclerView.ViewHolder {

        public final ItemGoatBinding binding;

        public GoatViewHolder(ItemGoatBinding binding) {
            super(binding.root);
            this.binding = binding;

            // set up tag list
            RecyclerView tagList = binding.rvTags;

            // Orientation 0 is LinearLayoutManager.HORIZONTAL and false means the order is not
            // reversed, so the tags sit in one row that scrolls sideways.
            tagList.setLayoutManager(new LinearLayoutManager(tagList.getContext(), 0, false));

            // add item decoration for spacing between items
            int spacingInDp = 4;
            // Converts 4dp to pixels for this screen's density and truncates the result. At
            // density 2.75 that is 11.0, or 11 px, and at density 1.5 it is 6 px.
            int spacingInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingInDp, tagList.getResources().getDisplayMetrics());
            // Added once in the constructor because holders are reused. Adding the decoration on
            // each bind would stack another spacing every time the holder is rebound.
            tagList.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        }

        public static final int VIEW_TYPE = 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemGoatBinding binding = ItemGoatBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new GoatViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoatViewHolder goatViewHolder = (GoatViewHolder) holder;
        // The cast relies on items holding only Goat objects, which the List<Goat> parameter of
        // setItems supplies.
        Goat goat = (Goat) this.items.get(position);
        ItemGoatBinding binding = goatViewHolder.binding;

        Integer color;
        String url;

        CardView root = binding.root;

        // bind click to the goat click listener
        app.text.ClickBinder.bind(root, new GoatClickAction2(this, goat));

        // set bg color for when image is not loaded or avail
        color = CoverColors.parseOrNull(goat.getCoverBgColor());
        CardView cardView = binding.root;

        // The color is set before any image loads, so it fills the card while the cover loads or
        // when there is none. When parseOrNull returns null, the default_goat_cover resource color
        // is used.
        cardView.setCardBackgroundColor(
                color != null ? color : ContextCompat.getColor(cardView.getContext(), R.color.default_goat_cover)
        );

        // load bg image
        url = goat.getCoverImageUrl();
        // A blank or null URL skips loading and clears the image, so the card background color
        // shows instead.
        if (url != null && !StringsKt.isBlank(url)) {
            ImageView ivGoatBg = binding.ivGoatBg;
            images.ImageLoader.load(ivGoatBg, url, R.drawable.bg_image_loading);
        } else {
            images.ImageLoader.clear(binding.ivGoatBg);
        }

        // set goat header text
        binding.tvHeader.setText(goat.getHeaderText());

        // load avatar
        ImageView ivGoatAvatar = binding.ivGoatAvatar;
        // Unlike the cover, the avatar URL goes straight to the loader without a blank check.
        images.ImageLoader.load(ivGoatAvatar, goat.getAvatarUrl(), R.drawable.bg_image_loading);

        // set goat name
        binding.tvName.setText(goat.getName());

        // set goat nickname
        String nickname = "@" + goat.getNickname();
        // Java string concatenation turns a null nickname into the text @null.
        binding.tvNickname.setText(nickname);

        // set goat msg cnt, format number to text
        Integer msgCount = goat.getMessageCount();
        // A null count is treated as 0. Counts below 10, such as 0 or 9, show the fixed
        // goat_msg_cnt_too_small string. Counts of 10 or more, such as 1234, go through
        // ImageLoader.formatCount.
        int count = msgCount != null ? msgCount : 0;

        String msgCountText =
                (count < 10) ? cardView.getResources().getString(R.string.goat_msg_cnt_too_small) :
                        images.ImageLoader.formatCount(count);

        binding.tvMsgCount.setText(msgCountText);

        // load goat function type icon
        int goatTypeIconResId =
                goat.getFunctionType() == IGoat.FunctionType.IMAGE ? R.drawable.ic_image : R.drawable.ic_chat;

        // Any function type other than IMAGE, including null, gets the chat icon.
        binding.ivFunctionType.setImageResource(goatTypeIconResId);

        List tags = goat.getTagWrappers();
        if (tags == null) {
            // A null tag list is replaced by Kotlin's shared empty list, so the isEmpty check and
            // TagAdapter never see null.
            tags = EmptyList.INSTANCE;
        }

        RecyclerView tagList = binding.rvTags;

        // GONE removes an empty tag strip from the layout, so it takes no space in the card.
        tagList.setVisibility(
                !tags.isEmpty() ? View.VISIBLE : View.GONE
        );

        // A new adapter on each bind ties the strip to this goat. The lambda below captures goat,
        // so a recycled holder reports the goat it now shows.
        TagAdapter tagAdapter = new TagAdapter(tags);

        tagAdapter.listener = tag -> {
            // A tag click counts as a click on the goat.
            if (clickListener != null) {
                clickListener.onGoatClick(goat);
            }
        };

        tagList.setAdapter(tagAdapter);

        // load first pop msg, if avail
        List<IGoat.PopularMessage> popularMessages = goat.getPopularMessages();
        // Only the first popular message is used. A null or empty list gives null, which hides the
        // section and clears the text.
        IGoat.PopularMessage popularMessage = popularMessages != null ?

                CollectionsKt.firstOrNull(popularMessages)
                : null;

        View clPopularMsg = binding.clPopularMsg;

        clPopularMsg.setVisibility(popularMessage != null ? View.VISIBLE : View.GONE);

        String popularMessageText = popularMessage != null ? popularMessage.getMessage() : null;
        binding.tvPopularMsg.setText(popularMessageText);

        // set status icon
        IGoat.Type type = goat.getType();
        ImageView ivStatus = binding.ivStatus;

        if (type == IGoat.Type.DEFAULT) {
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.drawable.ic_verified_account);
        } else if (type == IGoat.Type.ORIGINAL) {
            // isConfirmed is compared with true in a null-safe way, so both false and null hide
            // the boosted icon.
            ivStatus.setVisibility(Intrinsics.areEqual(goat.isConfirmed(), true) ? View.VISIBLE : View.GONE);
            ivStatus.setImageResource(R.drawable.ic_boosted);
        } else {
            // Types other than DEFAULT and ORIGINAL, including null, hide the icon. The image is
            // left unchanged because it is not visible.
            ivStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setItems(List<Goat> items) {
        // The callback holds a reference to this.items itself, not a copy. The diff must therefore
        // be computed before the list is cleared. Clearing first would make the old list look
        // empty, and every row would be reported as inserted.
        DiffUtil.Callback diffCallback = new GoatDiffCallback(this.items, items);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

        this.items.clear();
        this.items.addAll(items);

        // Dispatching after the contents are replaced means RecyclerView reads the new goats when
        // it rebinds the changed positions.
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Compares the current list with the incoming one so that DiffUtil can turn the change into
     * per-row inserts, removals, moves and updates.
     */
    public static final class GoatDiffCallback extends DiffUtil.Callback {

        public final List<Goat> oldItems;

        public final List<Goat> newItems;

        // size of the old list
        @Override
        public int getOldListSize() {
            return this.oldItems.size();
        }

        // size of the new list
        @Override
        public int getNewListSize() {
            return this.newItems.size();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Full equality of the two Goat objects. DiffUtil asks this only for pairs that
            // areItemsTheSame has already matched, and a false result makes it rebind that row.
            return Intrinsics.areEqual(
                    this.oldItems.get(oldItemPosition), this.newItems.get(newItemPosition)
            );
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Two rows are the same goat when their ids are equal. areEqual is null-safe, so two
            // null ids also count as the same.
            return Intrinsics.areEqual(
                    this.oldItems.get(oldItemPosition).getId(), this.newItems.get(newItemPosition).getId()
            );
        }

        public GoatDiffCallback(ArrayList oldItems, List newItems) {
            super();

            this.oldItems = oldItems;
            this.newItems = newItems;
        }
    }

    /**
     * Binds one goat's tags as #title chips. It keeps the list it was given, and getItemCount
     * follows that list's size.
     */
    public static final class TagAdapter extends RecyclerView.Adapter {

        public TagClickListener listener;
        public final List<GoatXTag> tags;

        public TagAdapter(List<GoatXTag> tags) {
            this.tags = tags;
        }

        @Override
        public int getItemCount() {
            return this.tags.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            TagViewHolder tagViewHolder = (TagViewHolder) holder;
            final GoatXTag tag = this.tags.get(i);
            GoatTagItemBinding binding = tagViewHolder.binding;

            TextView root = binding.root;
            ClickBinder.bind(root, new TagClickAction2(this, tag));
            // Shows the tag's title with a leading #, so a title of travel becomes #travel.
            String text = "#" + tag.getTag().getTitle();

            root.setText(text);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            GoatTagItemBinding binding = GoatTagItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            return new TagViewHolder(binding);
        }

        public interface TagClickListener {
            void onTagClick(GoatXTag tag);
        }

        public final class TagViewHolder extends RecyclerView.ViewHolder {
            public final GoatTagItemBinding binding;

            public TagViewHolder(GoatTagItemBinding tagItemBinding) {
                super(tagItemBinding.root);
                this.binding = tagItemBinding;
            }
        }
    }

    /**
     * Implemented by the screen that hosts the list. Both card taps and tag taps deliver the goat
     * here.
     */
    public interface GoatClickListener {
        void onGoatClick(Goat goat);
    }
}
