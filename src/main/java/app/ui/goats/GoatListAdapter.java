/*
 * Renders paged goat cards with the same layout and binding steps as GoatAdapter2, but its rows
 * come from PagingDataAdapter. PagingDataAdapter diffs incoming pages using the
 * GoatListDiffCallback given to the constructor. An item can be null while its page is not loaded,
 * and such rows are not bound. Card taps and tag taps both reach listener through
 * GoatListClickAction and the tag lambda, which read it at tap time.
 */
package app.ui.goats;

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

import androidx.paging.PagingDataAdapter;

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

public final class GoatListAdapter extends PagingDataAdapter {

    /**
     * May be null, because each click path checks it before calling it.
     */
    public GoatListClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemGoatBinding binding = ItemGoatBinding.inflate(LayoutInflater.from(parent.getContext()), parent);

        return new GoatListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoatListViewHolder goatListViewHolder = (GoatListViewHolder) holder;

        // getItem can return null for a position whose page has not loaded. The early return
        // leaves the holder showing whatever it last displayed.
        Goat item = (Goat) this.getItem(position);
        if (item == null) {
            return;
        }

        Integer color;
        String url;

        ItemGoatBinding binding = goatListViewHolder.binding;

        CardView root = binding.root;

        // bind click to the goat click listener
        app.text.ClickBinder.bind(root, new GoatListClickAction(this, item));

        // set bg color for when image is not loaded or avail
        color = CoverColors.parseOrNull(item.getCoverBgColor());
        CardView cardView = binding.root;

        // The color is applied before any image load, so it fills the card while the cover loads
        // or when there is no cover. A null from parseOrNull falls back to default_goat_cover.
        cardView.setCardBackgroundColor(
                color != null ? color.intValue() : ContextCompat.getColor(cardView.getContext(), R.color.default_goat_cover)
        );

        // load bg image
        url = item.getCoverImageUrl();
        // A blank or null URL skips loading and clears the image so the background color shows.
        ImageView ivGoatBg = binding.ivGoatBg;
        if (url != null && !StringsKt.isBlank(url)) {
            images.ImageLoader.load(ivGoatBg, url, R.drawable.bg_image_loading);
        } else {
            images.ImageLoader.clear(ivGoatBg);
        }

        // set goat header text
        binding.tvHeader.setText(item.getHeaderText());

        // load avatar
        ImageView ivGoatAvatar = binding.ivGoatAvatar;
        // The avatar URL is passed on without the blank check used for the cover.
        images.ImageLoader.load(ivGoatAvatar, item.getAvatarUrl(), R.drawable.bg_image_loading);

        // set goat name
        binding.tvName.setText(item.getName());

        // set goat nickname
        String nickname = "@" + item.getNickname();
        binding.tvNickname.setText(nickname);

        // set goat msg cnt, format number to text
        Integer msgCount = item.getMessageCount();
        // A null count becomes 0. Counts from 0 to 9 show the goat_msg_cnt_too_small text, while a
        // count such as 250 is formatted by ImageLoader.formatCount.
        int count = msgCount != null ? msgCount : 0;

        String msgCountText =
                (count < 10) ? cardView.getResources().getString(R.string.goat_msg_cnt_too_small) :
                        images.ImageLoader.formatCount(count);

        binding.tvMsgCount.setText(msgCountText);

        // load goat function type icon
        int goatTypeIconResId =
                item.getFunctionType() == IGoat.FunctionType.IMAGE ? R.drawable.ic_image : R.drawable.ic_chat;

        binding.ivFunctionType.setImageResource(goatTypeIconResId);

        List tags = item.getTagWrappers();
        if (tags == null) {
            // A null tag list becomes Kotlin's empty list, so isEmpty and TagListAdapter need no
            // null checks.
            tags = EmptyList.INSTANCE;
        }

        RecyclerView tagList = binding.rvTags;

        tagList.setVisibility(
                !tags.isEmpty() ? View.VISIBLE : View.GONE
        );

        // Built anew on each bind so the strip and its click lambda refer to this item, even when
        // the holder last showed another goat.
        TagListAdapter tagAdapter = new TagListAdapter(tags);

        // The lambda ignores which tag was tapped and reports the whole goat to the card listener.
        tagAdapter.listener = tag -> {
            if (listener != null) {
                listener.onGoatClick(item);
            }
        };

