/*
 * Shows a chat about a saved page or file in a full dialog. The arguments carry a bookmark and a
 * chat, onCreate hands them to the FileChatViewModel, and onCreateView builds the view binding,
 * wires the clicks and the text watcher, installs the list adapter and attaches the observer
 * fields to the view model's LiveData. Message lists flow through showMessages into adapter rows,
 * message events scroll the list, failed sends open error dialogs or subscription steps, and
 * paywall events open the subscription paywall. Every observer reads the shared binding, which
 * exists only between onCreateView and onDestroyView, and updateSendButton recomputes the send
 * button from the generating state, the paywall state and the typed text.
 */
package app.chat.filechat;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.KeyboardAwareDialogFragment;
import app.error.dialog.GenericErrorDialogFragment;
import app.events.EventObserver;
import app.network.ApiException;
import androidx.lifecycle.Observer;
import util.ResultUtils;
import dates.DateUtils;
import java.util.Date;
import java.util.List;
import app.billing2.SubscriptionViewModel;
import app.text.ClickBinder;
import text.KeyboardUtils;
import app.text.ToastHelper;
import app.ui.binding.DialogFragmentFileChatBinding;
import kotlin.collections.CollectionsKt;

import ext.fragment.ShowGCSubscriptionPaywallContinuationKt;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;
import plus.adaptive.bridelin.data.model.browser.FileChat;
import plus.adaptive.bridelin.data.model.browser.FileChatUserMessageResponse;
import plus.adaptive.bridelin.data.model.chat.GoatBoostMessage;
import plus.adaptive.bridelin.data.model.chat.IMessage;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState;

import kotlin.text.StringsKt;



import java.net.UnknownHostException;
import java.util.ArrayList;

/**
 * Both view models are created lazily on first use, and the observers are built in the constructor
 * but attached only in onCreateView, after the binding has been assigned.
 */
public final class FileChatDialogFragment extends KeyboardAwareDialogFragment {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Non-null only while the view exists; onDestroyView sets it back to null.
     */
    public DialogFragmentFileChatBinding binding;
    /**
     * Set by the caller; when it is null, onDismiss notifies nobody.
     */
    public DismissListener dismissListener;
    /**
     * The SYNCHRONIZED lazy mode runs the provider once, even if several threads read the value
     * first.
     */
    public final Lazy<FileChatViewModel> fileChatViewModel;
    public final EventObserver<IMessage> messageObserver;
    public final Observer<Boolean> sendEnabledObserver;
    public final EventObserver<Object> responseObserver;
    public final Observer<Boolean> loadingObserver;
    public final Observer<List<IMessage>> errorObserver;
    public final EventObserver<Object> closeObserver;
    public final BrowserStateObserver scrollObserver;
    /**
     * The NONE lazy mode takes no lock, so the first read must not race between threads; the
     * provider resolves this view model from the host activity's store.
     */
    public final Lazy<SubscriptionViewModel> subscriptionViewModel;
    public final BrowserStateObserver subscriptionStateObserver;
    public FileChatCallback callback;

    public interface DismissListener {
        void onDismiss();
    }

    /** Told which text an answer's search button asks the page to find. */
    public interface FileChatCallback {
        void onSearch(String text);
    }

    public static final class Factory {
        /**
         * Only bookmark is checked here. A null chat is accepted, and it makes onCreate dismiss
         * the dialog. Both extras keys must match the ones read in onCreate.
         */
        public static FileChatDialogFragment newInstance(AIBrowserBookmark bookmark, FileChat chat) {
            Intrinsics.checkNotNullParameter(bookmark, "bookmark");
            FileChatDialogFragment fragment = new FileChatDialogFragment();
            Pair<String, AIBrowserBookmark> pair = new Pair<>("extra_bookmark", bookmark);
            Pair<String, FileChat> pair1 = new Pair<>("extra_chat", chat);
            fragment.setArguments(BundleKt.bundleOf(pair, pair1));
            return fragment;
        }
    }

