/*
 * Shows search result items as cards with an optional thumbnail, favicon, title, subtitle, footer
 * link text and a horizontal row of tags. onCreateViewHolder looks up each required child view and
 * builds the binding; ResultViewHolder sets up the tag list once per holder, and onBindViewHolder
 * fills a holder from one item. It hides every optional part that has no data, and hides the
 * header when its title, subtitle and tags are all hidden. Clicks on a card and on any of its tags
 * both reach listener with that card's item.
 */
package app.search;

import android.view.ViewGroup;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.text.StringsKt;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.databinding.ItemAISearchResultTagBinding;
import plus.adaptive.bridelin.data.model.search.AISearchResult;

import kotlin.collections.CollectionsKt;

import app.ui.binding.ItemAISearchResultBinding;

import images.ImageLoader;

import app.text.ClickBinder;


import decorations.SpaceItemDecoration;

import app.feed.ViewInflater;

public final class ResultAdapter extends RecyclerView.Adapter {
    /**
     * Filled by callers; a RecyclerView redraws rows only after the adapter is notified of a
     * change.
     */
    public final ArrayList<AISearchResult.Item> items = new ArrayList<>();
    /**
     * Read at click time rather than at bind time, so it may be set or replaced after rows are
     * bound.
     */
    public OnResultClickListener listener;

    public interface OnResultClickListener {
        void onResultClick(AISearchResult.Item item);
    }

    /**
     * Nested adapter for one card's tags; a new instance is built on each bind of the outer card.
     */
    public static final class TagAdapter extends RecyclerView.Adapter {
        public TagClickListener listener;
        public final ArrayList<String> items = new ArrayList<>();

        public final class TagViewHolder extends RecyclerView.ViewHolder {
            public final ItemAISearchResultTagBinding binding;

            public TagViewHolder(ItemAISearchResultTagBinding binding) {
                super((TextView) binding.getRoot());
                this.binding = binding;
            }
        }

