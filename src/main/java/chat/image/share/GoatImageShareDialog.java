/*
 * A dialog shows a chat image as a poster, with the goat's name and an optional quoted text, above
 * a grid of share options. onCreate reads the goat and image from the arguments. onCreateView then
 * builds the view binding, fills the poster, and wires the option adapter and four view-model
 * observers. A tapped option goes to onShareOptionClick. There, saving depends on the subscription
 * state and a storage permission, while every other option either reuses the view model's
 * sharedUri or renders the poster to a bitmap and launches a coroutine in the view model's scope.
 * The view model answers through events: the share-target event carries a Uri and option into
 * shareTo, and the others toggle the progress bar or show toasts. Every one of these paths reads
 * the binding field, which holds views only between onCreateView and onDestroyView.
 */
package chat.image.share;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCProgressBar;
import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.goat.Goat;

import plus.adaptive.goatchat.databinding.DialogFragmentGoatMessageImageShareBinding;


import app.text.ClickBinder;
import app.text.ToastHelper;

import app.billing2.SubscriptionViewModel;
import ext.fragment.ShowGCSubscriptionPaywallContinuationKt;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState;
import util.ResultUtils;

import app.dialogs.KeyboardAwareDialogFragment;

import permission.PermissionRequester;

import app.events.EventObserver;

import androidx.lifecycle.Observer;

import share.ShareOption;
import share.ShareOptionAdapter;

import images.ImageLoader;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;

import androidx.viewbinding.ViewBindings;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

public final class GoatImageShareDialog extends KeyboardAwareDialogFragment {
    public static final int UNUSED_INDEX;

    /**
     * Lazily resolved ShareImageViewModel, kept in this dialog's own ViewModelStore through
     * ImageShareViewModelProvider. SYNCHRONIZED mode lets the first getValue come from any thread.
     * Read it through getShareViewModel, which does the cast.
     */
    public final Lazy imageShareViewModel;

    /**
     * Yields a SubscriptionViewModel kept in the host activity's store. NONE mode does no locking,
     * so it should be read from one thread only; here that is the main thread, inside click
     * handling.
     */
    public final Lazy chatShareViewModel;

    /**
     * Unpacks the (Uri, ShareOption) pair from the view model's share-target event and forwards
     * both parts to shareTo.
     */
    public final EventObserver<Pair<Uri, ShareOption>> shareTargetObserver;

    /**
     * Runs the storage-permission request for SAVE. onShareOptionClick hands it the rationale
     * texts and a callback object for each request.
     */
    public final PermissionRequester shareActionHandler;

    /**
     * Set in onCreate only when both the goat and image arguments are present. onCreateView checks
     * it, but the paywall call in onShareOptionClick reads it without a check.
     */
    public Goat goat;

    public Message.Image image;

    // While the image is being shared the options give way to the progress bar.
    public final Observer<Boolean> dismissObserver;

    /**
     * Every error event produces the same generic toast; the Throwable's own message is never
     * shown here.
     */
    public final EventObserver<Throwable> errorObserver;

    /**
     * Reports the outcome of a gallery save. Success shows a saved toast, and failure shows the
     * exception's own message when it has one.
     */
    public final EventObserver<Result<Uri>> saveImageObserver;

    /**
     * Holds views only between onCreateView and onDestroyView. The observers and click handlers
     * dereference it without a null check, which works because they are bound to the view's
     * lifecycle and stop receiving values once that view is destroyed.
     */
    public DialogFragmentGoatMessageImageShareBinding binding;

    static {
        UNUSED_INDEX = 0;
    }

