/*
 * Shows one goat's details in a dialog and lets the user share a link to it or clear its chat.
 * onCreate reads the goat from the "ai_assistant" argument. onCreateView looks up every view,
 * fills them from that goat and binds the click actions, and onDestroyView drops the binding.
 * Clearing goes through a confirmation dialog whose listener starts the request on the
 * ChatViewModel. The dialog learns the outcome only through two LiveData observers: one enables
 * and disables the clear item while loading, and one toasts the result and, on success, notifies
 * listener and dismisses.
 */
package goatinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.core.widget.NestedScrollView;

import androidx.lifecycle.Observer;

import app.dialogs.KeyboardAwareDialogFragment;
import app.events.EventObserver;
import app.text.ClickBinder;
import app.text.ToastHelper;
import plus.adaptive.goatchat.databinding.DialogFragmentAIAssistantInfoBinding;
import app.ui.dialog.ActionDialogFragment;

import images.ImageLoader;
import util.ResultUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCSettingsItem;
import plus.adaptive.bridelin.data.model.goat.Goat;

import androidx.viewbinding.ViewBindings;

/**
 * The host must put a Goat under "ai_assistant" before showing the dialog, and may set listener
 * directly. goat is set once in onCreate and read by every click action at click time. binding
 * lives from onCreateView to onDestroyView. The view model and both observers outlive single views
 * and are reused across them.
 */
