/*
 * Shows a chat with one goat inside a dialog fragment and passes the user's actions to a shared
 * view model. onCreate reads a goat, a chat or a goat id from the arguments and starts the
 * matching load. onCreateView binds the layout, wires the click handlers, the input watcher and
 * both lists, then subscribes the observer fields to the view model's LiveData for the view's
 * lifetime. Those observers redraw the screen, scroll to a message, open the paywall or a review
 * prompt, and report errors. Send-button state is recomputed from the loading, sending and typing
 * flags and the trimmed input, and failed sends go through handleSendError, which picks an error
 * dialog or a subscription action.
 */
package app.chat3;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import decorations.SpacingItemDecoration;
import app.dialogs.KeyboardAwareDialogFragment;
import app.error.dialog.GenericErrorDialogFragment;
import app.events.EventObserver;
import app.goat.ui.GoatInfoDialogFragment;
import app.messageimages.GoatMessageImagesDialog;
import app.network.ApiException;
import app.review.ReviewPrompt;
import app.billing2.SubscriptionViewModel;
import app.text.ClickBinder;
import text.KeyboardUtils;
import app.text.ToastHelper;
import app.ui.binding.FragmentChatBinding;
import app.ui.binding.GoatHeaderBinding;
import app.ui.binding.ShimmerBinding;


import ext.fragment.ShowGCSubscriptionPaywallContinuationKt;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;


import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCProgressBar;
import plus.adaptive.bridelin.data.model.chat.Chat;
import plus.adaptive.bridelin.data.model.chat.GoatBoostMessage;
import plus.adaptive.bridelin.data.model.chat.GoatRespondingMessage;
import plus.adaptive.bridelin.data.model.chat.IMessage;
import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.chat.UserMessageResponse;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState;

/**
 * Callers build it through Factory and then set the three listener fields directly; those fields
 * are plain references and are not part of the arguments bundle.
 */
public final class BrideLinDialog extends KeyboardAwareDialogFragment {

