/*
 * RecyclerView adapter that lists popular messages, with each row showing a favicon and the
 * message text. Observers fill the public messages list directly and then call
 * notifyDataSetChanged, and getItemCount reads the list's size. A row click runs a
 * PopularMessageClickAction, which forwards the bound message to the listener if one has been set.
 */
package ui.aibrowser;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import plus.adaptive.goatchat.databinding.ItemAIBrowserPopularMsgBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import images.ImageLoader;
import app.text.ClickBinder;
import app.feed.ViewInflater;

import java.util.ArrayList;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.goat.IGoat;

public final class PopularMessageAdapter extends RecyclerView.Adapter {

    /**
     * May stay null; clicks are then dropped by the click action.
     */
    public PopularMessageListener listener;
    /**
     * Raw list of IGoat.PopularMessage items, cleared and filled by callers rather than by the
     * adapter.
     */
    public final ArrayList messages = new ArrayList();

    public interface PopularMessageListener {
        void onPopularMessageClick(IGoat.PopularMessage message);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PopularMessageViewHolder messageHolder = (PopularMessageViewHolder) holder;
        IGoat.PopularMessage message = (IGoat.PopularMessage) messages.get(position);
        ItemAIBrowserPopularMsgBinding binding = messageHolder.binding;
        ConstraintLayout root = binding.getRoot();
        // A new click action is bound on every bind, so a recycled row reports the message it
        // currently shows.
        ClickBinder.bind(root, new PopularMessageClickAction(this, message));
        IGoat.PopularMessage.MetaData metaData = message.getMetaData();
        String favIconUrl;
        if (metaData != null) {
            favIconUrl = metaData.getFavIconUrl();
        } else {
            favIconUrl = null;
        }
        Object imageView = binding.ivFavIcon;
        // A missing metadata object or favicon URL falls back to the globe icon; otherwise the
        // loader is given the same icon to use as its fallback.
        if (favIconUrl == null) {
            ((ImageView) imageView).setImageResource(R.drawable.ic_globe);
        } else {
            ImageView ivFavIcon = (ImageView) imageView;
            ImageLoader.load(ivFavIcon, favIconUrl, R.drawable.ic_globe);
        }
        ((TextView) binding.tvMessage).setText(message.getMessage());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row layout without attaching it to the parent.
        View view = ViewInflater.inflate(parent, "parent", R.layout.item_a_i_browser_popular_msg, parent, false);
        // i tracks the id being looked up, so the exception below names the first required child
        // that is missing.
        int i = R.id.iv_browser;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_browser);
        if (imageView != null) {
            i = R.id.iv_fav_icon;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_fav_icon);
            if (imageView2 != null) {
                i = R.id.tv_message;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_message);
                if (textView != null) {
                    ItemAIBrowserPopularMsgBinding binding = new ItemAIBrowserPopularMsgBinding((ConstraintLayout) view, imageView, imageView2, textView);
                    return new PopularMessageViewHolder(binding);
                }
            }
        }
        // Reached only when one of the three required children is absent from the inflated row.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        return messages.size();
    }

    /**
     * Keeps the row's view binding so onBindViewHolder can reach the favicon and text views
     * directly.
     */
    public final class PopularMessageViewHolder extends RecyclerView.ViewHolder {

        public final ItemAIBrowserPopularMsgBinding binding;

        public PopularMessageViewHolder(ItemAIBrowserPopularMsgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
