/*
 * Handles the share and clear actions of the goat info screen for one dialog fragment. Share
 * builds a plain-text message holding a link made from the current goat's nickname and opens the
 * system chooser. Clear asks for approval in an action dialog and, on approval, launches a
 * coroutine in the view model's scope that clears the chat for that goat's id. Both return at once
 * while the view model's live data holds no goat.
 */
package app.goat.ui;

import android.content.Intent;

import app.ui.dialog.ActionDialogFragment;

import androidx.core.os.BundleKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.goat.Goat;

import kotlin.Pair;

public final class ShareAndClearListener implements GoatInfoAdapter.Listener {
    public final GoatInfoDialogFragment fragment;



    public ShareAndClearListener(GoatInfoDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShareClick() {
        GoatInfoDialogFragment fragment = this.fragment;
        Goat goat = fragment.getViewModel().goatLiveData.getValue();
        // With no goat loaded there is nothing to share, so no intent is built.
        if (goat == null) {
            return;
        }
        // The nickname fills the link template, and the link then goes into the share text
        // together with the goat's name.
        String link = fragment.getString(R.string.url_goat_chat_goat, goat.getNickname());
        Intrinsics.checkNotNullExpressionValue(link, "getString(R.string.url_g\u2026chat_goat, goat.nickname)");
        String message = fragment.getString(R.string.goat_share_text, goat.getName(), link);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.goat_\u2026, goat.name, serviceLink)");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", message);
        intent.setType("text/plain");
        fragment.startActivity(Intent.createChooser(intent, null));
    }

    @Override
    public final void onClearClick() {
        GoatInfoDialogFragment fragment = this.fragment;
        Goat goat = fragment.getViewModel().goatLiveData.getValue();
        if (goat == null) {
            return;
        }
        String title = fragment.getString(R.string.clear_goat_chat_approval_subtitle, goat.getName());
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.clear\u2026oval_subtitle, goat.name)");
        String actionText = fragment.getString(R.string.clear_chats_approval_action_btn_name);
        Intrinsics.checkNotNullExpressionValue(actionText, "getString(R.string.clear\u2026approval_action_btn_name)");
        ActionDialogFragment.Action action = new ActionDialogFragment.Action(actionText, 2);
        ActionDialogFragment dialog = new ActionDialogFragment();
        // Handing the subtitle and action over as fragment arguments keeps them across the
        // dialog's recreation.
        dialog.setArguments(BundleKt.bundleOf(new Pair<>("extra_subtitle", title), new Pair<>("extra_action", action)));
        // The goat is captured now, so a later change to the live data does not change which chats
        // get cleared.
        // The approval clears the chat in the view model's scope.
        GoatInfoViewModel viewModel = fragment.getViewModel();
        dialog.listener = () -> kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> new ClearBrideLinCoroutine(viewModel, goat.getId()).run(continuation));
        // The dialog is shown in the child fragment manager, tagged with the dialog class's simple
        // name.
        dialog.show(fragment.getChildFragmentManager(), Reflection.getOrCreateKotlinClass(ActionDialogFragment.class).getSimpleName());
    }
}
