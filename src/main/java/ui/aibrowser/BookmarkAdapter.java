/*
 * Shows a list of browser bookmarks as rows, each with a favicon, a name and a URL.
 * onCreateViewHolder inflates the suggestion row layout and checks that its required children
 * exist before wrapping them in a MessageRowBinding. onBindViewHolder fills one row from the
 * bookmarks list at the given position. Row clicks go through a BookmarkClickAction, which hands
 * the bookmark to whatever listener is set on the adapter when the click happens.
 */
package ui.aibrowser;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.ViewInflater;
import images.ImageLoader;
import app.text.ClickBinder;
import app.ui.binding.MessageRowBinding;


import java.util.ArrayList;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;
import plus.adaptive.bridelin.data.model.browser.WebPageType;

public final class BookmarkAdapter extends RecyclerView.Adapter {
    /**
     * Backing list read by getItemCount and onBindViewHolder; positions index straight into it, so
     * it must hold only AIBrowserBookmark objects.
     */
    public final ArrayList bookmarks = new ArrayList<>();
    /**
     * Null until assigned; it is read on each click rather than at bind time, so it can be set or
     * replaced after rows are bound.
     */
    public BookmarkClickListener listener;

    public interface BookmarkClickListener {
        void onBookmarkClick(AIBrowserBookmark bookmark);
    }

    public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public final MessageRowBinding binding;

        public BookmarkViewHolder(MessageRowBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @Override
    public final int getItemCount() {
        return this.bookmarks.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, "parent", R.layout.item_a_i_browser_web_page_suggestion, parent, false);
        // id of the first child view that is missing
        int missingId = R.id.iv_icon;
        // The four children are checked in order iv_icon, iv_suggestion, tv_subtitle, tv_title,
        // and missingId moves forward before each check; if tv_subtitle is absent, for example,
        // the exception names tv_subtitle. iv_suggestion must exist but is not kept in the
        // binding.
        ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
        if (ivIcon != null) {
            missingId = R.id.iv_suggestion;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_suggestion) != null) {
                missingId = R.id.tv_subtitle;
                TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_subtitle);
                if (tvSubtitle != null) {
                    missingId = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (tvTitle != null) {
                        MessageRowBinding binding = new MessageRowBinding((LinearLayout) view, ivIcon, tvSubtitle, tvTitle, 0);
                        return new BookmarkViewHolder(binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BookmarkViewHolder holder = (BookmarkViewHolder) viewHolder;
        AIBrowserBookmark bookmark = (AIBrowserBookmark) this.bookmarks.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookmark, "bookmark");
        MessageRowBinding binding = holder.binding;
        LinearLayout root = binding.root;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "root");
        ClickBinder.bindClick(root, new BookmarkClickAction(BookmarkAdapter.this, bookmark));
        // The favicon address is built by formatting the url_a_i_browser_fav_icon string resource
        // with the bookmark URL.
        String uri = binding.root.getResources().getString(R.string.url_a_i_browser_fav_icon, bookmark.getUrl());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "root.resources\n         \u2026r_fav_icon, bookmark.url)");
        // FILE bookmarks fall back to ic_file and every other type to ic_globe; ImageLoader
        // receives this as the default image.
        int defaultImage = bookmark.getType() == WebPageType.FILE ? R.drawable.ic_file : R.drawable.ic_globe;
        ImageView ivIcon = binding.icon;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivIcon, "ivIcon");
        ImageLoader.load(ivIcon, uri, defaultImage);
        binding.secondaryText.setText(bookmark.getName());
        binding.primaryText.setText(bookmark.getUrl());
    }
}
