/*
 * Routes each message action raised by the chat list adapter to the chat dialog it holds and to
 * that dialog's view model. A tap opens message details and retry opens the subscription paywall.
 * The like and more actions start coroutines in the view model's scope that add the message to
 * favorites or remove it. Zoom opens a message management dialog for the current goat.
 */
package app.chat3;

import androidx.lifecycle.ViewModelKt;

import app.chat.message.MessageManagementDialog;
import ext.fragment.ShowGCSubscriptionPaywallContinuationKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.goat.Goat;

public final class ChatMessageCallbacks implements GoatMessageAdapter.MessageActionListener {
    public final BrideLinDialog chatFragment;

    public ChatMessageCallbacks(BrideLinDialog brideLinDialog){
        chatFragment = brideLinDialog;
    }
    @Override
    public final void onMessageClick(Message message, int position) {
        Intrinsics.checkNotNullParameter(message, "message");
        BrideLinDialog.openMessageDetails(chatFragment, message, position);
    }

    @Override
    public final void onRetryClick() {
        BrideLinDialog brideLinDialog = chatFragment;
        // Opens the paywall for the current goat, which may be null if no goat has been set yet.
        ShowGCSubscriptionPaywallContinuationKt.showGCSubscriptionPaywall(brideLinDialog, brideLinDialog.getBillingViewModel(), brideLinDialog.getViewModel().currentGoat.getValue(), () -> kotlin.Unit.INSTANCE);

    }

    @Override
    public final void onMoreClick(Message message) {
        Intrinsics.checkNotNullParameter(message, "message");
        BrideLinViewModel viewModel = chatFragment.getViewModel();
        // The launch goes into the view model's scope, so removal from favorites is tied to the
        // view model's lifetime. The call returns at once and does not wait for the result.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RemoveMessageFromFavoriteContinuation.removeMessageFromFavorite(viewModel, message, continuation));
    }

    @Override
    public final void onLikeClick(Message message) {
        Intrinsics.checkNotNullParameter(message, "message");
        BrideLinViewModel viewModel = chatFragment.getViewModel();
        // Adding to favorites follows the same pattern as removal: the task runs asynchronously in
        // the view model scope and is not awaited.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new AddMessageToFavoriteTask(viewModel, message).run(continuation));
    }

    @Override
    public final void onZoomClick(Message message) {
        Intrinsics.checkNotNullParameter(message, "message");
        BrideLinDialog brideLinDialog = chatFragment;
        Goat goat = brideLinDialog.getViewModel().currentGoat.getValue();
        // The management dialog is built from the current goat, so with no goat set the tap is
        // ignored and no dialog appears.
        if (goat != null) {
            // The view model decides from the message id whether this is the user's latest
            // message, and that flag is passed to the management dialog.
            boolean z = brideLinDialog.getViewModel().isLastUserMessage(message.getId());
            MessageManagementDialog dialog = MessageManagementDialog.Factory.newInstance(goat, message, z, false);
            // The listener is attached before show so that actions taken in the management dialog
            // reach this chat dialog. The dialog is added to the child fragment manager under its
            // simple class name.
            dialog.listener = new MessageActionsListener(brideLinDialog);
            dialog.show(brideLinDialog.getChildFragmentManager(), Reflection.getOrCreateKotlinClass(MessageManagementDialog.class).getSimpleName());
        }
    }
}
