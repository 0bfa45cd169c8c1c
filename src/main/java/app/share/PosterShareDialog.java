/*
 * Shows a bottom-sheet poster of the current user's goat with a grid of share targets, and carries
 * out the share the user picks. onCreateView builds the view binding by hand, wires the tag row
 * and the share grid, and subscribes five observers to PosterShareViewModel. Through those
 * observers the view model's LiveData fills the poster, switches between grid and progress bar,
 * reports errors and delivers share requests. A tap on a target goes to onShareOptionSelected,
 * which copies the goat's link, sends it as text, or shares the poster image through
 * shareToTarget. The binding exists only between onCreateView and onDestroyView, and every method
 * that reads it expects to run inside that window.
 */
package app.share;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.DialogFragmentMyAIPosterShareBinding;
import databinding.GoatPosterBinding;
import decorations.SpaceItemDecoration;
import app.dialogs.FullBottomSheetDialog;
import app.events.EventObserver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import androidx.core.view.ViewKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import images.ImageLoader;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCBottomDialogHeader;
import plus.adaptive.goatchat.core.ui.view.GCProgressBar;
import plus.adaptive.goatchat.data.model.User;
import plus.adaptive.bridelin.data.model.goat.GoatXTag;
import plus.adaptive.bridelin.data.model.goat.IGoat;
import plus.adaptive.bridelin.data.model.goat.UserGoat;

import share.ShareOption;
import share.ShareOptionAdapter;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import app.text.ToastHelper;

import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.core.context.GlobalContext;

/**
 * The observer fields are created once per fragment instance and registered again with each new
 * view lifecycle, so the same handlers serve every view this dialog inflates.
 */
public final class PosterShareDialog extends FullBottomSheetDialog {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Null before onCreateView and after onDestroyView. Methods that need it pass it to
     * Intrinsics.checkNotNull, which throws instead of returning quietly when a callback arrives
     * outside that window.
     */
    public DialogFragmentMyAIPosterShareBinding binding;

    // The view model is resolved lazily on first access.
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0() {
        @Override
        public final Object invoke() {
            // Koin resolves PosterShareViewModel against this fragment's ViewModelStore, so the
            // same instance comes back for as long as that store lives. Its constructor
            // dependencies come from Koin's root scope, and SYNCHRONIZED mode makes the first
            // resolution happen once even if two threads read the lazy value together.
            KClass classReference = Reflection.getOrCreateKotlinClass(PosterShareViewModel.class);
            return GetViewModelKt.resolveViewModel(classReference, PosterShareDialog.this.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
        }
    });

    /**
     * Set in the constructor. It unwraps each share request pair from the view model's
     * shareRequests and hands the image URI and the chosen option to shareToTarget, so a poster
     * written in the background is sent to the target the user picked.
     */
    public final EventObserver<Pair<Uri, ShareOption>> shareEventObserver;
    /**
     * The verified badge shows only for a verified user; a null isVerified hides it. The user must
     * not be null.
     */
    public final Observer<User> userObserver = user -> {
        boolean verified = Boolean.TRUE.equals(user.isVerified());
        // The binding is not null-checked here. The observer is registered with the view lifecycle
        // owner, so it is only called while the view, and with it the binding, exists.
        this.binding.iPoster.ivVerifiedBadge.setVisibility(verified ? View.VISIBLE : View.GONE);
    };

    /**
     * Points at bindGoat, so the whole poster is refilled each time the repository emits a new
     * goat value. The lint suppression covers the nickname text built there.
     */
    @SuppressLint({"SetTextI18n"})
    public final Observer<UserGoat> goatObserver = this::bindGoat;

    /**
     * The options list and the progress bar are shown in turn, never both. A null value throws on
     * unboxing.
     */
    public final Observer<Boolean> loadingObserver = isLoading -> {
        this.binding.rvShareOptions.setVisibility(!isLoading.booleanValue() ? View.VISIBLE : View.GONE);
        this.binding.pbShare.setVisibility(isLoading.booleanValue() ? View.VISIBLE : View.GONE);
    };
    /**
     * Built in the constructor. Every error event shows the same generic unknown-error toast,
     * whatever the throwable carries.
     */
    public final EventObserver<Throwable> errorObserver;

