/*
 * Binds goat cards from the goats list, and each card carries a small horizontal list of tags.
 * onCreateViewHolder inflates the card layout and finds every required child before building a
 * TopRatedGoatBinding; the holder then sets up the tag list once. onBindViewHolder fills colours,
 * images, texts, counts, the status badge and a fresh TagAdapter from the goat at that position.
 * Tag taps are forwarded to the OnGoatClickListener as a tap on the card's goat. GoatDiffCallback
 * lets the caller diff an old and a new list by id and equality.
 */
package app.ui.goats;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ClickBinder;
import androidx.core.content.ContextCompat;
import app.ui.binding.TopRatedGoatBinding;
import app.ui.binding.TopRatedGoatTagItemBinding;
import decorations.SpaceItemDecoration;
import app.feed.ViewInflater;
import images.ImageLoader;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.goat.GoatXTag;
import plus.adaptive.bridelin.data.model.goat.IGoat;
import androidx.viewbinding.ViewBindings;

/**
 * Adapter for the goat cards. The caller fills goats and sets listener; nothing here copies the
 * list, so changes to goats must be followed by a notify call or a DiffUtil result dispatched with
 * GoatDiffCallback.
 */
public final class TopRatedGoatAdapter extends RecyclerView.Adapter {
    /**
     * Its size must match what the RecyclerView was last notified of, since getItemCount and
     * onBindViewHolder read it directly.
     */
    public final ArrayList<Goat> goats = new ArrayList<>();

    /**
     * The tag-click lambda reads this at the moment of the tap, so it can be set after cards are
     * bound. Null makes tag taps do nothing.
     */
    public OnGoatClickListener listener;

    /**
     * Compares two goat lists for DiffUtil. oldItems is typed as the adapter's ArrayList, so it is
     * meant to be handed the current goats before they are replaced.
     */
    public static final class GoatDiffCallback extends DiffUtil.Callback {
        public final List<Goat> oldItems;

        public final List<Goat> newItems;

        /**
         * Both lists are held by reference. If goats is passed as oldItems, it must stay unchanged
         * until the diff has been computed; only then should it be replaced and the result
         * dispatched.
         */
        public GoatDiffCallback(ArrayList<Goat> oldItems,
                                List<Goat> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public final int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public final int getNewListSize() {
            return newItems.size();
        }

        /**
         * Identity is the goat id alone, so a goat whose fields changed keeps its row and is only
         * rebound. Two goats with the same id in one list would confuse the diff.
         */
        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            Goat oldGoat = oldItems.get(oldItemPosition);
            Goat newGoat = newItems.get(newItemPosition);

            // Null ids compare equal under Intrinsics.areEqual, so two goats without ids count as
            // the same item.
            return Intrinsics.areEqual(oldGoat.getId(), newGoat.getId());
        }

        /**
         * Relies on Goat equality; with identity equality every row would count as changed and be
         * rebound on each diff.
         */
        @Override
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Intrinsics.areEqual is null-safe and otherwise calls Goat.equals. For example, a
            // goat with the same id whose user count goes from 120 to 121 counts as changed, and
            // only that card is rebound.
            return Intrinsics.areEqual(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
        }
    }

    /**
     * Holds one goat card. The tag list's layout manager and spacing are set up once here, not on
     * bind, because adding the decoration on every bind would stack the 4dp gaps.
     */
    public final class GoatViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_LAYOUT = 0;

        public final TopRatedGoatBinding binding;

