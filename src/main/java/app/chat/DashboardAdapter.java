/*
 * Builds and shows a RecyclerView dashboard from a few public state fields on the adapter: myAi,
 * progress, errorMessage, verified, feedTab and showFeedItems. rebuildItems turns those fields
 * into an ordered list of small value items and uses DiffUtil against the previous list, so only
 * changed rows are inserted, removed or re-bound. Each item reports a type code, which
 * getItemViewType converts through HashUtils.ordinal; onCreateViewHolder inflates the matching
 * layout and checks that every required child view exists. onBindViewHolder pairs each holder with
 * its item class and calls that holder's bind. Holders are inner classes, so their click handlers
 * and MyAiViewHolder.bind read the adapter's listener and errorMessage at the moment they run, and
 * callers must set the fields and then call rebuildItems for the list to change.
 */
package app.chat;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.ViewInflater;
import app.text.ClickBinder;
import app.ui.binding.ConversationBinding;
import app.ui.binding.GoatProfileBinding;
import app.ui.binding.MessageRowBinding;
import app.ui.binding.NoChatsBinding;
import app.ui.binding.TrainingProgressBinding;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import decorations.SpaceItemDecoration;
import util.HashUtils;
import plus.adaptive.goatchat.databinding.SpaceItemBinding;
import feed.GoatMessageBinding;
import kotlin.jvm.functions.Function0;
import images.ImageLoader;
import plus.adaptive.goatchat.databinding.ItemMyAIDashboardMyAIBinding;
import plus.adaptive.goatchat.databinding.PlaceholderBinding;
import prompt.EmailConfirmationBinding;
import tags.GoatTagsAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.goat.GoatXTag;
import plus.adaptive.bridelin.data.model.goat.UserGoat;

/**
 * Extends the raw RecyclerView.Adapter type: holders are returned as RecyclerView.ViewHolder and
 * cast to BaseViewHolder in onBindViewHolder, so every holder created here must extend
 * BaseViewHolder or binding throws ClassCastException.
 */
public final class DashboardAdapter extends RecyclerView.Adapter {

    // Base class of all dashboard view holders
    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Every row model implements this. Across the eight item classes the codes run from 1 to 8,
     * and this code is the only thing getItemViewType reads from an item.
     */
    public interface DashboardItem {
        int getViewType();
    }

    // Data items
    public static final class TrainingProgressItem implements DashboardItem {
        /**
         * Percent copied from the adapter's progress field by rebuildItems; it is not clamped here
         * or when bound.
         */
        public final int progress;

        public TrainingProgressItem(int progress) {
            this.progress = progress;
        }

        @Override
        public String toString() {
            return new StringBuilder("TrainingProgressItem(progress=").append(progress).append(')').toString();
        }

