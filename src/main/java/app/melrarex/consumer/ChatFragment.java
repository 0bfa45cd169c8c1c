package app.melrarex.consumer;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.assistant.CallbackDispatcher;
import app.callbacks.SwitchCallback;
import app.chat.MyAIDashboardFragment;
import app.chat.RefreshListener;
import app.dialogs.KeyboardAwareDialogFragment;
import app.events.EventObserver;
import app.goat.ui.GoatDetailsDialog;
import app.observers.ObserverDispatcher2;
import app.observers2.ViewStateObserver;
import app.text.ClickBinder;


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
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.goatchat.databinding.DialogFragmentMyAIConsumerChatBinding;
import app.ui.binding.GoatHeaderBinding;
import app.ui.binding.ShimmerBinding;

/**
 * Chat dialog for one consumer chat, opened with the id under "extra_chat_id". Four observers,
 * built once in the constructor, bind the view model's goat, messages, loading and error data to
 * the view while the view lifecycle is alive.
 */
public final class ChatFragment extends KeyboardAwareDialogFragment {

    public ChatFragment() {
        goatObserver = new ObserverDispatcher2(11, this);
        messagesObserver = new CallbackDispatcher(14, this);
        loadingObserver = new ViewStateObserver(11, this);
        // On an error event the owning dashboard is told first, and the dialog is closed
        // afterwards whether or not a close listener is set.
        errorObserver = new EventObserver<>(error -> {
            Throwable e = (Throwable) error;
            OnCloseListener closeListener = ChatFragment.this.closeListener;
            if (closeListener != null) {
                // This cast throws ClassCastException if the close listener is anything other than
                // a RefreshListener.
                RefreshListener listener = (RefreshListener) closeListener;
                int defaultIndex = MyAIDashboardFragment.DEFAULT_INDEX;
                MyAIDashboardFragment fragment = listener.fragment;
                fragment.showError(e);
            }
            ChatFragment.this.dismiss();
            return Unit.INSTANCE;
        });
    }

    public static final int DEFAULT_INDEX;
    public DialogFragmentMyAIConsumerChatBinding binding;
    public OnGoatSelectedListener goatSelectedListener;
    public final ObserverDispatcher2 goatObserver;
    public final CallbackDispatcher messagesObserver;
    public final ViewStateObserver loadingObserver;
    public OnCloseListener closeListener;
    public final EventObserver<Throwable> errorObserver;
    /**
     * The view model is resolved on first use, not at construction, so the fragment must already
     * be attached when getViewModel is first called.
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
        setStyle(STYLE_NORMAL, R.style.Theme_BrideLin_Dialog_Chat);
        Bundle args = getArguments();
        chatId = args != null ? args.getString("extra_chat_id") : null;
        isEmpty = true;
        if (chatId != null && chatId.length() != 0) {
            isEmpty = false;
        }
        if (!isEmpty) {
            ChatViewModel viewModel = getViewModel();
            viewModel.getClass();
            // Loading runs in the view model's own scope, so it is not cancelled when the view is
            // destroyed on a configuration change.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> MyAIConsumerInitContinuation.init(viewModel, chatId, (Continuation) continuation));
        } else {
            dismiss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        final DialogFragmentMyAIConsumerChatBinding root;
        View inflate = inflater.inflate(R.layout.dialog_fragment_my_a_i_consumer_chat, container, false);
        // Each lookup records its id so that a missing view can be reported by name.
        int id = R.id.cl_app_bar;
        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, id)) != null) {
            id = R.id.cv_iv_goat;
            final CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, id);
            if (cardView != null) {
                id = R.id.i_app_bar_load_state;
                final View root2 = ViewBindings.findChildViewById(inflate, id);
                if (root2 != null) {
                    final GoatHeaderBinding goatHeaderBinding = GoatHeaderBinding.bind(root2);
                    id = R.id.i_body_load_state;
                    final View root3 = ViewBindings.findChildViewById(inflate, id);
                    if (root3 != null) {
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
                                                                // The binding is only stored once every lookup has
                                                                // succeeded, so it is never partly filled.
                                                                root = new DialogFragmentMyAIConsumerChatBinding((ConstraintLayout) inflate, cardView, goatHeaderBinding, shimmerBinding, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, recyclerView, textView, textView2, root4);
                                                                this.binding = root;
                                                                // Both the back button in the loading header and the
                                                                // one in the loaded app bar close the dialog, so the
                                                                // user can leave while the chat is still loading.
                                                                final ImageView imageView7 = goatHeaderBinding.ivBtnGoBack;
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
                                                                    // Tapping the header does nothing until the goat has
                                                                    // loaded.
                                                                    int defaultIndex = ChatFragment.DEFAULT_INDEX;
                                                                    Goat goat = getViewModel().goat.getValue();
                                                                    if (goat != null) {
                                                                        GoatDetailsDialog dialog = new GoatDetailsDialog();
                                                                        dialog.setArguments(BundleKt.bundleOf(new Pair<>("extra_goat", goat)));
                                                                        // Closing the details dialog also closes this chat,
                                                                        // through ChatDismissCallback.
                                                                        dialog.dismissListener = new ChatDismissCallback(ChatFragment.this);
                                                                        dialog.actionListener = new SwitchCallback(17, ChatFragment.this);
                                                                        dialog.show(getChildFragmentManager(), Reflection.getOrCreateKotlinClass(GoatDetailsDialog.class).getSimpleName());
                                                                    }
                                                                    return Unit.INSTANCE;
                                                                });
                                                                final RecyclerView recyclerView2 = (RecyclerView) root.rvChat;
                                                                recyclerView2.getContext();
                                                                // The layout is vertical. Stacking from the end
                                                                // keeps the newest messages in view at the bottom,
                                                                // as a chat should.
                                                                final LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView2.getContext(), 1, false);
                                                                layoutManager.setStackFromEnd(true);
                                                                recyclerView2.setLayoutManager(layoutManager);
                                                                recyclerView2.setAdapter(new MessageAdapter());
                                                                // Observers are tied to the view lifecycle owner, so
                                                                // they detach on their own when the view is
                                                                // destroyed and nothing leaks between view
                                                                // instances.
                                                                getViewModel().goat.observe(getViewLifecycleOwner(), goatObserver);
                                                                getViewModel().messages.observe(getViewLifecycleOwner(), messagesObserver);
                                                                getViewModel().loading.observe(getViewLifecycleOwner(), loadingObserver);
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
        // This is reached only when a lookup returned null; id then holds the id of the view that
        // was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    public final ChatViewModel getViewModel() {
        return (ChatViewModel) this.viewModelLazy.getValue();
    }

    public interface OnCloseListener {
    }

    public interface OnGoatSelectedListener {
    }
}
