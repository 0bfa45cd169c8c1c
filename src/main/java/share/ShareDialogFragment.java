/*
 * Shows a dialog that previews a chat with a goat as a poster and offers several ways to share it.
 * onCreate reads the goat and the message list from the arguments. onCreateView binds the layout,
 * fills the chat preview and the option grid, and attaches observers to the view model's
 * uriResult, isLoading and errorEvent streams. A tap on a link option acts at once; a tap on an
 * image option reuses the view model's saved Uri or renders the poster and launches a save. A
 * (Uri, option) pair arriving on uriResult is passed to shareToTarget, which sends an intent
 * limited to the chosen app's package.
 */
package share;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import databinding.DialogFragmentGCShareBinding;

import app.dialogs.KeyboardAwareDialogFragment;

import app.events.EventObserver;

import app.text.ClickBinder;
import app.text.ToastHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import images.ImageLoader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import android.graphics.Bitmap;

import androidx.core.view.ViewKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCProgressBar;
import plus.adaptive.bridelin.data.model.chat.IMessage;
import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.goatchat.ui.chat.share.GCShareDialogFragment$setupChatRecyclerView$1$layoutManager$1;
import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;

/**
 * Needs the arguments "extra_goat" (a Goat) and "extra_messages" (a list of Message). Without
 * both, onCreate dismisses the dialog.
 */
public final class ShareDialogFragment extends KeyboardAwareDialogFragment {
    /**
     * Created on the first getValue from this fragment's own ViewModelStore, so the view model
     * outlives the view and keeps its saved imageUri across view rebuilds. SYNCHRONIZED makes
     * concurrent first reads create it only once.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new OwnerViewModelInit(this));
    /**
     * Non-null only between onCreateView and onDestroyView. Every read goes through checkNotNull,
     * so using it outside that window throws.
     */
    public DialogFragmentGCShareBinding binding;
    /**
     * Assigned only in onCreate, and only when both arguments were found.
     */
    public Goat goat;
    /**
     * Holds the raw message list; onCreateView turns it into adapter items and never changes this
     * list.
     */
    public ArrayList messages;
    /**
     * Gets (file Uri, option) pairs from the view model's uriResult and forwards them to
     * shareToTarget. The pair's first element must be the Uri and its second the ShareOption,
     * matching the casts in ShareResultCallback.
     */
    public final EventObserver<Pair<Uri, ShareOption>> shareResultObserver = new EventObserver<>(new ShareResultCallback());
    /**
     * While the image is being saved the progress bar replaces the share options. A null value
     * throws on unboxing.
     */
    public final Observer<Boolean> statusObserver = loading -> {
        // Registered only with the view lifecycle owner, so LiveData delivers to it only while the
        // view exists and the binding is set.
        DialogFragmentGCShareBinding b = this.binding;
        Intrinsics.checkNotNull(b);
        // Exactly one of the two views is visible. While loading is true the option grid is gone,
        // so no option can be tapped until the save finishes.
        b.rvShareOptions.setVisibility(!loading.booleanValue() ? View.VISIBLE : View.GONE);
        b.pbShare.setVisibility(loading.booleanValue() ? View.VISIBLE : View.GONE);
    };
    /**
     * Every error reported by the view model produces the same generic message; nothing from the
     * Throwable is shown.
     */
    public final EventObserver<Throwable> errorObserver = new EventObserver<>(new ErrorCallback());

    private final class ErrorCallback extends Lambda implements Function1 {
        ErrorCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            Intrinsics.checkNotNullParameter((Throwable) o, "it");
            String message = ShareDialogFragment.this.getString(R.string.notif_unknown_error);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.notif_unknown_error)");
            // getContext() is null once the fragment is detached. The toast is skipped then, so a
            // late error event does not crash.
            Context ctx = ShareDialogFragment.this.getContext();
            if (ctx != null) {
                ToastHelper.show(ctx, message);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Bound to the close button in onCreateView.
     */
    private final class CloseClickCallback extends Lambda implements Function0 {
        CloseClickCallback() {
            super(0);
        }

        @Override
        public final Object invoke() {
            ShareDialogFragment.this.dismiss();
            return Unit.INSTANCE;
        }
    }

    private final class ShareResultCallback extends Lambda implements Function1 {
        ShareResultCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            Pair pair = (Pair) o;
            Intrinsics.checkNotNullParameter(pair, "it");
            // Both casts rely on the view model emitting the Uri first and the ShareOption second;
            // any other order throws ClassCastException.
            ShareDialogFragment.this.shareToTarget((Uri) pair.getFirst(), (ShareOption) pair.getSecond());
            return Unit.INSTANCE;
        }
    }

