/*
 * Shows a consumer chat with one goat as a full dialog: the chat id comes from the "extra_chat_id"
 * argument, and a coroutine in the view model's scope loads that chat. The view model is resolved
 * through Koin, and its goat, messages, loading and error LiveData drive four observers that write
 * into the view binding, which exists only between onCreateView and onDestroyView. Messages become
 * rows with date headers and neighbour group types, are diffed against the adapter's list, and the
 * list scrolls to its end. Tapping the goat opens its details dialog, whose callbacks can close
 * this chat or pass a chosen goat to goatSelectedListener.
 */
package app.myai.consumer;

import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;

import app.dialogs.KeyboardAwareDialogFragment;
import app.events.EventObserver;
import app.goat.ui.GoatInfoDialogFragment;
import app.text.ClickBinder;

import dates.DateUtils;
import images.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;


import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;


import androidx.lifecycle.ViewModelKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.coroutines.BuildersKt;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.chat.IMessage;
import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.goat.IGoat;
import plus.adaptive.goatchat.databinding.DialogFragmentMyAIConsumerChatBinding;
import app.ui.binding.GoatHeaderBinding;
import app.ui.binding.ShimmerBinding;

/**
 * Callers set closeListener and goatSelectedListener after creating the fragment; both are
 * optional and are checked for null at each call.
 */
public final class ChatFragment extends KeyboardAwareDialogFragment {

    /**
     * The goat, messages and loading observers work like the goat chat's: its header, its message
     * list with date headers, and its load-state views.
     */
    public ChatFragment() {
        // Each method reference captures this fragment, so every observer writes into whatever
        // binding is current when LiveData calls it, not the one that existed at construction.
        goatObserver = this::bindGoat;
        messagesObserver = this::bindMessages;
        loadingObserver = this::bindLoading;
        // On an error event the owning dashboard is told first, and the dialog is closed
        // afterwards whether or not a close listener is set.
        // The error goes through OnCloseListener.onClose.
        errorObserver = new EventObserver<>(error -> {
            Throwable e = (Throwable) error;
            // Read into a local so the null check and the call see the same listener, even if the
            // field is reassigned in between.
            OnCloseListener closeListener = ChatFragment.this.closeListener;
            if (closeListener != null) {
                closeListener.onClose(e);
            }
            ChatFragment.this.dismiss();
            return Unit.INSTANCE;
        });
    }