    public GoatImageShareDialog() {
        imageShareViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ImageShareViewModelProvider(this));
        chatShareViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SubscriptionViewModelProvider(this));
        shareActionHandler = new PermissionRequester(this);
        shareTargetObserver = new EventObserver<>(new ShareResultHandler());
        // Runs on each dismissEvent value. For example, true makes rvShareOptions GONE and pbShare
        // VISIBLE, and a later false swaps them back. It reads this.binding at call time, so it
        // must not fire after onDestroyView.
        dismissObserver = sharing -> {
            DialogFragmentGoatMessageImageShareBinding b = this.binding;
            ((RecyclerView) b.rvShareOptions).setVisibility(!sharing ? View.VISIBLE : View.GONE);
            ((GCProgressBar) b.pbShare).setVisibility(sharing ? View.VISIBLE : View.GONE);
        };
        // Bound to the view lifecycle owner in onCreateView, like the other three observers, so a
        // toast is only attempted while the view exists.
        errorObserver = new EventObserver<>(new ToastErrorHandler());
        saveImageObserver = new EventObserver<>(new SaveResultHandler());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created for STYLE_NORMAL and the share theme to
        // take effect, which is why it comes first in onCreate.
        setStyle(STYLE_NORMAL, R.style.Theme_BrideLin_Dialog_Share_Dark);

        Goat goat = null;
        Message.Image image = null;
        // API 33 added the type-checked getParcelable(key, Class); older releases fall back to the
        // untyped call with a cast. A missing key or missing arguments bundle leaves the local
        // null in both branches.
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                goat = arguments.getParcelable("extra_goat", Goat.class);
            }
        } else {
            Bundle arguments = getArguments();
            if (arguments != null) {
                goat = (Goat) arguments.getParcelable("extra_goat");
            }
        }

        // Same version split for the image argument; both reads must succeed for the fields below
        // to be set.
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                image = arguments.getParcelable("extra_image", Message.Image.class);
            }
        } else {
            Bundle arguments = getArguments();
            if (arguments != null) {
                image = (Message.Image) arguments.getParcelable("extra_image");
            }
        }

        // When either argument is absent, the dialog dismisses itself and the goat and image
        // fields stay null; onCreateView then returns no view.
        if (goat != null && image != null) {
            this.goat = goat;
            this.image = image;
        } else {
            dismiss();
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        if (this.goat == null || this.image == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_fragment_goat_message_image_share, container, false);
        // id always holds the resource id of the lookup just made. When any findChildViewById
        // returns null, the nested ifs fall through to the exception below, which can then name
        // exactly that view. The lookups run in a fixed order, so only the first missing view is
        // reported.
        int id = R.id.cl_app_bar;
        ConstraintLayout appBar = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (appBar != null) {
            id = R.id.cl_poster;
            ConstraintLayout clPoster = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (clPoster != null) {
                id = R.id.cl_share_options;
                ConstraintLayout clShareOptions = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (clShareOptions != null) {
                    id = R.id.image_view;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = R.id.iv_btn_close;
                        ImageView ivBtnClose = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (ivBtnClose != null) {
                            id = R.id.nested_scroll_view;
                            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                            if (scrollView != null) {
                                id = R.id.pb_share;
                                GCProgressBar pbShare = (GCProgressBar) ViewBindings.findChildViewById(view, id);
                                if (pbShare != null) {
                                    id = R.id.rv_share_options;
                                    RecyclerView rvShareOptions = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                    if (rvShareOptions != null) {
                                        id = R.id.tv_ai_badge;
                                        TextView tvAiBadge = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvAiBadge != null) {
                                            id = R.id.tv_author;
                                            TextView tvAuthor = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvAuthor != null) {
                                                id = R.id.tv_message;
                                                TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvMessage != null) {
                                                    id = R.id.tv_title;
                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvTitle != null) {
                                                        // The inflated root itself becomes the binding's
                                                        // root. The cast throws ClassCastException if the
                                                        // layout's top element is not a ConstraintLayout.
                                                        ConstraintLayout cClShareOptions = (ConstraintLayout) view;
                                                        this.binding = new DialogFragmentGoatMessageImageShareBinding(cClShareOptions, appBar, clPoster, clShareOptions, imageView, ivBtnClose, pbShare, rvShareOptions, tvAiBadge, tvAuthor, tvMessage, tvTitle);
                                                        // The close icon only dismisses the dialog, through
                                                        // CloseClickHandler; it does not cancel work already
                                                        // started in the view model.
                                                        ClickBinder.setOnClick(ivBtnClose, new CloseClickHandler());
                                                        DialogFragmentGoatMessageImageShareBinding currentBinding = this.binding;
                                                        Intrinsics.checkNotNull(currentBinding);
                                                        // This reads the same argument bundle as getArguments() in K,
                                                        // through the field directly. When extra_text is
                                                        // absent, the message view is hidden.
                                                        BaseBundle arguments = getArguments();
                                                        String text;
                                                        // Missing arguments, a missing key, or a blank
                                                        // string all end with the message view GONE. The
                                                        // text is still set below in every case.
                                                        if (arguments != null) {
                                                            text = arguments.getString("extra_text");
                                                        } else {
                                                            text = null;
                                                        }

                                                        TextView messageView = currentBinding.contentText;
                                                        Intrinsics.checkNotNullExpressionValue(messageView, "onCreateView$lambda$0");
                                                        // The quoted message is only shown when it is not blank
                                                        boolean hasText = text != null && !StringsKt.isBlank(text);
                                                        int visibility;
                                                        if (hasText) {
                                                            visibility = View.VISIBLE;
                                                        } else {
                                                            visibility = View.GONE;
                                                        }

                                                        messageView.setVisibility(visibility);
                                                        StringBuilder quoted = new StringBuilder();
                                                        quoted.append("“");
                                                        quoted.append(text);
                                                        quoted.append("”");
                                                        messageView.setText(quoted.toString());
                                                        currentBinding = this.binding;
                                                        Intrinsics.checkNotNull(currentBinding);
                                                        TextView authorView = currentBinding.subtitleText;
                                                        // The goat's name is formatted into a string
                                                        // resource as its single argument. goat is non-null
                                                        // here because the early return above checked it.
                                                        String author = this.getString(R.string.goat_message_image_share_author, new Object[]{this.goat.getName()});
                                                        authorView.setText(author);
                                                        currentBinding = this.binding;
                                                        Intrinsics.checkNotNull(currentBinding);
                                                        ImageView posterImage = currentBinding.imageView;
                                                        Intrinsics.checkNotNullExpressionValue(posterImage, "binding.imageView");
                                                        // The poster loads from the image's URL, and
                                                        // R.drawable.bg_image_loading is passed along with
                                                        // it. The poster is also what gets rendered to a
                                                        // bitmap for sharing, so its contents at tap time
                                                        // decide the shared picture.
                                                        ImageLoader.loadImage(posterImage, this.image.getImageUrl(), R.drawable.bg_image_loading);
                                                        currentBinding = this.binding;
                                                        Intrinsics.checkNotNull(currentBinding);
                                                        RecyclerView rvActions = (RecyclerView) currentBinding.footerView;
                                                        rvActions.getContext();
                                                        // Four columns: seven options fill one row of four
                                                        // and a second row of three. When saving is dropped,
                                                        // six options give rows of four and two.
                                                        rvActions.setLayoutManager(new GridLayoutManager(rvActions.getContext(), 4));
                                                        ShareOptionAdapter adapter = new ShareOptionAdapter();
                                                        // Slots are fixed by index, from 0 for save to 6 for
                                                        // the catch-all option. A null slot is removed by
                                                        // filterNotNull before the adapter gets the list, so
                                                        // the grid never shows a gap.
                                                        ShareOptionAdapter.ShareItem[] items = new ShareOptionAdapter.ShareItem[7];
                                                        ShareOption option = ShareOption.SAVE;
                                                        String label = getString(R.string.g_c_share_option_save_image);
                                                        Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.g_c_share_option_save_image)");
                                                        // Built first and discarded if the storage check
                                                        // below fails; in that case items[0] ends up null.
                                                        ShareOptionAdapter.ShareItem saveItem = new ShareOptionAdapter.ShareItem(option, R.drawable.share_option_save_image, label);
                                                        // Saving is only offered while external storage is mounted
                                                        if (!Intrinsics.areEqual("mounted", Environment.getExternalStorageState())) {
                                                            saveItem = null;
                                                        }

                                                        items[0] = saveItem;
                                                        option = ShareOption.INSTA_STORIES;
                                                        label = this.getString(R.string.g_c_share_option_insta_stories);
                                                        Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.g_c_share_option_insta_stories)");
                                                        items[1] = new ShareOptionAdapter.ShareItem(option, R.drawable.share_option_instagram, label);
                                                        option = ShareOption.INSTA_POST;
                                                        label = this.getString(R.string.g_c_share_option_insta_post);
                                                        Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.g_c_share_option_insta_post)");
                                                        items[2] = new ShareOptionAdapter.ShareItem(option, R.drawable.share_option_instagram, label);
                                                        option = ShareOption.INSTA_MESSAGE;
                                                        label = this.getString(R.string.g_c_share_option_insta_message);
                                                        Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.g_c_share_option_insta_message)");
                                                        items[3] = new ShareOptionAdapter.ShareItem(option, R.drawable.share_option_instagram, label);
                                                        option = ShareOption.TELEGRAM;
                                                        label = this.getString(R.string.g_c_share_option_telegram);
                                                        Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.g_c_share_option_telegram)");
                                                        items[4] = new ShareOptionAdapter.ShareItem(option, R.drawable.share_option_telegram, label);
                                                        option = ShareOption.TWITTER;
                                                        label = this.getString(R.string.g_c_share_option_twitter);
                                                        Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.g_c_share_option_twitter)");
                                                        items[5] = new ShareOptionAdapter.ShareItem(option, R.drawable.share_option_twitter, label);
                                                        option = ShareOption.OTHER;
                                                        label = this.getString(R.string.g_c_share_option_other);
                                                        Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.g_c_share_option_other)");
                                                        items[6] = new ShareOptionAdapter.ShareItem(option, R.drawable.share_option_other, label);
                                                        // filterNotNull returns a new list without nulls,
                                                        // e.g. seven slots with a null save become six
                                                        // items.
                                                        adapter.setItems(ArraysKt.filterNotNull(items));
                                                        // Taps on share options come back to this dialog.
                                                        // The shared image arrives later as a
                                                        // shareTargetEvent, which is passed to shareTo.
                                                        adapter.listener = this::onShareOptionClick;
                                                        rvActions.setAdapter(adapter);
                                                        // Events are observed with the lifecycle owner
                                                        // returned by getViewLifecycleOwner(), so they stop arriving once that
                                                        // owner is destroyed.
                                                        this.getShareViewModel().shareTargetEvent.observe(this.getViewLifecycleOwner(), this.shareTargetObserver);
                                                        (this.getShareViewModel()).dismissEvent.observe(this.getViewLifecycleOwner(), this.dismissObserver);
                                                        (this.getShareViewModel()).errorEvent.observe(this.getViewLifecycleOwner(), this.errorObserver);
                                                        (this.getShareViewModel()).saveImageEvent.observe(this.getViewLifecycleOwner(), this.saveImageObserver);
                                                        currentBinding = this.binding;
                                                        Intrinsics.checkNotNull(currentBinding);
                                                        ConstraintLayout ccRoot = currentBinding.root;
                                                        Intrinsics.checkNotNullExpressionValue(ccRoot, "binding.root");

                                                        return ccRoot;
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

        // Reached only when a lookup returned null. For example, with pb_share missing, id equals
        // R.id.pb_share and the message ends with that view's full resource name.
        StringBuilder builder = new StringBuilder("Missing required view with ID: ");

        String resourceName = view.getResources().getResourceName(id);
        builder.append(resourceName);
        String message = builder.toString();

        throw new NullPointerException(message);
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the views be collected while the fragment itself lives on. Any
        // binding access before the next onCreateView would hit null.
        binding = null;
    }

    /**
     * Called when the view model delivers a prepared file's Uri. It looks up the MIME type through
     * the ContentResolver, then picks a target by the option's ordinal, so reordering
     * ShareOption's constants changes which branch runs. When the dialog is detached, getContext
     * returns null and nothing happens.
     */
    public final void shareTo(Uri uri, ShareOption option) {
        Context context = GoatImageShareDialog.this.getContext();
        if (context != null) {
            ContentResolver resolver = context.getContentResolver();
            // type stays null if there is no resolver or the provider reports no type; the intents
            // below pass that null on as it is.
            String type = null;
            if (resolver != null) {
                type = resolver.getType(uri);
            }

            String message;
            switch (option.ordinal()) {
                // Ordinal 2 checks that the target package is installed, then sends its
                // add-to-story action with the Uri as data and the resolved type.
                case 2:
                    try {
                        if (Build.VERSION.SDK_INT >= 33) {
                            // 128 is PackageManager.GET_META_DATA. API 33 wants the flags wrapped
                            // in PackageInfoFlags, while older releases take the int. Only the
                            // exception matters: getPackageInfo throws NameNotFoundException when
                            // the package is absent, which jumps to the not-found toast.
                            PackageManager.PackageInfoFlags flags = PackageManager.PackageInfoFlags.of(128L);
                            Intrinsics.checkNotNullExpressionValue(flags, "of(PackageManager.GET_META_DATA.toLong())");
                            context.getPackageManager().getPackageInfo("com.instagram.android", flags);
                        } else {
                            context.getPackageManager().getPackageInfo("com.instagram.android", 128);
                        }

                        Intent intentInstaStory = new Intent("com.instagram.share.ADD_TO_STORY");
                        intentInstaStory.setDataAndType(uri, type);
                        // The read grant lets the receiving app open this content Uri without its
                        // own storage permission. setFlags replaces any flags set before.
                        intentInstaStory.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intentInstaStory.setPackage("com.instagram.android");
                        startActivity(intentInstaStory);
                    } catch (PackageManager.NameNotFoundException e) {
                        message = getString(R.string.notif_instagram_not_found);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.notif_instagram_not_found)");
                        ToastHelper.showToast(context, message);
                    } catch (Exception e) {
                        message = getString(R.string.notif_unknown_error);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.notif_unknown_error)");
                        ToastHelper.showToast(context, message);
                    }
                    break;
                // Ordinals 3 and 4 share one branch, a plain SEND with the Uri as EXTRA_STREAM,
                // aimed at the same package as ordinal 2.
                case 3:
                case 4:
                    try {
                        if (Build.VERSION.SDK_INT >= 33) {
                            PackageManager.PackageInfoFlags flags = PackageManager.PackageInfoFlags.of(128L);
                            Intrinsics.checkNotNullExpressionValue(flags, "of(PackageManager.GET_META_DATA.toLong())");
                            context.getPackageManager().getPackageInfo("com.instagram.android", flags);
                        } else {
                            context.getPackageManager().getPackageInfo("com.instagram.android", 128);
                        }

                        // SEND passes the file as an extra rather than as data, so the type has to
                        // be set separately through setType.
                        Intent intentInstaFeed = new Intent("android.intent.action.SEND");
                        intentInstaFeed.putExtra("android.intent.extra.STREAM", uri);
                        intentInstaFeed.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intentInstaFeed.setType(type);
                        intentInstaFeed.setPackage("com.instagram.android");
                        startActivity(intentInstaFeed);
                    } catch (PackageManager.NameNotFoundException e) {
                        message = getString(R.string.notif_instagram_not_found);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.notif_instagram_not_found)");
                        ToastHelper.showToast(context, message);
                    } catch (Exception e) {
                        message = getString(R.string.notif_unknown_error);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.notif_unknown_error)");
                        ToastHelper.showToast(context, message);
                    }
                    break;
                // Ordinal 5 follows the same check-then-SEND pattern for a different package, with
                // its own not-found message.
                case 5:
                    try {
                        if (Build.VERSION.SDK_INT >= 33) {
                            PackageManager.PackageInfoFlags flags = PackageManager.PackageInfoFlags.of(128L);
                            Intrinsics.checkNotNullExpressionValue(flags, "of(PackageManager.GET_META_DATA.toLong())");
                            context.getPackageManager().getPackageInfo("org.telegram.messenger", flags);
                        } else {
                            context.getPackageManager().getPackageInfo("org.telegram.messenger", 128);
                        }

                        Intent intentTelegram = new Intent("android.intent.action.SEND");
                        intentTelegram.putExtra("android.intent.extra.STREAM", uri);
                        intentTelegram.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intentTelegram.setType(type);
                        intentTelegram.setPackage("org.telegram.messenger");
                        startActivity(intentTelegram);
                    } catch (PackageManager.NameNotFoundException e) {
                        message = getString(R.string.notif_telegram_not_found);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.notif_telegram_not_found)");
                        ToastHelper.showToast(context, message);
                    } catch (Exception e) {
                        message = getString(R.string.notif_unknown_error);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.notif_unknown_error)");
                        ToastHelper.showToast(context, message);
                    }
                    break;
                // Ordinal 6 again checks the package first, then sends the SEND to a named
                // activity inside it.
                case 6:
                    try {
                        if (Build.VERSION.SDK_INT >= 33) {
                            PackageManager.PackageInfoFlags flags = PackageManager.PackageInfoFlags.of(128L);
                            Intrinsics.checkNotNullExpressionValue(flags, "of(PackageManager.GET_META_DATA.toLong())");
                            context.getPackageManager().getPackageInfo("com.twitter.android", flags);
                        } else {
                            context.getPackageManager().getPackageInfo("com.twitter.android", 128);
                        }

                        Intent intentTwitter = new Intent("android.intent.action.SEND");
                        intentTwitter.putExtra("android.intent.extra.STREAM", uri);
                        intentTwitter.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intentTwitter.setType(type);
                        intentTwitter.setPackage("com.twitter.android");
                        // This names an explicit activity class as well as the package. If that
                        // class is absent, startActivity throws ActivityNotFoundException, which
                        // lands in the generic catch and shows the unknown-error toast, not the
                        // not-found one.
                        intentTwitter.setClassName("com.twitter.android", "com.twitter.composer.ComposerShareActivity");
                        startActivity(intentTwitter);
                    } catch (PackageManager.NameNotFoundException e) {
                        message = getString(R.string.notif_twitter_not_found);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.notif_twitter_not_found)");
                        ToastHelper.showToast(context, message);
                    } catch (Exception e) {
                        message = getString(R.string.notif_unknown_error);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.notif_unknown_error)");
                        ToastHelper.showToast(context, message);
                    }
                    break;
                // Ordinal 7 skips the install check and lets the system chooser list every app
                // that accepts this SEND. A null title gives the chooser its default heading.
                case 7:
                    try {
                        Intent intentOther = new Intent("android.intent.action.SEND");
                        intentOther.putExtra("android.intent.extra.STREAM", uri);
                        intentOther.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intentOther.setType(type);
                        Intent chooser = Intent.createChooser(intentOther, null);
                        startActivity(chooser);
                    } catch (Exception e) {
                        message = this.getString(R.string.notif_unknown_error);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.notif_unknown_error)");
                        ToastHelper.showToast(context, message);
                    }
                    break;
                // Ordinals 0 and 1, and any beyond 7, do nothing in this method.
                default:
                    break;
            }
        }
    }


    /**
     * Adapts EventObserver's Function1 callback. The raw Pair is cast to Uri and ShareOption, so a
     * pair holding other types fails with ClassCastException.
     */
    private final class ShareResultHandler extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object o) {
            Pair it = (Pair) o;
            Intrinsics.checkNotNullParameter(it, "it");
            Uri uri = (Uri) it.getFirst();
            ShareOption type = (ShareOption) it.getSecond();
            GoatImageShareDialog.this.shareTo(uri, type);
            return Unit.INSTANCE;
        }

        public ShareResultHandler() {
            super(1);
        }
    }

    private final class ToastErrorHandler extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object o) {
            // The throwable is only null-checked; its content plays no part in the toast text.
            Intrinsics.checkNotNullParameter((Throwable) o, "it");

            String message = GoatImageShareDialog.this.getString(R.string.notif_unknown_error);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.notif_unknown_error)");
            // No toast when the dialog is detached and getContext returns null.
            Context context = GoatImageShareDialog.this.getContext();
            if (context != null) {
                ToastHelper.showToast(context, message);
            }

            return Unit.INSTANCE;
        }

        public ToastErrorHandler() {
            super(1);
        }
    }

    /**
     * Bound to the close icon in onCreateView.
     */
    private final class CloseClickHandler extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            GoatImageShareDialog.this.dismiss();
            return Unit.INSTANCE;
        }

        public CloseClickHandler() {
            super(0);
        }
    }

    /**
     * The first call runs the Koin lookup in ImageShareViewModelProvider; later calls return the
     * instance cached by the lazy.
     */
    public final ShareImageViewModel getShareViewModel() {
        return (ShareImageViewModel) this.imageShareViewModel.getValue();
    }

    private final class SaveResultHandler extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object o) {
            // The payload is a kotlin.Result. exceptionOrNull returns null on success, so
            // Result.success(uri) gives the saved toast, and a failure carrying "No space" gives a
            // toast reading No space.
            Throwable failure = ResultUtils.exceptionOrNull(o);
            if (failure == null) {
                String message = GoatImageShareDialog.this.getString(R.string.notif_saved_to_gallery);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.notif_saved_to_gallery)");
                Context context = GoatImageShareDialog.this.getContext();
                if (context != null) {
                    ToastHelper.showToast(context, message);
                }
            } else {
                Throwable error = failure;
                String message;
                // A failure whose message is null falls back to the generic error text.
                if (error == null || (message = error.getMessage()) == null) {
                    message = GoatImageShareDialog.this.getString(R.string.notif_unknown_error);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.notif_unknown_error)");
                }

                Context context = GoatImageShareDialog.this.getContext();
                if (context != null) {
                    ToastHelper.showToast(context, message);
                }
            }

            return Unit.INSTANCE;
        }

        public SaveResultHandler() {
            super(1);
        }
    }

    /**
     * A tapped share option. SAVE needs an active subscription and the
     * storage permission of the API level (media images from 33, read storage from 29, write storage
     * below); other subscription states get their own answer. Every other option shares the file an
     * earlier share made, or renders the poster to a bitmap and makes the file first.
     */
    public final void onShareOptionClick(ShareOption shareOption) {
        if (shareOption == ShareOption.SAVE) {
            // The first SAVE tap is when the subscription lazy resolves and requireActivity runs;
            // other options never touch it.
            SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) chatShareViewModel.getValue();
            GCSubscriptionState state = subscriptionViewModel.getSubscriptionState();
            // Only ACTIVE leads to the permission request. The request completes later, and the
            // save itself starts from the callback's onGranted, which calls saveImage with the
            // image URL.
            if (state == GCSubscriptionState.ACTIVE) {
                String title = getString(R.string.perm_write_image_to_ext_storage_title);
                String desc = getString(R.string.perm_write_image_to_ext_storage_desc);
                // Each API range gets its own callback class, but their onGranted bodies are
                // identical; onDenied does nothing in all three, so a refusal ends without
                // feedback.
                if (Build.VERSION.SDK_INT >= 33) {
                    shareActionHandler.requestPermission("android.permission.READ_MEDIA_IMAGES", new PermissionRequester.Rationale(title, desc), new SaveImageAction(this));
                } else if (Build.VERSION.SDK_INT >= 29) {
                    shareActionHandler.requestPermission("android.permission.READ_EXTERNAL_STORAGE", new PermissionRequester.Rationale(title, desc), new SaveImageActionCopy(this));
                } else {
                    shareActionHandler.requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", new PermissionRequester.Rationale(title, desc), new SaveImageActionBackup(this));
                }
                return;
            }
            // Reached for every state other than ACTIVE; each case returns without touching the
            // share flow.
            switch (state) {
                case UNACKNOWLEDGED: {
                    Context context = getContext();
                    if (context != null) {
                        ToastHelper.show(context, getString(R.string.notif_your_subscription_unacknowledged));
                    }
                    return;
                }
                case PENDING: {
                    androidx.fragment.app.FragmentActivity activity = getActivity();
                    if (activity != null) {
                        // Connects to the store again, which re-reads the purchases.
                        subscriptionViewModel.startPurchase(activity);
                    }
                    return;
                }
                // The paywall's continuation is a no-op, so after subscribing the user has to tap
                // save again to start the save.
                case INACTIVE:
                    ShowGCSubscriptionPaywallContinuationKt.showGCSubscriptionPaywall(this, subscriptionViewModel, goat, () -> Unit.INSTANCE);
                    return;
                // Any other state ends silently, as do PENDING and UNACKNOWLEDGED taps when the
                // dialog is detached.
                default:
                    return;
            }
        }
        // Non-save options first check the view model's sharedUri. When it is set, a tap shares
        // that same file at once, without rendering the poster again.
        Uri uri = getShareViewModel().sharedUri;
        if (uri != null) {
            shareTo(uri, shareOption);
            return;
        }
        // drawToBitmap needs clPoster to be laid out, or it throws IllegalStateException.
        // ARGB_8888 takes four bytes per pixel, e.g. a 1080×1350 poster needs about 5.8 MB.
        android.graphics.Bitmap frameBitmap = androidx.core.view.ViewKt.drawToBitmap((ConstraintLayout) binding.clPoster, android.graphics.Bitmap.Config.ARGB_8888);
        ShareImageViewModel shareViewModel = getShareViewModel();
        // The coroutine runs in the view model's scope, so it is not cancelled when this view is
        // destroyed. The dialog only learns of its outcome through the events observed in
        // onCreateView.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(shareViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> GenerateImageFileCoroutine.generateImageFileCoroutine(shareViewModel, shareOption, frameBitmap, continuation));
    }
}
