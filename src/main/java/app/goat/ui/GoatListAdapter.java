/*
 * Shows a paged list of goats as cards. The nested diff callback decides row identity and change
 * detection. onCreateViewHolder inflates a row binding. onBindViewHolder fills it from the goat at
 * that position: cover color and image, header, avatar, name, message count, function icon, status
 * badge and action label. A tap reaches the public listener through a GoatClickHandler, which
 * reads the listener at tap time, so the listener can be set or replaced after rows are bound;
 * while it is null, taps do nothing.
 */
package app.goat.ui;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PopularGoatItemBinding;

import app.text.ClickBinder;

import androidx.core.content.ContextCompat;

import images.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

import androidx.paging.PagingDataAdapter;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.goat.IGoat;

import kotlin.text.StringsKt;

import app.ui.goats.CoverColors;

public final class GoatListAdapter extends PagingDataAdapter {
    /**
     * Read on every tap rather than captured at bind time, so rows bound before it is assigned
     * still report taps once it is set.
     */
    public GoatSelectionListener listener;

    public interface GoatSelectionListener {
        void onGoatSelected(Goat goat);
    }

    /**
     * Two goats are the same row when their ids match, and unchanged only when the whole objects
     * are equal, so a goat edited in place keeps its row but is rebound with the new values.
     */
    public static final class GoatDiffCallback extends DiffUtil.ItemCallback<Goat> {
        @Override
        public final boolean areContentsTheSame(Goat oldItem, Goat newItem) {
            // Intrinsics.areEqual is null-safe, so two null values compare equal instead of
            // throwing.
            return Intrinsics.areEqual((Object) oldItem, (Object) newItem);
        }

        @Override
        public final boolean areItemsTheSame(Goat oldItem, Goat newItem) {
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    }

    public final class GoatViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so onBindViewHolder reaches the row's views directly without looking them up again.
         */
        public final PopularGoatItemBinding binding;

        public GoatViewHolder(PopularGoatItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public GoatListAdapter() {
        super(new GoatDiffCallback());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PopularGoatItemBinding inflate = PopularGoatItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new GoatViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GoatViewHolder holder = (GoatViewHolder) viewHolder;
        // PagingDataAdapter returns null for a placeholder that paging has not loaded yet, and
        // such a row is left untouched until it is bound again with a real goat.
        Goat goat = (Goat) getItem(position);
        if (goat != null) {
            PopularGoatItemBinding binding = holder.binding;
            CardView root = binding.root;
            // Each bind installs a new handler, so a recycled row reports the goat it now shows,
            // not the one it showed before.
            ClickBinder.bind(root, new GoatClickHandler(this, goat));
            Integer parsedColor = CoverColors.parseOrNull(goat.getCoverBgColor());
            CardView root2 = binding.root;
            int coverBgColor;
            // When parseOrNull yields nothing, the theme's default_goat_cover color is used; the
            // same resolved color later tints the action text and icon.
            if (parsedColor != null) {
                coverBgColor = parsedColor;
            } else {
                coverBgColor = ContextCompat.getColor(root2.getContext(), R.color.default_goat_cover);
            }
            root2.setCardBackgroundColor(coverBgColor);
            String coverImageUrl = goat.getCoverImageUrl();
            // A null or blank cover URL skips loading and clears the previous goat's background
            // image from a recycled row.
            if (coverImageUrl != null) {
                String it = StringsKt.isBlank(coverImageUrl) ? null : coverImageUrl;
                if (it != null) {
                    ImageView imageView = (ImageView) binding.ivGoatBg;
                    ImageLoader.load(imageView, it, R.drawable.bg_image_loading);
                }
            }
            if (coverImageUrl == null || StringsKt.isBlank(coverImageUrl)) {
                ImageLoader.clear(binding.ivGoatBg);
            }
            TextView textView = binding.tvHeader;
            String headerText = goat.getHeaderText();
            textView.setText(headerText);
            String shownHeaderText = goat.getHeaderText();
            // The header is shown only when it has non-blank text.
            textView.setVisibility(shownHeaderText != null && !StringsKt.isBlank(shownHeaderText) ? View.VISIBLE : View.GONE);
            ImageView imageView2 = binding.ivGoatAvatar;
            ImageLoader.load(imageView2, goat.getAvatarUrl(), R.drawable.bg_image_loading);
            ((TextView) binding.tvGoatName).setText(goat.getName());
            TextView textView2 = (TextView) binding.tvMessageCount;
            Integer messageCount = goat.getMessageCount();
            // A missing count is treated as zero, and any count below 10 shows a fixed string
            // instead of the number: 9 shows goat_msg_cnt_too_small, while 10 goes through
            // ImageLoader.formatCount.
            int count = messageCount != null ? messageCount : 0;
            textView2.setText(count < 10 ? root2.getResources().getString(R.string.goat_msg_cnt_too_small) : ImageLoader.formatCount(count));
            ((ImageView) binding.ivFunctionType).setImageResource(goat.getFunctionType() == IGoat.FunctionType.IMAGE ? R.drawable.ic_image : R.drawable.ic_chat);
            IGoat.Type type = goat.getType();
            // Every branch sets ivStatus visibility, so a recycled row never keeps the previous
            // goat's badge. DEFAULT shows the verified icon, and any type other than DEFAULT or
            // ORIGINAL hides it.
            if (type == IGoat.Type.DEFAULT) {
                ImageView imageView3 = (ImageView) binding.ivStatus;
                imageView3.setVisibility(View.VISIBLE);
                imageView3.setImageResource(R.drawable.ic_verified_account);
            } else if (type != IGoat.Type.ORIGINAL) {
                ((ImageView) binding.ivStatus).setVisibility(View.GONE);
            } else {
                ImageView imageView4 = (ImageView) binding.ivStatus;
                // The boosted badge shows only when isConfirmed is exactly TRUE; null or false
                // both hide it.
                imageView4.setVisibility(!Intrinsics.areEqual(goat.isConfirmed(), Boolean.TRUE) ? View.GONE : View.VISIBLE);
                imageView4.setImageResource(R.drawable.ic_boosted);
            }
            TextView textView3 = binding.tvAction;
            Resources resources = root2.getResources();
            IGoat.FunctionType functionType = goat.getFunctionType();
            // Image goats get the make_art label and every other function type gets open_chat,
            // matching the icon chosen for ivFunctionType above.
            String string = resources.getString(functionType == IGoat.FunctionType.IMAGE ? R.string.make_art : R.string.open_chat);
            textView3.setText(string);
            textView3.setTextColor(coverBgColor);
            // SRC_IN keeps the icon's shape but paints it entirely in the cover color.
            binding.ivActionIcon.setColorFilter(new PorterDuffColorFilter(coverBgColor, PorterDuff.Mode.SRC_IN));
        }
    }
}
