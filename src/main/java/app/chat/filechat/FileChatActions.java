package app.chat.filechat;

import android.content.Context;

import kotlin.jvm.internal.Reflection;

import androidx.core.os.BundleKt;

import billing.BillingLauncher;

import app.assistant.CallbackDispatcher;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.LifecycleOwnerKt;

import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;
import plus.adaptive.bridelin.data.model.browser.FileChat;

import ui.aibrowser.AIBrowserPageFragment;
import ui.aibrowser.HighlightTextCoroutine;

import kotlin.Pair;

/**
 * Forwards chat item events from the adapter to the owning file chat fragment.
 */
public final class FileChatActions implements FileChatAdapter.ChatItemListener {
   public final FileChatDialogFragment chatFragment;

   public FileChatActions(FileChatDialogFragment fileChatFragment) {
      this.chatFragment = fileChatFragment;
   }

   @Override
   public final void onBoostClick() {
      FileChatDialogFragment fileChatFragment = this.chatFragment;
      // Opens billing for the fragment's subscription model. The trailing 6 is passed through as
      // given.
      BillingLauncher.launch(fileChatFragment, fileChatFragment.getSubscriptionViewModel(), null, null, 6);
   }

   @Override
   public final void onMessageLongClick(FileChat.Message message) {
      FileChatDialogFragment fileChatFragment = this.chatFragment;
      AIBrowserBookmark bookmark = fileChatFragment.getFileChatViewModel().bookmark.getValue();
      // The dialog dismisses itself without a bookmark, so it is only shown when one is loaded.
      if (bookmark != null) {
         MessageManagementDialog dialog = new MessageManagementDialog();
         dialog.setArguments(BundleKt.bundleOf(new Pair<>("extra_bookmark", bookmark), new Pair<>("extra_message", message)));
         dialog.listener = new ShareMessageAction(fileChatFragment);
         dialog.show(fileChatFragment.getChildFragmentManager(), Reflection.getOrCreateKotlinClass(MessageManagementDialog.class).getSimpleName());
      }
   }

   @Override
   public final void onSearch(String text) {
      FileChatDialogFragment fileChatFragment = this.chatFragment;
      FileChatDialogFragment.FileChatCallback callback = fileChatFragment.callback;
      if (callback != null) {
         // The callback is assumed to be a CallbackDispatcher that targets an
         // AIBrowserPageFragment. Any other implementation throws ClassCastException.
         AIBrowserPageFragment pageFragment = (AIBrowserPageFragment) ((CallbackDispatcher) callback).target;
         Context context = pageFragment.getContext();
         // Highlighting needs a Context, so it is skipped when the page fragment is detached.
         if (context != null) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(pageFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HighlightTextCoroutine(pageFragment, context, text, null));
         }
      }

      // The chat dialog closes whether or not a highlight was launched.
      fileChatFragment.dismiss();
   }
}
