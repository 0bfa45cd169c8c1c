/*
 * Binds goat cards from the items list. onCreateViewHolder inflates a card binding, and
 * onBindViewHolder fills every part of it from the goat at that position and sets a click action
 * that reads the listener field later. GoatDiffCallback compares an old and a new list by id and
 * equality so the caller can dispatch minimal updates. The list and listener are public fields the
 * caller owns; the adapter never changes the list itself, so the caller must notify after each
 * change.
 */
package app.ui.goats;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import images.ImageLoader;
import app.text.ClickBinder;
import app.ui.binding.PopularGoatItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.goat.IGoat;

/**
 * Adapter for goat cards, backed by a plain list that the caller changes and diffs through
 * GoatDiffCallback.
 */
public final class PopularGoatAdapter extends RecyclerView.Adapter<PopularGoatAdapter.GoatViewHolder> {

    /**
     * Raw list whose items are cast to Goat when bound, so any other element type throws
     * ClassCastException.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Read when a card is clicked, not when it is bound, so it may be set or replaced after the
     * list is shown. Null makes clicks do nothing.
     */
    public OnGoatClickListener listener;

    /**
     * getItemViewType is not overridden, so there is one view type and every holder is a
     * GoatViewHolder over a popular goat card.
     */
    @Override
    public final GoatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        PopularGoatItemBinding binding = PopularGoatItemBinding.inflate(inflater, parent);
        return new GoatViewHolder(binding);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(GoatViewHolder holder, int position) {
        // position must be within items. A null element fails the not-null check below.
        Goat goat = (Goat) this.items.get(position);
        Intrinsics.checkNotNullParameter(goat, "goat");
        PopularGoatItemBinding binding = holder.binding;
        CardView root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "root");
        // A fresh click action is bound on every bind, so a recycled card always opens the goat
        // now shown and not an earlier one.
        ClickBinder.setOnClick(root, new PopularGoatClickAction(PopularGoatAdapter.this, goat));
        String coverBgColor = goat.getCoverBgColor();
        CardView cardView = binding.root;
        Integer parsedColor = CoverColors.parseOrNull(coverBgColor);
        // Falls back to the default cover color when the goat's color string does not parse or is
        // null.
        int coverColor = parsedColor != null ? parsedColor.intValue() : ContextCompat.getColor(cardView.getContext(), R.color.default_goat_cover);
        // The colour is applied on every bind, so a recycled card never keeps the previous goat's
        // colour.
        cardView.setCardBackgroundColor(coverColor);
        String coverImageUrl = goat.getCoverImageUrl();
        // Null and blank URLs are both treated as no cover, so a recycled view does not keep
        // the image it showed before.
        if (coverImageUrl != null) {
            if (StringsKt.isBlank(coverImageUrl)) {
                coverImageUrl = null;
            }
            if (coverImageUrl != null) {
                ImageView ivGoatBg = (ImageView) binding.ivGoatBg;
                Intrinsics.checkNotNullExpressionValue(ivGoatBg, "ivGoatBg");
                ImageLoader.load(ivGoatBg, coverImageUrl, R.drawable.bg_image_loading);
            }
        }
        if (coverImageUrl == null) {
            ImageLoader.clear(binding.ivGoatBg);
        }
        // The text is set before the visibility check, so a hidden header still holds the goat's
        // text.
        binding.tvHeader.setText(goat.getHeaderText());
        String header = goat.getHeaderText();
        boolean headerBlank = header == null || StringsKt.isBlank(header);
        TextView headerText = binding.tvHeader;
        // A null or blank header takes no space.
        headerText.setVisibility(headerBlank ^ true ? View.VISIBLE : View.GONE);
        ImageView ivGoatAvatar = binding.ivGoatAvatar;
        Intrinsics.checkNotNullExpressionValue(ivGoatAvatar, "ivGoatAvatar");
        // The avatar URL is passed on as returned, without the blank check that the cover gets.
        ImageLoader.load(ivGoatAvatar, goat.getAvatarUrl(), R.drawable.bg_image_loading);
        ((TextView) binding.tvGoatName).setText(goat.getName());
        TextView tvMsgCount = (TextView) binding.tvMessageCount;
        Integer anyCount = goat.getMessageCount();
        int cnt = anyCount != null ? anyCount.intValue() : 0;
        // Counts under 10 show a fixed string instead of the number, e.g. 7 shows that string and
        // 1500 goes through formatCount. A null count is treated as 0.
        tvMsgCount.setText(cnt < 10 ? cardView.getResources().getString(R.string.goat_msg_cnt_too_small) : ImageLoader.formatCount(cnt));
        ImageView ivFunctionType = (ImageView) binding.ivFunctionType;
        // Only IMAGE selects the image icon. Any other function type, null included, selects the
        // chat icon.
        ivFunctionType.setImageResource(goat.getFunctionType() == IGoat.FunctionType.IMAGE ? R.drawable.ic_image : R.drawable.ic_chat);
        IGoat.Type type = goat.getType();
        IGoat.Type type2 = IGoat.Type.DEFAULT;
        View imageView = binding.ivStatus;
        // Default goats show the verified badge, confirmed original goats the boosted badge
        if (type == type2) {
            ImageView ivStatus = (ImageView) imageView;
            Intrinsics.checkNotNullExpressionValue(ivStatus, "bind$lambda$6$lambda$3");
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.drawable.ic_verified_account);
        } else {
            if (goat.getType() == IGoat.Type.ORIGINAL) {
                ImageView ivStatus = (ImageView) imageView;
                Intrinsics.checkNotNullExpressionValue(ivStatus, "bind$lambda$6$lambda$4");
                // An ORIGINAL goat shows its badge only when isConfirmed is exactly TRUE, so null
                // counts as not confirmed.
                ivStatus.setVisibility(Intrinsics.areEqual(goat.isConfirmed(), Boolean.TRUE) ? View.VISIBLE : View.GONE);
                // The boosted icon is set even when hidden, so the view never holds the verified
                // icon of an earlier DEFAULT goat.
                ivStatus.setImageResource(R.drawable.ic_boosted);
            } else {
                ImageView ivStatus = (ImageView) imageView;
                Intrinsics.checkNotNullExpressionValue(ivStatus, "ivStatus");
                // Every branch sets the visibility, so a recycled view never keeps the badge of a
                // goat of another type.
                ivStatus.setVisibility(View.GONE);
            }
        }
        TextView tvStatus = binding.tvAction;
        // The label uses the same function-type test as the icon above, so an IMAGE goat shows
        // make_art and every other goat shows open_chat.
        tvStatus.setText(cardView.getResources().getString(goat.getFunctionType() == IGoat.FunctionType.IMAGE ? R.string.make_art : R.string.open_chat));
        // The action text and icon tint use the same color as the card, including the fallback.
        tvStatus.setTextColor(coverColor);
        // SRC_IN keeps only the icon's own shape and paints it in coverColor. For example, a card
        // on the fallback colour gets an icon in the default cover colour.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(coverColor, PorterDuff.Mode.SRC_IN);
        binding.ivActionIcon.setColorFilter(filter);
    }

    /**
     * Not static, so each holder keeps a reference to its adapter. The card root is the item view,
     * and the binding is kept for onBindViewHolder.
     */
    public final class GoatViewHolder extends RecyclerView.ViewHolder {

        public final PopularGoatItemBinding binding;

        public GoatViewHolder(PopularGoatItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Receives the goat of a tapped card. PopularGoatClickAction calls it.
     */
    public interface OnGoatClickListener {
        void onGoatClick(Goat goat);
    }

    /**
     * Diff for PopularGoatAdapter: the id decides identity and full equality decides content, so a
     * changed goat with the same id is rebound in place.
     */
    public static final class GoatDiffCallback extends DiffUtil.Callback {

        /**
         * Raw lists whose elements are cast to Goat when compared, so every element must be a
         * Goat.
         */
        public final List oldItems;
        public final List newItems;

        /**
         * Both lists are kept by reference. If items is passed as oldItems, it must not change
         * until DiffUtil has finished computing the diff.
         */
        public GoatDiffCallback(ArrayList oldItems, List newItems) {
            Intrinsics.checkNotNullParameter(oldItems, "oldItems");
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        /**
         * Called only for pairs whose ids matched. For example, a goat whose message count went
         * from 9 to 12 keeps its id but differs in content. Its card is rebound to show the
         * formatted count instead of the fixed under-10 string.
         */
        @Override
        public final boolean areContentsTheSame(int oldPos, int newPos) {
            return Intrinsics.areEqual((Goat) this.oldItems.get(oldPos), (Goat) this.newItems.get(newPos));
        }

        /**
         * Intrinsics.areEqual is null-safe, so two goats with null ids count as the same item.
         */
        @Override
        public final boolean areItemsTheSame(int oldPos, int newPos) {
            return Intrinsics.areEqual(((Goat) this.oldItems.get(oldPos)).getId(), ((Goat) this.newItems.get(newPos)).getId());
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

}