        @Override
        public int getViewType() {
            return 1;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TrainingProgressItem)) {
                return false;
            }
            // Value equality on the percent, so two items for 45 are equal even when built by
            // different rebuildItems calls.
            return progress == ((TrainingProgressItem) other).progress;
        }

        @Override
        public int hashCode() {
            // The percent is its own hash, which keeps hashCode consistent with equals: equal
            // progress always gives an equal hash.
            return progress;
        }
    }

    /**
     * Row for a document error message. rebuildItems creates it only when errorMessage is non-null
     * and non-empty, and it then takes the status slot instead of the training progress row.
     */
    public static final class DocFileErrorItem implements DashboardItem {
        public final String message;
        public final int viewType;

        public DocFileErrorItem(String message) {
            this.message = message;
            this.viewType = 2;
        }

        @Override
        public String toString() {
            return new StringBuilder("DocFileErrorItem(message=").append(message).append(')').toString();
        }

        @Override
        public int getViewType() {
            return viewType;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DocFileErrorItem)) {
                return false;
            }
            return Objects.equals(message, ((DocFileErrorItem) other).message);
        }

        @Override
        public int hashCode() {
            // message.hashCode() throws NullPointerException for a null message, so anyone
            // constructing this item must pass a non-null message; rebuildItems only ever passes a
            // non-empty one.
            return message.hashCode();
        }
    }

    /**
     * Row for the user's goat profile. The verified flag travels with the item and decides the
     * badge in MyAiViewHolder.bind.
     */
    public static final class MyAiItem implements DashboardItem {
        public final UserGoat myAi;
        public final boolean verified;
        public final int viewType;

        public MyAiItem(UserGoat myAi, boolean verified) {
            this.myAi = myAi;
            this.verified = verified;
            this.viewType = 3;
        }

        @Override
        public String toString() {
            return new StringBuilder("MyAIItem(myAI=").append(myAi).append(", verified=").append(verified).append(')').toString();
        }

        @Override
        public int getViewType() {
            return viewType;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MyAiItem)) {
                return false;
            }
            MyAiItem item = (MyAiItem) other;
            if (!Objects.equals(myAi, item.myAi)) {
                return false;
            }
            return verified == item.verified;
        }

        @Override
        public int hashCode() {
            // Combines the two fields with the usual 31 multiplier: for example verified true
            // gives myAi.hashCode() * 31 + 1, so the same goat with the two flag values hashes
            // differently. myAi must be non-null here.
            return myAi.hashCode() * 31 + (verified ? 1 : 0);
        }
    }

    /**
     * Carries no data and keeps Object's identity equals. DashboardDiffCallback treats any two
     * instances as the same row with the same contents, so rebuilding while still unverified never
     * re-binds this row.
     */
    public static final class DashboardPromptItem implements DashboardItem {
        @Override
        public int getViewType() {
            return 4;
        }
    }

    /**
     * Holds the tab to highlight in the switch row. equals compares the enum constant by identity,
     * which is exact for enums; hashCode needs a non-null selected.
     */
    public static final class FeedSwitchItem implements DashboardItem {
        public final FeedTab selected;
        public final int viewType;

        public FeedSwitchItem(FeedTab selected) {
            this.selected = selected;
            this.viewType = 5;
        }

        @Override
        public int getViewType() {
            return viewType;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FeedSwitchItem)) {
                return false;
            }
            return selected == ((FeedSwitchItem) other).selected;
        }

        @Override
        public int hashCode() {
            return selected.hashCode();
        }

        @Override
        public String toString() {
            return "FeedSwitchItem(selected=" + selected + ")";
        }
    }

    /**
     * Empty-state row for the Chats tab. rebuildItems builds it only when a goat is set,
     * showFeedItems is true and feedTab is CHATS. readyToUse is part of equals but is neither
     * compared by DashboardDiffCallback.areContentsTheSame nor read by NoChatsViewHolder.bind.
     */
    public static final class NoChatsItem implements DashboardItem {
        public final UserGoat myAi;
        public final boolean readyToUse;
        public final int viewType;

        public NoChatsItem(UserGoat myAi, boolean readyToUse) {
            this.myAi = myAi;
            this.readyToUse = readyToUse;
            this.viewType = 6;
        }

        @Override
        public String toString() {
            return new StringBuilder("NoChatsItem(myAI=").append(myAi).append(", readyToUse=").append(readyToUse).append(')').toString();
        }

        @Override
        public int getViewType() {
            return viewType;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NoChatsItem)) {
                return false;
            }
            NoChatsItem item = (NoChatsItem) other;
            if (!Objects.equals(myAi, item.myAi)) {
                return false;
            }
            return readyToUse == item.readyToUse;
        }

        @Override
        public int hashCode() {
            return myAi.hashCode() * 31 + (readyToUse ? 1 : 0);
        }
    }

    /**
     * Same shape and rules as NoChatsItem, built instead when feedTab is POSTS and showFeedItems
     * is true.
     */
    public static final class NoPostsItem implements DashboardItem {
        public final UserGoat myAi;
        public final boolean readyToUse;
        public final int viewType;

        public NoPostsItem(UserGoat myAi, boolean readyToUse) {
            this.myAi = myAi;
            this.readyToUse = readyToUse;
            this.viewType = 7;
        }

        @Override
        public String toString() {
            return new StringBuilder("NoPostsItem(myAI=").append(myAi).append(", readyToUse=").append(readyToUse).append(')').toString();
        }

        @Override
        public int getViewType() {
            return viewType;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NoPostsItem)) {
                return false;
            }
            NoPostsItem item = (NoPostsItem) other;
            if (!Objects.equals(myAi, item.myAi)) {
                return false;
            }
            return readyToUse == item.readyToUse;
        }

        @Override
        public int hashCode() {
            return myAi.hashCode() * 31 + (readyToUse ? 1 : 0);
        }
    }

    /**
     * Blank row whose height is given in density-independent pixels. rebuildItems uses 4 dp at the
     * top of every list and 8 dp at the end when feed items are hidden, so a list can hold two of
     * these.
     */
    public static final class SpaceItem implements DashboardItem {
        public final float heightInDp;

        public SpaceItem(float heightInDp) {
            this.heightInDp = heightInDp;
        }

        @Override
        public int getViewType() {
            return 8;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SpaceItem)) {
                return false;
            }
            // Float.compare is an exact bitwise-style order, so 4.0 matches 4.0 while 0.0 and -0.0
            // differ; hashCode uses floatToIntBits, which draws the same distinctions and stays
            // consistent with equals.
            return Float.compare(heightInDp, ((SpaceItem) other).heightInDp) == 0;
        }

        @Override
        public int hashCode() {
            return Float.floatToIntBits(heightInDp);
        }

        @Override
        public String toString() {
            return "SpaceItem(heightInDp=" + heightInDp + ")";
        }
    }

    // Properties
    public final ArrayList<DashboardItem> items = new ArrayList<>();
    /**
     * Receiver of every row action. Handlers read this field when tapped, not when attached, so
     * taps before a listener is set are dropped and a replaced listener takes effect without
     * re-binding any row.
     */
    public DashboardCallbacks listener;
    /**
     * Goat shown in the profile row. When null, rebuildItems leaves out both the profile row and
     * the empty-feed row.
     */
    public UserGoat myAi;
    /**
     * Training percent for the status row; null means no progress row. A non-empty errorMessage
     * takes the slot even when this is set.
     */
    public Integer progress;
    /**
     * A non-empty value replaces the progress row with an error row, makes the empty-feed items
     * not ready and hides the profile's action buttons. MyAiViewHolder.bind reads this field
     * directly at bind time.
     */
    public String errorMessage;
    /**
     * When false, rebuildItems adds the email prompt row; the value is also copied into MyAiItem
     * for the verified badge.
     */
    public boolean verified;
    /**
     * Chooses between the no-chats and no-posts rows and is copied into FeedSwitchItem for the
     * highlight; starts on CHATS.
     */
    public FeedTab feedTab = FeedTab.CHATS;
    /**
     * When false the empty-feed row is left out and an 8 dp spacer ends the list instead; starts
     * true.
     */
    public boolean showFeedItems = true;

    /**
     * Each branch inflates one row layout without attaching it, looks up its required children in
     * a fixed order and throws NullPointerException naming the first absent id. Codes 0 to 7 lead
     * to concrete holders and any other code gets an empty placeholder. These codes are the values
     * returned by getItemViewType after HashUtils.ordinal, not the raw getViewType numbers 1 to 8.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Holds the last child in the chain: each lookup that succeeds goes one level deeper,
            // so reaching the throw with this initial value means every other child was found and
            // only tv_title was absent.
            int missingId = R.id.tv_title;
            final View v = ViewInflater.inflate(parent, R.layout.item_my_a_i_dashboard_training_progress, parent, false);
            // Lookups stop at the first null, and the matching else branch records that id;
            // because of the nesting, only one missing id is ever reported even when several
            // children are absent.
            final Barrier b = (Barrier) ViewBindings.findChildViewById(v, R.id.barrier_text_end);
            if (b != null) {
                final ConstraintLayout cl = (ConstraintLayout) ViewBindings.findChildViewById(v, R.id.cl_progress);
                if (cl != null) {
                    final ImageView ivProgressFinished = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_progress_finished);
                    if (ivProgressFinished != null) {
                        final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(v, R.id.progress_bar);
                        if (progressBar != null) {
                            final TextView tvProgress = (TextView) ViewBindings.findChildViewById(v, R.id.tv_progress);
                            if (tvProgress != null) {
                                final TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(v, R.id.tv_subtitle);
                                if (tvSubtitle != null) {
                                    final TextView tvTitle = (TextView) ViewBindings.findChildViewById(v, R.id.tv_title);
                                    if (tvTitle != null) {
                                        // The inflated root is cast to LinearLayout, so the
                                        // layout's root element must be a LinearLayout or this
                                        // line throws ClassCastException.
                                        final TrainingProgressBinding binding = new TrainingProgressBinding((LinearLayout) v, cl, ivProgressFinished, progressBar, tvProgress, tvSubtitle);
                                        return new TrainingProgressViewHolder(binding);
                                    }
                                } else {
                                    missingId = R.id.tv_subtitle;
                                }
                            } else {
                                missingId = R.id.tv_progress;
                            }
                        } else {
                            missingId = R.id.progress_bar;
                        }
                    } else {
                        missingId = R.id.iv_progress_finished;
                    }
                } else {
                    missingId = R.id.cl_progress;
                }
            } else {
                missingId = R.id.barrier_text_end;
            }

            final String missingMessage = "Missing required view with ID: ";
            // getResourceName turns the numeric id into its package:type/name form, so the message
            // names the view rather than a raw number.
            throw new NullPointerException(missingMessage.concat(v.getResources().getResourceName(missingId)));
        } else if (viewType == 1) {
            // Same check pattern for the error row: tv_title is the default because it is the last
            // of the four lookups, and any earlier failure overwrites it.
            int missingId = R.id.tv_title;
            final View v = ViewInflater.inflate(parent, R.layout.item_my_a_i_dashboard_doc_file_error, parent, false);
            final ImageView ivArrowRight = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_arrow_right);
            if (ivArrowRight != null) {
                final ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_err_icon);
                if (imageView2 != null) {
                    final TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(v, R.id.tv_subtitle);
                    if (tvSubtitle != null) {
                        final TextView tvTitle = (TextView) ViewBindings.findChildViewById(v, R.id.tv_title);
                        if (tvTitle != null) {
                            final MessageRowBinding binding = new MessageRowBinding((LinearLayout) v, ivArrowRight, tvSubtitle, tvTitle, 1);
                            return new DocFileErrorViewHolder(binding);
                        }
                    } else {
                        missingId = R.id.tv_subtitle;
                    }
                } else {
                    missingId = R.id.iv_err_icon;
                }
            } else {
                missingId = R.id.iv_arrow_right;
            }
            final String missingMessage = "Missing required view with ID: ";
            throw new NullPointerException(missingMessage.concat(v.getResources().getResourceName(missingId)));
        } else if (viewType == 2) {
            // The profile row needs only one child, the included profile layout found as i_my_a_i,
            // which GoatProfileBinding.bind then binds as a unit.
            final View v = ViewInflater.inflate(parent, R.layout.item_my_a_i_dashboard_my_a_i, parent, false);
            View rootView = ViewBindings.findChildViewById(v, R.id.i_my_a_i);

            if (rootView == null) {
                String missingMessage = "Missing required view with ID: ";
                throw new NullPointerException(missingMessage.concat(v.getResources().getResourceName(R.id.i_my_a_i)));
            }

            var binding = new ItemMyAIDashboardMyAIBinding((LinearLayout) v, GoatProfileBinding.bind(rootView));
            return new MyAiViewHolder(binding);

        } else if (viewType == 3) {
            // Here missingId is moved forward just before each lookup instead of in else branches,
            // so falling out of the nested ifs always names the lookup that returned null.
            int missingId = R.id.tv_btn_verify_email;
            final View v = ViewInflater.inflate(parent, R.layout.item_my_a_i_dashboard_email_confirmation, parent, false);
            final TextView tvBtnVerifyEmail = (TextView) ViewBindings.findChildViewById(v, R.id.tv_btn_verify_email);
            if (tvBtnVerifyEmail != null) {
                missingId = R.id.tv_verify_email_prompt;
                final TextView tvVerifyEmailPrompt = (TextView) ViewBindings.findChildViewById(v, R.id.tv_verify_email_prompt);
                if (tvVerifyEmailPrompt != null) {
                    final EmailConfirmationBinding binding = new EmailConfirmationBinding((ConstraintLayout) v, tvBtnVerifyEmail, tvVerifyEmailPrompt, 4);
                    return new EmailConfirmationViewHolder(binding);
                }
            }
            final String missingMessage = "Missing required view with ID: ";
            throw new NullPointerException(missingMessage.concat(v.getResources().getResourceName(missingId)));
        } else if (viewType == 4) {
            // Same forward-moving pattern over the four views the switch needs: the switch
            // container, both tab icons and the selection indicator.
            int missingId = R.id.cl_switch;
            final View v = ViewInflater.inflate(parent, R.layout.item_my_a_i_dashboard_feed_switch, parent, false);
            final ConstraintLayout clSwitch = (ConstraintLayout) ViewBindings.findChildViewById(v, R.id.cl_switch);
            if (clSwitch != null) {
                missingId = R.id.iv_tab_chats;
                final ImageView ivTabChats = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_tab_chats);
                if (ivTabChats != null) {
                    missingId = R.id.iv_tab_posts;
                    final ImageView ivTabPosts = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_tab_posts);
                    if (ivTabPosts != null) {
                        missingId = R.id.v_selected;
                        final View vSelected = ViewBindings.findChildViewById(v, R.id.v_selected);
                        if (vSelected != null) {
                            final GoatMessageBinding binding = new GoatMessageBinding((LinearLayout) v, clSwitch, ivTabChats, ivTabPosts, vSelected, 5);
                            return new FeedSwitchViewHolder(binding);
                        }
                    }
                }
            }
            final String missingMessage = "Missing required view with ID: ";
            throw new NullPointerException(missingMessage.concat(v.getResources().getResourceName(missingId)));
        } else if (viewType == 5) {
            // All twelve named children must be present. The default covers the first lookup, and
            // the else branches record later failures; failing the cl_btn_chat lookup itself skips
            // every else branch and keeps this value.
            int missingId = R.id.cl_btn_chat;
            final View v = ViewInflater.inflate(parent, R.layout.item_my_a_i_dashboard_no_chats, parent, false);
            final ConstraintLayout clBtnChat = (ConstraintLayout) ViewBindings.findChildViewById(v, R.id.cl_btn_chat);
            if (clBtnChat != null) {
                final ConstraintLayout clBtnShare = (ConstraintLayout) ViewBindings.findChildViewById(v, R.id.cl_btn_share);
                if (clBtnShare != null) {
                    final ConstraintLayout clIvGoatAvatar = (ConstraintLayout) ViewBindings.findChildViewById(v, R.id.cl_iv_goat_avatar);
                    if (clIvGoatAvatar != null) {
                        final CardView cvIvGoatAvatar = (CardView) ViewBindings.findChildViewById(v, R.id.cv_iv_goat_avatar);
                        if (cvIvGoatAvatar != null) {
                            final ImageView ivABadge = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_a_i_badge);
                            if (ivABadge != null) {
                                final ImageView ivBtnChat = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_btn_chat);
                                if (ivBtnChat != null) {
                                    final ImageView ivBtnShare = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_btn_share);
                                    if (ivBtnShare != null) {
                                        final ImageView ivGoatAvatar = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_goat_avatar);
                                        if (ivGoatAvatar != null) {
                                            final LinearLayout llBtns = (LinearLayout) ViewBindings.findChildViewById(v, R.id.ll_btns);
                                            if (llBtns != null) {
                                                final TextView tvBtnChat = (TextView) ViewBindings.findChildViewById(v, R.id.tv_btn_chat);
                                                if (tvBtnChat != null) {
                                                    final TextView tvBtnShare = (TextView) ViewBindings.findChildViewById(v, R.id.tv_btn_share);
                                                    if (tvBtnShare != null) {
                                                        final TextView tvTitle = (TextView) ViewBindings.findChildViewById(v, R.id.tv_title);
                                                        if (tvTitle != null) {
                                                            // NoChatsBinding receives only the root, the two
                                                            // button containers and the avatar; the remaining
                                                            // lookups act as presence checks for the layout.
                                                            final NoChatsBinding binding = new NoChatsBinding((ConstraintLayout) v, clBtnChat, clBtnShare, ivGoatAvatar);
                                                            return new NoChatsViewHolder(binding);
                                                        }
                                                        // Reached only when tv_title was null, since every
                                                        // earlier failure takes an else branch instead.
                                                        missingId = R.id.tv_title;
                                                    } else {
                                                        missingId = R.id.tv_btn_share;
                                                    }
                                                } else {
                                                    missingId = R.id.tv_btn_chat;
                                                }
                                            } else {
                                                missingId = R.id.ll_btns;
                                            }
                                        } else {
                                            missingId = R.id.iv_goat_avatar;
                                        }
                                    } else {
                                        missingId = R.id.iv_btn_share;
                                    }
                                } else {
                                    missingId = R.id.iv_btn_chat;
                                }
                            } else {
                                missingId = R.id.iv_a_i_badge;
                            }
                        } else {
                            missingId = R.id.cv_iv_goat_avatar;
                        }
                    } else {
                        missingId = R.id.cl_iv_goat_avatar;
                    }
                } else {
                    missingId = R.id.cl_btn_share;
                }
            }
            final String missingMessage = "Missing required view with ID: ";
            throw new NullPointerException(missingMessage.concat(v.getResources().getResourceName(missingId)));
        } else if (viewType == 6) {
            // Same twelve presence checks for the no-posts layout, mixing both styles: most
            // failures are recorded in else branches, while tv_btn_chat and tv_title are set just
            // before their lookups.
            int missingId = R.id.cl_btn_chat;
            final View v = ViewInflater.inflate(parent, R.layout.item_my_a_i_dashboard_no_posts, parent, false);
            final ConstraintLayout clBtnChat = (ConstraintLayout) ViewBindings.findChildViewById(v, R.id.cl_btn_chat);
            if (clBtnChat != null) {
                final ConstraintLayout clBtnShare = (ConstraintLayout) ViewBindings.findChildViewById(v, R.id.cl_btn_share);
                if (clBtnShare != null) {
                    final ConstraintLayout clIvGoatAvatar = (ConstraintLayout) ViewBindings.findChildViewById(v, R.id.cl_iv_goat_avatar);
                    if (clIvGoatAvatar != null) {
                        final CardView cvIvGoatAvatar = (CardView) ViewBindings.findChildViewById(v, R.id.cv_iv_goat_avatar);
                        if (cvIvGoatAvatar != null) {
                            final ImageView ivABadge = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_a_i_badge);
                            if (ivABadge != null) {
                                final ImageView ivBtnChat = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_btn_chat);
                                if (ivBtnChat != null) {
                                    final ImageView ivBtnShare = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_btn_share);
                                    if (ivBtnShare != null) {
                                        final ImageView ivGoatAvatar = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_goat_avatar);
                                        if (ivGoatAvatar != null) {
                                            final LinearLayout llBtns = (LinearLayout) ViewBindings.findChildViewById(v, R.id.ll_btns);
                                            if (llBtns != null) {
                                                missingId = R.id.tv_btn_chat;
                                                final TextView tvBtnChat = (TextView) ViewBindings.findChildViewById(v, R.id.tv_btn_chat);
                                                if (tvBtnChat != null) {
                                                    final TextView tvBtnShare = (TextView) ViewBindings.findChildViewById(v, R.id.tv_btn_share);
                                                    if (tvBtnShare != null) {
                                                        missingId = R.id.tv_title;
                                                        final TextView tvTitle = (TextView) ViewBindings.findChildViewById(v, R.id.tv_title);
                                                        if (tvTitle != null) {
                                                            // The root is cast to ConstraintLayout, so this
                                                            // layout's root element must be one.
                                                            final ConversationBinding binding = new ConversationBinding((ConstraintLayout) v, clBtnChat, clBtnShare, clIvGoatAvatar, ivABadge, ivBtnChat,
                                                                    ivBtnShare, ivGoatAvatar, llBtns, tvBtnChat, tvBtnShare, tvTitle);
                                                            return new NoPostsViewHolder(binding);
                                                        }
                                                    } else {
                                                        missingId = R.id.tv_btn_share;
                                                    }
                                                }
                                            } else {
                                                missingId = R.id.ll_btns;
                                            }
                                        } else {
                                            missingId = R.id.iv_goat_avatar;
                                        }
                                    } else {
                                        missingId = R.id.iv_btn_share;
                                    }
                                } else {
                                    missingId = R.id.iv_btn_chat;
                                }
                            } else {
                                missingId = R.id.iv_a_i_badge;
                            }
                        } else {
                            missingId = R.id.cv_iv_goat_avatar;
                        }
                    } else {
                        missingId = R.id.cl_iv_goat_avatar;
                    }
                } else {
                    missingId = R.id.cl_btn_share;
                }
            }
            final String missingMessage = "Missing required view with ID: ";
            throw new NullPointerException(missingMessage.concat(v.getResources().getResourceName(missingId)));
        } else if (viewType == 7) {
            // Spacer rows use the SpaceItemBinding binding; their height is set later in SpaceViewHolder.bind.
            var binding = SpaceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            // The spacer's height is not fixed here; every SpaceItem sets it in
            // SpaceViewHolder.bind, so a recycled spacer can change height between binds.
            return new SpaceViewHolder(binding);
        } else {
            // Fallback for any code outside 0 to 7, so an unrecognised type produces an empty
            // placeholder row instead of an exception.
            var binding = PlaceholderBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            return new DefaultViewHolder(binding);
        }
    }

    /**
     * Reads the item's own code, from 1 to 8, and converts it with HashUtils.ordinal;
     * onCreateViewHolder branches on the converted value, so the conversion and those branches
     * must agree for each item kind to reach its holder.
     */
    @Override
    public int getItemViewType(int position) {
        DashboardItem item = items.get(position);
        return HashUtils.ordinal(item.getViewType());
    }

    /**
     * Casts every holder to BaseViewHolder, then dispatches on both the holder class and the item
     * class together. A pair that matches no branch is left as created;
     * EmailConfirmationViewHolder and DefaultViewHolder have no bind method and are always handled
     * that way.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        var baseHolder = (BaseViewHolder) holder;
        DashboardItem item = items.get(position);

        if (baseHolder instanceof TrainingProgressViewHolder && item instanceof TrainingProgressItem) {
            TrainingProgressViewHolder trainingViewHolder = (TrainingProgressViewHolder) holder;
            trainingViewHolder.bind((TrainingProgressItem) item);
        } else if (baseHolder instanceof DocFileErrorViewHolder && item instanceof DocFileErrorItem) {
            DocFileErrorViewHolder docViewHolder = (DocFileErrorViewHolder) holder;
            docViewHolder.bind((DocFileErrorItem) item);
        } else if (baseHolder instanceof MyAiViewHolder && item instanceof MyAiItem) {
            MyAiViewHolder myAiViewHolder = (MyAiViewHolder) baseHolder;
            myAiViewHolder.bind((MyAiItem) item);
        } else if (baseHolder instanceof FeedSwitchViewHolder && item instanceof FeedSwitchItem) {
            FeedSwitchViewHolder feedSwitchViewHolder = (FeedSwitchViewHolder) baseHolder;
            feedSwitchViewHolder.bind((FeedSwitchItem) item);
        } else if (baseHolder instanceof NoChatsViewHolder && item instanceof NoChatsItem) {
            ((NoChatsViewHolder) holder).bind((NoChatsItem) item);
        } else if (baseHolder instanceof NoPostsViewHolder && item instanceof NoPostsItem) {
            ((NoPostsViewHolder) holder).bind((NoPostsItem) item);
        } else if (baseHolder instanceof SpaceViewHolder && item instanceof SpaceItem) {
            ((SpaceViewHolder) holder).bind((SpaceItem) item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Rebuilds the rows from the state fields in a fixed seven-slot order, drops empty slots and
     * hands the change to DiffUtil. Worked example: errorMessage null, progress 45, a goat set,
     * verified true, feedTab CHATS and showFeedItems true give Space(4), TrainingProgress(45),
     * MyAi, FeedSwitch and NoChats, five rows; setting verified false adds the prompt row between
     * MyAi and FeedSwitch.
     */
    public void rebuildItems() {
        // Slot positions fix the row order: top spacer, status, profile, email prompt, feed
        // switch, empty-feed row, bottom spacer.
        DashboardItem[] newItems = new DashboardItem[7];
        newItems[0] = new SpaceItem(4.0F);

        // A non-empty error message takes the place of the training progress
        String error = errorMessage;
        // With neither an error nor a progress value the status slot stays null and filterNotNull
        // drops it, so the profile row follows the top spacer directly.
        DashboardItem statusItem;
        if (error != null && error.length() != 0) {
            statusItem = new DocFileErrorItem(error);
        } else if (progress != null) {
            statusItem = new TrainingProgressItem(progress.intValue());
        } else {
            statusItem = null;
        }
        newItems[1] = statusItem;

        // The field is read once into a local so that the profile row and the empty-feed row below
        // are built from the same goat.
        UserGoat goat = myAi;
        newItems[2] = goat != null ? new MyAiItem(goat, verified) : null;
        // The prompt row is present exactly when verified is false, whether or not a goat is set.
        newItems[3] = verified ? null : new DashboardPromptItem();
        // The feed switch is in every rebuilt list, even when there is no goat and therefore no
        // empty-feed row beneath it.
        newItems[4] = new FeedSwitchItem(feedTab);

        DashboardItem emptyFeedItem = null;
        if (goat != null) {
            // A file counts as a problem only when getHasProblem is exactly TRUE; Objects.equals
            // with Boolean.TRUE is false for null, so a missing flag or a null file list counts as
            // no problem.
            boolean hasProblem = false;
            List<UserGoat.FileWrapper> docFileWrappers = goat.getDocFileWrappers();
            if (docFileWrappers != null) {
                for (UserGoat.FileWrapper wrapper : docFileWrappers) {
                    if (Objects.equals(wrapper.getFile().getHasProblem(), Boolean.TRUE)) {
                        hasProblem = true;
                        break;
                    }
                }
            }
            String currentError = errorMessage;
            boolean readyToUse = (currentError == null || currentError.length() == 0) && !hasProblem;
            // The tab decides which empty-feed row appears; with showFeedItems false neither is
            // added, whatever the tab.
            if (feedTab == FeedTab.CHATS && showFeedItems) {
                emptyFeedItem = new NoChatsItem(goat, readyToUse);
            } else if (feedTab == FeedTab.POSTS && showFeedItems) {
                emptyFeedItem = new NoPostsItem(goat, readyToUse);
            }
        }
        newItems[5] = emptyFeedItem;
        // The bottom spacer is added only when feed items are hidden, and the empty-feed row only
        // when they are shown, so the two never appear in the same list.
        newItems[6] = !showFeedItems ? new SpaceItem(8.0F) : null;

        // filterNotNull keeps the slot order while removing empty slots; the result is cast to
        // ArrayList because DashboardDiffCallback takes ArrayList arguments.
        ArrayList<DashboardItem> list = (ArrayList<DashboardItem>) ArraysKt.filterNotNull(newItems);

        // The callback keeps a reference to items itself, not a copy, so calculateDiff must finish
        // before items is cleared below; clearing first would leave the old list empty and every
        // row would be reported as inserted.
        var diffCallback = new DashboardDiffCallback(items, list);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

        // The backing list is replaced before dispatchUpdatesTo so that any binds caused by the
        // notifications read the new items at their new positions.
        items.clear();
        items.addAll(list);
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Row identity is the item's class alone, which works because each kind appears at most once
     * per list, apart from the two spacers; contents then compare the item fields listed in
     * areContentsTheSame.
     */
    public static final class DashboardDiffCallback extends DiffUtil.Callback {
        public final List<DashboardItem> oldItems;
        public final List<DashboardItem> newItems;

        public DashboardDiffCallback(ArrayList<DashboardItem> oldItems, ArrayList<DashboardItem> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        // Whether the two items show the same content
        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            DashboardItem oldItem = oldItems.get(oldItemPosition);
            DashboardItem newItem = newItems.get(newItemPosition);
            // DiffUtil calls this only after areItemsTheSame returned true, so both items share a
            // class and one of the branches below applies; the final false is reached only for a
            // class not listed.
            if ((oldItem instanceof TrainingProgressItem) && (newItem instanceof TrainingProgressItem))
                return ((TrainingProgressItem) oldItem).progress == ((TrainingProgressItem) newItem).progress;

            if ((oldItem instanceof DocFileErrorItem) && (newItem instanceof DocFileErrorItem))
                return Objects.equals(((DocFileErrorItem) oldItem).message, ((DocFileErrorItem) newItem).message);

            // The goat and the verified flag are both compared.
            if ((oldItem instanceof MyAiItem) && (newItem instanceof MyAiItem))
                return Objects.equals(((MyAiItem) oldItem).myAi, ((MyAiItem) newItem).myAi)
                        && ((MyAiItem) oldItem).verified == ((MyAiItem) newItem).verified;

            if ((oldItem instanceof DashboardPromptItem) && (newItem instanceof DashboardPromptItem))
                return true;

            if ((oldItem instanceof FeedSwitchItem) && (newItem instanceof FeedSwitchItem))
                return ((FeedSwitchItem) oldItem).selected == ((FeedSwitchItem) newItem).selected;

            // Only the goat is compared for the empty-feed rows, so a change in readyToUse alone
            // is reported as unchanged content and the row is not re-bound.
            if ((oldItem instanceof NoChatsItem) && (newItem instanceof NoChatsItem))
                return Objects.equals(((NoChatsItem) oldItem).myAi, ((NoChatsItem) newItem).myAi);

            if ((oldItem instanceof NoPostsItem) && (newItem instanceof NoPostsItem))
                return Objects.equals(((NoPostsItem) oldItem).myAi, ((NoPostsItem) newItem).myAi);

            // Heights compare with ==, so when the 4 dp spacer is paired with the 8 dp one the
            // contents differ and the spacer is re-bound with the new height.
            if ((oldItem instanceof SpaceItem) && (newItem instanceof SpaceItem))
                return ((SpaceItem) oldItem).heightInDp == ((SpaceItem) newItem).heightInDp;

            return false;
        }

        // Whether the two items are of the same kind
        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            DashboardItem oldItem = oldItems.get(oldItemPosition);
            DashboardItem newItem = newItems.get(newItemPosition);
            // Any two items of the same class count as the same row, whatever their fields:
            // MyAiItem for two different goats still pairs up, and the difference then shows as a
            // content change through areContentsTheSame.
            return (oldItem instanceof TrainingProgressItem && newItem instanceof TrainingProgressItem) ||
                    (oldItem instanceof DocFileErrorItem && newItem instanceof DocFileErrorItem) ||
                    (oldItem instanceof MyAiItem && newItem instanceof MyAiItem) ||
                    (oldItem instanceof DashboardPromptItem && newItem instanceof DashboardPromptItem) ||
                    (oldItem instanceof FeedSwitchItem && newItem instanceof FeedSwitchItem) ||
                    (oldItem instanceof NoChatsItem && newItem instanceof NoChatsItem) ||
                    (oldItem instanceof NoPostsItem && newItem instanceof NoPostsItem) ||
                    (oldItem instanceof SpaceItem && newItem instanceof SpaceItem);
        }

        // Size of the new list
        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        // Size of the old list
        @Override
        public int getOldListSize() {
            return oldItems.size();
        }
    }

    // ViewHolders
    public final class TrainingProgressViewHolder extends BaseViewHolder {
        public final TrainingProgressBinding binding;

        public TrainingProgressViewHolder(TrainingProgressBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        public void bind(TrainingProgressItem item) {
            // The progress is shown as given, with no clamping. The plain bar and label show below
            // 100; the finished icon shows only at exactly 100, so values above 100 hide both.
            int progress = item.progress;
            binding.progressBar.setProgress(progress);
            // The label shows the raw integer followed by a percent sign; for example 45 gives
            // "45%".
            binding.tvProgress.setText(progress + "%");
            View clProgress = binding.clProgress;
            clProgress.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
            View ivProgressFinished = binding.ivProgressFinished;
            ivProgressFinished.setVisibility(progress == 100 ? View.VISIBLE : View.GONE);

            // Buckets step by 20 and take the first bound the value is below: 45 gets
            // less_than_60, 19 gets less_than_20, any negative value also gets less_than_20, and
            // 100 or more gets progress_100.
            String subtitle = binding.root.getResources().getString(
                    progress < 20 ? R.string.my_a_i_dashboard_progress_less_than_20 :
                            progress < 40 ? R.string.my_a_i_dashboard_progress_less_than_40 :
                                    progress < 60 ? R.string.my_a_i_dashboard_progress_less_than_60 :
                                            progress < 80 ? R.string.my_a_i_dashboard_progress_less_than_80 :
                                                    progress < 100 ? R.string.my_a_i_dashboard_progress_less_than_100 :
                                                            R.string.my_a_i_dashboard_progress_100
            );
            binding.tvSubtitle.setText(subtitle);
        }
    }

    public final class DocFileErrorViewHolder extends BaseViewHolder {
        public final MessageRowBinding binding;

        public DocFileErrorViewHolder(MessageRowBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        /**
         * The click handler is attached on every bind and forwards to onDocFileErrorClick through
         * the adapter's current listener; the row's text comes only from the item's message.
         */
        public void bind(DocFileErrorItem item) {
            LinearLayout root = binding.root;
            ClickBinder.bind(root, new Function0<Object>() {

                @Override
                public Object invoke() {
                    // With no listener set the tap does nothing; Unit.INSTANCE is returned because
                    // Function0 expects a value.
                    if (listener != null)
                        listener.onDocFileErrorClick();
                    return Unit.INSTANCE;
                }
            });
            binding.primaryText.setText(item.message);
        }
    }

    public final class MyAiViewHolder extends BaseViewHolder {

        public final ItemMyAIDashboardMyAIBinding binding;

        /**
         * Click handlers and the tags list setup run once per holder, in the constructor, so bind
         * only pushes data; each handler looks up the adapter's listener when tapped.
         */
        public MyAiViewHolder(ItemMyAIDashboardMyAIBinding binding) {
            super(binding.root);
            this.binding = binding;

            var goatBinding = binding.iMyAI;
            // Click listeners
            ConstraintLayout clBtnSettings = goatBinding.settingsButton;
            ClickBinder.bind(clBtnSettings, new Function0<Object>() {

                @Override
                public Object invoke() {
                    if (listener != null) listener.onSettingsClick();
                    return Unit.INSTANCE;
                }
            });
            ConstraintLayout clBtnShare = goatBinding.shareButton;
            ClickBinder.bind(clBtnShare, new Function0<Object>() {

                @Override
                public Object invoke() {
                    if (listener != null) listener.onShareClick();
                    return Unit.INSTANCE;
                }
            });
            ConstraintLayout clBtnChat = goatBinding.chatButton;
            ClickBinder.bind(clBtnChat, new Function0<Object>() {

                @Override
                public Object invoke() {
                    if (listener != null) listener.onChatClick();
                    return Unit.INSTANCE;
                }
            });
            RecyclerView tagsList = goatBinding.tagsList;
            tagsList.getContext();
            // Orientation 0 is LinearLayoutManager.HORIZONTAL and reverseLayout is false, so tags
            // run left to right in one scrolling line.
            tagsList.setLayoutManager(new LinearLayoutManager(tagsList.getContext(), 0, false));
            tagsList.setAdapter(new GoatTagsAdapter());

            // The 4 dp gap is converted to pixels for the current screen and truncated to an int;
            // at density 2.625 it is 10.5, stored as 10.
            tagsList.addItemDecoration(new SpaceItemDecoration((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4.0F,
                    tagsList.getResources().getDisplayMetrics()
            )));
        }

        /**
         * Fills the profile from the item's goat; whether the action buttons show depends on both
         * the goat's files and the adapter's errorMessage field.
         */
        public void bind(MyAiItem item) {
            GoatProfileBinding goatBinding = binding.iMyAI;
            UserGoat goat = item.myAi;
            goatBinding.headerText.setText(goat.getHeaderText());

            List<GoatXTag> tagWrappers = goat.getTagWrappers();
            List tags;
            if (tagWrappers != null) {
                // Each tag wrapper is mapped to its tag in a list pre-sized to the wrapper count;
                // a null wrapper list becomes an empty list, so the tags adapter always gets a
                // value to show.
                ArrayList<Object> tagList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tagWrappers, 10));
                for (GoatXTag tag : tagWrappers) {
                    tagList.add(tag.getTag());
                }
                tags = tagList;
            } else {
                tags = EmptyList.INSTANCE;
            }
            RecyclerView.Adapter adapter = goatBinding.tagsList.getAdapter();
            // The constructor always installs a GoatTagsAdapter, so for holders built here this
            // check passes and the tags are replaced on every bind.
            if (adapter instanceof GoatTagsAdapter) {
                ((GoatTagsAdapter) adapter).setTags(tags);
            }

            String avatarUrl = goat.getAvatarUrl();
            String coverImageUrl = goat.getCoverImageUrl();
            // An empty avatar URL skips loading and leaves whatever image the recycled view
            // already held; getAvatarUrl must not return null because length() is called directly,
            // while the cover URL is also checked for null.
            if (avatarUrl.length() > 0) {
                ImageLoader.load(goatBinding.avatarImage, avatarUrl, R.drawable.bg_image_loading);
            }
            if (coverImageUrl != null && coverImageUrl.length() != 0) {
                ImageLoader.load(goatBinding.backgroundImage, coverImageUrl, R.drawable.bg_image_loading);
            }
            goatBinding.nameText.setText(goat.getName());
            // The nickname is shown with a leading @, for example "@" followed by the stored
            // nickname.
            goatBinding.nicknameText.setText("@" + goat.getNickname());
            Integer userCount = goat.getUserCount();
            // A null count is shown as the formatted value of 0 instead of being left blank.
            goatBinding.userCountText.setText(ImageLoader.formatCount(userCount != null ? userCount.intValue() : 0));
            Integer messageCount = goat.getMessageCount();
            goatBinding.messageCountText.setText(ImageLoader.formatCount(messageCount != null ? messageCount.intValue() : 0));

            // Same scan as in rebuildItems: the first file whose hasProblem is TRUE ends the loop,
            // and a null list means no problem.
            boolean hasProblem = false;
            List<UserGoat.FileWrapper> docFileWrappers = goat.getDocFileWrappers();
            if (docFileWrappers != null) {
                for (UserGoat.FileWrapper wrapper : docFileWrappers) {
                    if (Objects.equals(wrapper.getFile().getHasProblem(), Boolean.TRUE)) {
                        hasProblem = true;
                        break;
                    }
                }
            }
            // errorMessage is read from the adapter at bind time, not from MyAiItem, so the field
            // must hold the current value before this row binds; since MyAiItem does not carry it,
            // a change to errorMessage alone leaves the item equal and does not re-bind this row.
            String error = errorMessage;
            boolean hasError = error != null && error.length() != 0;
            // Action buttons only show once there is no error and no problem with the files
            goatBinding.actionButtons.setVisibility(!hasError && !hasProblem ? View.VISIBLE : View.GONE);
            // The badge follows the item's copy of verified, so it stays in step with the diff,
            // which compares that flag.
            goatBinding.verifiedBadge.setVisibility(item.verified ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The whole row is the tap target, wired once in the constructor. There is no bind method
     * because DashboardPromptItem carries no data.
     */
    public final class EmailConfirmationViewHolder extends BaseViewHolder {
        public EmailConfirmationViewHolder(EmailConfirmationBinding binding) {
            super(binding.getRoot());

            ConstraintLayout root = binding.getRoot();
            ClickBinder.bind(root, new Function0<Object>() {

                @Override
                public Object invoke() {
                    if (listener != null) listener.onEmailVerifyClick();
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public final class FeedSwitchViewHolder extends BaseViewHolder {
        public final GoatMessageBinding binding;

        /**
         * Each tab icon reports its own FeedTab, but the adapter never changes feedTab itself; the
         * highlight moves only after the listener sets feedTab and calls rebuildItems.
         */
        public FeedSwitchViewHolder(GoatMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            ImageView ivTabChats = (ImageView) binding.ivTabChats;
            ClickBinder.bind(ivTabChats, new Function0<Object>() {

                @Override
                public Object invoke() {
                    if (listener != null) listener.onFeedTabSelected(FeedTab.CHATS);
                    return Unit.INSTANCE;
                }
            });
            ImageView ivTabPosts = (ImageView) binding.ivTabPosts;
            ClickBinder.bind(ivTabPosts, new Function0<Object>() {

                @Override
                public Object invoke() {
                    if (listener != null) listener.onFeedTabSelected(FeedTab.POSTS);
                    return Unit.INSTANCE;
                }
            });
        }

        /**
         * Tints the chosen tab with the main color and the other with the secondary text color,
         * then moves the indicator to the chosen tab by rewriting its constraints.
         */
        public void bind(FeedSwitchItem item) {
            int selectedColor = ContextCompat.getColor(binding.getRoot().getContext(), R.color.main);
            int unselectedColor = ContextCompat.getColor(binding.getRoot().getContext(), R.color.text_secondary);

            ConstraintSet constraintSet = new ConstraintSet();
            ConstraintLayout switchLayout = (ConstraintLayout) binding.switchLayout;
            // copy the current constraints of the switch
            constraintSet.clone(switchLayout);

            ImageView ivTabChats = (ImageView) binding.ivTabChats;
            ImageView ivTabPosts = (ImageView) binding.ivTabPosts;
            View vSelected = (View) binding.vSelected;
            // Any value other than CHATS, POSTS included, takes the else branch and highlights the
            // posts tab.
            if (item.selected == FeedTab.CHATS) {
                ivTabChats.setColorFilter(new PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_IN));
                ivTabPosts.setColorFilter(new PorterDuffColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN));
                // Sides 6 and 7 are ConstraintSet.START and END, so the indicator's start and end
                // are tied to the tab's start and end and it sits in line with that tab.
                constraintSet.connect(vSelected.getId(), 6, ivTabChats.getId(), 6);
                constraintSet.connect(vSelected.getId(), 7, ivTabChats.getId(), 7);
            } else {
                ivTabChats.setColorFilter(new PorterDuffColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN));
                ivTabPosts.setColorFilter(new PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_IN));
                constraintSet.connect(vSelected.getId(), 6, ivTabPosts.getId(), 6);
                constraintSet.connect(vSelected.getId(), 7, ivTabPosts.getId(), 7);
            }

            // apply the updated constraints to the switch
            constraintSet.applyTo(switchLayout);
        }
    }

    public final class NoChatsViewHolder extends BaseViewHolder {
        public final NoChatsBinding binding;

        /**
         * The share and chat buttons call the same listener methods as the profile row's buttons,
         * so the receiver cannot tell which row was tapped.
         */
        public NoChatsViewHolder(NoChatsBinding binding) {
            super(binding.root);
            this.binding = binding;

            ConstraintLayout clBtnShare = binding.shareButton;
            ClickBinder.bind(clBtnShare, new Function0<Object>() {

                @Override
                public Object invoke() {
                    if (listener != null) listener.onShareClick();
                    return Unit.INSTANCE;
                }
            });
            ConstraintLayout clBtnChat = binding.chatButton;
            ClickBinder.bind(clBtnChat, new Function0<Object>() {

                @Override
                public Object invoke() {
                    if (listener != null) listener.onChatClick();
                    return Unit.INSTANCE;
                }
            });
        }

        /**
         * Only the avatar is refreshed per item; readyToUse is not read here.
         */
        public void bind(NoChatsItem item) {

            String avatarUrl = item.myAi.getAvatarUrl();

            // An empty URL skips the load and leaves the recycled view's previous image in place.
            if (avatarUrl.length() > 0) {
                ImageView avatarImage = binding.avatarImage;
                ImageLoader.load(avatarImage, avatarUrl, R.drawable.bg_image_loading);
            }
        }

    }

    public final class NoPostsViewHolder extends BaseViewHolder {
        public final ConversationBinding binding;

        public NoPostsViewHolder(ConversationBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
            // container is wired to share and secondLayout to chat, calling the same listener
            // methods as the no-chats row.
            ConstraintLayout clBtnShare = (ConstraintLayout) binding.container;
            ClickBinder.bind(clBtnShare, new Function0<Object>() {

                @Override
                public Object invoke() {
                    if (listener != null) listener.onShareClick();
                    return Unit.INSTANCE;
                }
            });
            ConstraintLayout clBtnChat = binding.secondLayout;
            ClickBinder.bind(clBtnChat, new Function0<Object>() {

                @Override
                public Object invoke() {
                    if (listener != null) listener.onChatClick();
                    return Unit.INSTANCE;
                }
            });
        }

        /**
         * Same avatar rule as the no-chats row: the load runs only for a non-empty URL, and the
         * target view is cast to ImageView.
         */
        public void bind(NoPostsItem item) {

            String avatarUrl = item.myAi.getAvatarUrl();

            if (avatarUrl.length() > 0) {
                ImageView avatarImage = (ImageView) binding.quaternaryView;
                ImageLoader.load(avatarImage, avatarUrl, R.drawable.bg_image_loading);
            }
        }
    }

    public final class SpaceViewHolder extends BaseViewHolder {
        public final SpaceItemBinding binding;

        public SpaceViewHolder(SpaceItemBinding binding) {
            super((Space) binding.getRoot());
            this.binding = binding;
        }

        /**
         * Converts the item's dp height to pixels, truncating, and writes it into the view's
         * existing layout params; for example 8 dp at density 3.0 gives 24 px.
         */
        void bind(SpaceItem item) {
            DisplayMetrics metrics = ((Space) binding.getRoot()).getResources().getDisplayMetrics();
            int heightInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, item.heightInDp, metrics);
            View space = (Space) binding.getRoot();
            ViewGroup.LayoutParams params = space.getLayoutParams();
            // getLayoutParams must be non-null at this point; setting the params again is what
            // makes the view take the new height.
            params.height = heightInPixels;
            space.setLayoutParams(params);
        }
    }

    /**
     * Holder for codes that onCreateViewHolder does not recognise; onBindViewHolder has no branch
     * for it, so it shows the placeholder layout unchanged.
     */
    public final class DefaultViewHolder extends BaseViewHolder {
        public DefaultViewHolder(PlaceholderBinding binding) {
            super((View) binding.root);
        }
    }

    /**
     * Every row action goes through these six methods. onChatClick and onShareClick are shared by
     * the profile, no-chats and no-posts rows, and onFeedTabSelected passes the tapped tab without
     * changing the adapter's state.
     */
    public interface DashboardCallbacks {
        void onChatClick();
        void onShareClick();
        void onDocFileErrorClick();
        void onFeedTabSelected(FeedTab tab);
        void onSettingsClick();
        void onEmailVerifyClick();
    }
}