        // Tag click callback; the result adapter reports the tag's result.
        public interface TagClickListener {
            void onTagClick(String tag);
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public final int getItemCount() {
            return this.items.size();
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = ViewInflater.inflate(parent, "parent", R.layout.item_a_i_search_result_tag, parent, false);
            // A null root is reported as a NullPointerException naming rootView.
            if (root == null) {
                throw new NullPointerException("rootView");
            }
            ItemAISearchResultTagBinding binding = new ItemAISearchResultTagBinding((TextView) root);
            return new TagViewHolder(binding);
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TagViewHolder tagViewHolder = (TagViewHolder) holder;
            String tag = this.items.get(position);
            ItemAISearchResultTagBinding binding = tagViewHolder.binding;
            TextView textView = (TextView) binding.getRoot();
            // Each bind hands ClickBinder a new TagClickAction built with this position's tag, so
            // the action carries the tag now shown.
            ClickBinder.bind(textView, new TagClickAction(this, tag));
            textView.setText(tag);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = ViewInflater.inflate(parent, "parent", R.layout.item_a_i_search_result, parent, false);
        // As in the category rows, missingId is updated before each lookup, so the exception names
        // the first required view not found, checked in the order image_view, iv_fav_icon,
        // ll_header, rv_tags, tv_link, tv_subtitle, tv_title.
        int missingId = R.id.image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.image_view);
        if (imageView != null) {
            missingId = R.id.iv_fav_icon;
            ImageView ivFavIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_fav_icon);
            if (ivFavIcon != null) {
                missingId = R.id.ll_header;
                LinearLayout llHeader = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_header);
                if (llHeader != null) {
                    missingId = R.id.rv_tags;
                    RecyclerView rvTags = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv_tags);
                    if (rvTags != null) {
                        missingId = R.id.tv_link;
                        TextView tvLink = (TextView) ViewBindings.findChildViewById(root, R.id.tv_link);
                        if (tvLink != null) {
                            missingId = R.id.tv_subtitle;
                            TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(root, R.id.tv_subtitle);
                            if (tvSubtitle != null) {
                                missingId = R.id.tv_title;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tv_title);
                                if (tvTitle != null) {
                                    // root is cast to LinearLayout, so the layout's top view must
                                    // be one.
                                    ItemAISearchResultBinding inflate = new ItemAISearchResultBinding(
                                            (LinearLayout) root, imageView, ivFavIcon, llHeader, rvTags, tvLink,
                                            tvSubtitle, tvTitle);
                                    return new ResultViewHolder(inflate);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class ResultViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_INDEX;
        public final ItemAISearchResultBinding binding;

        static {
            DEFAULT_INDEX = 0;
        }

        public ResultViewHolder(ItemAISearchResultBinding binding) {
            super(binding.rootView);
            this.binding = binding;
            RecyclerView recyclerView = (RecyclerView) binding.rvTags;
            recyclerView.getContext();
            // Orientation 0 is horizontal and not reversed, so tags sit in a single row in list
            // order.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
            // Unit 1 is dp, so 4dp is converted to pixels for this screen and truncated by the int
            // cast; at density 2.625 that gives 10.5, stored as 10.
            int spacing = (int) TypedValue.applyDimension(1, 4.0F, recyclerView.getResources().getDisplayMetrics());
            // Done in the constructor rather than in onBindViewHolder, so the decoration is added
            // once per holder instead of stacking on each rebind.
            recyclerView.addItemDecoration(new SpaceItemDecoration(spacing));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders come only from onCreateViewHolder, so the cast holds.
        ResultViewHolder resultViewHolder = (ResultViewHolder) holder;
        AISearchResult.Item item = this.items.get(position);
        ItemAISearchResultBinding binding = resultViewHolder.binding;
        LinearLayout rootLayout = binding.rootView;
        ClickBinder.bind(rootLayout, new ResultClickAction(this, item));
        String thumbUrl = item.getThumbUrl();
        String faviconUrl = item.getFaviconUrl();
        ImageView imageView = binding.imageView;
        // A null, empty or whitespace-only URL hides the thumbnail; otherwise it is shown and
        // passed to ImageLoader with bg_image_loading.
        if (thumbUrl == null || StringsKt.isBlank(thumbUrl)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.load(imageView, thumbUrl, R.drawable.bg_image_loading);
        }
        TextView textView = (TextView) binding.tvTitle;
        String title = item.getTitle();
        // Title and subtitle follow the same rule: shown only for non-blank text, while setText
        // runs regardless, so a hidden view still holds the value.
        textView.setVisibility(title != null && !StringsKt.isBlank(title) ? View.VISIBLE : View.GONE);
        textView.setText(item.getTitle());
        TextView textView2 = (TextView) binding.tvSubtitle;
        String subtitle = item.getSubtitle();
        textView2.setVisibility(subtitle != null && !StringsKt.isBlank(subtitle) ? View.VISIBLE : View.GONE);
        textView2.setText(item.getSubtitle());
        ImageView imageView2 = binding.ivFavIcon;
        if (faviconUrl == null || StringsKt.isBlank(faviconUrl)) {
            imageView2.setVisibility(View.GONE);
        } else {
            imageView2.setVisibility(View.VISIBLE);
            ImageLoader.load(imageView2, faviconUrl, R.drawable.bg_image_loading);
        }
        // The link text has no visibility rule and is set even when the footer is null or blank.
        binding.tvLink.setText(item.getFooter());
        RecyclerView recyclerView = (RecyclerView) binding.rvTags;
        Collection<String> tags = item.getTags();
        // Tags are shown only for a non-null, non-empty list.
        recyclerView.setVisibility(tags != null && !tags.isEmpty() ? View.VISIBLE : View.GONE);
        // A fresh TagAdapter on each bind means tags from a recycled card never carry over;
        // setAdapter below replaces the previous one.
        TagAdapter tagAdapter = new TagAdapter();
        List<String> tagList = item.getTags();
        // A null tag list becomes an empty one, so the tag adapter always gets a list to copy.
        List list = tagList == null ? CollectionsKt.emptyList() : tagList;
        ArrayList<String> tagItems = tagAdapter.items;
        tagItems.clear();
        tagItems.addAll(list);
        tagAdapter.notifyDataSetChanged();
        // A tag click is routed through the result's listener with this item; the listener is read
        // at click time, and with none set the tag click does nothing.
        tagAdapter.listener = tag -> {
            OnResultClickListener resultListener = this.listener;
            if (resultListener != null) {
                resultListener.onResultClick(item);
            }
        };
        recyclerView.setAdapter(tagAdapter);
        LinearLayout linearLayout = (LinearLayout) binding.llHeader;
        int headerVisibility = View.GONE;
        // The test reduces to this: the header is visible if at least one of the title, subtitle
        // or tags is visible. With only a title shown it is VISIBLE; with all three GONE it stays
        // GONE.
        if ((!(textView.getVisibility() == View.VISIBLE) && !(textView2.getVisibility() == View.VISIBLE) && !(recyclerView.getVisibility() == View.VISIBLE)) == false) {
            headerVisibility = View.VISIBLE;
        }
        linearLayout.setVisibility(headerVisibility);
    }
}