    public static final int DEFAULT_INDEX;
    /**
     * Set in onCreateView and cleared in onDestroyView; every bind method returns early while it
     * is null, so a late LiveData callback never touches views of a destroyed view tree.
     */
    public DialogFragmentMyAIConsumerChatBinding binding;
    public OnGoatSelectedListener goatSelectedListener;
    public final Observer<Goat> goatObserver;
    public final Observer<List<IMessage>> messagesObserver;
    public final Observer<Boolean> loadingObserver;
    public OnCloseListener closeListener;
    public final EventObserver<Throwable> errorObserver;
    /**
     * Resolves ChatViewModel through Koin's root scope on first access, keyed to this fragment's
     * own ViewModelStore, so it outlives each view and is shared by every getViewModel call;
     * SYNCHRONIZED makes concurrent first accesses agree on one instance.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ChatViewModel.class), this.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null));

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String chatId;
        boolean isEmpty;
        // Called in onCreate because DialogFragment only applies the style when it builds its
        // dialog, which happens later.
        setStyle(STYLE_NORMAL, R.style.Theme_BrideLin_Dialog_Chat);
        Bundle args = getArguments();
        // A missing arguments bundle and a missing key both give null, which the check below
        // treats like an empty id.
        chatId = args != null ? args.getString("extra_chat_id") : null;
        isEmpty = true;
        if (chatId != null && chatId.length() != 0) {
            isEmpty = false;
        }
        // Only a non-null, non-empty id starts loading; any other value skips the view model
        // entirely.
        if (!isEmpty) {
            ChatViewModel viewModel = getViewModel();
            viewModel.getClass();
            // Loading runs in viewModelScope, so it keeps going while the view is recreated and is
            // cancelled only when the view model is cleared; the view sees the outcome solely
            // through the LiveData observed in onCreateView.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> MyAIConsumerInitContinuation.init(viewModel, chatId, (Continuation) continuation));
        } else {
            // Without an id there is nothing to load, so the dialog closes at once and the view
            // model keeps its initial values.
            dismiss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        final DialogFragmentMyAIConsumerChatBinding root;
        // attachToRoot is false because the fragment attaches the returned view to its container
        // itself.
        View inflate = inflater.inflate(R.layout.dialog_fragment_my_a_i_consumer_chat, container, false);
        // Each lookup records its id so that a missing view can be reported by name.
        int id = R.id.cl_app_bar;
        // The app bar container is only checked for presence; the binding built below does not
        // keep it.
        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, id)) != null) {
            id = R.id.cv_iv_goat;
            final CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, id);
            if (cardView != null) {
                id = R.id.i_app_bar_load_state;
                final View root2 = ViewBindings.findChildViewById(inflate, id);
                if (root2 != null) {
                    // The placeholder app bar gets its own header binding, whose back button is
                    // wired further down.
                    final GoatHeaderBinding goatHeaderBinding = GoatHeaderBinding.bind(root2);
                    id = R.id.i_body_load_state;
                    final View root3 = ViewBindings.findChildViewById(inflate, id);
                    if (root3 != null) {
                        // The body placeholder must be a ShimmerFrameLayout, or this cast throws
                        // before any later lookup runs.
                        final ShimmerBinding shimmerBinding = new ShimmerBinding((ShimmerFrameLayout) root3, 0);
                        id = R.id.iv_bg;
                        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, id);
                        if (imageView != null) {
                            id = R.id.iv_bg_load_state;
                            final ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, id);
                            if (imageView2 != null) {
                                id = R.id.iv_btn_go_back;
                                final ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, id);
                                if (imageView3 != null) {
                                    id = R.id.iv_goat;
                                    final ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, id);
                                    if (imageView4 != null) {
                                        id = R.id.iv_goat_badge;
                                        final ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, id);
                                        if (imageView5 != null) {
                                            id = R.id.iv_goat_status;
                                            final ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, id);
                                            if (imageView6 != null) {
                                                id = R.id.rv_chat;
                                                final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, id);
                                                if (recyclerView != null) {
                                                    id = R.id.tv_goat_name;
                                                    final TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                    if (textView != null) {
                                                        id = R.id.tv_goat_subtitle;
                                                        final TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                        if (textView2 != null) {
                                                            id = R.id.v_goat_click_area;
                                                            final View root4 = ViewBindings.findChildViewById(inflate, id);
                                                            if (root4 != null) {
                                                                // All required views were found; the inflated root
                                                                // must be a ConstraintLayout, the type the binding
                                                                // holds and returns from getRoot.
                                                                root = new DialogFragmentMyAIConsumerChatBinding((ConstraintLayout) inflate, cardView, goatHeaderBinding, shimmerBinding, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, recyclerView, textView, textView2, root4);
                                                                this.binding = root;
                                                                final ImageView imageView7 = goatHeaderBinding.backButton;
                                                                // The placeholder app bar has its own back button,
                                                                // so a back tap closes the dialog while the loading
                                                                // app bar is visible as well as after.
                                                                ClickBinder.bind(imageView7, () -> {
                                                                    ChatFragment.this.dismiss();
                                                                    return Unit.INSTANCE;
                                                                });
                                                                final ImageView imageView8 = root.ivBtnGoBack;
                                                                ClickBinder.bind(imageView8, () -> {
                                                                    ChatFragment.this.dismiss();
                                                                    return Unit.INSTANCE;
                                                                });
                                                                final View root5 = root.vGoatClickArea;
                                                                ClickBinder.bind(root5, () -> {
                                                                    int defaultIndex = ChatFragment.DEFAULT_INDEX;
                                                                    // Taps before the goat has loaded do nothing, since
                                                                    // the details dialog takes the goat as its
                                                                    // "extra_goat" argument.
                                                                    Goat goat = getViewModel().goat.getValue();
                                                                    if (goat != null) {
                                                                        GoatInfoDialogFragment dialog = new GoatInfoDialogFragment();
                                                                        // Goat must be storable in a Bundle through
                                                                        // bundleOf, so it has to be Parcelable or
                                                                        // Serializable or this call throws.
                                                                        dialog.setArguments(BundleKt.bundleOf(new Pair<>("extra_goat", goat)));
                                                                        // Clearing the chat in the details dialog also closes
                                                                        // this chat, through ChatDismissCallback.
                                                                        dialog.dismissListener = new ChatDismissCallback(ChatFragment.this);
                                                                        // The goat chosen in the details dialog is handed on to
                                                                        // goatSelectedListener.
                                                                        dialog.goatSelectListener = selected -> {
                                                                            OnGoatSelectedListener listener = ChatFragment.this.goatSelectedListener;
                                                                            if (listener != null) {
                                                                                listener.onGoatSelected(selected);
                                                                            }
                                                                        };
                                                                        // Shown through the child fragment manager, so the
                                                                        // details dialog belongs to this dialog and is torn
                                                                        // down with it; the tag is the class's simple name.
                                                                        dialog.show(getChildFragmentManager(), Reflection.getOrCreateKotlinClass(GoatInfoDialogFragment.class).getSimpleName());
                                                                    }
                                                                    return Unit.INSTANCE;
                                                                });
                                                                // rvChat is read from the binding just built, not
                                                                // from a fresh lookup.
                                                                final RecyclerView recyclerView2 = (RecyclerView) root.rvChat;
                                                                recyclerView2.getContext();
                                                                // Orientation 1 is vertical and reverseLayout is
                                                                // false, so row 0 is the oldest item, drawn at the
                                                                // top.
                                                                final LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView2.getContext(), 1, false);
                                                                // Stacking from the end keeps a short chat pinned to
                                                                // the bottom of the list, next to where new rows
                                                                // arrive.
                                                                layoutManager.setStackFromEnd(true);
                                                                recyclerView2.setLayoutManager(layoutManager);
                                                                // The adapter starts empty; bindGoat and
                                                                // bindMessages find it by type and skip their
                                                                // adapter work when some other adapter is set.
                                                                recyclerView2.setAdapter(new MessageAdapter());
                                                                // Observers are tied to the view lifecycle, so they
                                                                // are removed when the view is destroyed and added
                                                                // again with each new view; LiveData then hands each
                                                                // one its latest value.
                                                                getViewModel().goat.observe(getViewLifecycleOwner(), goatObserver);
                                                                getViewModel().messages.observe(getViewLifecycleOwner(), messagesObserver);
                                                                getViewModel().loading.observe(getViewLifecycleOwner(), loadingObserver);
                                                                // Errors are observed like the other state, so an
                                                                // error that arrives while no view exists is
                                                                // delivered once a view observes again.
                                                                getViewModel().error.observe(getViewLifecycleOwner(), errorObserver);
                                                                final ConstraintLayout constraintLayout = root.getRoot();
                                                                return constraintLayout;
                                                            }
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
                                                id = R.id.iv_goat_status;
                                            }
                                        } else {
                                            id = R.id.iv_goat_badge;
                                        }
                                    } else {
                                        id = R.id.iv_goat;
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
        // Reached only when a lookup failed; id then names the first missing view, e.g. a layout
        // without rv_chat reports rv_chat's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed views be freed while the fragment itself lives
        // on, and makes the bind methods stop writing.
        this.binding = null;
    }

    public final ChatViewModel getViewModel() {
        // The first call creates the view model through viewModelLazy; later calls return that
        // same instance.
        return (ChatViewModel) this.viewModelLazy.getValue();
    }

    /** The app bar shows the goat: name, avatar, status badge by type, and the chat background. */
    private void bindGoat(Goat goat) {
        DialogFragmentMyAIConsumerChatBinding b = this.binding;
        // A goat that arrives with no view is dropped; LiveData redelivers its latest value to the
        // next view's observer.
        if (b == null) return;
        b.tvGoatName.setText(goat.getName());
        ImageLoader.loadImage(b.ivGoat, goat.getAvatarUrl(), R.drawable.bg_image_loading);
        IGoat.Type type = goat.getType();
        // Only ORIGINAL and DEFAULT goats show a status icon; any other type hides it.
        if (type == IGoat.Type.ORIGINAL) {
            b.ivGoatStatus.setVisibility(View.VISIBLE);
            b.ivGoatStatus.setImageResource(R.drawable.ic_verified_account_filled);
        } else if (type == IGoat.Type.DEFAULT) {
            // isConfirmed is compared against Boolean.TRUE, so a null value counts as unconfirmed
            // and hides the boosted icon.
            b.ivGoatStatus.setVisibility(Boolean.TRUE.equals(goat.isConfirmed()) ? View.VISIBLE : View.GONE);
            b.ivGoatStatus.setImageResource(R.drawable.ic_boosted_filled);
            // The chat background is only set here for DEFAULT goats; other types leave ivBg as it
            // was.
            String chatBgImageUrl = goat.getChatBgImageUrl();
            // A null or empty URL falls back to the bundled chat background; otherwise the URL is
            // loaded, with the gradient drawable passed alongside it.
            if (chatBgImageUrl == null || chatBgImageUrl.length() == 0) {
                b.ivBg.setImageResource(R.drawable.bg_goat_chat);
            } else {
                ImageLoader.loadImage(b.ivBg, chatBgImageUrl, R.drawable.bg_goat_chat_gradient);
            }
        } else {
            b.ivGoatStatus.setVisibility(View.GONE);
        }
        // The message rows carry the goat: a new goat is kept for the next messages emission.
        RecyclerView.Adapter adapter = b.rvChat.getAdapter();
        if (adapter instanceof MessageAdapter) {
            ((MessageAdapter) adapter).currentGoat = goat;
        }
    }

