/*
 * Shows goat sample cards in a RecyclerView from the shared samples list, which both getItemCount
 * and onBindViewHolder index by position. onCreateViewHolder inflates the card layout, requires
 * every needed child view, and wraps them in a GoatItemBinding held by GoatViewHolder, whose
 * constructor sets up a horizontal tag list once per holder. onBindViewHolder then fills that card
 * from the sample at the position: background color, cover and avatar images, texts, counts,
 * badges and a fresh TagAdapter for the sample's tags. GoatDiffCallback lets DiffUtil compare an
 * old and a new sample list by id and by full equality.
 */
package goat.list;

import android.view.ViewGroup;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.ViewInflater;
import app.text.ClickBinder;
import app.ui.binding.GoatItemBinding;
import app.ui.binding.GoatTagItemBinding;


import decorations.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.goat.GoatSample;
import plus.adaptive.bridelin.data.model.goat.IGoat;


import images.ImageLoader;

import android.graphics.Color;
import androidx.viewbinding.ViewBindings;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;

public final class GoatSampleAdapter extends RecyclerView.Adapter {
    /**
     * Positions map directly onto this list, so any change to it must be followed by the matching
     * RecyclerView notification before the next bind, or a bind may read a stale or out-of-range
     * position.
     */
    public final ArrayList<GoatSample> samples = new ArrayList<>();

    /**
     * Inner class, so each holder keeps a reference to the enclosing adapter as well as the card
     * binding.
     */
    public final class GoatViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_INT = 0;

        public final GoatItemBinding binding;