    public FileChatDialogFragment() {
        BrowserStateObserver browserStateObserver;

        this.fileChatViewModel = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new FileChatViewModelProvider(this));
        this.subscriptionViewModel = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SubscriptionViewModelProvider(this));

        browserStateObserver = new BrowserStateObserver(this, 0);
        this.scrollObserver = browserStateObserver;
        // The chat's messages become the list's rows.
        this.errorObserver = this::showMessages;
        // Scrolls the chat list to the item that belongs to the given message
        this.messageObserver = new EventObserver<>(status -> {
            IMessage msg = (IMessage) status;
            Intrinsics.checkNotNullParameter(msg, "msg");
            FileChatDialogFragment fragment = this;
            DialogFragmentFileChatBinding currentBinding = fragment.binding;
            Intrinsics.checkNotNull(currentBinding);
            RecyclerView.Adapter adapter = currentBinding.rvChat.getAdapter();
            FileChatAdapter fileChatAdapter = adapter instanceof FileChatAdapter ? (FileChatAdapter) adapter : null;
            if (fileChatAdapter != null) {
                ArrayList items = fileChatAdapter.items;
                // The position stays -1 when no row matches, and the bounds check below then skips
                // the scroll.
                int position = -1;
                // A text message is matched by id against both answer rows and user rows,
                // searching from the top, so the first match wins.
                if (msg instanceof FileChat.Message) {
                    for (int i = 0; i < items.size(); i++) {
                        FileChatAdapter.ChatItem item = (FileChatAdapter.ChatItem) items.get(i);

                        if (item instanceof FileChatAdapter.GoatTxtItem && Intrinsics.areEqual(((FileChatAdapter.GoatTxtItem) item).message.getId(), ((FileChat.Message) msg).getId()) ||
                                (item instanceof FileChatAdapter.UserTxtItem && Intrinsics.areEqual(((FileChatAdapter.UserTxtItem) item).message.getId(), ((FileChat.Message) msg).getId()))) {
                            position = i;
                            break;
                        }
                    }
                }
                else if (msg instanceof FileChat.RespondingMessage) {
                    // The answering placeholder and the boost row are matched by kind, not by id,
                    // so the newest row of that kind, found by searching from the bottom, is
                    // taken.
                    for (int i = items.size() - 1; i >= 0; i--) {
                        if (items.get(i) instanceof FileChatAdapter.GoatRespondingItem) {
                            position = i;
                            break;
                        }
                    }
                }
                else if (msg instanceof GoatBoostMessage) {
                    for (int i = items.size() - 1; i >= 0; i--) {
                        if (items.get(i) instanceof FileChatAdapter.BoostItem) {
                            position = i;
                            break;
                        }
                    }
                }

                // The position is checked against getItemCount before scrolling, so a -1 from a
                // failed search never reaches smoothScrollToPosition.
                if (position >= 0 && position < fileChatAdapter.getItemCount()) {
                    DialogFragmentFileChatBinding bindingForScroll = fragment.binding;
                    Intrinsics.checkNotNull(bindingForScroll);
                    RecyclerView rvChat = bindingForScroll.rvChat;
                    Intrinsics.checkNotNullExpressionValue(rvChat, "binding.rvChat");
                    // Scrolls to the message's row.
                    rvChat.smoothScrollToPosition(position);
                }
            }
            return Unit.INSTANCE;
        });
        // Generating and paywall state both only re-evaluate the send button.
        this.sendEnabledObserver = generating -> updateSendButton();
        this.responseObserver = new EventObserver<>(status -> {
            // Only failed results act here; a success is ignored. The subscription state is read
            // up front, but only codes in the first list use it.
            if (ResultUtils.isFailure(status)) {
                FileChatDialogFragment fragment = this;
                GCSubscriptionState state = fragment.getSubscriptionViewModel().getSubscriptionState();
                Throwable exceptionOrNull = ResultUtils.exceptionOrNull(status);
                // A failed host lookup gets the network-issues dialog, the only dialog here shown
                // with a title as well as a subtitle.
                if (exceptionOrNull instanceof UnknownHostException) {
                    GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(
                            fragment.getString(R.string.g_c_error_default_title),
                            fragment.getString(R.string.g_c_error_network_issues_subtitle),
                            null, 4).show(fragment.getParentFragmentManager(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GenericErrorDialogFragment.class).getSimpleName());
                } else if (exceptionOrNull instanceof ApiException) {
                    ApiException apiException = (ApiException) exceptionOrNull;
                    // The code may be null. A null code passes the first test and matches neither
                    // list, so it ends in the server-message branch further down.
                    Integer num = apiException.code;
                    // 101010 is reported as a message policy violation
                    if (num == null || num != 101010) {
                        // These codes depend on the current subscription state
                        if (CollectionsKt.contains(CollectionsKt.listOf(new Integer[]{101056, 101057}), num)) {
                            // States not listed fall to default and show nothing.
                            switch (state) {
                                case ACTIVE: {
                                    GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(
                                            null, fragment.getString(R.string.g_c_error_v2_technical_issues_subtitle), null, 5).show(fragment.getParentFragmentManager(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GenericErrorDialogFragment.class).getSimpleName());
                                    break;
                                }
                                case UNACKNOWLEDGED: {
                                    String noticeMessage = fragment.getString(R.string.notif_your_subscription_unacknowledged);
                                    Intrinsics.checkNotNullExpressionValue(noticeMessage, "getString(R.string.notif\u2026scription_unacknowledged)");
                                    Context context = fragment.getContext();
                                    // No toast is shown if the fragment has no context.
                                    if (context != null) {
                                        ToastHelper.show(context, noticeMessage);
                                    }
                                    break;
                                }
                                case PENDING: {
                                    FragmentActivity activity = fragment.getActivity();
                                    // A purchase needs an activity, so a detached fragment skips
                                    // it.
                                    if (activity != null) {
                                        fragment.getSubscriptionViewModel().startPurchase(activity);
                                    }
                                    break;
                                }
                                case INACTIVE: {
                                    FileChatViewModel viewModel = fragment.getFileChatViewModel();
                                    viewModel.getClass();
                                    // Starts the view model's boost flow on its scope, then clears
                                    // the typed text and hides the keyboard. Clearing the text
                                    // fires the text watcher, which re-evaluates the send button.
                                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowGoatBoostContinuation(viewModel, null));
                                    DialogFragmentFileChatBinding currentBinding = fragment.binding;
                                    Intrinsics.checkNotNull(currentBinding);
                                    EditText field = currentBinding.etInput;
                                    field.setText((CharSequence) null);
                                    KeyboardUtils.hideKeyboard(field);
                                    break;
                                }
                                default: {
                                    break;
                                }
                            }
                        } else if (CollectionsKt.contains(CollectionsKt.listOf(new Integer[]{4864, 4865, 999}), num)) {
                            GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(
                                    null, fragment.getString(R.string.g_c_error_v2_technical_issues_subtitle), null, 5).show(fragment.getParentFragmentManager(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GenericErrorDialogFragment.class).getSimpleName());
                        } else {
                            // The server's message is shown when it has non-blank text; a null or
                            // blank message falls back to the technical-issues string. For
                            // example, a message of three spaces is blank, is set to null and is
                            // then replaced.
                            String qualifiedErrorMessage = apiException.getMessage();
                            if (qualifiedErrorMessage != null) {
                                if (StringsKt.isBlank(qualifiedErrorMessage)) {
                                    qualifiedErrorMessage = null;
                                }
                                if (qualifiedErrorMessage == null) {
                                    qualifiedErrorMessage = fragment.getString(R.string.g_c_error_v2_technical_issues_subtitle);
                                    Intrinsics.checkNotNullExpressionValue(qualifiedErrorMessage, "getString(R.string.g_c_e\u2026echnical_issues_subtitle)");
                                }
                            } else {
                                qualifiedErrorMessage = fragment.getString(R.string.g_c_error_v2_technical_issues_subtitle);
                                Intrinsics.checkNotNullExpressionValue(qualifiedErrorMessage, "getString(R.string.g_c_e\u2026echnical_issues_subtitle)");
                            }
                            GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(
                                    null, qualifiedErrorMessage, null, 5).show(fragment.getParentFragmentManager(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GenericErrorDialogFragment.class).getSimpleName());
                        }
                    } else {
                        GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(
                                null, fragment.getString(R.string.g_c_error_message_policy_violation_subtitle), null, 5).show(fragment.getParentFragmentManager(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GenericErrorDialogFragment.class).getSimpleName());
                    }
                } else {
                    // Any exception that is neither a failed host lookup nor an ApiException gets
                    // the technical-issues dialog.
                    GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(
                            null, fragment.getString(R.string.g_c_error_v2_technical_issues_subtitle), null, 5).show(fragment.getParentFragmentManager(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GenericErrorDialogFragment.class).getSimpleName());
                }
            }
            return Unit.INSTANCE;
        });
        this.loadingObserver = paywallShown -> updateSendButton();
        this.closeObserver = new EventObserver<>(it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            FileChatDialogFragment fragment = this;
            // Each paywall event opens the subscription paywall with the activity-scoped
            // subscription view model and a completion callback that does nothing.
            ShowGCSubscriptionPaywallContinuationKt.showGCSubscriptionPaywall(fragment, fragment.getSubscriptionViewModel(), null, () -> Unit.INSTANCE);
            return Unit.INSTANCE;
        });
        this.subscriptionStateObserver = new BrowserStateObserver(this, 1);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle has to run before the dialog is created, and onCreate comes before that.
        setStyle(STYLE_NORMAL, R.style.Theme_BrideLin_Dialog_FileChat);

        AIBrowserBookmark bookmark;
        FileChat chat;
        Bundle arguments = getArguments();
        // API 33 adds the class-checked getParcelable; older releases use the untyped call with a
        // cast.
        if (Build.VERSION.SDK_INT >= 33) {
            bookmark = arguments != null ? arguments.getParcelable("extra_bookmark", AIBrowserBookmark.class) : null;
        } else {
            bookmark = arguments != null ? (AIBrowserBookmark) arguments.getParcelable("extra_bookmark") : null;
        }
        Bundle arguments2 = getArguments();
        if (Build.VERSION.SDK_INT >= 33) {
            chat = arguments2 != null ? (FileChat) arguments2.getParcelable("extra_chat", FileChat.class) : null;
        } else {
            chat = arguments2 != null ? (FileChat) arguments2.getParcelable("extra_chat") : null;
        }

        // Without both arguments there is nothing to load, so the dialog closes. Otherwise the
        // view model is asked to load this bookmark's chat on every onCreate.
        if (bookmark == null || chat == null) {
            dismiss();
        } else {
            getFileChatViewModel().loadChat(bookmark, chat);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is built by hand. Each required child is looked up in turn, and id always
        // holds the last one tried, so the exception at the end names the first missing view.
        View view = inflater.inflate(R.layout.dialog_fragment_file_chat, container, false);
        int id = R.id.cl_app_bar;
        ConstraintLayout appBar = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (appBar != null) {
            id = R.id.cl_input;
            ConstraintLayout input = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (input != null) {
                id = R.id.et_input;
                EditText inputField = (EditText) ViewBindings.findChildViewById(view, id);
                if (inputField != null) {
                    id = R.id.iv_btn_send_message;
                    ImageView sendButton = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (sendButton != null) {
                        id = R.id.iv_fav_icon;
                        ImageView favIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (favIcon != null) {
                            id = R.id.ll_btn_close;
                            LinearLayout listSection = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (listSection != null) {
                                id = R.id.ll_input;
                                LinearLayout contentSection = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (contentSection != null) {
                                    id = R.id.rv_chat;
                                    RecyclerView rvChat = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                    if (rvChat != null) {
                                        id = R.id.tv_web_page_name;
                                        TextView tvWebPageName = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvWebPageName != null) {
                                            id = R.id.tv_web_page_url;
                                            TextView tvWebPageUrl = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvWebPageUrl != null) {
                                                binding = new DialogFragmentFileChatBinding((ConstraintLayout) view, appBar, input, inputField, sendButton, favIcon, listSection, contentSection, rvChat, tvWebPageName, tvWebPageUrl);
                                                // Tapping the close row dismisses the dialog, which
                                                // then reaches onDismiss and the listener.
                                                ClickBinder.bind(listSection, () -> {
                                                    dismiss();
                                                    return Unit.INSTANCE;
                                                });
                                                // Tapping the input row opens the keyboard on the
                                                // field. The binding may already be gone when the
                                                // tap arrives, hence the null checks.
                                                ClickBinder.bind(contentSection, () -> {
                                                    DialogFragmentFileChatBinding currentBinding = binding;
                                                    if (currentBinding != null) {
                                                        EditText field = currentBinding.etInput;
                                                        if (field != null) {
                                                            KeyboardUtils.showKeyboard(field);
                                                        }
                                                    }
                                                    return Unit.INSTANCE;
                                                });

                                                // Only afterTextChanged acts. Every edit, including
                                                // a programmatic setText(null), re-evaluates the
                                                // send button.
                                                inputField.addTextChangedListener(new TextWatcher() {
                                                    @Override
                                                    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                    }

                                                    @Override
                                                    public final void onTextChanged(CharSequence s, int start, int before, int count) {
                                                    }

                                                    @Override
                                                    public final void afterTextChanged(Editable s) {
                                                        updateSendButton();
                                                    }
                                                });
                                                // Send trims the text and ignores blank input: "  hi
                                                // " is sent as "hi", and "   " is dropped. The text
                                                // is copied to a final local before the field is
                                                // cleared, so the coroutine keeps the message.
                                                ClickBinder.bind(sendButton, () -> {
                                                    DialogFragmentFileChatBinding currentBinding = binding;
                                                    Intrinsics.checkNotNull(currentBinding);
                                                    Editable text = currentBinding.etInput.getText();
                                                    String messageText = text != null ? StringsKt.trim(text.toString()).toString() : null;
                                                    if (messageText == null) {
                                                        messageText = "";
                                                    }
                                                    if (!StringsKt.isBlank(messageText)) {
                                                        final String finalMessageText = messageText;
                                                        FileChatViewModel viewModel = getFileChatViewModel();
                                                        viewModel.getClass();
                                                        // The send runs on the view model's scope, so it is
                                                        // not tied to this dialog's view.
                                                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SendMessageContinuation.sendMessage(viewModel, finalMessageText, continuation));
                                                        DialogFragmentFileChatBinding bindingAfterSend = binding;
                                                        Intrinsics.checkNotNull(bindingAfterSend);
                                                        EditText field = bindingAfterSend.etInput;
                                                        // Clearing the field fires the text watcher, which
                                                        // disables the send button until new text is typed.
                                                        field.setText((CharSequence) null);
                                                        KeyboardUtils.hideKeyboard(field);
                                                    }
                                                    return Unit.INSTANCE;
                                                });
                                                RecyclerView messageList = this.binding.rvChat;
                                                messageList.getContext();
                                                // The list is vertical and not reversed;
                                                // stackFromEnd keeps a short chat anchored to the
                                                // bottom of the list.
                                                LinearLayoutManager messageListLayoutManager = new LinearLayoutManager(messageList.getContext(), 1, false);
                                                messageListLayoutManager.setStackFromEnd(true);
                                                messageList.setLayoutManager(messageListLayoutManager);
                                                // The adapter is installed before any observer is
                                                // attached, because showMessages and the scroll
                                                // handler return or skip when no FileChatAdapter is
                                                // present.
                                                FileChatAdapter fileChatAdapter = new FileChatAdapter();
                                                fileChatAdapter.listener = new FileChatActions(this);
                                                messageList.setAdapter(fileChatAdapter);
                                                // The observers are bound to the view's lifecycle,
                                                // so they stop receiving values when the view stops
                                                // and are removed when it is destroyed.
                                                getFileChatViewModel().bookmark.observe(getViewLifecycleOwner(), this.scrollObserver);
                                                getFileChatViewModel().messages.observe(getViewLifecycleOwner(), this.errorObserver);
                                                getFileChatViewModel().messageEvent.observe(getViewLifecycleOwner(), this.messageObserver);
                                                getFileChatViewModel().isGenerating.observe(getViewLifecycleOwner(), this.sendEnabledObserver);
                                                getFileChatViewModel().userResponse.observe(getViewLifecycleOwner(), this.responseObserver);
                                                getFileChatViewModel().isPaywallShown.observe(getViewLifecycleOwner(), this.loadingObserver);
                                                getFileChatViewModel().paywallEvent.observe(getViewLifecycleOwner(), this.closeObserver);
                                                // Subscription updates come from the activity-scoped
                                                // view model but are observed with the same view
                                                // lifecycle.
                                                getSubscriptionViewModel().getSubscriptionStateUpdates().observe(getViewLifecycleOwner(), this.subscriptionStateObserver);
                                                return this.binding.root;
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
        // Reached only when a lookup above returned null; getResourceName turns that id into its
        // resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment outlives its view. Dropping the binding releases the views, and code
        // running after this point must treat binding as possibly null.
        this.binding = null;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // The listener is optional; the AI browser page uses it to learn the chat closed.
        DismissListener listener = dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Called from the text watcher and from both the generating and the paywall observers, so it
     * re-reads all three inputs itself instead of taking them as arguments.
     */
    public final void updateSendButton() {
        // Returns without doing anything if the view is already gone.
        if (binding == null) return;
        ImageView sendBtn = binding.ivBtnSendMessage;
        if (sendBtn == null) return;

        Boolean generating = (Boolean) getFileChatViewModel().isGenerating.getValue();
        // A LiveData that has no value yet counts as false.
        boolean isGenerating = generating != null ? generating : false;
        Boolean paywallShown = (Boolean) getFileChatViewModel().isPaywallShown.getValue();
        boolean isPaywallShown = paywallShown != null ? paywallShown : false;
        Editable text = binding.etInput.getText();
        String messageText = text != null ? StringsKt.trim(text.toString()).toString() : "";
        // The button is enabled only when nothing is generating, no paywall is up and the trimmed
        // text is non-empty. For example, "  " while idle still leaves it disabled.
        sendBtn.setEnabled(!isGenerating && !isPaywallShown && messageText.length() > 0);
        // Reading isEnabled back keeps the background in step with the state that was just set.
        sendBtn.setBackgroundResource(sendBtn.isEnabled() ? R.drawable.bg_main_16 : R.drawable.bg_main_loading_16);
    }

    /**
     * Rebuilds the chat rows from the view model's messages: answers, "answering" and boost rows
     * need the adapter's bookmark, a date header goes before the first message of each day, and
     * every goat-side row learns the kind of its neighbours so runs of bubbles are styled as one.
     */
    public final void showMessages(List<IMessage> messages) {
        // The binding must exist, or this call throws. Without a FileChatAdapter the method does
        // nothing.
        DialogFragmentFileChatBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        RecyclerView.Adapter adapter = currentBinding.rvChat.getAdapter();
        FileChatAdapter fileChatAdapter = adapter instanceof FileChatAdapter ? (FileChatAdapter) adapter : null;
        if (fileChatAdapter == null) {
            return;
        }
        ArrayList<FileChatAdapter.ChatItem> items = new ArrayList<>();
        for (IMessage message : messages) {
            FileChatAdapter.ChatItem item = null;
            // The file's answers and the "answering" placeholder come from the FILE sender, the
            // boost offer from BOT; both are the goat side of the chat.
            if (message.getSender() == IMessage.Sender.FILE || message.getSender() == IMessage.Sender.BOT) {
                // Goat-side messages need the adapter's bookmark. While that bookmark is null they
                // are dropped from this pass, and message types other than the three below are
                // skipped as well.
                AIBrowserBookmark bookmark = fileChatAdapter.bookmark;
                if (bookmark != null) {
                    if (message instanceof FileChat.Message) {
                        // Neighbour kinds start at 0 and are filled in by the last pass.
                        item = new FileChatAdapter.GoatTxtItem(bookmark, (FileChat.Message) message, 0, 0);
                    } else if (message instanceof FileChat.RespondingMessage) {
                        item = new FileChatAdapter.GoatRespondingItem(bookmark, 0, 0);
                    } else if (message instanceof GoatBoostMessage) {
                        item = new FileChatAdapter.BoostItem(bookmark, 0, 0);
                    }
                }
            } else if (message.getSender() == IMessage.Sender.USER && message instanceof FileChat.Message) {
                item = new FileChatAdapter.UserTxtItem((FileChat.Message) message);
            }
            if (item != null) {
                items.add(item);
            }
        }
        // Date headers, one per calendar day ("d MMMM"; the year is not part of the key).
        ArrayList<FileChatAdapter.DateItem> dateItems = new ArrayList<>();
        ArrayList<String> days = new ArrayList<>();
        for (FileChatAdapter.ChatItem item : items) {
            Date date = messageDate(item);
            // The same pattern both tests and records the day, and the DateItem keeps the full
            // date of the first message seen that day. For example, 3 May in two different years
            // shares one header.
            if (date != null && !days.contains(DateUtils.format(date, "d MMMM", 4))) {
                days.add(DateUtils.format(date, "d MMMM", 4));
                dateItems.add(new FileChatAdapter.DateItem(date));
            }
        }
        // A pending header goes before the first message of the same day or later; rows without
        // a date (answering, boost) never trigger one.
        ArrayList<FileChatAdapter.ChatItem> merged = new ArrayList<>();
        int itemIndex = 0;
        int dateIndex = 0;
        // Example: rows dated Mon 09:00, Mon 10:00 and Tue 08:00 give the headers [Mon 09:00, Tue
        // 08:00]. Row 0 matches the Mon header, which is emitted, and the continue retries row 0
        // against the Tue header. That test fails, so rows 0 and 1 are emitted, then the Tue
        // header, then row 2. Skipping itemIndex++ on a header is what lets a header go in without
        // using up a row.
        while (itemIndex < items.size()) {
            FileChatAdapter.ChatItem item = items.get(itemIndex);
            Date date = messageDate(item);
            FileChatAdapter.DateItem dateItem = dateIndex < dateItems.size() ? dateItems.get(dateIndex) : null;
            if (dateItem != null && date != null && (DateUtils.isSameDay(date, dateItem.date) || date.compareTo(dateItem.date) >= 0)) {
                merged.add(dateItem);
                dateIndex++;
                continue;
            }
            merged.add(item);
            itemIndex++;
        }
        // Goat-side rows record the kinds of their neighbours, 0 at either end.
        ArrayList<FileChatAdapter.ChatItem> newItems = new ArrayList<>();
        for (int index = 0; index < merged.size(); index++) {
            FileChatAdapter.ChatItem item = merged.get(index);
            // The kinds include date headers. Example: for [header, goat, goat], the middle row
            // gets previous set to the header's kind and next set to the goat kind, and the last
            // goat row gets next set to 0.
            int previous = index > 0 ? merged.get(index - 1).getKind() : 0;
            int next = index + 1 < merged.size() ? merged.get(index + 1).getKind() : 0;
            if (item instanceof FileChatAdapter.GoatTxtItem) {
                FileChatAdapter.GoatTxtItem goatItem = (FileChatAdapter.GoatTxtItem) item;
                item = new FileChatAdapter.GoatTxtItem(goatItem.bookmark, goatItem.message, previous, next);
            } else if (item instanceof FileChatAdapter.GoatRespondingItem) {
                item = new FileChatAdapter.GoatRespondingItem(((FileChatAdapter.GoatRespondingItem) item).bookmark, previous, next);
            } else if (item instanceof FileChatAdapter.BoostItem) {
                item = new FileChatAdapter.BoostItem(((FileChatAdapter.BoostItem) item).bookmark, previous, next);
            }
            newItems.add(item);
        }
        // The diff runs against the adapter's own list before that list is refilled.
        ArrayList<FileChatAdapter.ChatItem> oldItems = fileChatAdapter.items;
        // The diff reads oldItems while it computes, so the clear and the refill must come after
        // it. Dispatch goes last, so the adapter already holds the new list when it rebinds rows.
        androidx.recyclerview.widget.DiffUtil.DiffResult result = androidx.recyclerview.widget.DiffUtil.calculateDiff(new FileChatAdapter.ChatDiffCallback(oldItems, newItems));
        oldItems.clear();
        oldItems.addAll(newItems);
        result.dispatchUpdatesTo(fileChatAdapter);
    }

    /**
     * Only text rows carry a timestamp, parsed from the message's createdAt. Every other row
     * returns null, so it neither creates nor triggers a date header, and a createdAt that parses
     * to null behaves the same way.
     */
    private static Date messageDate(FileChatAdapter.ChatItem item) {
        if (item instanceof FileChatAdapter.GoatTxtItem) {
            return DateUtils.parse(((FileChatAdapter.GoatTxtItem) item).message.getCreatedAt());
        }
        if (item instanceof FileChatAdapter.UserTxtItem) {
            return DateUtils.parse(((FileChatAdapter.UserTxtItem) item).message.getCreatedAt());
        }
        return null;
    }

    /**
     * The first call resolves the view model from the host activity's store; later calls return
     * that same instance.
     */
    public final SubscriptionViewModel getSubscriptionViewModel() {
        return this.subscriptionViewModel.getValue();
    }

    /**
     * The first call resolves the view model from this fragment's own store; later calls return
     * that same instance.
     */
    public final FileChatViewModel getFileChatViewModel() {
        return this.fileChatViewModel.getValue();
    }
}
