/*
 * Runs a chat with one assistant in a keyboard-aware dialog fragment. onCreate passes the
 * assistant, session id and optional first message from the arguments to AssistantChatViewModel.
 * onCreateView binds the layout, wires taps and a text watcher, installs a ChatAdapter and
 * registers observers on the view model's LiveData. Those observers scroll to new messages,
 * recompute the send and ideas buttons, and turn failed sends or retries into dialogs, a toast, a
 * purchase or a boost message. They also open the paywall or ReviewPrompt, and on a fatal error
 * notify closeListener and dismiss. Every callback shares binding, which exists only between
 * onCreateView and onDestroyView.
 */
package app.chat.ui;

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

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.ui.binding.GoatHeaderBinding;
import plus.adaptive.goatchat.databinding.DialogFragmentAIAssistantChatBinding;
import app.ui.binding.ShimmerBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.dialogs.KeyboardAwareDialogFragment;

import app.error.dialog.GenericErrorDialogFragment;

import app.events.EventObserver;

import app.text.ClickBinder;
import text.KeyboardUtils;
import app.text.ToastHelper;

import app.messageimages.GoatMessageImagesDialog;

import goatinfo.GoatInfoDialog;

import ideahub.IdeaHubFragment;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.network.ApiException;

import ext.fragment.ShowGCSubscriptionPaywallContinuationKt;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.chat.AISearchMessage;
import plus.adaptive.bridelin.data.model.chat.GoatBoostMessage;
import plus.adaptive.bridelin.data.model.chat.GoatRespondingMessage;
import plus.adaptive.bridelin.data.model.chat.IMessage;
import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.chat.UserMessageResponse;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.goat.IGoat;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState;

import app.review.ReviewPrompt;

import app.billing2.SubscriptionViewModel;

/**
 * The listener fields are optional hooks that a host may assign. Each call site null-checks them,
 * so leaving one unset just skips that callback.
 */
public final class AssistantChatFragment extends KeyboardAwareDialogFragment {
    public static final int REQUEST_CODE_NONE = 0;

