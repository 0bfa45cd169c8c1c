/*
 * Routes clicks from the file chat list back into its dialog fragment: a boost tap opens the
 * subscription paywall, a long press opens MessageManagementDialog for that message, and a search
 * hands the text to the fragment's callback and then closes the dialog.
 */
package app.chat.filechat;


import kotlin.jvm.internal.Reflection;

import androidx.core.os.BundleKt;

import ext.fragment.ShowGCSubscriptionPaywallContinuationKt;
import kotlin.Unit;




import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;
import plus.adaptive.bridelin.data.model.browser.FileChat;


import kotlin.Pair;

public final class FileChatActions implements FileChatAdapter.ChatItemListener {
   public final FileChatDialogFragment chatFragment;

   public FileChatActions(FileChatDialogFragment fileChatFragment) {
      this.chatFragment = fileChatFragment;
   }

   @Override
   public final void onBoostClick() {
      FileChatDialogFragment fileChatFragment = this.chatFragment;
      // The paywall gets the fragment's subscription view model, null for the third argument and a
      // callback that does nothing.
      ShowGCSubscriptionPaywallContinuationKt.showGCSubscriptionPaywall(fileChatFragment, fileChatFragment.getSubscriptionViewModel(), null, () -> Unit.INSTANCE);
   }

   @Override
   public final void onMessageLongClick(FileChat.Message message) {
      FileChatDialogFragment fileChatFragment = this.chatFragment;
      AIBrowserBookmark bookmark = fileChatFragment.getFileChatViewModel().bookmark.getValue();
      // Without a loaded bookmark the long press does nothing; the extra keys match the ones
      // MessageManagementDialog reads in onCreate, and ShareMessageAction handles its share
      // action.
      if (bookmark != null) {
         MessageManagementDialog dialog = new MessageManagementDialog();
         dialog.setArguments(BundleKt.bundleOf(new Pair<>("extra_bookmark", bookmark), new Pair<>("extra_message", message)));
         dialog.listener = new ShareMessageAction(fileChatFragment);
         // The dialog's simple class name serves as its fragment tag.
         dialog.show(fileChatFragment.getChildFragmentManager(), Reflection.getOrCreateKotlinClass(MessageManagementDialog.class).getSimpleName());
      }
   }

   @Override
   public final void onSearch(String text) {
      FileChatDialogFragment fileChatFragment = this.chatFragment;
      FileChatDialogFragment.FileChatCallback callback = fileChatFragment.callback;
      // The host (the AI browser page) highlights the text on the page.
      if (callback != null) {
         callback.onSearch(text);
      }

      // The dialog closes even when no callback is set.
      fileChatFragment.dismiss();
   }
}