    /**
     * Routes by ordinal. Ordinals 2 to 4 (INSTA_STORIES, INSTA_POST, INSTA_MESSAGE) share one
     * target package, 5 is TELEGRAM and 6 is TWITTER. COPY (0), SAVE (1) and OTHER (7) fall to
     * default and do nothing. Each branch first looks up its package, so a missing app shows that
     * app's not-found toast, while any other failure shows the generic error toast.
     */
    public final void shareToTarget(Uri fileUri, ShareOption shareOption) {
        String type;
        Context ctx = getContext();
        // When detached nothing happens, since the package lookup, startActivity and the toasts
        // all need a Context.
        if (ctx != null) {
            ContentResolver contentResolver = ctx.getContentResolver();
            if (contentResolver != null) {
                // The MIME type comes from the provider behind the Uri and may be null. The
                // intents then go out with a null type.
                type = contentResolver.getType(fileUri);
            } else {
                type = null;
            }
            // Only ordinals are compared, so reordering the ShareOption constants silently changes
            // which branch each option takes.
            switch (shareOption.ordinal()) {
                case 2:
                case 3:
                case 4:
                    try {
                        // The PackageInfoFlags overload exists only from API 33; older releases
                        // take the int overload. Both ask for the same flag.
                        if (Build.VERSION.SDK_INT >= 33) {
                            // 128 is the value of PackageManager.GET_META_DATA, as the check
                            // message shows. The returned info is discarded: the call serves only
                            // as an install check, because it throws NameNotFoundException for a
                            // missing package.
                            PackageManager.PackageInfoFlags flags = PackageManager.PackageInfoFlags.of(128L);
                            Intrinsics.checkNotNullExpressionValue(flags, "of(PackageManager.GET_META_DATA.toLong())");
                            ctx.getPackageManager().getPackageInfo("com.instagram.android", flags);
                        } else {
                            ctx.getPackageManager().getPackageInfo("com.instagram.android", 128);
                        }
                        int ordinal = shareOption.ordinal();
                        // Ordinal 2 goes to the story intent in the else branch at the bottom.
                        // Ordinals 3 and 4 build identical SEND intents.
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal == 4) {
                                    Intent intent = new Intent("android.intent.action.SEND");
                                    // The image goes in EXTRA_STREAM rather than as intent data,
                                    // so the setType call below does not clear it.
                                    intent.putExtra("android.intent.extra.STREAM", fileUri);
                                    intent.setFlags(1);
                                    intent.setType(type);
                                    intent.setPackage("com.instagram.android");
                                    // If the package has no activity for this action,
                                    // startActivity throws and the generic catch shows the
                                    // unknown-error toast, not the not-found one.
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent2 = new Intent("android.intent.action.SEND");
                                intent2.putExtra("android.intent.extra.STREAM", fileUri);
                                intent2.setFlags(1);
                                intent2.setType(type);
                                intent2.setPackage("com.instagram.android");
                                startActivity(intent2);
                            }
                        } else {
                            Intent intent3 = new Intent("com.instagram.share.ADD_TO_STORY");
                            // setDataAndType sets both values at once. Calling setData and setType
                            // separately would clear whichever was set first.
                            intent3.setDataAndType(fileUri, type);
                            intent3.setFlags(1);
                            intent3.setPackage("com.instagram.android");
                            startActivity(intent3);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        String message = getString(R.string.notif_instagram_not_found);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.notif_instagram_not_found)");
                        ToastHelper.show(ctx, message);
                    } catch (Exception e) {
                        String message2 = getString(R.string.notif_unknown_error);
                        Intrinsics.checkNotNullExpressionValue(message2, "getString(R.string.notif_unknown_error)");
                        ToastHelper.show(ctx, message2);
                    }
                    break;
                case 5:
                    // Same steps as the case above, for a single package: an install check first,
                    // then a SEND intent with the image as a stream.
                    try {
                        if (Build.VERSION.SDK_INT >= 33) {
                            PackageManager.PackageInfoFlags flags = PackageManager.PackageInfoFlags.of(128L);
                            Intrinsics.checkNotNullExpressionValue(flags, "of(PackageManager.GET_META_DATA.toLong())");
                            ctx.getPackageManager().getPackageInfo("org.telegram.messenger", flags);
                        } else {
                            ctx.getPackageManager().getPackageInfo("org.telegram.messenger", 128);
                        }
                        Intent intent4 = new Intent("android.intent.action.SEND");
                        intent4.putExtra("android.intent.extra.STREAM", fileUri);
                        intent4.setFlags(1);
                        intent4.setType(type);
                        intent4.setPackage("org.telegram.messenger");
                        startActivity(intent4);
                    } catch (PackageManager.NameNotFoundException e) {
                        String message3 = getString(R.string.notif_telegram_not_found);
                        Intrinsics.checkNotNullExpressionValue(message3, "getString(R.string.notif_telegram_not_found)");
                        ToastHelper.show(ctx, message3);
                    } catch (Exception e) {
                        String message4 = getString(R.string.notif_unknown_error);
                        Intrinsics.checkNotNullExpressionValue(message4, "getString(R.string.notif_unknown_error)");
                        ToastHelper.show(ctx, message4);
                    }
                    break;
                case 6:
                    try {
                        if (Build.VERSION.SDK_INT >= 33) {
                            // Same lookup as the other branches, written with the named constant
                            // instead of 128.
                            PackageManager.PackageInfoFlags flags = PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA);
                            Intrinsics.checkNotNullExpressionValue(flags, "of(PackageManager.GET_META_DATA.toLong())");
                            ctx.getPackageManager().getPackageInfo("com.twitter.android", flags);
                        } else {
                            ctx.getPackageManager().getPackageInfo("com.twitter.android", PackageManager.GET_META_DATA);
                        }
                        Intent intent5 = new Intent("android.intent.action.SEND");
                        intent5.putExtra("android.intent.extra.STREAM", fileUri);
                        intent5.setFlags(1);
                        intent5.setType(type);
                        intent5.setPackage("com.twitter.android");
                        // setClassName names one activity inside the package. If the app is
                        // installed but that activity is absent, startActivity throws and the
                        // generic error toast appears.
                        intent5.setClassName("com.twitter.android", "com.twitter.composer.ComposerShareActivity");
                        startActivity(intent5);
                    } catch (PackageManager.NameNotFoundException e) {
                        String message5 = getString(R.string.notif_twitter_not_found);
                        Intrinsics.checkNotNullExpressionValue(message5, "getString(R.string.notif_twitter_not_found)");
                        ToastHelper.show(ctx, message5);
                    } catch (Exception e) {
                        String message6 = getString(R.string.notif_unknown_error);
                        Intrinsics.checkNotNullExpressionValue(message6, "getString(R.string.notif_unknown_error)");
                        ToastHelper.show(ctx, message6);
                    }
                    break;
                // COPY and OTHER are handled by the option listener before any file exists. SAVE
                // is not offered in the grid, so this branch does nothing for it.
                default:
                    break;
            }
        }
    }

    /**
     * setStyle must run here, before the dialog is created, or the theme does not apply. On API
     * 33+ the argument reads pass the expected class; older releases use the untyped overloads.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Goat goat;
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Theme_BrideLin_Dialog_Share_Light);
        ArrayList messageList = null;
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle args = getArguments();
            // A missing Bundle or a missing key both leave goat null, which leads to the dismiss
            // below.
            goat = args != null ? (Goat) args.getParcelable("extra_goat", Goat.class) : null;
        } else {
            Bundle args2 = getArguments();
            goat = args2 != null ? (Goat) args2.getParcelable("extra_goat") : null;
        }
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle args = getArguments();
            if (args != null) {
                messageList = args.getParcelableArrayList("extra_messages", Message.class);
            }
        } else {
            Bundle args2 = getArguments();
            if (args2 != null) {
                messageList = args2.getParcelableArrayList("extra_messages");
            }
        }
        // Both values are required. If either is missing the fields stay null and the dialog is
        // dismissed.
        if (goat != null && messageList != null) {
            this.goat = goat;
            this.messages = messageList;
        } else {
            dismiss();
        }
    }

    /**
     * Checks the required views, builds the binding, then fills the header, the chat preview and
     * the option grid and starts observing the view model. Returns the binding's root view.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_fragment_g_c_share, container, false);
        // Every required view must exist; the id of the first missing one is reported
        int viewId = R.id.cl_app_bar;
        // viewId is advanced before each lookup, so a failed lookup still names its own view.
        // Several views are only checked here and are not kept in the binding.
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_app_bar) != null) {
            viewId = R.id.cl_share_options;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_share_options) != null) {
                viewId = R.id.cv_iv_goat;
                if ((CardView) ViewBindings.findChildViewById(view, R.id.cv_iv_goat) != null) {
                    viewId = R.id.iv_app_logo;
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_app_logo) != null) {
                        viewId = R.id.iv_btn_close;
                        ImageView ivBtnClose = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_btn_close);
                        if (ivBtnClose != null) {
                            viewId = R.id.iv_chat_bg;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_chat_bg) != null) {
                                viewId = R.id.iv_goat;
                                ImageView ivGoat = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_goat);
                                if (ivGoat != null) {
                                    viewId = R.id.iv_goat_status;
                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_goat_status) != null) {
                                        viewId = R.id.ll_chat;
                                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ll_chat) != null) {
                                            viewId = R.id.ll_poster;
                                            LinearLayout llPoster = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_poster);
                                            if (llPoster != null) {
                                                viewId = R.id.nested_scroll_view;
                                                if ((NestedScrollView) ViewBindings.findChildViewById(view, R.id.nested_scroll_view) != null) {
                                                    viewId = R.id.pb_share;
                                                    GCProgressBar pbShare = (GCProgressBar) ViewBindings.findChildViewById(view, R.id.pb_share);
                                                    if (pbShare != null) {
                                                        viewId = R.id.rv_chat;
                                                        RecyclerView rvChat = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_chat);
                                                        if (rvChat != null) {
                                                            viewId = R.id.rv_share_options;
                                                            RecyclerView rvShareOptions = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_share_options);
                                                            if (rvShareOptions != null) {
                                                                viewId = R.id.tv_goat_name;
                                                                TextView tvGoatName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_goat_name);
                                                                if (tvGoatName != null) {
                                                                    viewId = R.id.tv_goat_status;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_goat_status) != null) {
                                                                        // The binding keeps the root and the seven child
                                                                        // views that later code touches.
                                                                        this.binding = new DialogFragmentGCShareBinding((ConstraintLayout) view, ivBtnClose, ivGoat, llPoster, pbShare, rvChat, rvShareOptions, tvGoatName);
                                                                        // The close button dismisses the dialog.
                                                                        ClickBinder.setOnClick(ivBtnClose, new CloseClickCallback());
                                                                        DialogFragmentGCShareBinding dialogFragmentGCShareBinding = this.binding;
                                                                        Intrinsics.checkNotNull(dialogFragmentGCShareBinding);
                                                                        StringBuilder nameBuilder = new StringBuilder();
                                                                        Goat goat = this.goat;
                                                                        // goat is checked again here because this method can
                                                                        // run even after dismiss() was called in K with no
                                                                        // arguments. In that case this throws an
                                                                        // UninitializedPropertyAccessException.
                                                                        if (goat == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("goat");
                                                                            throw null;
                                                                        }
                                                                        nameBuilder.append(goat.getName());
                                                                        // A goat whose name is N is shown as "N (AI)".
                                                                        nameBuilder.append(" (AI)");
                                                                        dialogFragmentGCShareBinding.tvGoatName.setText(nameBuilder.toString());
                                                                        // Unit 1 is dp, so the pixel value scales with
                                                                        // screen density. On a 1.75 density screen, 16 dp
                                                                        // gives 28.0, and the int cast keeps 28; any
                                                                        // fraction is truncated.
                                                                        final int dimensionPx = (int) TypedValue.applyDimension(1, 16.0f, getResources().getDisplayMetrics());
                                                                        DialogFragmentGCShareBinding dialogFragmentGCShareBinding2 = this.binding;
                                                                        Intrinsics.checkNotNull(dialogFragmentGCShareBinding2);
                                                                        ImageView ivGoat2 = dialogFragmentGCShareBinding2.ivGoat;
                                                                        Intrinsics.checkNotNullExpressionValue(ivGoat2, "binding.ivGoat");
                                                                        Goat goat2 = this.goat;
                                                                        if (goat2 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("goat");
                                                                            throw null;
                                                                        }
                                                                        // The 16 dp value is the avatar's corner radius (loadAvatar), as in
                                                                        // the other chat bubbles.
                                                                        ImageLoader.loadAvatar(ivGoat2, goat2.getAvatarUrl(), dimensionPx);
                                                                        DialogFragmentGCShareBinding dialogFragmentGCShareBinding3 = this.binding;
                                                                        Intrinsics.checkNotNull(dialogFragmentGCShareBinding3);
                                                                        RecyclerView rvChat2 = dialogFragmentGCShareBinding3.rvChat;
                                                                        rvChat2.getContext();
                                                                        rvChat2.setLayoutManager(new GCShareDialogFragment$setupChatRecyclerView$1$layoutManager$1());
                                                                        // A new adapter is built on every onCreateView, so
                                                                        // the preview is rebuilt whenever the view is
                                                                        // recreated.
                                                                        MessageAdapter messageAdapter = new MessageAdapter();
                                                                        Goat goat3 = this.goat;
                                                                        if (goat3 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("goat");
                                                                            throw null;
                                                                        }
                                                                        // If the adapter already holds this goat, nothing
                                                                        // changes. Otherwise the goat is stored and each
                                                                        // existing GoatTextItem is replaced by a copy built
                                                                        // with goat3, and the change is diffed in.
                                                                        boolean sameGoat = Intrinsics.areEqual(messageAdapter.goat, goat3);
                                                                        ArrayList items = messageAdapter.items;
                                                                        if (!sameGoat) {
                                                                            messageAdapter.goat = goat3;
                                                                            ArrayList updatedItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                                                                            Iterator it = items.iterator();
                                                                            while (it.hasNext()) {
                                                                                MessageAdapter.MessageItem messageItem = (MessageAdapter.MessageItem) it.next();
                                                                                if (messageItem instanceof MessageAdapter.GoatTextItem) {
                                                                                    messageItem = MessageAdapter.GoatTextItem.copy((MessageAdapter.GoatTextItem) messageItem, goat3, 0, 0, 14);
                                                                                }
                                                                                updatedItems.add(messageItem);
                                                                            }
                                                                            // The diff is computed while items still holds the
                                                                            // old list. The list is then cleared and refilled,
                                                                            // and the updates are dispatched last, so the
                                                                            // adapter reads the new contents when notified.
                                                                            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MessageAdapter.MessageDiffCallback(items, updatedItems));
                                                                            items.clear();
                                                                            items.addAll(updatedItems);
                                                                            diffResult.dispatchUpdatesTo(messageAdapter);
                                                                        }
                                                                        // Fails fast if onCreate never stored the list.
                                                                        Iterable iterable = this.messages;
                                                                        if (iterable == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("messages");
                                                                            throw null;
                                                                        }
                                                                        ArrayList chatItems = new ArrayList();
                                                                        Iterator messageIterator = iterable.iterator();
                                                                        while (messageIterator.hasNext()) {
                                                                            IMessage iMessage = (IMessage) messageIterator.next();
                                                                            IMessage.Sender sender = iMessage.getSender();
                                                                            Object chatItem = null;
                                                                            // senderCase maps null to -1, BOT to 1, USER to 2
                                                                            // and any other sender to 0. Only 1 and 2 produce an
                                                                            // item; the rest are dropped.
                                                                            int senderCase = sender == null ? -1 : sender == IMessage.Sender.BOT ? 1 : sender == IMessage.Sender.USER ? 2 : 0;
                                                                            if (senderCase == 1) {
                                                                                Goat goat4 = messageAdapter.goat;
                                                                                // A bot message is kept only if the adapter has a
                                                                                // goat, set just above, and it is a Message.
                                                                                // Example: messages USER, BOT and one with a null
                                                                                // sender give two items, a UserTextItem followed by
                                                                                // a GoatTextItem.
                                                                                if (goat4 != null && (iMessage instanceof Message)) {
                                                                                    chatItem = new MessageAdapter.GoatTextItem(goat4, (Message) iMessage, 0, 0);
                                                                                }
                                                                            } else if (senderCase == 2 && (iMessage instanceof Message)) {
                                                                                chatItem = new MessageAdapter.UserTextItem((Message) iMessage);
                                                                            }
                                                                            if (chatItem != null) {
                                                                                chatItems.add(chatItem);
                                                                            }
                                                                        }
                                                                        // Goat messages take values from the items before and after them
                                                                        ArrayList linkedItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(chatItems, 10));
                                                                        Iterator itemIterator = chatItems.iterator();
                                                                        int index = 0;
                                                                        while (itemIterator.hasNext()) {
                                                                            Object next = itemIterator.next();
                                                                            int nextIndex = index + 1;
                                                                            // index turns negative only if an int overflows past
                                                                            // its maximum. The call throws then instead of
                                                                            // reading wrong neighbours.
                                                                            if (index < 0) {
                                                                                CollectionsKt.throwIndexOverflow();
                                                                                throw null;
                                                                            }
                                                                            MessageAdapter.MessageItem item = (MessageAdapter.MessageItem) next;
                                                                            // User items pass through unchanged, and so does any
                                                                            // goat item kind other than GoatTextItem.
                                                                            if (item instanceof MessageAdapter.GoatItemBase) {
                                                                                // Neighbours are read from chatItems, not
                                                                                // linkedItems, so every lookup sees the unlinked
                                                                                // items. getOrNull gives null at either end, which
                                                                                // becomes sender 0. Example: for User, Goat, Goat
                                                                                // the middle item gets the user's sender before it
                                                                                // and the goat's after it; the last gets the goat's
                                                                                // before it and 0 after.
                                                                                MessageAdapter.MessageItem previousItem = (MessageAdapter.MessageItem) CollectionsKt.getOrNull(chatItems, index - 1);
                                                                                MessageAdapter.MessageItem nextItem = (MessageAdapter.MessageItem) CollectionsKt.getOrNull(chatItems, index + 1);
                                                                                if (item instanceof MessageAdapter.GoatTextItem) {
                                                                                    item = MessageAdapter.GoatTextItem.copy((MessageAdapter.GoatTextItem) item, null, previousItem != null ? previousItem.getSender() : 0, nextItem != null ? nextItem.getSender() : 0, 3);
                                                                                }
                                                                            }
                                                                            linkedItems.add(item);
                                                                            index = nextIndex;
                                                                        }
                                                                        // Same order as the earlier update: diff against the
                                                                        // current items, then replace the list, then
                                                                        // dispatch.
                                                                        DiffUtil.DiffResult chatDiffResult = DiffUtil.calculateDiff(new MessageAdapter.MessageDiffCallback(items, linkedItems));
                                                                        items.clear();
                                                                        items.addAll(linkedItems);
                                                                        chatDiffResult.dispatchUpdatesTo(messageAdapter);
                                                                        // The adapter is attached only once its list is
                                                                        // filled.
                                                                        rvChat2.setAdapter(messageAdapter);
                                                                        DialogFragmentGCShareBinding dialogFragmentGCShareBinding4 = this.binding;
                                                                        Intrinsics.checkNotNull(dialogFragmentGCShareBinding4);
                                                                        RecyclerView rvShareOptions2 = dialogFragmentGCShareBinding4.rvShareOptions;
                                                                        rvShareOptions2.getContext();
                                                                        // Four columns, so the seven options fill one row of
                                                                        // four and a second row of three.
                                                                        rvShareOptions2.setLayoutManager(new GridLayoutManager(rvShareOptions2.getContext(), 4));
                                                                        ShareOptionAdapter shareOptionAdapter = new ShareOptionAdapter();
                                                                        // This order is the order shown on screen. SAVE is
                                                                        // left out; COPY and OTHER share the link, not the image.
                                                                        shareOptionAdapter.setItems(CollectionsKt.listOf(new ShareOptionAdapter.ShareItem[]{new ShareOptionAdapter.ShareItem(ShareOption.COPY, R.drawable.share_option_copy, getString(R.string.g_c_share_option_copy)), new ShareOptionAdapter.ShareItem(ShareOption.INSTA_STORIES, R.drawable.share_option_instagram, getString(R.string.g_c_share_option_insta_stories)), new ShareOptionAdapter.ShareItem(ShareOption.INSTA_POST, R.drawable.share_option_instagram, getString(R.string.g_c_share_option_insta_post)), new ShareOptionAdapter.ShareItem(ShareOption.INSTA_MESSAGE, R.drawable.share_option_instagram, getString(R.string.g_c_share_option_insta_message)), new ShareOptionAdapter.ShareItem(ShareOption.TELEGRAM, R.drawable.share_option_telegram, getString(R.string.g_c_share_option_telegram)), new ShareOptionAdapter.ShareItem(ShareOption.TWITTER, R.drawable.share_option_twitter, getString(R.string.g_c_share_option_twitter)), new ShareOptionAdapter.ShareItem(ShareOption.OTHER, R.drawable.share_option_other, getString(R.string.g_c_share_option_other))}));
                                                                        // Taps on an option go through this listener. When
                                                                        // the view model has the file Uri, shareEvent calls
                                                                        // shareToTarget.
                                                                        // COPY copies the goat's link, OTHER sends it as text; for the
                                                                        // rest a saved image is reused, otherwise the poster is drawn
                                                                        // to a bitmap that the view model saves and reports through
                                                                        // uriResult.
                                                                        shareOptionAdapter.listener = option -> {
                                                                            // Both link options return early, so they never use
                                                                            // the view model or draw the poster.
                                                                            if (option == ShareOption.COPY || option == ShareOption.OTHER) {
                                                                                // The link is the url_goat_chat_goat string
                                                                                // formatted with the goat's nickname.
                                                                                String url = getString(R.string.url_goat_chat_goat, this.goat.getNickname());
                                                                                if (option == ShareOption.OTHER) {
                                                                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                                                                    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.goat_share_text, this.goat.getName(), url));
                                                                                    intent.setType("text/plain");
                                                                                    // createChooser with a null title lets the user pick
                                                                                    // any app that accepts plain text.
                                                                                    startActivity(Intent.createChooser(intent, null));
                                                                                } else {
                                                                                    Context ctx = requireContext();
                                                                                    ((ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), url));
                                                                                    // The clipboard entry is labelled with the app name;
                                                                                    // the toast confirms the copy.
                                                                                    ToastHelper.show(ctx, getString(R.string.notif_copied));
                                                                                }
                                                                                return;
                                                                            }
                                                                            // Reading viewModel here creates the view model on
                                                                            // the first image share if nothing has created it
                                                                            // yet.
                                                                            ShareViewModel shareViewModel = (ShareViewModel) this.viewModel.getValue();
                                                                            Uri imageUri = shareViewModel.imageUri;
                                                                            // A Uri saved by an earlier tap is reused, so a
                                                                            // second target shares the same file without drawing
                                                                            // or saving again.
                                                                            if (imageUri != null) {
                                                                                shareToTarget(imageUri, option);
                                                                            } else {
                                                                                DialogFragmentGCShareBinding b = this.binding;
                                                                                Intrinsics.checkNotNull(b);
                                                                                // The bitmap is drawn on the main thread from the
                                                                                // poster layout before the coroutine starts, so the
                                                                                // coroutine works only on these captured pixels.
                                                                                // drawToBitmap needs the view to have been laid out.
                                                                                Bitmap bitmap = ViewKt.drawToBitmap(b.llPoster, Bitmap.Config.ARGB_8888);
                                                                                // Runs in the view model's scope, so the save is not
                                                                                // tied to this view and is cancelled when the view
                                                                                // model is cleared. The returned Job is not kept;
                                                                                // this listener neither waits for it nor cancels it.
                                                                                BuildersKt.launch(ViewModelKt.getViewModelScope(shareViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                                                        (scope, continuation) -> ImageShareCoroutineKt.imageShareCoroutine(shareViewModel, option, bitmap, continuation));
                                                                            }
                                                                        };
                                                                        // The observers attached next are tied to
                                                                        // getViewLifecycleOwner. They are removed when the
                                                                        // view is destroyed and attached again with the next
                                                                        // view, reusing the same field instances.
                                                                        rvShareOptions2.setAdapter(shareOptionAdapter);
                                                                        ((ShareViewModel) this.viewModel.getValue()).uriResult.observe(getViewLifecycleOwner(), this.shareResultObserver);
                                                                        ((ShareViewModel) this.viewModel.getValue()).isLoading.observe(getViewLifecycleOwner(), this.statusObserver);
                                                                        ((ShareViewModel) this.viewModel.getValue()).errorEvent.observe(getViewLifecycleOwner(), this.errorObserver);
                                                                        DialogFragmentGCShareBinding dialogFragmentGCShareBinding5 = this.binding;
                                                                        Intrinsics.checkNotNull(dialogFragmentGCShareBinding5);
                                                                        ConstraintLayout root = dialogFragmentGCShareBinding5.root;
                                                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                        // The root inflated above is returned as the
                                                                        // dialog's content view.
                                                                        return root;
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
        // Reached only when a lookup fails. getResourceName turns viewId into the full resource
        // name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onDestroyView() {
        // The fragment can outlive its view, so the binding is dropped here to release the views.
        // The view-scoped observers stop at the same point.
        super.onDestroyView();
        this.binding = null;
    }
}