public final class GoatInfoDialog
        extends KeyboardAwareDialogFragment {
    /**
     * Always 0; it has no other use in this class.
     */
    public static final int DEFAULT_RESULT;
    /**
     * Non-null only between the end of onCreateView's lookups and onDestroyView. Every read goes
     * through checkNotNull, so code that reaches it outside that window throws
     * NullPointerException.
     */
    public DialogFragmentAIAssistantInfoBinding binding;
    /**
     * Set by whoever shows the dialog. It is a plain field, so a recreated dialog has none, and
     * with none a successful clear still toasts and dismisses.
     */
    public OnClearListener listener;
    /**
     * Stays null when the argument is absent; reads then throw
     * UninitializedPropertyAccessException naming "goat", not NullPointerException.
     */
    public Goat goat;
    /**
     * The view model is resolved on first access, under a lock, through the dialog as its store
     * owner.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new ChatViewModelInitializer(this));
    // While the chat is being cleared, the clear item cannot be tapped again.
    public final Observer<Boolean> loadingObserver = loading -> {
        DialogFragmentAIAssistantInfoBinding loadingBinding = binding;
        Intrinsics.checkNotNull(loadingBinding);
        // true disables the clear item and false enables it again. The value is unboxed, so a null
        // posted to loading would throw here.
        loadingBinding.iClearChats.setEnabled(!loading);
    };
    /**
     * Built in the constructor because its handler refers to this dialog.
     */
    public final EventObserver<Result<Object>> clearResultObserver;

    static {
        DEFAULT_RESULT = 0;
    }

    /**
     * Only builds clearResultObserver. The handler is a local class so that it can reach this
     * dialog as GoatInfoDialog.this when a result arrives.
     */
    public GoatInfoDialog() {
        // A one-argument Kotlin function (super(1) sets its arity), wrapped by the EventObserver
        // below and given the boxed clear result.
        final class ClearedResultHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                // A boxed kotlin.Result is read through util.ResultUtils.
                boolean succeeded = ResultUtils.isSuccess(o);
                GoatInfoDialog dialog = GoatInfoDialog.this;
                // On success: toast, notify the clear listener, then dismiss, in that order.
                if (succeeded) {
                    String clearedText = dialog.getString(R.string.notif_goat_chat_cleared);
                    Intrinsics.checkNotNullExpressionValue(clearedText, "getString(R.string.notif_goat_chat_cleared)");
                    Context context = dialog.getContext();
                    // The toast is skipped if the dialog is no longer attached to a context.
                    if (context != null) ToastHelper.show(context, clearedText);
                    // Read when the result arrives, not when the dialog was built, so a listener
                    // set after the dialog was shown is still notified.
                    OnClearListener clearListener = dialog.listener;
                    if (clearListener != null) clearListener.onCleared();
                    // Dismissing removes the fragment and its view, and with the view both
                    // observers.
                    dialog.dismiss();
                } else {
                    // Example: a failure whose exception message is "timeout" toasts "timeout";
                    // one with a null message toasts notif_unknown_error.
                    Throwable error = ResultUtils.exceptionOrNull(o);
                    String message;
                    // Falls back to the generic error text when there is no exception or the
                    // exception has no message.
                    if (error == null || (message = error.getMessage()) == null) {
                        message = dialog.getString(R.string.notif_unknown_error);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.notif_unknown_error)");
                    }
                    Context context = dialog.getContext();
                    // On failure the dialog stays open so the user can try again.
                    if (context != null) ToastHelper.show(context, message);
                }
                // Function1 must return a value, so Unit.INSTANCE stands for Kotlin's "no result".
                return Unit.INSTANCE;
            }

            public ClearedResultHandler() {
                super(1);
            }
        }
        // The same observer object is registered again in every onCreateView.
        clearResultObserver = new EventObserver<>(new ClearedResultHandler());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, so it has to stay here, ahead
        // of onCreateView.
        setStyle(STYLE_NORMAL, R.style.Theme_BrideLin_Dialog);
        // Holds the argument from whichever branch of the version check runs; null means there is
        // no usable goat.
        Goat parcelable;
        // Android 13 (API 33) added the typed getParcelable overload; older versions need the
        // untyped call and a cast.
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // Returns null when the key is absent or holds no Goat, so such an argument ends
                // in the dismiss branch below.
                parcelable = bundle.getParcelable("ai_assistant", Goat.class);
            } else {
                parcelable = null;
            }
        } else {
            Bundle bundle1 = getArguments();
            if (bundle1 != null) {
                // The untyped call returns a Parcelable; the cast throws ClassCastException if the
                // key holds another Parcelable type.
                parcelable = (Goat) bundle1.getParcelable("ai_assistant");
            } else {
                parcelable = null;
            }
        }
        // Without a goat argument the dialog dismisses itself and the goat field stays null;
        // onCreateView then returns no view.
        if (parcelable != null) {
            goat = parcelable;
        } else {
            // dismiss queues the removal rather than ending the lifecycle at once, so onCreateView
            // can still run, and it then returns null.
            dismiss();
        }
    }

    /**
     * SetTextI18n is suppressed for the text built by concatenation, the "@" plus nickname below.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        // Throws NullPointerException at once if no inflater is passed.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // This keeps the dialog without a content view and skips every lookup, click binding and
        // observer below.
        if (goat == null) {
            return null;
        }
        // Inflated without attaching; the DialogFragment attaches the returned root itself.
        View view = inflater.inflate(R.layout.dialog_fragment_a_i_assistant_info, container, false);
        // Id of the view currently looked up, reported if it is missing
        int missingId = R.id.cl_share;
        // Views are looked up in a fixed order, and each success sets missingId to the next id. A
        // failure anywhere therefore falls out of the nested ifs to the throw at the end with the
        // first missing id. For example, with cl_share and i_clear_chats found and iv_btn_go_back
        // absent, the message names iv_btn_go_back.
        ConstraintLayout shareLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_share);
        if (shareLayout != null) {
            missingId = R.id.i_clear_chats;
            GCSettingsItem clearChatsItem = (GCSettingsItem) ViewBindings.findChildViewById(view, R.id.i_clear_chats);
            // A different view class under i_clear_chats throws ClassCastException at this cast
            // instead of the missing-view error.
            if (clearChatsItem != null) {
                missingId = R.id.iv_btn_go_back;
                ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_btn_go_back);
                if (backButton != null) {
                    missingId = R.id.iv_goat;
                    ImageView goatImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_goat);
                    if (goatImage != null) {
                        missingId = R.id.iv_goat_verified;
                        ImageView verifiedImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_goat_verified);
                        if (verifiedImage != null) {
                            missingId = R.id.iv_share;
                            ImageView shareImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_share);
                            if (shareImage != null) {
                                missingId = R.id.nested_scroll_view;
                                // The scroll view is only checked for being present; it is not
                                // passed to the binding.
                                if ((NestedScrollView) ViewBindings.findChildViewById(view, R.id.nested_scroll_view)
                                        != null) {
                                    missingId = R.id.tv_goat_description;
                                    TextView descriptionText = (TextView) ViewBindings.findChildViewById(view,
                                            R.id.tv_goat_description);
                                    if (descriptionText != null) {
                                        missingId = R.id.tv_goat_name;
                                        TextView nameText = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.tv_goat_name);
                                        if (nameText != null) {
                                            missingId = R.id.tv_goat_nickname;
                                            TextView nicknameText = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.tv_goat_nickname);
                                            if (nicknameText != null) {
                                                missingId = R.id.tv_share_link;
                                                TextView shareLinkText = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.tv_share_link);
                                                if (shareLinkText != null) {
                                                    missingId = R.id.tv_share_title;
                                                    TextView shareTitleText = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.tv_share_title);
                                                    if (shareTitleText != null) {
                                                        // The inflated root must be a LinearLayout or this
                                                        // cast fails.
                                                        binding = new DialogFragmentAIAssistantInfoBinding((LinearLayout) view, shareLayout,
                                                                clearChatsItem, backButton, goatImage, verifiedImage,
                                                                shareImage, descriptionText, nameText, nicknameText,
                                                                shareLinkText, shareTitleText);

                                                        // A no-argument Kotlin function (super(0)), passed
                                                        // to ClickBinder.bind with the back button.
                                                        final class DismissAction extends Lambda implements Function0 {
                                                            @Override
                                                            public final Object invoke() {
                                                                GoatInfoDialog.this.dismiss();
                                                                return Unit.INSTANCE;
                                                            }

                                                            public DismissAction() {
                                                                super(0);
                                                            }
                                                        }

                                                        // The back button dismisses without telling any
                                                        // listener.
                                                        ClickBinder.bind(backButton, new DismissAction());

                                                        // The goat checks in this block cannot fail, because
                                                        // onCreateView returned early at its top when goat
                                                        // was null; binding was assigned just above.
                                                        DialogFragmentAIAssistantInfoBinding imageBinding = binding;
                                                        Intrinsics.checkNotNull(imageBinding);
                                                        ImageView avatarView = imageBinding.ivGoat;
                                                        Intrinsics.checkNotNullExpressionValue(avatarView, "binding.ivGoat");
                                                        Goat avatarGoat = goat;
                                                        // Every read of goat below throws if onCreate did
                                                        // not set it.
                                                        if (avatarGoat == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("goat");
                                                            throw null;
                                                        }
                                                        // The loading drawable is shown while the avatar URL
                                                        // loads.
                                                        ImageLoader.load(avatarView, avatarGoat.getAvatarUrl(),
                                                                R.drawable.bg_image_loading);

                                                        DialogFragmentAIAssistantInfoBinding nameBinding = binding;
                                                        Intrinsics.checkNotNull(nameBinding);
                                                        Goat nameGoat = goat;
                                                        if (nameGoat == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("goat");
                                                            throw null;
                                                        }
                                                        // The name goes in as is; a null name leaves the
                                                        // view empty, since TextView shows null as empty
                                                        // text.
                                                        String name = nameGoat.getName();
                                                        nameBinding.tvGoatName.setText(name);

                                                        DialogFragmentAIAssistantInfoBinding nicknameBinding = binding;
                                                        Intrinsics.checkNotNull(nicknameBinding);
                                                        // The nickname is shown with a leading at sign, for
                                                        // example "@name".
                                                        StringBuilder builder = new StringBuilder("@");
                                                        Goat nicknameGoat = goat;
                                                        if (nicknameGoat == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("goat");
                                                            throw null;
                                                        }
                                                        // StringBuilder.append(String) writes "null" for a
                                                        // null nickname, so that case shows "@null".
                                                        String nickname = builder.append(nicknameGoat.getNickname()).toString();
                                                        nicknameBinding.tvGoatNickname.setText(nickname);

                                                        DialogFragmentAIAssistantInfoBinding descriptionBinding = binding;
                                                        Intrinsics.checkNotNull(descriptionBinding);
                                                        Goat descriptionGoat = goat;
                                                        if (descriptionGoat == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("goat");
                                                            throw null;
                                                        }
                                                        // The description goes in unformatted, and a null
                                                        // one shows as empty text.
                                                        String description = descriptionGoat.getDescription();
                                                        descriptionBinding.tvGoatDescription.setText(description);

                                                        DialogFragmentAIAssistantInfoBinding shareTitleBinding = binding;
                                                        Intrinsics.checkNotNull(shareTitleBinding);
                                                        TextView shareTitleView = shareTitleBinding.tvShareTitle;
                                                        // A one-element array for the string's single format
                                                        // argument. getString applies it with String.format
                                                        // rules, so a name containing % is inserted as is,
                                                        // not read as a format code.
                                                        Object[] shareTitleArgs = new Object[1];
                                                        Goat shareTitleGoat = goat;
                                                        if (shareTitleGoat == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("goat");
                                                            throw null;
                                                        }
                                                        // The name is also used for the clear item's
                                                        // subtitle and the confirmation text; each of these
                                                        // reads goat on its own.
                                                        shareTitleArgs[0] = shareTitleGoat.getName();
                                                        // The goat name fills the single format argument of
                                                        // the share title.
                                                        shareTitleView.setText(getString(R.string.goat_info_share_btn_title,
                                                                shareTitleArgs));

                                                        DialogFragmentAIAssistantInfoBinding shareLinkBinding = binding;
                                                        Intrinsics.checkNotNull(shareLinkBinding);
                                                        TextView shareLinkView = shareLinkBinding.tvShareLink;
                                                        Object[] shareLinkArgs = new Object[1];
                                                        Goat shareLinkGoat = goat;
                                                        if (shareLinkGoat == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("goat");
                                                            throw null;
                                                        }
                                                        shareLinkArgs[0] = shareLinkGoat.getNickname();
                                                        // The same nickname-based link is built again when
                                                        // sharing, so the label and the shared text match.
                                                        shareLinkView.setText(getString(R.string.url_goat_chat_goat,
                                                                shareLinkArgs));

                                                        DialogFragmentAIAssistantInfoBinding shareBinding = binding;
                                                        Intrinsics.checkNotNull(shareBinding);
                                                        // The whole cl_share row acts as the share button,
                                                        // not only the iv_share icon.
                                                        ConstraintLayout shareButton = shareBinding.clShare;
                                                        Intrinsics.checkNotNullExpressionValue(shareButton, "binding.clShare");

                                                        // The goat is read again when clicked, not when the
                                                        // action is bound.
                                                        final class ShareAction extends Lambda implements Function0 {
                                                            @Override
                                                            public final Object invoke() {
                                                                // Builds two strings at click time: first the link
                                                                // from the nickname, then the share text from the
                                                                // name and that link.
                                                                Object[] linkArgs = new Object[1];
                                                                GoatInfoDialog dialog = GoatInfoDialog.this;
                                                                Goat linkGoat = dialog.goat;
                                                                if (linkGoat == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("goat");
                                                                    throw null;
                                                                }
                                                                linkArgs[0] = linkGoat.getNickname();
                                                                String serviceLink = dialog.getString(R.string.url_goat_chat_goat,
                                                                        linkArgs);
                                                                Intrinsics.checkNotNullExpressionValue(serviceLink,
                                                                        "getString(R.string.url_g…chat_goat, goat.nickname)");

                                                                Object[] textArgs = new Object[2];
                                                                Goat textGoat = dialog.goat;
                                                                if (textGoat == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("goat");
                                                                    throw null;
                                                                }
                                                                textArgs[0] = textGoat.getName();
                                                                textArgs[1] = serviceLink;
                                                                // The share text takes the name first and the
                                                                // service link second; the string resource has to
                                                                // use the arguments in that order.
                                                                String shareText = dialog.getString(R.string.goat_share_text,
                                                                        textArgs);
                                                                Intrinsics.checkNotNullExpressionValue(shareText,
                                                                        "getString(R.string.goat_…, goat.name, serviceLink)");
                                                                // An ACTION_SEND intent carrying plain text in
                                                                // EXTRA_TEXT; the literal strings are the values of
                                                                // those Intent constants.
                                                                Intent intent = new Intent();
                                                                intent.setAction("android.intent.action.SEND");
                                                                intent.putExtra("android.intent.extra.TEXT", shareText);
                                                                // text/plain limits the chooser to apps that accept
                                                                // that type for ACTION_SEND.
                                                                intent.setType("text/plain");
                                                                // A chooser with no title is used, so the user picks
                                                                // the target app on every share.
                                                                dialog.startActivity(Intent.createChooser(intent, null));
                                                                return Unit.INSTANCE;
                                                            }

                                                            public ShareAction() {
                                                                super(0);
                                                            }
                                                        }

                                                        ClickBinder.bind(shareButton, new ShareAction());

                                                        DialogFragmentAIAssistantInfoBinding subtitleBinding = binding;
                                                        Intrinsics.checkNotNull(subtitleBinding);
                                                        // The same settings item is used for the subtitle
                                                        // here and the click handler below.
                                                        GCSettingsItem subtitleItem = subtitleBinding.iClearChats;
                                                        // The clear item's subtitle gets the goat name as
                                                        // its one argument and is set once per view; the
                                                        // confirmation text further down is built separately
                                                        // on each tap.
                                                        Object[] subtitleArgs = new Object[1];
                                                        Goat subtitleGoat = goat;
                                                        if (subtitleGoat == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("goat");
                                                            throw null;
                                                        }
                                                        subtitleArgs[0] = subtitleGoat.getName();
                                                        subtitleItem.setSubtitle(getString(R.string.i_settings_clear_goat_chat_subtitle,
                                                                subtitleArgs));

                                                        DialogFragmentAIAssistantInfoBinding clearBinding = binding;
                                                        Intrinsics.checkNotNull(clearBinding);
                                                        GCSettingsItem clearItem = clearBinding.iClearChats;
                                                        Intrinsics.checkNotNullExpressionValue(clearItem, "binding.iClearChats");

                                                        // Runs on each tap of the clear item and only opens
                                                        // the confirmation; nothing is cleared until the
                                                        // user confirms there.
                                                        final class ClearChatsAction extends Lambda implements Function0 {
                                                            @Override
                                                            public final Object invoke() {
                                                                // The confirmation text is built on each click, from
                                                                // the current goat.
                                                                Object[] subtitleArgs = new Object[1];
                                                                // dialog captures GoatInfoDialog.this, so the
                                                                // confirm listener below can still reach goat and
                                                                // the view model after this method returns.
                                                                GoatInfoDialog dialog = GoatInfoDialog.this;
                                                                Goat subtitleGoat = dialog.goat;
                                                                if (subtitleGoat == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("goat");
                                                                    throw null;
                                                                }
                                                                subtitleArgs[0] = subtitleGoat.getName();
                                                                String subtitle = dialog.getString(R.string.clear_goat_chat_approval_subtitle,
                                                                        subtitleArgs);
                                                                Intrinsics.checkNotNullExpressionValue(subtitle,
                                                                        "getString(R.string.clear…oval_subtitle, goat.name)");
                                                                // The confirm button's label. It and the subtitle go
                                                                // into the arguments, so they survive recreation of
                                                                // the confirmation dialog, unlike its listener.
                                                                String actionName = dialog.getString(R.string.clear_chats_approval_action_btn_name);
                                                                Intrinsics.checkNotNullExpressionValue(actionName,
                                                                        "getString(R.string.clear…approval_action_btn_name)");
                                                                // The Action pairs the button label with 2; the
                                                                // meaning of 2 is defined by ActionDialogFragment.
                                                                ActionDialogFragment.Action action = new ActionDialogFragment.Action(actionName, 2);
                                                                ActionDialogFragment actionDialog = new ActionDialogFragment();
                                                                // bundleOf accepts only types a Bundle can hold;
                                                                // Action must be one of them, for example a
                                                                // Parcelable, or this throws
                                                                // IllegalArgumentException.
                                                                actionDialog.setArguments(BundleKt.bundleOf(
                                                                        new Pair<>("extra_subtitle", subtitle),
                                                                        new Pair<>("extra_action", action)
                                                                ));
                                                                // The dialog listener is a plain field and is not
                                                                // part of the arguments, so it is lost if the action
                                                                // dialog is recreated.
                                                                actionDialog.listener = () -> {
                                                                    // The observe calls in onCreateView have already
                                                                    // created the view model, so this returns that same
                                                                    // instance.
                                                                    ChatViewModel chatViewModel = (ChatViewModel) dialog.viewModelLazy.getValue();
                                                                    Goat clearGoat = dialog.goat;
                                                                    if (clearGoat == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("goat");
                                                                        throw null;
                                                                    }
                                                                    String goatId = clearGoat.getId();
                                                                    // Throws NullPointerException naming goatId if the
                                                                    // goat has no id.
                                                                    Intrinsics.checkNotNullParameter(goatId, "goatId");
                                                                    // Launched in the view model's scope, so the request
                                                                    // is cancelled when the view model is cleared, not
                                                                    // when the confirmation dialog closes. Its outcome
                                                                    // is not read here; this dialog reacts only through
                                                                    // the loading and chatResult observers.
                                                                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(chatViewModel),
                                                                            kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                                                            (scope, continuation) -> ClearBrideLinCoroutineKt.clearBrideLinCoroutine(chatViewModel, goatId, continuation));
                                                                };
                                                                // Shown with the child fragment manager, so the
                                                                // confirmation belongs to this dialog and is removed
                                                                // with it. The tag is the class's simple name,
                                                                // "ActionDialogFragment".
                                                                actionDialog.show(dialog.getChildFragmentManager(),
                                                                        Reflection.getOrCreateKotlinClass(ActionDialogFragment.class).getSimpleName());
                                                                return Unit.INSTANCE;
                                                            }

                                                            public ClearChatsAction() {
                                                                super(0);
                                                            }
                                                        }

                                                        // Bound after the subtitle is set; loadingObserver
                                                        // toggles the enabled state of this same item.
                                                        ClickBinder.bind(clearItem, new ClearChatsAction());

                                                        // Both observers follow the view lifecycle, so they
                                                        // are removed when the view is destroyed and added
                                                        // again in the next onCreateView.
                                                        Lazy lazyViewModel = viewModelLazy;
                                                        ((ChatViewModel) lazyViewModel.getValue()).loading.observe(
                                                                getViewLifecycleOwner(), loadingObserver);
                                                        ((ChatViewModel) lazyViewModel.getValue()).chatResult.observe(
                                                                getViewLifecycleOwner(), clearResultObserver);
                                                        DialogFragmentAIAssistantInfoBinding rootBinding = binding;
                                                        Intrinsics.checkNotNull(rootBinding);
                                                        // The root is the LinearLayout checked by the cast
                                                        // above; returning it hands the filled view to the
                                                        // dialog.
                                                        LinearLayout root = rootBinding.getRoot();
                                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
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
        // getResourceName turns missingId into a full name, for example one ending in
        // ":id/tv_share_title".
        String resourceName = view.getResources().getResourceName(missingId);
        // Reached only when one of the required child views is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // The view lifecycle has already ended when this runs, so the observers that read binding
        // are detached before binding is cleared.
        super.onDestroyView();
        // Cleared so the view tree is not kept after the view is destroyed; click handlers read
        // goat, not binding.
        binding = null;
    }

    /**
     * Called only after a successful clear, between the toast and dismiss; it is not called on
     * failure or when the back button closes the dialog.
     */
    public interface OnClearListener {
        void onCleared();
    }
}