    /**
     * Messages become rows: goat (BOT) and user text messages, a date header before the first
     * message of each day, and each goat message knows its neighbours' group types.
     */
    private void bindMessages(List<IMessage> messages) {
        DialogFragmentMyAIConsumerChatBinding b = this.binding;
        // Messages that arrive with no view are dropped; the next view receives the latest list
        // when it starts observing.
        if (b == null) return;
        RecyclerView.Adapter adapter = b.rvChat.getAdapter();
        MessageAdapter messageAdapter = adapter instanceof MessageAdapter ? (MessageAdapter) adapter : null;
        if (messageAdapter != null) {
            // Goat messages need the goat; it is set before the messages (the view model loads it first).
            Goat goat = messageAdapter.currentGoat != null ? messageAdapter.currentGoat : getViewModel().goat.getValue();
            ArrayList<MessageAdapter.ChatItem> items = new ArrayList<>();
            for (IMessage message : messages) {
                // Entries that are not Message instances get no row at all.
                if (!(message instanceof Message)) continue;
                if (message.getSender() == IMessage.Sender.BOT) {
                    // With no goat yet, BOT messages are left out of this pass; they appear once a
                    // later messages emission finds a goat.
                    if (goat != null) {
                        // The two zeros are placeholders; the neighbour pass below replaces them
                        // with real group types.
                        items.add(new MessageAdapter.GoatTextItem(goat, (Message) message, 0, 0));
                    }
                } else if (message.getSender() == IMessage.Sender.USER) {
                    items.add(new MessageAdapter.UserTextItem((Message) message));
                }
            }
            // first date of each day
            HashSet<String> seenDays = new HashSet<>();
            ArrayList<MessageAdapter.DateItem> dateItems = new ArrayList<>();
            for (MessageAdapter.ChatItem item : items) {
                Date date = DateUtils.parseDate(messageOf(item).getCreatedAt());
                // Days are keyed by their "d MMMM" text, day and month without the year;
                // seenDays.add is false for a repeated key, so only the first message with a key
                // yields a DateItem, which keeps that message's full date; messages whose date
                // does not parse get no header.
                if (date != null && seenDays.add(DateUtils.formatDate(date, "d MMMM", 4))) {
                    dateItems.add(new MessageAdapter.DateItem(date));
                }
            }
            // A header goes before the first item on or after its day.
            ArrayList<MessageAdapter.ChatItem> merged = new ArrayList<>();
            int itemIndex = 0;
            int dateIndex = 0;
            // A header is added without advancing itemIndex, so the same item is checked again and
            // then follows its header. Example: messages at Mon 10:00, Mon 11:00 and Tue 09:00
            // give headers Mon 10:00 and Tue 09:00, and the loop emits Mon header, both Monday
            // messages (each earlier than Tuesday's header), Tue header, the Tuesday message.
            while (itemIndex < items.size()) {
                MessageAdapter.ChatItem item = items.get(itemIndex);
                Date date = DateUtils.parseDate(messageOf(item).getCreatedAt());
                MessageAdapter.DateItem dateItem = dateIndex < dateItems.size() ? dateItems.get(dateIndex) : null;
                // An item with no parsed date never places a header, and headers still unplaced
                // when the items run out are dropped.
                if (dateItem != null && date != null && (DateUtils.isSameDay(date, dateItem.date) || date.compareTo(dateItem.date) >= 0)) {
                    merged.add(dateItem);
                    dateIndex++;
                    continue;
                }
                merged.add(item);
                itemIndex++;
            }
            // Goat messages take their neighbours' group types (0: no neighbour).
            ArrayList<MessageAdapter.ChatItem> result = new ArrayList<>(merged.size());
            for (int i = 0; i < merged.size(); i++) {
                MessageAdapter.ChatItem item = merged.get(i);
                if (item instanceof MessageAdapter.GoatTextItem) {
                    MessageAdapter.GoatTextItem goatItem = (MessageAdapter.GoatTextItem) item;
                    int previous = i > 0 ? merged.get(i - 1).getGroupType() : 0;
                    int next = i + 1 < merged.size() ? merged.get(i + 1).getGroupType() : 0;
                    item = new MessageAdapter.GoatTextItem(goatItem.goat, goatItem.message, previous, next);
                }
                result.add(item);
            }
            // The adapter's own list is reused, and the diff is computed first while it still
            // holds the old rows.
            ArrayList oldItems = messageAdapter.items;
            DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new MessageAdapter.MessageDiffCallback(oldItems, result));
            // The contents are swapped before dispatching, so the adapter's notify calls see the
            // new rows.
            oldItems.clear();
            oldItems.addAll(result);
            diff.dispatchUpdatesTo(messageAdapter);
        }
        // The newest message stays in view.
        int itemCount = messageAdapter != null ? messageAdapter.getItemCount() : 0;
        if (itemCount > 0) {
            // Scrolls on every emission, even when the diff found no change.
            b.rvChat.scrollToPosition(itemCount - 1);
        }
    }

    /**
     * Only goat and user text items are accepted; any other item, such as a DateItem, fails the
     * cast, so this is only called on lists built before headers are merged in.
     */
    private static Message messageOf(MessageAdapter.ChatItem item) {
        return item instanceof MessageAdapter.GoatTextItem ? ((MessageAdapter.GoatTextItem) item).message
                : ((MessageAdapter.UserTextItem) item).message;
    }

    /** While loading, the app bar, background and body placeholders cover the chat. */
    private void bindLoading(Boolean loading) {
        DialogFragmentMyAIConsumerChatBinding b = this.binding;
        if (b == null) return;
        // loading is unboxed, so the LiveData must never hold null; the view model starts it at
        // true.
        int visibility = loading ? View.VISIBLE : View.GONE;
        // The same visibility goes to all three placeholders, so they always show and hide
        // together.
        b.iAppBarLoadState.root.setVisibility(visibility);
        b.ivBgLoadState.setVisibility(visibility);
        b.iBodyLoadState.shimmer.setVisibility(visibility);
    }

    /** Told when the chat closes on a load error, with that error. */
    public interface OnCloseListener {
        void onClose(Throwable error);
    }

    /** Told of the goat chosen in the goat details dialog this chat opens. */
    public interface OnGoatSelectedListener {
        void onGoatSelected(Goat goat);
    }
}
