/*
 * Groups the views of one AI search result row: a header with a favicon, title, subtitle, link,
 * image and a nested tag list. Unlike most bindings here it has no getRoot, so callers read
 * rootView directly. The constructor only copies references and never looks anything up, so the
 * code that builds it must supply views from one inflated row.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of one AI search result row (layout item_a_i_search_result), bound by app.search.ResultAdapter.
 */
public final class ItemAISearchResultBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView ivFavIcon;
    @NonNull
    public final LinearLayout llHeader;
    @NonNull
    public final RecyclerView rvTags;
    @NonNull
    public final TextView tvLink;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;

    public ItemAISearchResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull ImageView ivFavIcon,
            @NonNull LinearLayout llHeader, @NonNull RecyclerView rvTags, @NonNull TextView tvLink, @NonNull TextView tvSubtitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.ivFavIcon = ivFavIcon;
        this.llHeader = llHeader;
        this.rvTags = rvTags;
        this.tvLink = tvLink;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }
}