        tagList.setAdapter(tagAdapter);

        // load first pop msg, if avail
        List<IGoat.PopularMessage> popularMessages = item.getPopularMessages();
        // Only the first message is used. A null or empty list hides the section and sets the text
        // to null.
        IGoat.PopularMessage popularMessage = popularMessages != null ?

                CollectionsKt.firstOrNull(popularMessages)
                : null;

        View clPopularMsg = binding.clPopularMsg;

        clPopularMsg.setVisibility(popularMessage != null ? View.VISIBLE : View.GONE);

        String popularMessageText = popularMessage != null ? popularMessage.getMessage() : null;
        binding.tvPopularMsg.setText(popularMessageText);

        // set status icon
        IGoat.Type type = item.getType();
        ImageView ivStatus = binding.ivStatus;

        if (type == IGoat.Type.DEFAULT) {
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.drawable.ic_verified_account);
        } else if (type == IGoat.Type.ORIGINAL) {
            // Only a confirmed value of exactly true shows the boosted icon. False or null hide
            // it.
            ivStatus.setVisibility(Intrinsics.areEqual(item.isConfirmed(), true) ? View.VISIBLE : View.GONE);
            ivStatus.setImageResource(R.drawable.ic_boosted);
        } else {
            // Any other type, or null, hides the status icon.
            ivStatus.setVisibility(View.GONE);
        }
    }

    public final class GoatListViewHolder extends RecyclerView.ViewHolder {

        public final ItemGoatBinding binding;

        public GoatListViewHolder(ItemGoatBinding binding) {
            super(binding.root);
            this.binding = binding;

            // set up tag list
            RecyclerView tagList = binding.rvTags;

            // 0 is HORIZONTAL and false means not reversed, so the tags scroll sideways in one
            // row.
            tagList.setLayoutManager(new LinearLayoutManager(tagList.getContext(), 0, false));

            // add item decoration for spacing between items
            int spacingInDp = 4;
            // Converts 4dp to pixels for the current density and truncates the result. At density
            // 3.0 this gives 12 px.
            int spacingInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingInDp, tagList.getResources().getDisplayMetrics());
            // Added in the constructor so that a recycled holder keeps exactly one spacing
            // decoration.
            tagList.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        }

        public static final int VIEW_TYPE = 0;
    }

    public final static class GoatListDiffCallback extends DiffUtil.ItemCallback<Goat> {

        @Override
        public boolean areContentsTheSame(Goat oldItem, Goat newItem) {
            // Called only for pairs whose ids already match. A false result from Goat.equals makes
            // that row rebind.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Goat oldItem, Goat newItem) {
            // A goat's identity is its id. The null-safe comparison counts two null ids as equal.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    }

    public final static class TagListAdapter extends RecyclerView.Adapter {

        public TagListClickListener listener;

        public final List<GoatXTag> tags;

        public TagListAdapter(List<GoatXTag> tags) {
            this.tags = tags;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            TagListViewHolder tagListViewHolder = (TagListViewHolder) holder;

            final GoatXTag tag = this.tags.get(i);
            GoatTagItemBinding binding = tagListViewHolder.binding;

            TextView root = binding.root;

            ClickBinder.bind(root, new TagListClickAction(this, tag));
            // Adds a leading #, so a title of food shows as #food.
            String text = "#" + tag.getTag().getTitle();

            root.setText(text);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            GoatTagItemBinding binding = GoatTagItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            return new TagListViewHolder(binding);
        }

        @Override
        public final int getItemCount() {
            return this.tags.size();
        }

        public interface TagListClickListener {
            void onTagClick(GoatXTag tag);
        }

        public final class TagListViewHolder extends RecyclerView.ViewHolder {
            public final GoatTagItemBinding binding;

            public TagListViewHolder(GoatTagItemBinding binding) {
                super(binding.root);
                this.binding = binding;
            }
        }
    }

    public interface GoatListClickListener {
        void onGoatClick(Goat goat);
    }

    public GoatListAdapter() {
        // The item callback is handed to PagingDataAdapter, which uses it to diff each new
        // PagingData against the list already shown.
        super(new GoatListDiffCallback());
    }
}