    /**
     * Non-null only from its assignment in onCreateView until onDestroyView clears it. Callbacks
     * that read it through Intrinsics.checkNotNull throw a NullPointerException if they run
     * outside that window. The ones that only test it for null do nothing instead.
     */
    public DialogFragmentAIAssistantChatBinding binding;
    /**
     * Receives the Throwable from the view model's errorEvent just before the dialog dismisses
     * itself. When unset, the error is not reported anywhere here and the dialog still closes.
     */
    public CloseListener closeListener;
    /**
     * Notified from onDismiss on every dismissal, whatever started it: either back button, the
     * error path or anything else that closes the dialog.
     */
    public TabListener dismissListener;
    /**
     * Resolved on first use through ChatViewModelLazy against this fragment's own ViewModelStore,
     * so the chat state belongs to this dialog instance. SYNCHRONIZED guarantees a single instance
     * even if two threads race on the first read.
     */
    public final Lazy chatViewModelLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ChatViewModelLazy(this));
    /**
     * Resolved through SubscriptionViewModelLazy against the activity's ViewModelStore, so the
     * subscription state is shared with other fragments of the same activity. NONE mode takes no
     * lock; in this class every read comes from lifecycle callbacks, observers or click handlers.
     */
    public final Lazy subscriptionViewModelLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SubscriptionViewModelLazy(this));
    /**
     * Built once, on the first reviewRequestEvent that finds an attached activity.
     */
    public final Lazy reviewPromptLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ReviewPromptLazy(this));
    /**
     * Registered on goatData in onCreateView. The same class built with argument 1 is registered
     * on isInitializing.
     */
    public final ChatStateObserver onGoatChanged = new ChatStateObserver(this, 0);
    /**
     * Registered on messagesData in onCreateView. The same class built with argument 1 is
     * registered on the subscription state updates.
     */
    public final ChatMessagesObserver messageListObserver = new ChatMessagesObserver(this, 0);
    // Scrolls the chat to the item that shows the given message
    public final EventObserver<IMessage> messagesObserver = new EventObserver<>(obj -> {
        IMessage message = (IMessage) obj;
        Intrinsics.checkNotNullParameter(message, "msg");
        DialogFragmentAIAssistantChatBinding scrollFormBinding = this.binding;
        Intrinsics.checkNotNull(scrollFormBinding);
        // The adapter is read back at event time. If it is not a ChatAdapter, the event is ignored
        // and nothing scrolls.
        RecyclerView.Adapter adapter = ((RecyclerView) scrollFormBinding.rvChat).getAdapter();
        ChatAdapter chatAdapter = adapter instanceof ChatAdapter ? (ChatAdapter) adapter : null;
        if (chatAdapter != null) {
            ArrayList<ChatAdapter.ChatItem> items = chatAdapter.items;
            // Stays -1 when no item matches, and the range check below turns that into no scroll.
            int position = -1;
            // Ordinary messages match by id against goat text, goat image and user text items
            // only, and the first match from the top wins. Any other item kind is skipped even if
            // it carries the same message.
            if (message instanceof Message) {
                int index = 0;
                for (ChatAdapter.ChatItem item : items) {
                    if (item instanceof ChatAdapter.GoatTxtMsgItem
                            && Intrinsics.areEqual(((ChatAdapter.GoatTxtMsgItem) item).message.getId(), ((Message) message).getId())
                            || item instanceof ChatAdapter.GoatImgMsgItem
                            && Intrinsics.areEqual(((ChatAdapter.GoatImgMsgItem) item).message.getId(), ((Message) message).getId())
                            || item instanceof ChatAdapter.UserTxtMsgItem
                            && Intrinsics.areEqual(((ChatAdapter.UserTxtMsgItem) item).message.getId(), ((Message) message).getId())) {
                        position = index;
                        break;
                    }
                    index++;
                }
            } else if (message instanceof GoatRespondingMessage) {
                ListIterator<ChatAdapter.ChatItem> listIterator = items.listIterator(items.size());
                while (listIterator.hasPrevious()) {
                    if (listIterator.previous() instanceof ChatAdapter.GoatRespondingMsgItem) {
                        // After previous() returns an element, nextIndex() is that element's own
                        // index. Example: with 5 items and the placeholder at index 3, previous()
                        // yields index 4, then index 3, and nextIndex() is 3.
                        position = listIterator.nextIndex();
                        break;
                    }
                }
            } else if (message instanceof GoatBoostMessage) {
                ListIterator<ChatAdapter.ChatItem> listIterator2 = items.listIterator(items.size());
                while (listIterator2.hasPrevious()) {
                    if (listIterator2.previous() instanceof ChatAdapter.BoostMsgItem) {
                        position = listIterator2.nextIndex();
                        break;
                    }
                }
            } else if (message instanceof AISearchMessage) {
                int index2 = 0;
                for (ChatAdapter.ChatItem item : items) {
                    if (item instanceof ChatAdapter.AISearchMsgItem
                            && Intrinsics.areEqual(((ChatAdapter.AISearchMsgItem) item).message.getParentMessageId(),
                            ((AISearchMessage) message).getParentMessageId())) {
                        position = index2;
                        break;
                    }
                    index2++;
                }
            }
            // Also rejects an index that is no longer valid for the adapter's current item count.
            if (position >= 0 && position < chatAdapter.getItemCount()) {
                DialogFragmentAIAssistantChatBinding scrollFormBinding2 = this.binding;
                Intrinsics.checkNotNull(scrollFormBinding2);
                RecyclerView recyclerView = (RecyclerView) scrollFormBinding2.rvChat;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvChat");
                recyclerView.smoothScrollToPosition(position);
            }
        }
        return Unit.INSTANCE;
    });
    /**
     * Only triggers a recompute. updateInputState reads all three flags from the view model again,
     * so the delivered value itself is not used.
     */
    public final androidx.lifecycle.Observer<Boolean> loadingObserver = loading -> updateInputState();
    /**
     * Failures from sending a new message. They are handled exactly like the retry stream below.
     */
    public final EventObserver<kotlin.Result<UserMessageResponse>> userMessageObserver = new EventObserver<>(obj -> {
        handleSubscriptionError(AssistantChatFragment.this, obj);
        return Unit.INSTANCE;
    });
    /**
     * Failures from retrying a message go through the same handler.
     */
    public final EventObserver<kotlin.Result<UserMessageResponse>> userMessageResponseObserver = new EventObserver<>(obj -> {
        handleSubscriptionError(AssistantChatFragment.this, obj);
        return Unit.INSTANCE;
    });
    public final androidx.lifecycle.Observer<Boolean> sendingObserver;
    public final EventObserver<Object> reviewRequestObserver;
    public final ChatStateObserver initializingObserver;
    public final EventObserver<Throwable> errorObserver;
    public final EventObserver<Object> paywallObserver;
    public final ChatMessagesObserver onSubscriptionStateObserver;

    /**
     * Assigns the observers that are not initialised at their declaration. They capture this, and
     * all of them must exist before onCreateView registers them.
     */
    public AssistantChatFragment() {
        this.sendingObserver = sending -> updateInputState();
        // Calls requestReview only while the fragment is attached to an activity. An event that
        // arrives without one is dropped.
        this.reviewRequestObserver = new EventObserver<>(it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            AssistantChatFragment assistantChatFragment = AssistantChatFragment.this;
            FragmentActivity activity = assistantChatFragment.getActivity();
            if (activity != null) {
                ((ReviewPrompt) assistantChatFragment.reviewPromptLazy.getValue()).requestReview(activity, false);
            }
            return Unit.INSTANCE;
        });
        this.initializingObserver = new ChatStateObserver(this, 1);
        // Hands the error to closeListener first and only then starts the dismissal, so the
        // listener receives it while the dialog is still showing.
        this.errorObserver = new EventObserver<>(obj -> {
            Throwable error = (Throwable) obj;
            Intrinsics.checkNotNullParameter(error, "e");
            AssistantChatFragment assistantChatFragment = AssistantChatFragment.this;
            CloseListener listener = assistantChatFragment.closeListener;
            if (listener != null) {
                listener.onError(error);
            }
            assistantChatFragment.dismiss();
            return Unit.INSTANCE;
        });
        // Opens the subscription paywall with the activity-scoped subscription view model. The
        // completion callback does nothing, so no chat state changes here after the paywall
        // closes.
        this.paywallObserver = new EventObserver<>(it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            AssistantChatFragment assistantChatFragment = AssistantChatFragment.this;
            ShowGCSubscriptionPaywallContinuationKt.showGCSubscriptionPaywall(assistantChatFragment, assistantChatFragment.getSubscriptionViewModel(), null, () -> Unit.INSTANCE);
            return Unit.INSTANCE;
        });
        this.onSubscriptionStateObserver = new ChatMessagesObserver(this, 1);
    }

    /**
     * Turns a failed send or retry into user feedback; a successful result passes with no effect.
     * Checks run in a fixed order: an UnknownHostException gets the network dialog, an
     * ApiException is sorted by its code, and any other failure gets the generic technical-issues
     * dialog. Every dialog goes to the parent fragment manager, tagged with its simple class name.
     */
    public static final void handleSubscriptionError(AssistantChatFragment assistantChatFragment, Object obj) {
        // obj is the boxed kotlin.Result of the send or retry, read through util.ResultUtils.
        if (util.ResultUtils.isFailure(obj)) {
            // Read before the error type is known, though only the branch for code 101056 uses it.
            GCSubscriptionState subState = assistantChatFragment.getSubscriptionViewModel().getSubscriptionState();
            Throwable th = util.ResultUtils.exceptionOrNull(obj);
            // A host name could not be resolved, which usually means no connectivity. This is the
            // only dialog here that also gets a title.
            if (th instanceof UnknownHostException) {
                GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(assistantChatFragment.getString(R.string.g_c_error_default_title), assistantChatFragment.getString(R.string.g_c_error_network_issues_subtitle), null, 4).show(assistantChatFragment.getParentFragmentManager(), Reflection.getOrCreateKotlinClass(GenericErrorDialogFragment.class).getSimpleName());
            } else if (th instanceof ApiException) {
                ApiException apiException = (ApiException) th;
                // The code is a nullable Integer. A null code fails both equality tests and is not
                // in the list, so it lands in the server-message fallback.
                Integer num = apiException.code;
                // For this code the outcome depends on the subscription state. ACTIVE shows the
                // technical-issues dialog, UNACKNOWLEDGED a toast, and PENDING restarts the
                // purchase. INACTIVE posts a boost message and clears the input, and any other
                // state shows nothing.
                if (num != null && num.intValue() == 101056) {
                    switch (subState) {
                        case ACTIVE:
                            GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(null, assistantChatFragment.getString(R.string.g_c_error_v2_technical_issues_subtitle), null, 5).show(assistantChatFragment.getParentFragmentManager(), Reflection.getOrCreateKotlinClass(GenericErrorDialogFragment.class).getSimpleName());
                            break;
                        case UNACKNOWLEDGED: {
                            String it = assistantChatFragment.getString(R.string.notif_your_subscription_unacknowledged);
                            Intrinsics.checkNotNullExpressionValue(it, "getString(R.string.notif…scription_unacknowledged)");
                            // The toast needs a context, so it is skipped once the fragment is
                            // detached.
                            Context context = assistantChatFragment.getContext();
                            if (context != null) {
                                ToastHelper.showToast(context, it);
                            }
                            break;
                        }
                        case PENDING: {
                            // The purchase flow needs the activity and is skipped when the
                            // fragment is detached.
                            FragmentActivity activity = assistantChatFragment.getActivity();
                            if (activity != null) {
                                assistantChatFragment.getSubscriptionViewModel().startPurchase(activity);
                            }
                            break;
                        }
                        case INACTIVE: {
                            AssistantChatViewModel chatViewModel = assistantChatFragment.getChatViewModel();
                            // The boost message is produced inside the view model's own scope, so
                            // it is not tied to this view. The input is then cleared and the
                            // keyboard hidden, just as after a successful send.
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(chatViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowGoatBoostMessageContinuation(chatViewModel, null));
                            DialogFragmentAIAssistantChatBinding scrollFormBinding = assistantChatFragment.binding;
                            Intrinsics.checkNotNull(scrollFormBinding);
                            EditText editText = (EditText) scrollFormBinding.etInput;
                            editText.setText((CharSequence) null);
                            KeyboardUtils.hideKeyboard(editText);
                            break;
                        }
                        default:
                            break;
                    }
                } else if (num != null && num.intValue() == 101010) {
                    GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(null, assistantChatFragment.getString(R.string.g_c_error_message_policy_violation_subtitle), null, 5).show(assistantChatFragment.getParentFragmentManager(), Reflection.getOrCreateKotlinClass(GenericErrorDialogFragment.class).getSimpleName());
                } else if (CollectionsKt.contains(kotlin.collections.CollectionsKt.listOf(new Integer[]{4864, 4865, 999}), num)) {
                    GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(null, assistantChatFragment.getString(R.string.g_c_error_v2_technical_issues_subtitle), null, 5).show(assistantChatFragment.getParentFragmentManager(), Reflection.getOrCreateKotlinClass(GenericErrorDialogFragment.class).getSimpleName());
                } else {
                    // Fall back to the generic text when the server sent no usable message
                    String errorMessage = apiException.getMessage();
                    // Example: a message of three spaces is blank, becomes null and is replaced by
                    // the technical-issues subtitle. A non-blank message is shown exactly as the
                    // server sent it.
                    if (errorMessage != null && StringsKt.isBlank(errorMessage)) {
                        errorMessage = null;
                    }
                    if (errorMessage == null) {
                        errorMessage = assistantChatFragment.getString(R.string.g_c_error_v2_technical_issues_subtitle);
                        Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.g_c_e…echnical_issues_subtitle)");
                    }
                    GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(null, errorMessage, null, 5).show(assistantChatFragment.getParentFragmentManager(), Reflection.getOrCreateKotlinClass(GenericErrorDialogFragment.class).getSimpleName());
                }
            } else {
                // Covers every failure that is neither a host lookup failure nor an ApiException.
                GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(null, assistantChatFragment.getString(R.string.g_c_error_v2_technical_issues_subtitle), null, 5).show(assistantChatFragment.getParentFragmentManager(), Reflection.getOrCreateKotlinClass(GenericErrorDialogFragment.class).getSimpleName());
            }
        }
    }

    /**
     * Opens the image viewer for a goat message, starting at image startPosition. Nothing opens
     * while goatData is still null or when the message has no images; a null image list counts as
     * empty.
     */
    public static final void openMessageDetail(AssistantChatFragment assistantChatFragment, Message message, int startPosition) {
        Object obj;
        Goat goatData = assistantChatFragment.getChatViewModel().goatData.getValue();
        List<Message.Image> images = message.getImages();
        List parts = images == null ? EmptyList.INSTANCE : images;
        if (goatData != null && !parts.isEmpty()) {
            // The user message this answer belongs to
            Iterator it = ((Iterable) assistantChatFragment.getChatViewModel().getContextMessages(message.getId())).iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (((Message) obj).getSender() == IMessage.Sender.USER) {
                    break;
                }
            }
            Message baseMessage = (Message) obj;
            // Boxed so that bundleOf stores it as an Integer extra.
            Integer startIndex = startPosition;
            GoatMessageImagesDialog dialog = new GoatMessageImagesDialog();
            // The goat, both messages and the start index travel as fragment arguments, so they
            // survive the dialog being recreated.
            dialog.setArguments(BundleKt.bundleOf(new Pair<>("extra_goat", goatData), new Pair<>("extra_goat_message", message),
                    new Pair<>("extra_user_message", baseMessage), new Pair<>("extra_start_index", startIndex)));
            dialog.dismissCallback = new ChatPanelCloseListener(assistantChatFragment);
            // Shown on the parent fragment manager, as a sibling of this dialog rather than a
            // child of it.
            dialog.show(assistantChatFragment.getParentFragmentManager(), Reflection.getOrCreateKotlinClass(GoatMessageImagesDialog.class).getSimpleName());
        }
    }

    /**
     * The first call resolves the activity-scoped instance, and later calls return that same one.
     */
    public final SubscriptionViewModel getSubscriptionViewModel() {
        return (SubscriptionViewModel) this.subscriptionViewModelLazy.getValue();
    }

    /**
     * The first call resolves the fragment-scoped instance, and later calls return that same one.
     */
    public final AssistantChatViewModel getChatViewModel() {
        return (AssistantChatViewModel) this.chatViewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Goat goat;
        IGoat.PopularMessage popularMessage;
        super.onCreate(bundle);
        // API 33 added the type-checked getParcelable(key, Class); older versions use the untyped
        // overload and a cast.
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle args2 = getArguments();
            goat = args2 != null ? (Goat) args2.getParcelable("extra_assistant", Goat.class) : null;
        } else {
            Bundle args3 = getArguments();
            goat = args3 != null ? (Goat) args3.getParcelable("extra_assistant") : null;
        }
        Bundle args = getArguments();
        String string = args != null ? args.getString("extra_session_id") : null;
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle args4 = getArguments();
            popularMessage = args4 != null ? (IGoat.PopularMessage) args4.getParcelable("extra_first_message", IGoat.PopularMessage.class) : null;
        } else {
            Bundle args5 = getArguments();
            popularMessage = args5 != null ? (IGoat.PopularMessage) args5.getParcelable("extra_first_message") : null;
        }
        getChatViewModel().sendPopularMessage(goat, string, popularMessage);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_fragment_a_i_assistant_chat, viewGroup, false);
        // id holds the view being checked, or is set in the matching else branch. When control
        // reaches the throw, it names the lookup that failed.
        int id = R.id.cl_app_bar;
        // cl_app_bar is only required to exist; it is not kept in the binding.
        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_app_bar)) != null) {
            id = R.id.cl_input;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_input);
            if (constraintLayout != null) {
                id = R.id.cv_iv_goat;
                CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.cv_iv_goat);
                if (cardView != null) {
                    id = R.id.et_input;
                    EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_input);
                    if (editText != null) {
                        id = R.id.i_app_bar_load_state;
                        View v = ViewBindings.findChildViewById(inflate, R.id.i_app_bar_load_state);
                        if (v != null) {
                            // The app bar placeholder is an included header layout with its own
                            // binding, and its backButton is wired below.
                            GoatHeaderBinding bind = GoatHeaderBinding.bind(v);
                            View v2 = ViewBindings.findChildViewById(inflate, R.id.i_body_load_state);
                            if (v2 != null) {
                                // The body placeholder view is itself the ShimmerFrameLayout, so
                                // it is cast directly rather than searched inside.
                                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) v2;
                                ShimmerBinding shimmerBinding = new ShimmerBinding(shimmerFrameLayout, 0);
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_bg);
                                if (imageView != null) {
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_bg_load_state);
                                    if (imageView2 != null) {
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_btn_go_back);
                                        if (imageView3 != null) {
                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_btn_ideas);
                                            if (imageView4 != null) {
                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_btn_send_message);
                                                if (imageView5 != null) {
                                                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_goat);
                                                    if (imageView6 != null) {
                                                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_goat_badge);
                                                        if (imageView7 != null) {
                                                            ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_goat_status);
                                                            if (imageView8 != null) {
                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.ll_input);
                                                                if (constraintLayout2 != null) {
                                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_no_messages);
                                                                    if (linearLayout != null) {
                                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_chat);
                                                                        if (recyclerView != null) {
                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_goat_name);
                                                                            if (textView != null) {
                                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_goat_subtitle);
                                                                                if (textView2 != null) {
                                                                                    View v3 = ViewBindings.findChildViewById(inflate, R.id.v_goat_click_area);
                                                                                    if (v3 != null) {
                                                                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate;
                                                                                        binding = new DialogFragmentAIAssistantChatBinding(constraintLayout3, constraintLayout, cardView, editText, bind, shimmerBinding, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, constraintLayout2, linearLayout, recyclerView, textView, textView2, v3);
                                                                                        // The header's back button and the app bar's back
                                                                                        // button both dismiss the dialog.
                                                                                        ImageView imageView9 = bind.backButton;
                                                                                        Intrinsics.checkNotNullExpressionValue(imageView9, "ivBtnGoBack");
                                                                                        ClickBinder.bind(imageView9, () -> {
                                                                                            dismiss();
                                                                                            return Unit.INSTANCE;
                                                                                        });
                                                                                        Intrinsics.checkNotNull(binding);
                                                                                        ImageView imageView10 = binding.ivBtnGoBack;
                                                                                        Intrinsics.checkNotNullExpressionValue(imageView10, "binding.ivBtnGoBack");
                                                                                        ClickBinder.bind(imageView10, () -> {
                                                                                            dismiss();
                                                                                            return Unit.INSTANCE;
                                                                                        });
                                                                                        Intrinsics.checkNotNull(binding);
                                                                                        View view = binding.vGoatClickArea;
                                                                                        Intrinsics.checkNotNullExpressionValue(view, "binding.vGoatClickArea");
                                                                                        // Opens the info sheet only once goatData has a
                                                                                        // value. Taps made before the assistant has loaded
                                                                                        // do nothing.
                                                                                        ClickBinder.bind(view, () -> {
                                                                                            AssistantChatFragment assistantChatFragment = AssistantChatFragment.this;
                                                                                            Goat goatData = assistantChatFragment.getChatViewModel().goatData.getValue();
                                                                                            if (goatData != null) {
                                                                                                GoatInfoDialog goatInfo = new GoatInfoDialog();
                                                                                                goatInfo.setArguments(BundleKt.bundleOf(new Pair<>("ai_assistant", goatData)));
                                                                                                goatInfo.listener = new BottomSheetDismissListener(assistantChatFragment);
                                                                                                goatInfo.show(assistantChatFragment.getParentFragmentManager(), Reflection.getOrCreateKotlinClass(GoatInfoDialog.class).getSimpleName());
                                                                                            }
                                                                                            return Unit.INSTANCE;
                                                                                        });
                                                                                        Intrinsics.checkNotNull(binding);
                                                                                        ConstraintLayout constraintLayout4 = binding.llInput;
                                                                                        Intrinsics.checkNotNullExpressionValue(constraintLayout4, "binding.llInput");
                                                                                        // binding is read again at tap time and
                                                                                        // null-checked, so a tap delivered after
                                                                                        // onDestroyView does nothing instead of throwing.
                                                                                        ClickBinder.bind(constraintLayout4, () -> {
                                                                                            DialogFragmentAIAssistantChatBinding scrollFormBinding = binding;
                                                                                            if (scrollFormBinding != null) {
                                                                                                EditText editText2 = (EditText) scrollFormBinding.etInput;
                                                                                                if (editText2 != null) {
                                                                                                    KeyboardUtils.showKeyboard(editText2);
                                                                                                }
                                                                                            }
                                                                                            return Unit.INSTANCE;
                                                                                        });
                                                                                        Intrinsics.checkNotNull(binding);
                                                                                        EditText editText2 = (EditText) binding.etInput;
                                                                                        Intrinsics.checkNotNullExpressionValue(editText2, "binding.etInput");
                                                                                        // Every edit refreshes both buttons. The before and
                                                                                        // on-change hooks stay empty because only the final
                                                                                        // text matters.
                                                                                        editText2.addTextChangedListener(new TextWatcher() {
                                                                                            @Override
                                                                                            public void afterTextChanged(Editable editable) {
                                                                                                AssistantChatFragment.this.updateInputState();
                                                                                                AssistantChatFragment.this.updateSendButtonVisibility();
                                                                                            }

                                                                                            @Override
                                                                                            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                                                                                            }

                                                                                            @Override
                                                                                            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                                                                                            }
                                                                                        });
                                                                                        Intrinsics.checkNotNull(binding);
                                                                                        ImageView imageView11 = binding.ivBtnIdeas;
                                                                                        Intrinsics.checkNotNullExpressionValue(imageView11, "binding.ivBtnIdeas");
                                                                                        ClickBinder.bind(imageView11, () -> {
                                                                                            AssistantChatFragment assistantChatFragment = AssistantChatFragment.this;
                                                                                            IdeaHubFragment ideaHubFragment = new IdeaHubFragment();
                                                                                            // A picked idea is sent as the user's message.
                                                                                            ideaHubFragment.hubListener = assistantChatFragment::sendMessage;
                                                                                            ideaHubFragment.show(assistantChatFragment.getParentFragmentManager(), Reflection.getOrCreateKotlinClass(IdeaHubFragment.class).getSimpleName());
                                                                                            return Unit.INSTANCE;
                                                                                        });
                                                                                        // Sets the ideas button from whatever text the field
                                                                                        // holds now; later edits reach it through the
                                                                                        // watcher.
                                                                                        updateSendButtonVisibility();
                                                                                        Intrinsics.checkNotNull(binding);
                                                                                        ImageView imageView12 = binding.ivBtnSendMessage;
                                                                                        Intrinsics.checkNotNullExpressionValue(imageView12, "binding.ivBtnSendMessage");
                                                                                        // The text is trimmed before sending. A null
                                                                                        // Editable becomes an empty string, which
                                                                                        // sendMessage treats as blank and ignores.
                                                                                        ClickBinder.bind(imageView12, () -> {
                                                                                            AssistantChatFragment assistantChatFragment = AssistantChatFragment.this;
                                                                                            DialogFragmentAIAssistantChatBinding scrollFormBinding = binding;
                                                                                            Intrinsics.checkNotNull(scrollFormBinding);
                                                                                            Editable text = ((EditText) scrollFormBinding.etInput).getText();
                                                                                            String raw;
                                                                                            String trimmed;
                                                                                            if (text != null && (raw = text.toString()) != null) {
                                                                                                trimmed = StringsKt.trim(raw).toString();
                                                                                            } else {
                                                                                                trimmed = null;
                                                                                            }
                                                                                            assistantChatFragment.sendMessage(trimmed == null ? "" : trimmed);
                                                                                            return Unit.INSTANCE;
                                                                                        });
                                                                                        // Sets the initial send button state. View model
                                                                                        // flags that are still unset count as false here.
                                                                                        updateInputState();
                                                                                        Intrinsics.checkNotNull(binding);
                                                                                        RecyclerView recyclerView2 = (RecyclerView) binding.rvChat;
                                                                                        recyclerView2.getContext();
                                                                                        // Vertical and not reversed, but stacked from the
                                                                                        // end, so a short conversation sits at the bottom
                                                                                        // next to the input.
                                                                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView2.getContext(), 1, false);
                                                                                        linearLayoutManager.setStackFromEnd(true);
                                                                                        recyclerView2.setLayoutManager(linearLayoutManager);
                                                                                        ChatAdapter chatAdapter = new ChatAdapter();
                                                                                        // Item actions from the list reach this fragment
                                                                                        // through ChatItemActionListener.
                                                                                        chatAdapter.listener = new ChatItemActionListener(this);
                                                                                        recyclerView2.setAdapter(chatAdapter);
                                                                                        // All observers use the view lifecycle owner. They
                                                                                        // stop receiving values when the view lifecycle
                                                                                        // ends, and the same observer objects can be
                                                                                        // registered again on the next onCreateView.
                                                                                        getChatViewModel().goatData.observe(getViewLifecycleOwner(), this.onGoatChanged);
                                                                                        getChatViewModel().messagesData.observe(getViewLifecycleOwner(), this.messageListObserver);
                                                                                        getChatViewModel().newMessageEvent.observe(getViewLifecycleOwner(), this.messagesObserver);
                                                                                        getChatViewModel().isLoading.observe(getViewLifecycleOwner(), this.loadingObserver);
                                                                                        getChatViewModel().sendResponse.observe(getViewLifecycleOwner(), this.userMessageObserver);
                                                                                        getChatViewModel().retryResponse.observe(getViewLifecycleOwner(), this.userMessageResponseObserver);
                                                                                        getChatViewModel().isSending.observe(getViewLifecycleOwner(), this.sendingObserver);
                                                                                        getChatViewModel().reviewRequestEvent.observe(getViewLifecycleOwner(), this.reviewRequestObserver);
                                                                                        getChatViewModel().isInitializing.observe(getViewLifecycleOwner(), this.initializingObserver);
                                                                                        getChatViewModel().errorEvent.observe(getViewLifecycleOwner(), this.errorObserver);
                                                                                        getChatViewModel().paywallEvent.observe(getViewLifecycleOwner(), this.paywallObserver);
                                                                                        // Subscription state comes from the activity-scoped
                                                                                        // view model, not the chat one.
                                                                                        getSubscriptionViewModel().getSubscriptionStateUpdates().observe(getViewLifecycleOwner(), this.onSubscriptionStateObserver);
                                                                                        Intrinsics.checkNotNull(binding);
                                                                                        ConstraintLayout constraintLayout5 = binding.getRoot();
                                                                                        Intrinsics.checkNotNullExpressionValue(constraintLayout5, "binding.root");
                                                                                        return constraintLayout5;
                                                                                    }
                                                                                    id = R.id.v_goat_click_area;
                                                                                } else {
                                                                                    id = R.id.tv_goat_subtitle;
                                                                                }
                                                                            } else {
                                                                                id = R.id.tv_goat_name;
                                                                            }
                                                                        } else {
                                                                            id = R.id.rv_chat;
                                                                        }
                                                                    } else {
                                                                        id = R.id.ll_no_messages;
                                                                    }
                                                                } else {
                                                                    id = R.id.ll_input;
                                                                }
                                                            } else {
                                                                id = R.id.iv_goat_status;
                                                            }
                                                        } else {
                                                            id = R.id.iv_goat_badge;
                                                        }
                                                    } else {
                                                        id = R.id.iv_goat;
                                                    }
                                                } else {
                                                    id = R.id.iv_btn_send_message;
                                                }
                                            } else {
                                                id = R.id.iv_btn_ideas;
                                            }
                                        } else {
                                            id = R.id.iv_btn_go_back;
                                        }
                                    } else {
                                        id = R.id.iv_bg_load_state;
                                    }
                                } else {
                                    id = R.id.iv_bg;
                                }
                            } else {
                                id = R.id.i_body_load_state;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above failed.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        TabListener listener = this.dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Ignores blank input, meaning empty or whitespace only, and leaves the field untouched.
     * Otherwise it starts SendMessageCoroutine in the view model's scope, so the send is not tied
     * to this view. It then at once clears the field and hides the keyboard, without waiting for
     * the result. Clearing fires the text watcher, which hides send and shows ideas. Requires a
     * live view, since binding is checked non-null.
     */
    public final void sendMessage(String str) {
        if (!StringsKt.isBlank(str)) {
            AssistantChatViewModel chatViewModel = getChatViewModel();
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(chatViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SendMessageCoroutine(chatViewModel, str).invokeSuspend(continuation));
            DialogFragmentAIAssistantChatBinding scrollFormBinding = this.binding;
            Intrinsics.checkNotNull(scrollFormBinding);
            EditText editText = (EditText) scrollFormBinding.etInput;
            editText.setText((CharSequence) null);
            KeyboardUtils.hideKeyboard(editText);
        }
    }

    /**
     * Toggles the ideas button, the mirror of the send button visibility set in updateInputState.
     * Both test the trimmed text, so after both have run exactly one of the two shows. Example: "
     * hi " trims to "hi" of length 2, so ideas is hidden and send is shown; three spaces trim to
     * "" and the reverse happens.
     */
    public final void updateSendButtonVisibility() {
        DialogFragmentAIAssistantChatBinding scrollFormBinding = this.binding;
        if (scrollFormBinding != null) {
            ImageView imageView = scrollFormBinding.ivBtnIdeas;
            if (imageView != null) {
                Intrinsics.checkNotNull(scrollFormBinding);
                Editable text = ((EditText) scrollFormBinding.etInput).getText();
                String raw;
                CharSequence trimmed;
                if (text != null && (raw = text.toString()) != null) {
                    trimmed = StringsKt.trim(raw).toString();
                } else {
                    trimmed = null;
                }
                // Shown only while the input is empty
                imageView.setVisibility((trimmed == null ? "" : trimmed).length() == 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Send shows only when there is non-blank text. It is enabled only while initializing,
     * loading and sending are all false, and any of them that is still unset counts as false.
     */
    public final void updateInputState() {
        // Reads the flags from the view model at call time. Whichever observer fired, the result
        // reflects all three current values.
        DialogFragmentAIAssistantChatBinding scrollFormBinding = this.binding;
        if (scrollFormBinding != null) {
            ImageView imageView = scrollFormBinding.ivBtnSendMessage;
            if (imageView != null) {
                Boolean bool = getChatViewModel().isInitializing.getValue();
                if (bool == null) {
                    bool = Boolean.FALSE;
                }
                Intrinsics.checkNotNullExpressionValue(bool, "mViewModel\n             …\n                ?: false");
                boolean z = bool.booleanValue();
                Boolean bool2 = getChatViewModel().isLoading.getValue();
                if (bool2 == null) {
                    bool2 = Boolean.FALSE;
                }
                Intrinsics.checkNotNullExpressionValue(bool2, "mViewModel\n             …\n                ?: false");
                boolean z2 = bool2.booleanValue();
                Boolean bool3 = getChatViewModel().isSending.getValue();
                if (bool3 == null) {
                    bool3 = Boolean.FALSE;
                }
                Intrinsics.checkNotNullExpressionValue(bool3, "mViewModel\n             …\n                ?: false");
                boolean z3 = bool3.booleanValue();
                Intrinsics.checkNotNull(scrollFormBinding);
                Editable text = ((EditText) scrollFormBinding.etInput).getText();
                String raw;
                CharSequence trimmed;
                if (text != null && (raw = text.toString()) != null) {
                    trimmed = StringsKt.trim(raw).toString();
                } else {
                    trimmed = null;
                }
                // Example: text of two spaces trims to length 0, so send is hidden even if it is
                // enabled.
                imageView.setVisibility((trimmed == null ? "" : trimmed).length() > 0 ? View.VISIBLE : View.GONE);
                // Each of these three flags blocks sending on its own.
                imageView.setEnabled(!z && !z2 && !z3);
                // Set after setEnabled, so isEnabled already holds the new value. Example:
                // isSending true disables the button and gives it the loading background; when all
                // three flags are false it gets the normal one.
                imageView.setBackgroundResource(imageView.isEnabled() ? R.drawable.bg_main_16 : R.drawable.bg_main_loading_16);
            }
        }
    }

    /**
     * Host hook called from onDismiss once the dialog is dismissed.
     */
    public interface TabListener {
        void onDismiss();
    }

    /**
     * Host hook that receives the error from errorEvent before the dialog closes.
     */
    public interface CloseListener {
        void onError(Throwable error);
    }
}