        public GoatViewHolder(TopRatedGoatBinding binding) {
            super(binding.rootView);

            this.binding = binding;

            RecyclerView rvTags = this.binding.rvTags;

            Context context = rvTags.getContext();
            // Horizontal and not reversed, so tags are laid out from start to end in list order.
            rvTags.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

            // 4dp is converted to pixels for the current display density, e.g. 4dp becomes 12px at
            // density 3.0.
            rvTags.addItemDecoration(new SpaceItemDecoration((int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 4F, rvTags.getResources().getDisplayMetrics())));
        }
    }

    /**
     * Horizontal list of a goat's tags, built anew for each bind of a goat card.
     */
    public static final class TagAdapter extends RecyclerView.Adapter {
        /**
         * The goat's tag list as passed, or the shared empty list when the goat had none. It is
         * not copied.
         */
        public final List<GoatXTag> tags;

        /**
         * The outer onBindViewHolder sets this right after construction. The click action receives
         * this adapter rather than the listener itself.
         */
        public TagClickListener listener;

        public TagAdapter(List<GoatXTag> tags) {
            this.tags = tags;
        }

        /**
         * Not static, so each holder references its TagAdapter.
         */
        public final class TagViewHolder extends RecyclerView.ViewHolder {
            public final TopRatedGoatTagItemBinding binding;

            public TagViewHolder(TopRatedGoatTagItemBinding binding) {
                super(binding.root);

                this.binding = binding;
            }
        }

        @Override
        public final int getItemCount() {
            return tags.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The tag layout's root must be the TextView itself, since the binding casts the root
            // to TextView.
            View view = ViewInflater.inflate(parent, "parent", R.layout.item_top_rated_goat_tag, parent, false);
            // A null inflate result fails here, before the cast to TextView.
            if (view == null) {
                throw new NullPointerException("rootView");
            }
            TopRatedGoatTagItemBinding binding = new TopRatedGoatTagItemBinding((TextView) view);

            return new TagViewHolder(binding);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The cast holds because onCreateViewHolder only ever returns a TagViewHolder.
            TagViewHolder holder = (TagViewHolder) viewHolder;

            // tags comes from the goat and is not copied, so the goat's list must not change while
            // this adapter shows it.
            GoatXTag item = tags.get(position);

            TextView root = holder.binding.root;

            // A new click action is bound each time, so a recycled chip acts for the tag it now
            // shows.
            ClickBinder.setOnClick(root, new TopRatedTagClickAction(this, item));

            // Each tag shows as its title after a "#", e.g. "#music".
            root.setText("#" + item.getTag().getTitle());
        }

        /**
         * The lambda set in the outer onBindViewHolder passes on the card's goat instead of the
         * tag it receives.
         */
        public interface TagClickListener {
            void onTagClick(GoatXTag tag);
        }
    }

    /**
     * Receives a goat; tag taps arrive here as the goat of their card.
     */
    public interface OnGoatClickListener {
        void onGoatClick(Goat goat);
    }

    @Override
    public final int getItemCount() {
        return goats.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each required child is looked up in turn, and missingId always names the one being
        // checked, so if any is absent the exception names the first missing ID. Views checked
        // only for presence are still required by the layout even though the binding does not keep
        // them.
        View view = ViewInflater.inflate(parent, "parent", R.layout.item_top_rated_goat, parent, false);
        // For example, if cl_footer and cl_goat_stats are found but cl_iv_goat_avatar is not,
        // missingId ends as cl_iv_goat_avatar and the exception names that resource.
        int missingId = R.id.cl_footer;
        if (ViewBindings.findChildViewById(view, R.id.cl_footer) != null) {
            missingId = R.id.cl_goat_stats;
            if (ViewBindings.findChildViewById(view, R.id.cl_goat_stats) != null) {
                missingId = R.id.cl_iv_goat_avatar;
                if (ViewBindings.findChildViewById(view, R.id.cl_iv_goat_avatar) != null) {
                    missingId = R.id.cl_nickname;
                    if (ViewBindings.findChildViewById(view, R.id.cl_nickname) != null) {
                        missingId = R.id.cv_iv_goat_avatar;
                        if (ViewBindings.findChildViewById(view, R.id.cv_iv_goat_avatar) != null) {
                            missingId = R.id.iv_a_i_badge;
                            if (ViewBindings.findChildViewById(view, R.id.iv_a_i_badge) != null) {
                                missingId = R.id.iv_goat_avatar;
                                // From here on, each found view is cast to the type the binding
                                // needs, so the layout must use those types for these ids.
                                ImageView ivGoatAvatar = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_goat_avatar);
                                if (ivGoatAvatar != null) {
                                    missingId = R.id.iv_goat_bg;
                                    ImageView ivGoatBg = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_goat_bg);
                                    if (ivGoatBg != null) {
                                        missingId = R.id.iv_msg_cnt;
                                        ImageView ivMsgCnt = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_msg_cnt);
                                        if (ivMsgCnt != null) {
                                            missingId = R.id.iv_status;
                                            ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_status);
                                            if (ivStatus != null) {
                                                missingId = R.id.ll_msg_cnt;
                                                if (ViewBindings.findChildViewById(view, R.id.ll_msg_cnt) != null) {
                                                    missingId = R.id.ll_user_cnt;
                                                    if (ViewBindings.findChildViewById(view, R.id.ll_user_cnt) != null) {
                                                        missingId = R.id.rv_tags;
                                                        RecyclerView rvTags = (RecyclerView) ViewBindings.findChildViewById(view,
                                                                R.id.rv_tags);
                                                        if (rvTags != null) {
                                                            missingId = R.id.tv_goat_name;
                                                            TextView tvGoatName = (TextView) ViewBindings.findChildViewById(view,
                                                                    R.id.tv_goat_name);
                                                            if (tvGoatName != null) {
                                                                missingId = R.id.tv_goat_nickname;
                                                                TextView tvGoatNickname = (TextView) ViewBindings.findChildViewById(view,
                                                                        R.id.tv_goat_nickname);
                                                                if (tvGoatNickname != null) {
                                                                    missingId = R.id.tv_header;
                                                                    TextView tvHeader = (TextView) ViewBindings.findChildViewById(view,
                                                                            R.id.tv_header);
                                                                    if (tvHeader != null) {
                                                                        missingId = R.id.tv_msg_cnt;
                                                                        TextView tvMsgCnt = (TextView) ViewBindings.findChildViewById(view,
                                                                                R.id.tv_msg_cnt);
                                                                        if (tvMsgCnt != null) {
                                                                            missingId = R.id.tv_user_cnt;
                                                                            TextView tvUserCnt = (TextView) ViewBindings.findChildViewById(view,
                                                                                    R.id.tv_user_cnt);
                                                                            if (tvUserCnt != null) {
                                                                                // The inflated root is cast here, so it must be a
                                                                                // CardView.
                                                                                TopRatedGoatBinding binding = new TopRatedGoatBinding((CardView) view,
                                                                                        ivGoatAvatar, ivGoatBg, ivMsgCnt, ivStatus, rvTags,
                                                                                        tvGoatName, tvGoatNickname, tvHeader, tvMsgCnt,
                                                                                        tvUserCnt);

                                                                                return new GoatViewHolder(binding);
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
        // Reached only when some required child was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        // getResourceName returns the package:type/name form of the id, which is appended to the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because getItemViewType is not overridden and onCreateViewHolder only
        // makes GoatViewHolder.
        GoatViewHolder holder = (GoatViewHolder) viewHolder;

        // position comes from the RecyclerView and must be within goats. A stale size makes
        // ArrayList.get throw IndexOutOfBoundsException.
        Goat item = goats.get(position);

        TopRatedGoatBinding binding = holder.binding;

        CardView root = binding.rootView;

        // The click action captures this item, so the listener set later on the adapter is still
        // read at click time.
        ClickBinder.setOnClick(root, new TopRatedGoatClickAction(this, item));

        // cvRoot is the same CardView as root. Its context and resources supply the fallback
        // colour and the count string.
        CardView cvRoot = binding.rootView;

        // A color that cannot be parsed, or none at all, falls back to the default cover color.
        Integer coverBgColor = CoverColors.parseOrNull(item.getCoverBgColor());
        // Set on every bind, so a recycled card never keeps the previous goat's colour.
        cvRoot.setCardBackgroundColor(coverBgColor != null
                ? coverBgColor.intValue() : ContextCompat.getColor(cvRoot.getContext(), R.color.default_goat_cover));

        String coverImageUrl = item.getCoverImageUrl();

        // A blank cover URL counts as absent. Then no load starts and the recycled card's old
        // background image is cleared.
        if (coverImageUrl != null) {
            if (StringsKt.isBlank(coverImageUrl)) {
                coverImageUrl = null;
            }

            if (coverImageUrl != null) {
                ImageView ivGoatBg = binding.ivGoatBg;

                ImageLoader.loadImage(ivGoatBg, coverImageUrl, R.drawable.bg_image_loading);
            }
        }
        if (coverImageUrl == null) {
            ImageLoader.clear(binding.ivGoatBg);
        }

        TextView tvHeader = binding.tvHeader;

        tvHeader.setText(item.getHeaderText());

        String headerText = item.getHeaderText();

        // The text is set even when blank; only visibility hides it, so a null or blank header
        // takes no space.
        tvHeader.setVisibility(headerText != null && !StringsKt.isBlank(headerText) ? View.VISIBLE : View.GONE);

        ImageView ivGoatAvatar = binding.ivGoatAvatar;

        // The avatar URL is passed on as returned, without the blank check that the cover gets.
        ImageLoader.loadImage(ivGoatAvatar, item.getAvatarUrl(), R.drawable.bg_image_loading);

        // TextView shows a null name as empty text.
        binding.tvGoatName.setText(item.getName());

        TextView tvGoatNickname = binding.tvGoatNickname;

        // The nickname gets an @ prefix, e.g. nick becomes @nick.
        tvGoatNickname.setText("@" + item.getNickname());

        TextView tvGoatUserCount = binding.tvUserCnt;
        int userCount;

        if (item.getUserCount() != null) {
            // A missing count shows as 0.
            userCount = (int) item.getUserCount();
        } else userCount = 0;

        // User counts have no under-10 rule: 3 users are formatted as a number, while 3 messages
        // show the fixed string.
        tvGoatUserCount.setText(ImageLoader.formatCount(userCount));

        TextView tvMsgCnt = binding.tvMsgCnt;
        int msgCnt;

        if (item.getMessageCount() != null) {
            msgCnt = (int) item.getMessageCount();
        } else msgCnt = 0;

        // Counts under 10, including a missing count, show a fixed string instead of the number.
        if (msgCnt < 10) tvMsgCnt.setText(cvRoot.getResources().getString(R.string.goat_msg_cnt_too_small));
        else tvMsgCnt.setText(ImageLoader.formatCount(msgCnt));

        // Only IMAGE picks the image icon. Any other function type, null included, picks the chat
        // icon.
        IGoat.FunctionType functionType = item.getFunctionType();
        int ivRes = functionType == IGoat.FunctionType.IMAGE ? R.drawable.ic_image :
                R.drawable.ic_chat;

        // The icon beside the message count is set on every bind to match the goat's function
        // type.
        ImageView ivMsgCnt = binding.ivMsgCnt;

        ivMsgCnt.setImageResource(ivRes);

        // Null tags become an empty list, so the tag row is hidden rather than failing.
        List<GoatXTag> tags = item.getTagWrappers();
        if (tags == null) {
            tags = (List) EmptyList.INSTANCE;
        }

        RecyclerView rvTags = binding.rvTags;

        // An empty list hides the whole tag row, so a goat with no tags leaves no gap where the
        // chips would be.
        rvTags.setVisibility(!tags.isEmpty() ? View.VISIBLE : View.GONE);

        // A new tag adapter is made on each bind. A tag click counts as a click on the goat.
        TagAdapter adapter = new TagAdapter(tags);

        // The lambda reads the adapter's listener at tap time and passes on the card's goat, not
        // the tapped tag.
        adapter.listener = tag -> {
            if (listener != null) {
                listener.onGoatClick(item);
            }
        };
        // setAdapter replaces the tag adapter from the card's previous goat, so a recycled card
        // shows only this goat's tags.
        rvTags.setAdapter(adapter);

        // Enum constants compare by ==. A null type matches neither constant and falls to the last
        // branch, which hides the icon.
        IGoat.Type type = item.getType();
        ImageView ivStatus = binding.ivStatus;

        // DEFAULT always shows the verified icon. ORIGINAL shows the boosted icon only when
        // isConfirmed is exactly TRUE, so null counts as unconfirmed. Every other type hides the
        // icon.
        if (type == IGoat.Type.DEFAULT) {
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.drawable.ic_verified_account_filled);
        } else if (type == IGoat.Type.ORIGINAL) {
            ivStatus.setVisibility(!Intrinsics.areEqual(item.isConfirmed(), Boolean.TRUE) ? View.GONE : View.VISIBLE);
            // The boosted icon is set even when hidden, so the view never holds the verified icon
            // of an earlier DEFAULT goat.
            ivStatus.setImageResource(R.drawable.ic_boosted_filled);
        } else {
            ivStatus.setVisibility(View.GONE);
            Unit unit = Unit.INSTANCE;
        }
    }
}