    /**
     * newInstance is static, so this instance holds no state and only gives access to it.
     */
    public static final Factory Factory = new Factory();
    /**
     * Non-null only between onCreateView and onDestroyView. updateSendButtonState and the
     * input-row tap handler test it for null; the other readers are reached from view clicks or
     * from view-lifecycle observers.
     */
    public FragmentChatBinding binding;
    /**
     * Resolved from this fragment's own ViewModelStore on the first getViewModel() call, with
     * locking so concurrent first reads share one instance. onCreate triggers it in every branch
     * except the one that dismisses.
     */
    public final kotlin.Lazy viewModel = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new BrideLinViewModelProvider(this));
    /**
     * Unlike viewModel, this lazy has no locking, so its first read must stay on one thread. Its
     * provider calls requireActivity(), so the instance comes from the host activity's store and
     * is shared with that activity's other fragments. A first read while the fragment is detached
     * throws.
     */
    public final kotlin.Lazy billingViewModel = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SubscriptionViewModelProvider(this));
    /**
     * Looked up from Koin on first use, which is the first deleteResult event handled by
     * limitDialogObserver.
     */
    public final kotlin.Lazy reviewHelper = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ReviewPromptProvider(this));
    /**
     * Set by the host and invoked from onDismiss after the superclass has handled the dismissal;
     * null means nobody is told.
     */
    public DismissListener dismissListener;
    /**
     * When null, a goat picked in the info sheet or the image viewer is ignored and the chat stays
     * open.
     */
    public GoatSelectedListener goatSelectedListener;
    /**
     * Told about goatErrorEvent errors just before the dialog dismisses itself; the dismissal
     * happens whether or not it is set.
     */
    public ErrorListener errorListener;
    /**
     * Attached to currentGoat in onCreateView; tutorialObserver is another instance of the same
     * class, built with 1 instead of 0.
     */
    public final ChatScreenObserver goatObserver = new ChatScreenObserver(this, 0);
    /**
     * Attached to the view model's messages LiveData; subscriptionObserver is the same class built
     * with 1.
     */
    public final MessagesObserver loadStateObserver = new MessagesObserver(this, 0);
    /**
     * Handles lastMessageEvent by scrolling the chat list to the adapter row that shows the
     * event's message. Plain messages are matched by id. Responding and boost messages are located
     * by row type alone, taking the last row of that type.
     */
    public final EventObserver<IMessage> messagesObserver = new EventObserver<>(new kotlin.jvm.functions.Function1() {
        @Override
        public final Object invoke(Object obj) {
            GoatMessageAdapter adapter;
            IMessage msg = (IMessage) obj;
            BrideLinDialog brideLinDialog = BrideLinDialog.this;
            FragmentChatBinding fragmentChatBinding = brideLinDialog.binding;
            // Before the adapter is set, or if an adapter of another type is in place, the
            // instanceof test fails and the event is ignored.
            RecyclerView.Adapter adapter2 = fragmentChatBinding.rvChat.getAdapter();
            if (adapter2 instanceof GoatMessageAdapter) {
                adapter = (GoatMessageAdapter) adapter2;
            } else {
                adapter = null;
            }
            if (adapter != null) {
                // The adapter's backing list is read directly, so the indices found here are the
                // positions the adapter renders.
                ArrayList arrayList = adapter.items;
                // Position of the adapter item that shows the given message, or -1
                int i4 = -1;
                // Forward scan: the first text, image or user row whose message id equals the
                // event's id wins, and other row types are skipped. E.g. rows [UserTextItem 'a',
                // GoatTextItem 'b'] with id 'b' give 1.
                if (msg instanceof Message) {
                    int index = 0;
                    for (Object next : arrayList) {
                        if (next instanceof GoatMessageAdapter.GoatTextItem
                                && kotlin.jvm.internal.Intrinsics.areEqual(((GoatMessageAdapter.GoatTextItem) next).message.getId(), ((Message) msg).getId())
                                || next instanceof GoatMessageAdapter.GoatImageItem
                                && kotlin.jvm.internal.Intrinsics.areEqual(((GoatMessageAdapter.GoatImageItem) next).message.getId(), ((Message) msg).getId())
                                || next instanceof GoatMessageAdapter.UserTextItem
                                && kotlin.jvm.internal.Intrinsics.areEqual(((GoatMessageAdapter.UserTextItem) next).message.getId(), ((Message) msg).getId())) {
                            i4 = index;
                            break;
                        }
                        index++;
                    }
                } else if (msg instanceof GoatRespondingMessage) {
                    // Backward scan from the end. After previous() returns an element, nextIndex()
                    // is that element's index, so with 5 rows and the only responding row at 3, i4
                    // becomes 3.
                    ListIterator listIterator2 = arrayList.listIterator(arrayList.size());
                    while (listIterator2.hasPrevious()) {
                        if (((GoatMessageAdapter.ChatItem) listIterator2.previous()) instanceof GoatMessageAdapter.GoatRespondingItem) {
                            i4 = listIterator2.nextIndex();
                            break;
                        }
                    }
                } else if (msg instanceof GoatBoostMessage) {
                    // Same backward scan, this time for the last boost row; any other IMessage
                    // type leaves i4 at -1.
                    ListIterator listIterator = arrayList.listIterator(arrayList.size());
                    while (listIterator.hasPrevious()) {
                        if (((GoatMessageAdapter.ChatItem) listIterator.previous()) instanceof GoatMessageAdapter.BoostMsgItem) {
                            i4 = listIterator.nextIndex();
                            break;
                        }
                    }
                }
                // A result of -1 (not found) fails the first test and nothing scrolls; the second
                // test keeps the index inside the count the RecyclerView knows.
                if (i4 >= 0 && i4 < adapter.getItemCount()) {
                    FragmentChatBinding fragmentChatBinding2 = brideLinDialog.binding;
                    RecyclerView rvChat = fragmentChatBinding2.rvChat;
                    // With the reversed layout, position 0 is the row drawn at the bottom.
                    rvChat.scrollToPosition(i4);
                }
            }
            return kotlin.Unit.INSTANCE;
        }
    });
    public final MessagesObserver subscriptionObserver = new MessagesObserver(this, 1);
    // The send button follows the sending state.
    public final Observer<Boolean> sendingObserver = sending -> updateSendButtonState();
    /**
     * Handles sendMessageResult: a failed Result yields its exception, and a success yields null,
     * which handleSendError ignores.
     */
    public final EventObserver<kotlin.Result<UserMessageResponse>> createdMessageObserver = new EventObserver<>(new kotlin.jvm.functions.Function1() {
        @Override
        public final Object invoke(Object obj) {
            BrideLinDialog.handleSendError(BrideLinDialog.this, util.ResultUtils.exceptionOrNull(obj));
            return kotlin.Unit.INSTANCE;
        }
    });
    /**
     * Regenerate results take the same path, so a failed regeneration shows the same dialogs as a
     * failed send.
     */
    public final EventObserver<kotlin.Result<UserMessageResponse>> replyMessageObserver = new EventObserver<>(new kotlin.jvm.functions.Function1() {
        @Override
        public final Object invoke(Object obj) {
            BrideLinDialog.handleSendError(BrideLinDialog.this, util.ResultUtils.exceptionOrNull(obj));
            return kotlin.Unit.INSTANCE;
        }
    });
    // The send button follows the typing state.
    public final Observer<Boolean> cooldownObserver = typing -> updateSendButtonState();
    /**
     * The review request needs a host activity. While the fragment is detached getActivity() is null and the
     * event is dropped.
     */
    public final EventObserver<Object> limitDialogObserver = new EventObserver<>(new kotlin.jvm.functions.Function1() {
        @Override
        public final Object invoke(Object it) {
            BrideLinDialog brideLinDialog = BrideLinDialog.this;
            androidx.fragment.app.FragmentActivity activityR = brideLinDialog.getActivity();
            if (activityR != null) {
                ((ReviewPrompt) brideLinDialog.reviewHelper.getValue()).requestReview(activityR, false);
            }
            return kotlin.Unit.INSTANCE;
        }
    });
    public final ChatScreenObserver tutorialObserver = new ChatScreenObserver(this, 1);
    /**
     * Handles goatErrorEvent: the listener hears first, then the dialog closes, which in turn runs
     * onDismiss and the dismiss listener.
     */
    public final EventObserver<Throwable> errorObserver = new EventObserver<>(new kotlin.jvm.functions.Function1() {
        @Override
        public final Object invoke(Object obj) {
            Throwable e2 = (Throwable) obj;
            BrideLinDialog brideLinDialog = BrideLinDialog.this;
            ErrorListener errorListener = brideLinDialog.errorListener;
            if (errorListener != null) {
                errorListener.onError(e2);
            }
            brideLinDialog.dismiss();
            return kotlin.Unit.INSTANCE;
        }
    });
    /**
     * Handles feedbackEvent by opening the subscription paywall for the current goat, which may
     * still be null if it has not loaded.
     */
    public final EventObserver<Object> noticeObserver = new EventObserver<>(new kotlin.jvm.functions.Function1() {
        @Override
        public final Object invoke(Object it) {
            BrideLinDialog brideLinDialog = BrideLinDialog.this;
            // The continuation passed last does nothing, so nothing on this screen changes after
            // the paywall closes.
            ShowGCSubscriptionPaywallContinuationKt.showGCSubscriptionPaywall(brideLinDialog, brideLinDialog.getBillingViewModel(), brideLinDialog.getViewModel().currentGoat.getValue(), () -> kotlin.Unit.INSTANCE);
            return kotlin.Unit.INSTANCE;
        }
    });

    /**
     * Implemented by the host to learn that the chat closed, whichever route closed it.
     */
    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Receives the Throwable carried by goatErrorEvent.
     */
    public interface ErrorListener {
        void onError(Throwable error);
    }

    /**
     * Receives a goat chosen in a sheet opened from this chat; the chat dismisses right after the
     * call.
     */
    public interface GoatSelectedListener {
        void onGoatSelected(Goat goat);
    }

    /**
     * newInstance stores the goat under extra_goat and null under extra_chat, and never sets
     * extra_goat_id. onCreate then sees a non-null goat with a null chat and calls
     * refreshChat(goat). A null goat finds no id either, so the dialog dismisses.
     */
    public static final class Factory {
        public static BrideLinDialog newInstance(Goat goat) {
            BrideLinDialog brideLinDialog = new BrideLinDialog();
            brideLinDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("extra_goat", goat), new kotlin.Pair<>("extra_chat", null)));
            return brideLinDialog;
        }
    }

    /**
     * Resolves the start-up source in priority order: goat plus chat, goat alone, then goat id.
     * With none of these the dialog closes at once through dismiss().
     */
    @Override
    public final void onCreate(Bundle bundle) {
        Goat goat;
        Chat chat;
        super.onCreate(bundle);
        // setStyle only takes effect before the dialog is created, which is why it runs here in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.Theme_BrideLin_Dialog_Chat);
        Bundle arguments = getArguments();
        // Read only here; it is the fallback when no goat parcel is present.
        String string = arguments != null ? arguments.getString("extra_goat_id") : null;
        // API 33 added the typed getParcelable(key, Class); older versions use the untyped
        // overload with a cast. The goat read and the chat read both follow this split.
        int i4 = Build.VERSION.SDK_INT;
        if (i4 >= 33) {
            Bundle arguments2 = getArguments();
            if (arguments2 != null) {
                goat = arguments2.getParcelable("extra_goat", Goat.class);
            } else {
                goat = null;
            }
        } else {
            Bundle arguments3 = getArguments();
            if (arguments3 != null) {
                goat = (Goat) arguments3.getParcelable("extra_goat");
            } else {
                goat = null;
            }
        }
        if (i4 >= 33) {
            Bundle arguments4 = getArguments();
            if (arguments4 != null) {
                chat = arguments4.getParcelable("extra_chat", Chat.class);
            } else {
                chat = null;
            }
        } else {
            Bundle arguments5 = getArguments();
            if (arguments5 != null) {
                chat = (Chat) arguments5.getParcelable("extra_chat");
            } else {
                chat = null;
            }
        }
        // A goat with a chat goes to handleChatLoaded; a goat alone goes to refreshChat.
        if (goat != null) {
            if (chat != null) {
                getViewModel().handleChatLoaded(goat, chat);
            } else {
                getViewModel().refreshChat(goat);
            }
        } else if (string != null && string.length() != 0) {
            getViewModel().loadGoat(string);
        } else {
            dismiss();
        }
    }

    /**
     * Inflates the layout and looks up each required child in turn, storing the id being checked
     * in i4. At the first missing view, control falls out of the nested ifs to the final throw,
     * which names that id. Some views are only checked for presence and not kept: the barrier, the
     * app bar and input containers, iv_goat_badge, pb_input_message and tv_goat_subtitle. Once all
     * are found, it builds the binding, wires clicks, the input watcher and both lists, subscribes
     * the observers, and returns the root.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        View viewInflate = inflater.inflate(R.layout.dialog_fragment_goat_chat, container, false);
        int i4 = R.id.barrier_input_end;
        if (((Barrier) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.barrier_input_end)) != null) {
            i4 = R.id.cl_app_bar;
            if (((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.cl_app_bar)) != null) {
                i4 = R.id.cl_input;
                if (((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.cl_input)) != null) {
                    i4 = R.id.cv_iv_goat;
                    if (((CardView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.cv_iv_goat)) != null) {
                        i4 = R.id.cv_no_messages;
                        CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.cv_no_messages);
                        if (cardView != null) {
                            i4 = R.id.et_input;
                            EditText editText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.et_input);
                            if (editText != null) {
                                i4 = R.id.i_app_bar_load_state;
                                View viewFindView = androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.i_app_bar_load_state);
                                if (viewFindView != null) {
                                    // The included header gets its own binding, whose backButton
                                    // is wired below.
                                    GoatHeaderBinding goatHeaderBindingBind = GoatHeaderBinding.bind(viewFindView);
                                    i4 = R.id.i_body_load_state;
                                    View viewFindView2 = androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.i_body_load_state);
                                    if (viewFindView2 != null) {
                                        // The load-state include must be a ShimmerFrameLayout, or
                                        // this cast throws ClassCastException.
                                        ShimmerBinding shimmerBinding = new ShimmerBinding((ShimmerFrameLayout) viewFindView2, 0);
                                        i4 = R.id.iv_bg;
                                        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.iv_bg);
                                        if (imageView != null) {
                                            i4 = R.id.iv_bg_load_state;
                                            ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.iv_bg_load_state);
                                            if (imageView2 != null) {
                                                i4 = R.id.iv_btn_go_back;
                                                ImageView imageView3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.iv_btn_go_back);
                                                if (imageView3 != null) {
                                                    i4 = R.id.iv_btn_send_message;
                                                    ImageView imageView4 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.iv_btn_send_message);
                                                    if (imageView4 != null) {
                                                        i4 = R.id.iv_goat;
                                                        ImageView imageView5 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.iv_goat);
                                                        if (imageView5 != null) {
                                                            i4 = R.id.iv_goat_badge;
                                                            if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.iv_goat_badge)) != null) {
                                                                i4 = R.id.iv_goat_status;
                                                                ImageView imageView6 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.iv_goat_status);
                                                                if (imageView6 != null) {
                                                                    i4 = R.id.ll_input;
                                                                    LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.ll_input);
                                                                    if (linearLayout != null) {
                                                                        i4 = R.id.ll_no_popular_messages;
                                                                        LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.ll_no_popular_messages);
                                                                        if (linearLayout2 != null) {
                                                                            i4 = R.id.pb_input_message;
                                                                            if (((GCProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.pb_input_message)) != null) {
                                                                                i4 = R.id.rv_chat;
                                                                                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.rv_chat);
                                                                                if (recyclerView != null) {
                                                                                    i4 = R.id.rv_popular_messages;
                                                                                    RecyclerView recyclerView2 = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.rv_popular_messages);
                                                                                    if (recyclerView2 != null) {
                                                                                        i4 = R.id.tv_goat_name;
                                                                                        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.tv_goat_name);
                                                                                        if (textView != null) {
                                                                                            i4 = R.id.tv_goat_subtitle;
                                                                                            if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.tv_goat_subtitle)) != null) {
                                                                                                i4 = R.id.tv_no_popular_messages_goat_desc;
                                                                                                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.tv_no_popular_messages_goat_desc);
                                                                                                if (textView2 != null) {
                                                                                                    i4 = R.id.tv_tutorial;
                                                                                                    TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.tv_tutorial);
                                                                                                    if (textView3 != null) {
                                                                                                        i4 = R.id.v_goat_click_area;
                                                                                                        View viewFindView3 = androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.v_goat_click_area);
                                                                                                        if (viewFindView3 != null) {
                                                                                                            // The inflated root itself must be a
                                                                                                            // ConstraintLayout for this cast to succeed.
                                                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                                                                                            // The binding must be assigned before the code
                                                                                                            // below, which reads this.binding to reach its
                                                                                                            // views.
                                                                                                            this.binding = new FragmentChatBinding(constraintLayout, cardView, editText, goatHeaderBindingBind, shimmerBinding, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, linearLayout, linearLayout2, recyclerView, recyclerView2, textView, textView2, textView3, viewFindView3);
                                                                                                            // The header's back button and ivBtnGoBack both
                                                                                                            // close the dialog.
                                                                                                            final ImageView imageView7 = goatHeaderBindingBind.backButton;
                                                                                                            ClickBinder.setOnClick(imageView7, new kotlin.jvm.functions.Function0() {
                                                                                                                @Override
                                                                                                                public final Object invoke() {
                                                                                                                    BrideLinDialog.this.dismiss();
                                                                                                                    return kotlin.Unit.INSTANCE;
                                                                                                                }
                                                                                                            });
                                                                                                            final ImageView imageView8 = binding.ivBtnGoBack;
                                                                                                            ClickBinder.setOnClick(imageView8, new kotlin.jvm.functions.Function0() {
                                                                                                                @Override
                                                                                                                public final Object invoke() {
                                                                                                                    BrideLinDialog.this.dismiss();
                                                                                                                    return kotlin.Unit.INSTANCE;
                                                                                                                }
                                                                                                            });
                                                                                                            final View view = binding.vGoatClickArea;
                                                                                                            // Tapping the goat area opens the goat info sheet
                                                                                                            // only when currentGoat has a value; before the goat
                                                                                                            // loads, the tap does nothing.
                                                                                                            ClickBinder.setOnClick(view, new kotlin.jvm.functions.Function0() {
                                                                                                                @Override
                                                                                                                public final Object invoke() {
                                                                                                                    BrideLinDialog brideLinDialog = BrideLinDialog.this;
                                                                                                                    Goat goat = brideLinDialog.getViewModel().currentGoat.getValue();
                                                                                                                    if (goat != null) {
                                                                                                                        GoatInfoDialogFragment goatDetailsBottomSheet = new GoatInfoDialogFragment();
                                                                                                                        goatDetailsBottomSheet.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("extra_goat", goat)));
                                                                                                                        goatDetailsBottomSheet.dismissListener = new ChatDialogDismissListener(brideLinDialog);
                                                                                                                        // A goat picked in the sheet goes to this dialog's listener,
    // and the chat closes only when a listener took it.
    goatDetailsBottomSheet.goatSelectListener = selected -> {
    GoatSelectedListener listener = brideLinDialog.goatSelectedListener;
    if (listener != null) {
    listener.onGoatSelected(selected);
    brideLinDialog.dismiss();
    }
    };
                                                                                                                        // Shown through the child fragment manager, so the
                                                                                                                        // sheet belongs to this dialog; the tag is the
                                                                                                                        // class's simple name.
                                                                                                                        goatDetailsBottomSheet.show(brideLinDialog.getChildFragmentManager(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GoatInfoDialogFragment.class).getSimpleName());
                                                                                                                    }
                                                                                                                    return kotlin.Unit.INSTANCE;
                                                                                                                }
                                                                                                            });
                                                                                                            final LinearLayout linearLayout3 = binding.llInput;
                                                                                                            // Tapping anywhere on the input row focuses the
                                                                                                            // EditText and opens the keyboard; the null checks
                                                                                                            // make the handler do nothing once binding is
                                                                                                            // cleared.
                                                                                                            ClickBinder.setOnClick(linearLayout3, new kotlin.jvm.functions.Function0() {
                                                                                                                @Override
                                                                                                                public final Object invoke() {
                                                                                                                    EditText etInput;
                                                                                                                    FragmentChatBinding fragmentChatBinding = BrideLinDialog.this.binding;
                                                                                                                    if (fragmentChatBinding != null && (etInput = fragmentChatBinding.etInput) != null) {
                                                                                                                        KeyboardUtils.showKeyboard(etInput);
                                                                                                                    }
                                                                                                                    return kotlin.Unit.INSTANCE;
                                                                                                                }
                                                                                                            });
                                                                                                            FragmentChatBinding fragmentChatBinding = this.binding;
                                                                                                            TextView etInput = fragmentChatBinding.etInput;
                                                                                                            // Only afterTextChanged does any work: each edit
                                                                                                            // recomputes whether the send button is enabled.
                                                                                                            etInput.addTextChangedListener(new TextWatcher() {
                                                                                                                @Override
                                                                                                                public void afterTextChanged(Editable editable) {
                                                                                                                    BrideLinDialog.this.updateSendButtonState();
                                                                                                                }

                                                                                                                @Override
                                                                                                                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                                                                                                                }

                                                                                                                @Override
                                                                                                                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                                                                                                                }
                                                                                                            });
                                                                                                            FragmentChatBinding fragmentChatBinding2 = this.binding;
                                                                                                            final ImageView imageView9 = fragmentChatBinding2.ivBtnSendMessage;
                                                                                                            // The send button trims the input before sending;
                                                                                                            // null text becomes an empty string, which
                                                                                                            // sendMessage ignores as blank.
                                                                                                            ClickBinder.setOnClick(imageView9, new kotlin.jvm.functions.Function0() {
                                                                                                                @Override
                                                                                                                public final Object invoke() {
                                                                                                                    BrideLinDialog brideLinDialog = BrideLinDialog.this;
                                                                                                                    FragmentChatBinding fragmentChatBinding3 = brideLinDialog.binding;
                                                                                                                    Editable text = fragmentChatBinding3.etInput.getText();
                                                                                                                    // E.g. '  hi  ' becomes 'hi', while '   ' becomes
                                                                                                                    // '', which sends nothing.
                                                                                                                    String input = text != null ? kotlin.text.StringsKt.trim((CharSequence) text.toString()).toString() : null;
                                                                                                                    brideLinDialog.sendMessage(input == null ? "" : input);
                                                                                                                    return kotlin.Unit.INSTANCE;
                                                                                                                }
                                                                                                            });
                                                                                                            FragmentChatBinding fragmentChatBinding3 = this.binding;
                                                                                                            RecyclerView rvChat = fragmentChatBinding3.rvChat;
                                                                                                            // Reverse layout via setReverseLayout(true) so the newest messages
                                                                                                            // sit at the bottom. Scroll positions therefore
                                                                                                            // count from the bottom.
                                                                                                            LinearLayoutManager chatLayoutManager = new LinearLayoutManager(rvChat.getContext(), 1, false);
                                                                                                            chatLayoutManager.setReverseLayout(true);
                                                                                                            rvChat.setLayoutManager(chatLayoutManager);
                                                                                                            // messagesObserver later finds this adapter through
                                                                                                            // rvChat.getAdapter() and reads its items list.
                                                                                                            GoatMessageAdapter goatMessageAdapter = new GoatMessageAdapter();
                                                                                                            goatMessageAdapter.listener = new ChatMessageCallbacks(this);
                                                                                                            rvChat.setAdapter(goatMessageAdapter);
                                                                                                            FragmentChatBinding fragmentChatBinding4 = this.binding;
                                                                                                            RecyclerView rvPopularMessages = fragmentChatBinding4.rvPopularMessages;
                                                                                                            // Popular messages use a plain vertical list, not
                                                                                                            // reversed like the chat.
                                                                                                            rvPopularMessages.setLayoutManager(new LinearLayoutManager(rvPopularMessages.getContext(), 1, false));
                                                                                                            PopularMessagesAdapter popularMessagesAdapter = new PopularMessagesAdapter();
                                                                                                            // A tapped popular message is sent.
    popularMessagesAdapter.listener = message -> sendMessage(message.getMessage());
                                                                                                            rvPopularMessages.setAdapter(popularMessagesAdapter);
                                                                                                            // 4dp spacing between popular message items
                                                                                                            rvPopularMessages.addItemDecoration(new SpacingItemDecoration((int) TypedValue.applyDimension(1, 4, rvPopularMessages.getResources().getDisplayMetrics())));
                                                                                                            // Observers are bound to getViewLifecycleOwner(), the view's lifecycle,
                                                                                                            // so they stop when the view is destroyed and do not
                                                                                                            // leak past N().
                                                                                                            getViewModel().currentGoat.observe(getViewLifecycleOwner(), this.goatObserver);
                                                                                                            // messages drives loadStateObserver;
                                                                                                            // lastMessageEvent on the next line drives the
                                                                                                            // scroll.
                                                                                                            getViewModel().messages.observe(getViewLifecycleOwner(), this.loadStateObserver);
                                                                                                            getViewModel().lastMessageEvent.observe(getViewLifecycleOwner(), this.messagesObserver);
                                                                                                            // isSending and isTyping both feed
                                                                                                            // updateSendButtonState, as does every text edit.
                                                                                                            getViewModel().isSending.observe(getViewLifecycleOwner(), this.sendingObserver);
                                                                                                            getViewModel().sendMessageResult.observe(getViewLifecycleOwner(), this.createdMessageObserver);
                                                                                                            getViewModel().regenerateResult.observe(getViewLifecycleOwner(), this.replyMessageObserver);
                                                                                                            getViewModel().isTyping.observe(getViewLifecycleOwner(), this.cooldownObserver);
                                                                                                            // A deleteResult event leads to a review request
                                                                                                            // through limitDialogObserver.
                                                                                                            getViewModel().deleteResult.observe(getViewLifecycleOwner(), this.limitDialogObserver);
                                                                                                            // isLoading is also read by updateSendButtonState,
                                                                                                            // but here it is observed through tutorialObserver.
                                                                                                            getViewModel().isLoading.observe(getViewLifecycleOwner(), this.tutorialObserver);
                                                                                                            getViewModel().goatErrorEvent.observe(getViewLifecycleOwner(), this.errorObserver);
                                                                                                            getViewModel().feedbackEvent.observe(getViewLifecycleOwner(), this.noticeObserver);
                                                                                                            // The billing view model belongs to the activity,
                                                                                                            // yet this subscription still ends with this
                                                                                                            // fragment's view.
                                                                                                            getBillingViewModel().getSubscriptionStateUpdates().observe(getViewLifecycleOwner(), this.subscriptionObserver);
                                                                                                            FragmentChatBinding fragmentChatBinding5 = this.binding;
                                                                                                            ConstraintLayout root = fragmentChatBinding5.root;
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null. i4 then holds that id, so a missing
        // et_input, for example, produces a message naming et_input's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i4)));
    }

    /**
     * Once super has run, the view is gone; clearing binding makes readers that test it, such as
     * updateSendButtonState, leave the old views alone.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Runs on each dismissal, including those from the back buttons, errorObserver and goat picks,
     * so the host listener hears every close after the superclass handles it.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        DismissListener dismissListener = this.dismissListener;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * Disables the send button while loading, sending or typing is true, or while the trimmed
     * input is empty; a LiveData with no value yet counts as false. E.g. no loading value, sending
     * false, typing false and input ' a ' (trimmed to 'a') leave the button enabled with
     * bg_main_16. Input '   ' disables it and shows bg_main_loading_16.
     */
    public final void updateSendButtonState() {
        FragmentChatBinding fragmentChatBinding = this.binding;
        if (fragmentChatBinding != null) {
            ImageView imageView = fragmentChatBinding.ivBtnSendMessage;
            if (imageView == null) {
                return;
            }
            // bool starts as FALSE and serves as the default for missing flag values. It then
            // becomes the disabled result and is switched to TRUE if any condition holds.
            Boolean bool = Boolean.FALSE;
            Boolean bool2 = (Boolean) getViewModel().isLoading.getValue();
            if (bool2 == null) {
                bool2 = bool;
            }
            boolean zBooleanValue = bool2.booleanValue();
            Boolean bool3 = (Boolean) getViewModel().isSending.getValue();
            if (bool3 == null) {
                bool3 = bool;
            }
            boolean zBooleanValue2 = bool3.booleanValue();
            Boolean bool4 = (Boolean) getViewModel().isTyping.getValue();
            Boolean boolValueOf = bool4 != null ? bool4 : bool;
            boolean zBooleanValue3 = boolValueOf.booleanValue();
            FragmentChatBinding fragmentChatBinding2 = this.binding;
            Editable text = fragmentChatBinding2.etInput.getText();
            String input = text != null ? kotlin.text.StringsKt.trim((CharSequence) text.toString()).toString() : null;
            if (zBooleanValue || zBooleanValue2 || zBooleanValue3 || (input == null ? "" : input).length() <= 0) {
                bool = Boolean.TRUE;
            }
            imageView.setEnabled(!bool.booleanValue());
            // The background follows the enabled state set on the line before.
            imageView.setBackgroundResource(!imageView.isEnabled() ? R.drawable.bg_main_loading_16 : R.drawable.bg_main_16);
        }
    }

    /**
     * Turns a send or regenerate failure into one reaction, checked in order. A null throwable
     * does nothing. UnknownHostException shows the network-issues dialog with the default title.
     * Any other non-ApiException shows the technical-issues text. For an ApiException, the code
     * chooses between fixed texts and the server's message, except code 101056, which leads to an
     * action based on subscription state.
     */
    public static final void handleSendError(BrideLinDialog brideLinDialog, Throwable obj) {
        // obj is the send result's exception (null for a success).
        if (obj != null) {
            // Read up front but used only by the switch for code 101056.
            GCSubscriptionState subscriptionState = brideLinDialog.getBillingViewModel().getSubscriptionState();
            Throwable thExceptionOrNull = obj;
            if (thExceptionOrNull instanceof UnknownHostException) {
                (GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(brideLinDialog.getString(R.string.g_c_error_default_title), brideLinDialog.getString(R.string.g_c_error_network_issues_subtitle), null, 4)).show(brideLinDialog.getChildFragmentManager(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GenericErrorDialogFragment.class).getSimpleName());
                return;
            }
            // Any throwable that is neither a missing host nor an ApiException gets the generic
            // technical-issues text.
            if (!(thExceptionOrNull instanceof ApiException)) {
                (GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(null, brideLinDialog.getString(R.string.g_c_error_v2_technical_issues_subtitle), null, 5)).show(brideLinDialog.getChildFragmentManager(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GenericErrorDialogFragment.class).getSimpleName());
                return;
            }
            ApiException apiException = (ApiException) thExceptionOrNull;
            Integer num2 = apiException.code;
            // Code 101010 shows the policy-violation subtitle and nothing else.
            if (num2 != null && num2.intValue() == 101010) {
                (GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(null, brideLinDialog.getString(R.string.g_c_error_message_policy_violation_subtitle), null, 5)).show(brideLinDialog.getChildFragmentManager(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GenericErrorDialogFragment.class).getSimpleName());
                return;
            }
            // Every code except 101056, including a null code, is settled inside this block;
            // 101056 falls through to the subscription switch.
            if (num2 == null || num2.intValue() != 101056) {
                // Codes 4864, 4865 and 999 show the technical-issues text instead of the server's
                // message. A null code is not in the list, so it goes on to the message below.
                if (kotlin.collections.CollectionsKt.contains((Iterable) kotlin.collections.CollectionsKt.listOf(new Integer[]{4864, 4865, 999}), num2)) {
                    (GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(null, brideLinDialog.getString(R.string.g_c_error_v2_technical_issues_subtitle), null, 5)).show(brideLinDialog.getChildFragmentManager(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GenericErrorDialogFragment.class).getSimpleName());
                    return;
                }
                // Show the server's message unless it is missing or blank
                String message = apiException.getMessage();
                if (message == null || kotlin.text.StringsKt.isBlank(message)) {
                    message = brideLinDialog.getString(R.string.g_c_error_v2_technical_issues_subtitle);
                }
                (GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(null, message, null, 5)).show(brideLinDialog.getChildFragmentManager(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GenericErrorDialogFragment.class).getSimpleName());
                return;
            }
            // For code 101056: an active subscription gets the technical-issues dialog, a pending
            // one restarts the purchase flow, an unacknowledged one gets a toast, and an inactive
            // one starts ShowGoatBoostCoroutine. Any other state does nothing. The default label
            // sits before INACTIVE, but case order does not change which label matches.
            switch (subscriptionState) {
                case ACTIVE:
                    (GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(null, brideLinDialog.getString(R.string.g_c_error_v2_technical_issues_subtitle), null, 5)).show(brideLinDialog.getChildFragmentManager(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GenericErrorDialogFragment.class).getSimpleName());
                    break;
                case PENDING:
                    // Restoring needs an activity. If getActivity() is null, nothing is done.
                    androidx.fragment.app.FragmentActivity activityR = brideLinDialog.getActivity();
                    if (activityR != null) {
                        // Connects to the store again, which re-reads the purchases.
                        brideLinDialog.getBillingViewModel().startPurchase(activityR);
                        break;
                    }
                    break;
                case UNACKNOWLEDGED:
                    // The toast needs a Context; without one the text is built but not shown.
                    String strY = brideLinDialog.getString(R.string.notif_your_subscription_unacknowledged);
                    Context contextU = brideLinDialog.getContext();
                    if (contextU != null) {
                        ToastHelper.show(contextU, strY);
                        break;
                    }
                    break;
                default:
                    break;
                case INACTIVE:
                    BrideLinViewModel viewModel = brideLinDialog.getViewModel();
                    // Launched in viewModelScope, so it keeps running after this view goes. The
                    // input is cleared right away, the same way sendMessage clears it after a
                    // send.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowGoatBoostCoroutine(viewModel, null));
                    FragmentChatBinding fragmentChatBinding = brideLinDialog.binding;
                    EditText editText = fragmentChatBinding.etInput;
                    editText.setText((CharSequence) null);
                    KeyboardUtils.clearFocus(editText);
                    break;
            }
            return;
        }
    }

    /**
     * Opens the image viewer for a goat message, starting at image index i4. It needs the current
     * goat and at least one image, and otherwise returns without showing anything; a null image
     * list counts as empty.
     */
    public static final void openMessageDetails(BrideLinDialog brideLinDialog, Message message, int i4) {
        Goat goat = brideLinDialog.getViewModel().currentGoat.getValue();
        // Stays null when no earlier user message is found, and that null is put into the bundle
        // as extra_user_message.
        Object next = null;
        List images = message.getImages();
        if (images == null) {
            images = kotlin.collections.EmptyList.INSTANCE;
        }
        if (goat == null || images.isEmpty()) {
            return;
        }
        // The nearest user message before this one is passed along with it
        Iterator it = brideLinDialog.getViewModel().getMessagesBeforeMessage(message.getId()).iterator();
        // Stops at the first element whose sender is USER; every element is cast to Message on the
        // way.
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next2 = it.next();
            if (((Message) next2).getSender() == IMessage.Sender.USER) {
                next = next2;
                break;
            }
        }
        Message message2 = (Message) next;
        // i4 is boxed here so it can go into the bundle as extra_start_index.
        Integer numValueOf = Integer.valueOf(i4);
        GoatMessageImagesDialog goatMessageImagesDialog = new GoatMessageImagesDialog();
        goatMessageImagesDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("extra_goat", goat), new kotlin.Pair<>("extra_goat_message", message),
                new kotlin.Pair<>("extra_user_message", message2), new kotlin.Pair<>("extra_start_index", numValueOf)));
        goatMessageImagesDialog.dismissCallback = new ChatSheetDismissListener(brideLinDialog);
        // A goat picked in the viewer goes to this dialog's listener,
        // and the chat closes only when a listener took it.
        goatMessageImagesDialog.goatCallback = selected -> {
            GoatSelectedListener listener = brideLinDialog.goatSelectedListener;
            if (listener != null) {
                listener.onGoatSelected(selected);
                brideLinDialog.dismiss();
            }
        };
        // Shown as a child of this dialog, tagged with the viewer class's simple name.
        goatMessageImagesDialog.show(brideLinDialog.getChildFragmentManager(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GoatMessageImagesDialog.class).getSimpleName());
    }

    /**
     * Ignores blank text. Otherwise it starts the send in the view model's coroutine scope and
     * clears the input at once, before the send finishes. The send button passes trimmed text,
     * while a tapped popular message is passed unchanged.
     */
    public final void sendMessage(String str) {
        if (!kotlin.text.StringsKt.isBlank(str)) {
            BrideLinViewModel viewModel = getViewModel();
            // SendMessageContinuation.sendMessage runs as the coroutine body, with the view model
            // and text captured from this call.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SendMessageContinuation.sendMessage(viewModel, str, continuation));
            FragmentChatBinding fragmentChatBinding = this.binding;
            EditText editText = fragmentChatBinding.etInput;
            // Clearing the text fires afterTextChanged, so updateSendButtonState sees empty input
            // and disables the button.
            editText.setText((CharSequence) null);
            KeyboardUtils.clearFocus(editText);
        }
    }

    /**
     * The first call resolves the activity-scoped instance through its lazy; later calls return
     * the same one.
     */
    public final SubscriptionViewModel getBillingViewModel() {
        return (SubscriptionViewModel) this.billingViewModel.getValue();
    }

    /**
     * The first call creates or fetches the instance from this fragment's store; onCreate normally
     * makes that call.
     */
    public final BrideLinViewModel getViewModel() {
        return (BrideLinViewModel) this.viewModel.getValue();
    }

}