        public GoatViewHolder(GoatItemBinding goatItemBinding) {
            super(goatItemBinding.root);
            this.binding = goatItemBinding;
            // The tag list is configured here, once per holder, rather than in onBindViewHolder,
            // because item decorations accumulate and adding one on every bind would stack the
            // spacing.
            RecyclerView recyclerView = (RecyclerView) goatItemBinding.rvTags;
            recyclerView.getContext();
            // Orientation 0 is LinearLayoutManager.HORIZONTAL and false keeps normal order, so
            // tags scroll sideways left to right.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
            // Unit 1 is COMPLEX_UNIT_DIP, so 4dp becomes pixels for the current density; at
            // density 2.0 that is 8px, and at 2.625 the 10.5 is truncated to 10 by the int cast.
            recyclerView.addItemDecoration(new SpaceItemDecoration((int) TypedValue.applyDimension(1, 4.0f, recyclerView.getResources().getDisplayMetrics())));
        }
    }

    /**
     * Lets DiffUtil treat a sample with the same id but edited fields as a change of one row
     * rather than a removal and an insertion.
     */
    public static final class GoatDiffCallback extends DiffUtil.Callback {
        public final List<GoatSample> newItems;
        public final List<GoatSample> oldItems;

        /**
         * The old list is null-checked here but the new list is not.
         */
        public GoatDiffCallback(ArrayList arrayList, List list) {
            Intrinsics.checkNotNullParameter(arrayList, "oldItems");
            this.oldItems = arrayList;
            this.newItems = list;
        }

        @Override
        public final boolean areContentsTheSame(int i, int i2) {
            // Compares whole samples through GoatSample.equals via the null-safe
            // Intrinsics.areEqual, so two null entries count as equal.
            return Intrinsics.areEqual(this.oldItems.get(i), this.newItems.get(i2));
        }

        @Override
        public final boolean areItemsTheSame(int i, int i2) {
            GoatSample goatSample = this.oldItems.get(i);
            GoatSample goatSample2 = this.newItems.get(i2);
            // Ids are compared null-safely, so two samples whose ids are both null are treated as
            // the same item.
            return Intrinsics.areEqual(goatSample.getId(), goatSample2.getId());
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
     * Adapter for one card's tag chips; onBindViewHolder of the outer adapter creates a new one on
     * every bind and hands it that sample's tag list, which is kept by reference.
     */
    public static final class TagAdapter extends RecyclerView.Adapter {
        public final List<String> tags;
        /**
         * Read at click time by TagClickAction rather than at bind time, so assigning it after the
         * chips are bound still takes effect.
         */
        public OnTagClickListener clickListener = null;

        public final class TagViewHolder extends RecyclerView.ViewHolder {
            public final GoatTagItemBinding binding;

            public TagViewHolder(GoatTagItemBinding goatTagItemBinding) {
                super(goatTagItemBinding.root);
                this.binding = goatTagItemBinding;
            }
        }

        /**
         * Declares no methods, so a listener carries no callback of its own and TagClickAction can
         * only test whether one is set.
         */
        public interface OnTagClickListener {
        }

        public TagAdapter(List<String> list) {
            this.tags = list;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            TagViewHolder tagViewHolder = (TagViewHolder) viewHolder;
            String str = this.tags.get(i);
            // Fails with an exception if the tag list holds a null entry, before any view is
            // touched.
            Intrinsics.checkNotNullParameter(str, "item");
            TextView textView = tagViewHolder.binding.root;
            Intrinsics.checkNotNullExpressionValue(textView, "bind$lambda$0");
            // The action captures this adapter and the tag string, so the listener is looked up
            // when the chip is clicked.
            ClickBinder.bind(textView, new TagClickAction(this, str));
            // Each tag is shown with a leading hash, for example cats becomes #cats.
            textView.setText("#".concat(str));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
            // The view is inflated without attaching, leaving RecyclerView to add it; the layout's
            // root has to be a TextView, as the cast below assumes.
            View inflate = ViewInflater.inflate(recyclerView, "parent", R.layout.item_my_a_i_example_tag, recyclerView, false);
            // A null root stops here with the view name in the message instead of failing later
            // inside the binding.
            if (inflate == null) {
                throw new NullPointerException("rootView");
            }
            return new TagViewHolder(new GoatTagItemBinding((TextView) inflate, 2));
        }

        @Override
        public final int getItemCount() {
            return this.tags.size();
        }
    }

    /**
     * Because holders are recycled, each visibility-dependent view is set explicitly on every
     * branch, shown or hidden, so nothing left by a previously bound sample stays on screen.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        GoatViewHolder goatViewHolder = (GoatViewHolder) viewHolder;
        final GoatSample goatSample = this.samples.get(i);
        Intrinsics.checkNotNullParameter(goatSample, "goat");
        GoatItemBinding binding = goatViewHolder.binding;
        CardView cardView = binding.root;
        Intrinsics.checkNotNullExpressionValue(cardView, "root");
        // The card's click action is rebuilt for each bind with this adapter and the current
        // sample.
        ClickBinder.bind(cardView, new GoatClickAction(this, goatSample));
        Integer integerParseColor;
        // A null or unparseable color string, for example #GG0000, falls back to the
        // default_goat_cover resource color; a valid #RRGGBB or #AARRGGBB string is used as given.
        try {
            integerParseColor = Color.parseColor(goatSample.getCoverBgColor());
        } catch (IllegalArgumentException | NullPointerException e) {
            integerParseColor = null;
        }
        CardView cardView2 = binding.root;
        cardView2.setCardBackgroundColor(integerParseColor != null ? integerParseColor.intValue() : ContextCompat.getColor(cardView2.getContext(), R.color.default_goat_cover));
        String coverImageUrl = goatSample.getCoverImageUrl();
        // A null or blank cover URL skips loading and clears the cover image left by a
        // previous bind.
        if (coverImageUrl != null && !StringsKt.isBlank(coverImageUrl)) {
            ImageView imageView = binding.ivGoatBg;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivGoatBg");
            ImageLoader.load(imageView, coverImageUrl, R.drawable.bg_image_loading);
        } else {
            ImageLoader.clear(binding.ivGoatBg);
        }
        TextView textView = (TextView) binding.tvHeader;
        textView.setText(goatSample.getHeaderText());
        String headerText = goatSample.getHeaderText();
        // The header is shown only when the text is
        // non-null and not blank.
        textView.setVisibility((headerText == null || StringsKt.isBlank(headerText)) ^ true ? View.VISIBLE : View.GONE);
        // Unlike the cover, the avatar URL is passed to ImageLoader even when it is null or blank.
        ImageView imageView2 = binding.ivGoatAvatar;
        Intrinsics.checkNotNullExpressionValue(imageView2, "ivGoatAvatar");
        String avatarUrl = goatSample.getAvatarUrl();
        // i2 stays 0 and serves both as View.VISIBLE in the visibility calls below and as the
        // default for a null count.
        int i2 = 0;
        ImageLoader.load(imageView2, avatarUrl, R.drawable.bg_image_loading);
        binding.tvGoatName.setText(goatSample.getName());
        ((TextView) binding.tvGoatNickname).setText("@" + goatSample.getNickname());
        TextView textView2 = (TextView) binding.tvUserCnt;
        Integer userCount = goatSample.getUserCount();
        // A null user count is shown as formatCount(0).
        textView2.setText(ImageLoader.formatCount(userCount != null ? userCount.intValue() : i2));
        TextView textView3 = (TextView) binding.tvMsgCnt;
        Integer messageCount = goatSample.getMessageCount();
        int iIntValue = messageCount != null ? messageCount.intValue() : i2;
        // Counts below 10, including a null count taken as 0, show the fixed
        // goat_msg_cnt_too_small string instead of a number; for example 7 shows that string while
        // 12 shows formatCount(12).
        textView3.setText(iIntValue < 10 ? cardView2.getResources().getString(R.string.goat_msg_cnt_too_small) : ImageLoader.formatCount(iIntValue));
        ((ImageView) binding.ivAiBadge).setImageResource(goatSample.getFunctionType() == IGoat.FunctionType.IMAGE ? R.drawable.ic_image : R.drawable.ic_chat);
        RecyclerView recyclerView = (RecyclerView) binding.rvTags;
        // A null tag list becomes an empty list so the visibility check and TagAdapter never
        // receive null.
        List tags = goatSample.getTags();
        if (tags == null) {
            tags = CollectionsKt.emptyList();
        }
        Intrinsics.checkNotNullExpressionValue(recyclerView, "bind$lambda$8$lambda$5");
        // With no tags the row is GONE and takes no space; otherwise i2, which is 0, makes it
        // VISIBLE.
        recyclerView.setVisibility(true ^ tags.isEmpty() ? i2 : View.GONE);
        // A new adapter per bind replaces the previous sample's tags when this holder is recycled.
        TagAdapter tagAdapter = new TagAdapter(tags);
        // A tag click does nothing.
        tagAdapter.clickListener = new TagAdapter.OnTagClickListener() {
        };
        recyclerView.setAdapter(tagAdapter);
        // Status icon by type: DEFAULT shows the verified icon, ORIGINAL shows the boosted icon
        // only when isConfirmed is TRUE, and any other type, null included, hides the icon.
        IGoat.Type type = goatSample.getType();
        ImageView imageView3 = (ImageView) binding.ivStatus;
        if (type != IGoat.Type.DEFAULT) {
            if (type == IGoat.Type.ORIGINAL) {
                Intrinsics.checkNotNullExpressionValue(imageView3, "bind$lambda$8$lambda$7");
                Boolean boolIsConfirmed = goatSample.isConfirmed();
                // Comparing against Boolean.TRUE makes a null isConfirmed behave as false, so the
                // icon is hidden.
                if (!Intrinsics.areEqual(boolIsConfirmed, Boolean.TRUE)) {
                    i2 = View.GONE;
                }
                imageView3.setVisibility(i2);
                imageView3.setImageResource(R.drawable.ic_boosted_filled);
                // Returns early so the DEFAULT branch at the end does not overwrite the visibility
                // and icon just set.
                return;
            }
            Intrinsics.checkNotNullExpressionValue(imageView3, "ivStatus");
            imageView3.setVisibility(View.GONE);
            Unit unit2 = Unit.INSTANCE;
            return;
        }
        Intrinsics.checkNotNullExpressionValue(imageView3, "bind$lambda$8$lambda$6");
        imageView3.setVisibility(View.VISIBLE);
        imageView3.setImageResource(R.drawable.ic_verified_account_filled);
    }

    /**
     * Every required child id is checked in a fixed order, and the first one missing aborts
     * creation with its resource name.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View inflate = ViewInflater.inflate(recyclerView, "parent", R.layout.item_my_a_i_example, recyclerView, false);
        // i2 is updated to each id just before its lookup, so whenever a lookup returns null, i2
        // already names the missing view for the exception at the end.
        int i2 = R.id.cl_footer;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_footer);
        if (constraintLayout != null) {
            i2 = R.id.cl_goat_stats;
            // cl_goat_stats, cl_iv_goat_avatar and tv_example_badge must exist in the layout even
            // though they are not passed into the binding.
            if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_goat_stats) != null) {
                i2 = R.id.cl_iv_goat_avatar;
                if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_iv_goat_avatar) != null) {
                    i2 = R.id.cl_nickname;
                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_nickname);
                    if (constraintLayout4 != null) {
                        i2 = R.id.cv_iv_goat_avatar;
                        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.cv_iv_goat_avatar);
                        if (cardView != null) {
                            i2 = R.id.iv_a_i_badge;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_a_i_badge);
                            if (imageView != null) {
                                i2 = R.id.iv_goat_avatar;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_goat_avatar);
                                if (imageView2 != null) {
                                    i2 = R.id.iv_goat_bg;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_goat_bg);
                                    if (imageView3 != null) {
                                        i2 = R.id.iv_msg_cnt;
                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_msg_cnt);
                                        if (imageView4 != null) {
                                            i2 = R.id.iv_status;
                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_status);
                                            if (imageView5 != null) {
                                                i2 = R.id.ll_msg_cnt;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_msg_cnt);
                                                if (linearLayout != null) {
                                                    i2 = R.id.ll_user_cnt;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_user_cnt);
                                                    if (linearLayout2 != null) {
                                                        i2 = R.id.rv_tags;
                                                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_tags);
                                                        if (recyclerView2 != null) {
                                                            i2 = R.id.tv_example_badge;
                                                            if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_example_badge) != null) {
                                                                i2 = R.id.tv_goat_name;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_goat_name);
                                                                if (textView2 != null) {
                                                                    i2 = R.id.tv_goat_nickname;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_goat_nickname);
                                                                    if (textView3 != null) {
                                                                        i2 = R.id.tv_header;
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_header);
                                                                        if (textView4 != null) {
                                                                            i2 = R.id.tv_msg_cnt;
                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_msg_cnt);
                                                                            if (textView5 != null) {
                                                                                i2 = R.id.tv_user_cnt;
                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_user_cnt);
                                                                                if (textView6 != null) {
                                                                                    // Reached only when all lookups succeed; the root
                                                                                    // itself is cast to CardView, so the layout's root
                                                                                    // has to be one.
                                                                                    return new GoatViewHolder(new GoatItemBinding((CardView) inflate, constraintLayout, constraintLayout4, cardView, imageView, imageView2, imageView3, imageView4, imageView5, linearLayout, linearLayout2, recyclerView2, textView2, textView3, textView4, textView5, textView6));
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
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into a package:type/entry name such as the
        // tv_header entry for the message.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        return this.samples.size();
    }
}
