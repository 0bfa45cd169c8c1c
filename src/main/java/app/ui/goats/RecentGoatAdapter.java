/*
 * Shows a paged list of recent goats, each row with an avatar image and an "@"-prefixed nickname,
 * and passes a row tap to an optional listener. The paging adapter fetches items by position and
 * diffs new pages with the nested callback. That callback matches rows by id and rebinds them when
 * the whole object differs. onCreateViewHolder inflates the row and checks its three child views.
 * onBindViewHolder then fills them and attaches a RecentGoatClickAction holding this adapter and
 * the goat, and the action reads the listener field only at tap time.
 */
package app.ui.goats;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import images.ImageLoader;
import app.text.ClickBinder;
import app.feed.ViewInflater;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.RecentGoatBinding;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.goat.RecentGoat;
import androidx.viewbinding.ViewBindings;

public final class RecentGoatAdapter extends PagingDataAdapter<RecentGoat, RecentGoatAdapter.RecentGoatViewHolder> {

    /**
     * Read on each tap by RecentGoatClickAction, so it may be set or replaced after rows are
     * bound; null makes taps do nothing.
     */
    public OnRecentGoatClickListener listener;

    @Override
    public final void onBindViewHolder(RecentGoatViewHolder holder, int position) {
        // getItem can return null for a position whose page is not loaded yet; in that case the
        // row is left untouched.
        RecentGoat goat = (RecentGoat) getItem(position);
        if (goat != null) {
            RecentGoatBinding binding = holder.binding;
            ConstraintLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "root");
            // A new click action is attached on every bind, so a recycled row reports the goat now
            // at its position rather than the one it showed before.
            ClickBinder.setOnClick(root, new RecentGoatClickAction(this, goat));
            ImageView ivGoatAvatar = (ImageView) binding.ivGoatAvatar;
            Intrinsics.checkNotNullExpressionValue(ivGoatAvatar, "ivGoatAvatar");
            ImageLoader.load(ivGoatAvatar, goat.getAvatarUrl(), R.drawable.bg_image_loading);
            ((TextView) binding.tvGoatName).setText("@" + goat.getNickname());
        }
    }

    /**
     * The child views are checked in order: cl_image, iv_goat_avatar, tv_goat_name. A holder is
     * returned only when all three are found.
     */
    @Override
    public final RecentGoatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View v = ViewInflater.inflate(parent, R.layout.item_recent_goat, parent, false);
        // i always holds the id being looked up, so if tv_goat_name is absent the thrown
        // NullPointerException names that resource rather than an earlier one.
        int i = R.id.cl_image;
        ConstraintLayout clImage = (ConstraintLayout) ViewBindings.findChildViewById(v, i);
        if (clImage != null) {
            i = R.id.iv_goat_avatar;
            ImageView ivGoatAvatar = (ImageView) ViewBindings.findChildViewById(v, i);
            if (ivGoatAvatar != null) {
                i = R.id.tv_goat_name;
                TextView textView = (TextView) ViewBindings.findChildViewById(v, i);
                if (textView != null) {
                    return new RecentGoatViewHolder(new RecentGoatBinding((ConstraintLayout) v, clImage, ivGoatAvatar, textView));
                }
            }
        }
        String msg = "Missing required view with ID: ";
        String id = v.getResources().getResourceName(i);
        throw new NullPointerException(msg + id);
    }


    public RecentGoatAdapter() {
        super(new RecentGoatDiffCallback());
    }

    /**
     * Keeps the binding so onBindViewHolder reaches the child views without looking them up again.
     */
    public final class RecentGoatViewHolder extends RecyclerView.ViewHolder {

        public final RecentGoatBinding binding;

        public RecentGoatViewHolder(RecentGoatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnRecentGoatClickListener {
        void onRecentGoatClick(RecentGoat goat);
    }

    /**
     * Items arrive as Object and are cast to RecentGoat, so a null item fails at the not-null
     * check.
     */
    public static final class RecentGoatDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            RecentGoat oldItem2 = (RecentGoat) oldItem;
            RecentGoat newItem2 = (RecentGoat) newItem;
            Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
            Intrinsics.checkNotNullParameter(newItem2, "newItem");
            // Full equality decides whether a row already matched by id must be redrawn, for
            // example after a nickname change.
            return Intrinsics.areEqual(oldItem2, newItem2);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            RecentGoat oldItem2 = (RecentGoat) oldItem;
            RecentGoat newItem2 = (RecentGoat) newItem;
            Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
            Intrinsics.checkNotNullParameter(newItem2, "newItem");
            // An equal id means the same row even if the name or avatar changed, so that row is
            // updated in place rather than removed and inserted.
            return Intrinsics.areEqual(oldItem2.getId(), newItem2.getId());
        }
    }
}