    /**
     * The two event observers are built here as local classes whose handlers call back into this
     * instance. The remaining observers are field initializers.
     */
    public PosterShareDialog() {
        final class ShareRequestHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                // The pair's first element is the written image URI and its second the option it
                // was made for. The non-null check throws on a null pair.
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "it");
                Uri uri = (Uri) pair.getFirst();
                ShareOption shareOption = (ShareOption) pair.getSecond();
                int i = PosterShareDialog.DEFAULT_FLAG;
                // Delegates at once. shareToTarget itself does nothing when the fragment has no
                // context.
                PosterShareDialog.this.shareToTarget(uri, shareOption);
                return Unit.INSTANCE;
            }

            ShareRequestHandler() {
                super(1);
            }
        }
        this.shareEventObserver = new EventObserver<>(new ShareRequestHandler());
        final class ErrorHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                Fragment fragment = PosterShareDialog.this;
                String message = fragment.getString(R.string.notif_unknown_error);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.notif_unknown_error)");
                // getContext returns null once the fragment is detached, and the toast is then
                // skipped.
                Context context = fragment.getContext();
                if (context != null) {
                    ToastHelper.show(context, message);
                }
                return Unit.INSTANCE;
            }

            ErrorHandler() {
                super(1);
            }
        }
        this.errorObserver = new EventObserver<>(new ErrorHandler());
    }

    /**
     * The first call runs the Koin lookup, which reads this fragment's ViewModelStore. A fragment
     * only provides that store while it is attached, so call this from onCreate or later lifecycle
     * callbacks.
     */
    public final PosterShareViewModel getViewModel() {
        return (PosterShareViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if it is called before the dialog is created, which happens
        // after onCreate, so the custom theme is applied here.
        setStyle(STYLE_NORMAL, R.style.Theme_BrideLin_Dialog_MyAIPosterShare);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates without attaching to the container. The dialog attaches the returned root
        // itself.
        View rootView = inflater.inflate(R.layout.dialog_fragment_my_a_i_poster_share, container, false);
        // Each lookup first stores its id, in i for views of the dialog root and in i2 for views
        // inside the poster. A failed check can then name that id in the exception thrown after
        // the nested checks.
        int i = R.id.cl_share_options;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_share_options);
        if (constraintLayout != null) {
            i = R.id.dialog_header;
            GCBottomDialogHeader gCBottomDialogHeader = (GCBottomDialogHeader) ViewBindings.findChildViewById(rootView, R.id.dialog_header);
            if (gCBottomDialogHeader != null) {
                i = R.id.i_poster;
                View posterView = ViewBindings.findChildViewById(rootView, R.id.i_poster);
                if (posterView != null) {
                    int i2 = R.id.cl_btn_chat;
                    // Children the poster binding does not keep are still looked up, only to
                    // confirm the layout contains them; a missing one stops inflation with an
                    // exception.
                    if (((ConstraintLayout) ViewBindings.findChildViewById(posterView, R.id.cl_btn_chat)) != null) {
                        i2 = R.id.cl_iv_goat_avatar;
                        if (((ConstraintLayout) ViewBindings.findChildViewById(posterView, R.id.cl_iv_goat_avatar)) != null) {
                            i2 = R.id.cl_msg_cnt;
                            if (((ConstraintLayout) ViewBindings.findChildViewById(posterView, R.id.cl_msg_cnt)) != null) {
                                i2 = R.id.cl_play_market;
                                if (((LinearLayout) ViewBindings.findChildViewById(posterView, R.id.cl_play_market)) != null) {
                                    i2 = R.id.cl_user_cnt;
                                    if (((ConstraintLayout) ViewBindings.findChildViewById(posterView, R.id.cl_user_cnt)) != null) {
                                        i2 = R.id.cv_iv_goat_avatar;
                                        if (((CardView) ViewBindings.findChildViewById(posterView, R.id.cv_iv_goat_avatar)) != null) {
                                            i2 = R.id.iv_bg;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(posterView, R.id.iv_bg);
                                            if (imageView != null) {
                                                i2 = R.id.iv_btn_chat;
                                                if (((ImageView) ViewBindings.findChildViewById(posterView, R.id.iv_btn_chat)) != null) {
                                                    i2 = R.id.iv_goat_avatar;
                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(posterView, R.id.iv_goat_avatar);
                                                    if (imageView2 != null) {
                                                        i2 = R.id.iv_msg_cnt;
                                                        if (((ImageView) ViewBindings.findChildViewById(posterView, R.id.iv_msg_cnt)) != null) {
                                                            i2 = R.id.iv_user_cnt;
                                                            if (((ImageView) ViewBindings.findChildViewById(posterView, R.id.iv_user_cnt)) != null) {
                                                                i2 = R.id.iv_verified_badge;
                                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(posterView, R.id.iv_verified_badge);
                                                                if (imageView3 != null) {
                                                                    i2 = R.id.ll_action_btns;
                                                                    if (((LinearLayout) ViewBindings.findChildViewById(posterView, R.id.ll_action_btns)) != null) {
                                                                        i2 = R.id.ll_footer;
                                                                        if (((LinearLayout) ViewBindings.findChildViewById(posterView, R.id.ll_footer)) != null) {
                                                                            i2 = R.id.rv_tags;
                                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(posterView, R.id.rv_tags);
                                                                            if (recyclerView != null) {
                                                                                i2 = R.id.tv_a_i_badge;
                                                                                if (((TextView) ViewBindings.findChildViewById(posterView, R.id.tv_a_i_badge)) != null) {
                                                                                    i2 = R.id.tv_btn_chat;
                                                                                    if (((TextView) ViewBindings.findChildViewById(posterView, R.id.tv_btn_chat)) != null) {
                                                                                        i2 = R.id.tv_goat_name;
                                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(posterView, R.id.tv_goat_name);
                                                                                        if (textView != null) {
                                                                                            i2 = R.id.tv_goat_nickname;
                                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(posterView, R.id.tv_goat_nickname);
                                                                                            if (textView2 != null) {
                                                                                                i2 = R.id.tv_header;
                                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(posterView, R.id.tv_header);
                                                                                                if (textView3 != null) {
                                                                                                    i2 = R.id.tv_msg_cnt;
                                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(posterView, R.id.tv_msg_cnt);
                                                                                                    if (textView4 != null) {
                                                                                                        i2 = R.id.tv_user_cnt;
                                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(posterView, R.id.tv_user_cnt);
                                                                                                        if (textView5 != null) {
                                                                                                            // The poster binding receives the poster root plus
                                                                                                            // the nine child views it keeps. These are the views
                                                                                                            // that bindGoat and userObserver write to; the image
                                                                                                            // share captures the root.
                                                                                                            GoatPosterBinding goatPosterBinding = new GoatPosterBinding((ConstraintLayout) posterView, imageView, imageView2, imageView3, recyclerView, textView, textView2, textView3, textView4, textView5);
                                                                                                            i = R.id.nested_scroll_view;
                                                                                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.nested_scroll_view);
                                                                                                            if (nestedScrollView != null) {
                                                                                                                i = R.id.pb_share;
                                                                                                                GCProgressBar gCProgressBar = (GCProgressBar) ViewBindings.findChildViewById(rootView, R.id.pb_share);
                                                                                                                if (gCProgressBar != null) {
                                                                                                                    i = R.id.rv_share_options;
                                                                                                                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_share_options);
                                                                                                                    if (recyclerView2 != null) {
                                                                                                                        // The binding is stored only after every lookup has
                                                                                                                        // succeeded, so a layout missing a required view
                                                                                                                        // leaves it null and the method throws instead.
                                                                                                                        this.binding = new DialogFragmentMyAIPosterShareBinding((ConstraintLayout) rootView, constraintLayout, gCBottomDialogHeader, goatPosterBinding, nestedScrollView, gCProgressBar, recyclerView2);
                                                                                                                        final class CloseClickHandler extends Lambda implements Function0 {
                                                                                                                            @Override
                                                                                                                            public final Object invoke() {
                                                                                                                                PosterShareDialog.this.dismiss();
                                                                                                                                return Unit.INSTANCE;
                                                                                                                            }

                                                                                                                            CloseClickHandler() {
                                                                                                                                super(0);
                                                                                                                            }
                                                                                                                        }
                                                                                                                        // The header's close button dismisses the whole
                                                                                                                        // dialog.
                                                                                                                        gCBottomDialogHeader.setOnCloseClickListener(new CloseClickHandler());
                                                                                                                        DialogFragmentMyAIPosterShareBinding inputBinding = this.binding;
                                                                                                                        Intrinsics.checkNotNull(inputBinding);
                                                                                                                        GoatPosterBinding goatPosterBinding2 = inputBinding.iPoster;
                                                                                                                        RecyclerView recyclerView3 = goatPosterBinding2.rvTags;
                                                                                                                        recyclerView3.getContext();
                                                                                                                        recyclerView3.setLayoutManager(new LinearLayoutManager(recyclerView3.getContext(), 0, false));
                                                                                                                        // Each new view gets a fresh TagAdapter. bindGoat
                                                                                                                        // later finds it through getAdapter and an
                                                                                                                        // instanceof check, so it must be this type for new
                                                                                                                        // tags to reach the row.
                                                                                                                        recyclerView3.setAdapter(new TagAdapter());
                                                                                                                        // The gap between tags is 4 converted to pixels with
                                                                                                                        // the screen's display metrics, truncated by the int
                                                                                                                        // cast, and applied as an item decoration.
                                                                                                                        int spacing = (int) TypedValue.applyDimension(1, 4.0f, recyclerView3.getResources().getDisplayMetrics());
                                                                                                                        recyclerView3.addItemDecoration(new SpaceItemDecoration(spacing));
                                                                                                                        DialogFragmentMyAIPosterShareBinding inputBinding2 = this.binding;
                                                                                                                        Intrinsics.checkNotNull(inputBinding2);
                                                                                                                        RecyclerView recyclerView4 = inputBinding2.rvShareOptions;
                                                                                                                        recyclerView4.getContext();
                                                                                                                        // Four columns match the four share items added
                                                                                                                        // below, so all options sit in a single row.
                                                                                                                        recyclerView4.setLayoutManager(new GridLayoutManager(recyclerView4.getContext(), 4));
                                                                                                                        ShareOptionAdapter shareOptionAdapter = new ShareOptionAdapter();
                                                                                                                        // The array order is the grid's display order:
                                                                                                                        // INSTA_STORIES, TWITTER, COPY, OTHER. Each item
                                                                                                                        // pairs its option with an icon and a label resolved
                                                                                                                        // from resources at this point.
                                                                                                                        ShareOptionAdapter.ShareItem[] shareItemArr = new ShareOptionAdapter.ShareItem[4];
                                                                                                                        ShareOption shareOption = ShareOption.INSTA_STORIES;
                                                                                                                        String instagramLabel = getString(R.string.my_a_i_poster_share_option_instagram);
                                                                                                                        Intrinsics.checkNotNullExpressionValue(instagramLabel, "getString(R.string.my_a_…r_share_option_instagram)");
                                                                                                                        shareItemArr[0] = new ShareOptionAdapter.ShareItem(shareOption, R.drawable.share_option_instagram, instagramLabel);
                                                                                                                        ShareOption shareOption2 = ShareOption.TWITTER;
                                                                                                                        String twitterLabel = getString(R.string.g_c_share_option_twitter);
                                                                                                                        Intrinsics.checkNotNullExpressionValue(twitterLabel, "getString(R.string.g_c_share_option_twitter)");
                                                                                                                        shareItemArr[1] = new ShareOptionAdapter.ShareItem(shareOption2, R.drawable.share_option_twitter, twitterLabel);
                                                                                                                        ShareOption shareOption3 = ShareOption.COPY;
                                                                                                                        String copyLabel = getString(R.string.my_a_i_poster_share_option_copy);
                                                                                                                        Intrinsics.checkNotNullExpressionValue(copyLabel, "getString(R.string.my_a_…poster_share_option_copy)");
                                                                                                                        shareItemArr[2] = new ShareOptionAdapter.ShareItem(shareOption3, R.drawable.share_option_copy, copyLabel);
                                                                                                                        ShareOption shareOption4 = ShareOption.OTHER;
                                                                                                                        String otherLabel = getString(R.string.my_a_i_poster_share_option_other);
                                                                                                                        Intrinsics.checkNotNullExpressionValue(otherLabel, "getString(R.string.my_a_…oster_share_option_other)");
                                                                                                                        shareItemArr[3] = new ShareOptionAdapter.ShareItem(shareOption4, R.drawable.share_option_share, otherLabel);
                                                                                                                        shareOptionAdapter.setItems(CollectionsKt.listOf(shareItemArr));
                                                                                                                        // A tap in the grid passes the tapped item's option
                                                                                                                        // to onShareOptionSelected.
                                                                                                                        shareOptionAdapter.listener = this::onShareOptionSelected;
                                                                                                                        recyclerView4.setAdapter(shareOptionAdapter);
                                                                                                                        // Every observer is tied to the view lifecycle
                                                                                                                        // (getViewLifecycleOwner()), not the fragment's. They stop when the view
                                                                                                                        // is destroyed and are added again on the next
                                                                                                                        // onCreateView without piling up.
                                                                                                                        getViewModel().user.observe(getViewLifecycleOwner(), this.userObserver);
                                                                                                                        getViewModel().goat.observe(getViewLifecycleOwner(), this.goatObserver);
                                                                                                                        // shareRequests and errors carry Event wrappers.
                                                                                                                        // EventObserver passes their contents to the
                                                                                                                        // handlers built in the constructor.
                                                                                                                        getViewModel().shareRequests.observe(getViewLifecycleOwner(), this.shareEventObserver);
                                                                                                                        getViewModel().loading.observe(getViewLifecycleOwner(), this.loadingObserver);
                                                                                                                        getViewModel().errors.observe(getViewLifecycleOwner(), this.errorObserver);
                                                                                                                        DialogFragmentMyAIPosterShareBinding inputBinding3 = this.binding;
                                                                                                                        Intrinsics.checkNotNull(inputBinding3);
                                                                                                                        // The method only reaches this return when every
                                                                                                                        // required view was found; otherwise it throws
                                                                                                                        // below.
                                                                                                                        ConstraintLayout result = inputBinding3.getRoot();
                                                                                                                        Intrinsics.checkNotNullExpressionValue(result, "binding.root");
                                                                                                                        return result;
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when posterView was found but a later lookup failed. The message
                    // names the id last stored in i2, resolved through the poster's resources; for
                    // example, a poster without iv_bg gives the resource name of R.id.iv_bg.
                    String message = "Missing required view with ID: ".concat(posterView.getResources().getResourceName(i2));
                    throw new NullPointerException(message);
                }
            }
        }
        // Reached when cl_share_options, dialog_header or i_poster is missing, with i holding that
        // id. For example, a layout with no cl_share_options reports that id, because the first
        // check fails.
        String message2 = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(i));
        throw new NullPointerException(message2);
    }

    @Override
    public final void onDestroyView() {
        // The binding is cleared after super.onDestroyView(), so view callbacks that run during teardown can
        // still read it.
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Fills the poster from the user's goat. A blank cover URL
     * uses the placeholder; the tags are diffed into the tag adapter in place; the avatar loads
     * only for a non-empty URL, at 22dp; missing counters show 0.
     */
    @SuppressLint({"SetTextI18n"})
    private void bindGoat(UserGoat goat) {
        DialogFragmentMyAIPosterShareBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        GoatPosterBinding poster = binding.iPoster;
        String coverImageUrl = goat.getCoverImageUrl();
        if (coverImageUrl == null || kotlin.text.StringsKt.isBlank(coverImageUrl)) {
            poster.ivBg.setImageResource(R.drawable.my_a_i_background_image_placeholder);
        } else {
            ImageLoader.load(poster.ivBg, coverImageUrl, R.drawable.bg_image_loading);
        }
        poster.tvHeader.setText(goat.getHeaderText());
        // A null wrapper list leaves the tag list empty, so the diff below removes every tag
        // currently shown.
        List<GoatXTag> tagWrappers = goat.getTagWrappers();
        List<IGoat.Tag> tags = new ArrayList<>();
        if (tagWrappers != null) {
            for (GoatXTag tagWrapper : tagWrappers) {
                tags.add(tagWrapper.getTag());
            }
        }
        RecyclerView.Adapter adapter = poster.rvTags.getAdapter();
        TagAdapter tagAdapter = adapter instanceof TagAdapter ? (TagAdapter) adapter : null;
        // If the tag RecyclerView holds some other adapter, the tag update is skipped and the row
        // keeps what it showed.
        if (tagAdapter != null) {
            ArrayList currentTags = tagAdapter.items;
            // The diff must be computed before the list is cleared, because TagDiffCallback holds
            // this same items list as oldItems; clearing first would compare against an empty
            // list. For example, old [a, b] and new [b, c] by id give a removal at 0 and an
            // insertion at 1.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new TagAdapter.TagDiffCallback(currentTags, tags));
            currentTags.clear();
            currentTags.addAll(tags);
            // Updates are dispatched only after the list holds the new tags, so RecyclerView's
            // rebinds read the new items.
            diffResult.dispatchUpdatesTo(tagAdapter);
        }
        String avatarUrl = goat.getAvatarUrl();
        // getAvatarUrl must not return null, because length() is called on it directly. An empty
        // string leaves the avatar view as it was.
        if (avatarUrl.length() > 0) {
            int size = (int) TypedValue.applyDimension(1, 22.0F, getResources().getDisplayMetrics());
            ImageLoader.loadSized(poster.ivGoatAvatar, avatarUrl, size);
        }
        poster.tvGoatName.setText(goat.getName());
        poster.tvGoatNickname.setText("@" + goat.getNickname());
        Integer userCount = goat.getUserCount();
        poster.tvUserCnt.setText(ImageLoader.formatCount(userCount != null ? userCount.intValue() : 0));
        Integer messageCount = goat.getMessageCount();
        poster.tvMsgCnt.setText(ImageLoader.formatCount(messageCount != null ? messageCount.intValue() : 0));
    }

    /**
     * A tapped share target. Ordinal 0 (COPY)
     * copies the goat's link, ordinal 7 (OTHER) sends it as text through the chooser; every other
     * option shares the poster image: a poster already written to a URI is reused, otherwise the
     * poster view is captured as a bitmap and written from the view model's scope, whose share
     * request reaches shareToTarget. Nothing is copied or sent while the goat has not loaded.
     */
    private void onShareOptionSelected(ShareOption option) {
        int ordinal = option.ordinal();
        // Options are matched by ordinal number, so these branches depend on the ShareOption
        // declaration order. Reordering the enum changes which branch each option takes.
        if (ordinal != 0) {
            if (ordinal != 7) {
                // Reusing a stored URI skips drawing and writing the poster again on a later tap.
                Uri imageUri = getViewModel().lastUri;
                if (imageUri != null) {
                    shareToTarget(imageUri, option);
                } else {
                    DialogFragmentMyAIPosterShareBinding binding = this.binding;
                    Intrinsics.checkNotNull(binding);
                    // The bitmap is drawn here, on the main thread, before the coroutine starts,
                    // so the coroutine handles only the bitmap and never the view. drawToBitmap
                    // needs the poster to be laid out already.
                    Bitmap bitmap = ViewKt.drawToBitmap(binding.iPoster.root, Bitmap.Config.ARGB_8888);
                    PosterShareViewModel viewModel = getViewModel();
                    // Runs in the view model's scope, which is cancelled only when the view model
                    // is cleared, not when this dialog's view is destroyed. A write in progress
                    // therefore outlives a destroyed view.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> new GenerateImageShareCoroutine(viewModel, option, bitmap).generateImageFileAndShare(continuation));
                }
            } else {
                UserGoat goat = getViewModel().getGoat().getValue();
                if (goat != null) {
                    // The link is the goat chat URL formatted with the nickname. The share text
                    // then combines it with the goat's name.
                    String url = getString(R.string.url_goat_chat_goat, goat.getNickname());
                    String message = getString(R.string.goat_share_text, goat.getName(), url);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, message);
                    intent.setType("text/plain");
                    // The chooser lets the user pick any app that accepts plain text. No title is
                    // passed.
                    startActivity(Intent.createChooser(intent, null));
                }
            }
        } else {
            UserGoat goat = getViewModel().getGoat().getValue();
            if (goat != null) {
                Context context = getContext();
                if (context != null) {
                    String appName = getString(R.string.app_name);
                    String textToCopy = getString(R.string.url_goat_chat_goat, goat.getNickname());
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip is labelled with the app name and holds only the link. The text
                    // share above also includes the goat's name.
                    clipboard.setPrimaryClip(ClipData.newPlainText(appName, textToCopy));
                    ToastHelper.show(context, getString(R.string.notif_copied));
                }
            }
        }
    }

    /**
     * Sends an already written poster image to one specific app. It is called from the share
     * request observer, and from onShareOptionSelected when a stored URI exists. Ordinal 2 opens
     * the Instagram story composer and ordinal 6 the Twitter composer; any other ordinal, or a
     * fragment without a context, sends nothing.
     */
    public final void shareToTarget(Uri uri, ShareOption shareOption) {
        Context context = getContext();
        if (context != null) {
            ContentResolver contentResolver = context.getContentResolver();
            // The MIME type is looked up for this URI and may be null; it is passed on as is.
            String type = contentResolver != null ? contentResolver.getType(uri) : null;
            int ordinal = shareOption.ordinal();
            if (ordinal == 2) {
                try {
                    // From API 33 the check uses the PackageInfoFlags overload. On both paths a
                    // missing package throws NameNotFoundException, which is caught below, before
                    // any intent is started.
                    if (Build.VERSION.SDK_INT >= 33) {
                        PackageManager.PackageInfoFlags packageInfoFlagsOf = PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA);
                        Intrinsics.checkNotNullExpressionValue(packageInfoFlagsOf, "of(PackageManager.GET_META_DATA.toLong())");
                        context.getPackageManager().getPackageInfo("com.instagram.android", packageInfoFlagsOf);
                    } else {
                        context.getPackageManager().getPackageInfo("com.instagram.android", PackageManager.GET_META_DATA);
                    }
                    // The story intent carries the image as data with its type. Setting the
                    // package means only that app can receive it.
                    Intent intent = new Intent("com.instagram.share.ADD_TO_STORY");
                    intent.setDataAndType(uri, type);
                    intent.setFlags(1);
                    intent.setPackage("com.instagram.android");
                    UserGoat userGoat = (UserGoat) getViewModel().getGoat().getValue();
                    // content_url is added only once the goat has loaded; the image is shared
                    // either way.
                    if (userGoat != null) {
                        String contentUrl = getString(R.string.url_goat_chat_goat, userGoat.getNickname());
                        Intrinsics.checkNotNullExpressionValue(contentUrl, "getString(R.string.url_g…chat_goat, myAI.nickname)");
                        intent.putExtra("content_url", contentUrl);
                    }
                    startActivity(intent);
                    return;
                } catch (PackageManager.NameNotFoundException e) {
                    String message = getString(R.string.notif_instagram_not_found);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.notif_instagram_not_found)");
                    ToastHelper.show(context, message);
                    return;
                } catch (Exception e) {
                    String message = getString(R.string.notif_unknown_error);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.notif_unknown_error)");
                    ToastHelper.show(context, message);
                    return;
                }
            }
            // Only ordinal 6 goes on past this point; every other ordinal returns without sending
            // anything.
            if (ordinal != 6) {
                return;
            }
            try {
                if (Build.VERSION.SDK_INT >= 33) {
                    PackageManager.PackageInfoFlags packageInfoFlagsOf2 = PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA);
                    Intrinsics.checkNotNullExpressionValue(packageInfoFlagsOf2, "of(PackageManager.GET_META_DATA.toLong())");
                    context.getPackageManager().getPackageInfo("com.twitter.android", packageInfoFlagsOf2);
                } else {
                    context.getPackageManager().getPackageInfo("com.twitter.android", PackageManager.GET_META_DATA);
                }
                // A plain SEND with the image as EXTRA_STREAM, aimed at one explicit composer
                // activity. If that activity is not present, startActivity throws and the generic
                // toast is shown.
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.putExtra("android.intent.extra.STREAM", uri);
                intent2.setFlags(1);
                intent2.setType(type);
                intent2.setPackage("com.twitter.android");
                intent2.setClassName("com.twitter.android", "com.twitter.composer.ComposerShareActivity");
                startActivity(intent2);
            } catch (PackageManager.NameNotFoundException e) {
                String message = getString(R.string.notif_twitter_not_found);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.notif_twitter_not_found)");
                ToastHelper.show(context, message);
            } catch (Exception e) {
                String message = getString(R.string.notif_unknown_error);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.notif_unknown_error)");
                ToastHelper.show(context, message);
            }
        }
    }
}
