/*
 * Shows one file chat message with the bookmark's site icon and a two-item action list, copy and
 * share. The bookmark and message come from the fragment arguments in onCreate, and onCreateView
 * binds the layout and fills the views from them. Each action click lands in onActionClick, which
 * copies to the clipboard or passes the message to the OnShareListener, then closes the dialog.
 * binding exists only between onCreateView and onDestroyView.
 */
package app.chat.filechat;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.KeyboardAwareDialogFragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import app.text.ToastHelper;
import app.text.ClickBinder;
import app.chat.message.DividerItemDecoration;
import app.chat.message.MessageAction;
import app.chat.message.MessageActionAdapter;
import app.ui.binding.DialogFragmentFileMessageManagementBinding;

import androidx.viewbinding.ViewBindings;


import kotlin.jvm.functions.Function0;

import images.ImageLoader;

import java.util.ArrayList;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;
import plus.adaptive.bridelin.data.model.browser.FileChat;

import kotlin.Unit;

import kotlin.collections.ArraysKt;

public final class MessageManagementDialog extends KeyboardAwareDialogFragment {
   /**
    * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
    */
   public DialogFragmentFileMessageManagementBinding binding;
   public static final int DEFAULT_INDEX;
   public AIBrowserBookmark bookmark;
   /**
    * Set by the code that opens the dialog, not from the arguments; while it is null a share click
    * only closes the dialog.
    */
   public OnShareListener listener;
   public FileChat.Message message;

   static {
      DEFAULT_INDEX = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setStyle(STYLE_NORMAL, R.style.Theme_BrideLin_Dialog_GoatMessageManagement);
      int sdk = Build.VERSION.SDK_INT;
      FileChat.Message message = null;
      AIBrowserBookmark bookmark;
      // On API 33 and later the typed getParcelable overload is used; older versions use the
      // untyped one and cast the result.
      if (sdk >= 33) {
         Bundle arguments = this.getArguments();
         if (arguments != null) {
            bookmark = arguments.getParcelable("extra_bookmark", AIBrowserBookmark.class);
         } else {
            bookmark = null;
         }
      } else {
         Bundle arguments = this.getArguments();
         bookmark = arguments != null ? (AIBrowserBookmark) arguments.getParcelable("extra_bookmark") : null;
      }

      if (sdk >= 33) {
         Bundle arguments = this.getArguments();
         if (arguments != null) {
            message = arguments.getParcelable("extra_message", FileChat.Message.class);
         }
      } else {
         Bundle arguments = this.getArguments();
         if (arguments != null) {
            message = (FileChat.Message) arguments.getParcelable("extra_message");
         }
      }

      // Both extras must be present; if either is missing the dialog closes instead of storing
      // them.
      if (bookmark != null && message != null) {
         this.bookmark = bookmark;
         this.message = message;
      } else {
         this.dismiss();
      }
   }

   @Override
   @SuppressLint("SetTextI18n")
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.dialog_fragment_file_message_management, container, false);
      // missingId always holds the id being looked up, so the exception at the end names the first
      // view not found; for example, with iv_goat absent the chain stops at that check and reports
      // R.id.iv_goat.
      int missingId = R.id.cl_content;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_content);
      if (contentLayout != null) {
         missingId = R.id.cl_message;
         ConstraintLayout messageLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_message);
         if (messageLayout != null) {
            missingId = R.id.iv_fav_icon;
            ImageView favIconView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_fav_icon);
            if (favIconView != null) {
               missingId = R.id.iv_goat;
               ImageView goatView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_goat);
               if (goatView != null) {
                  missingId = R.id.rv_actions;
                  RecyclerView actionsView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_actions);
                  if (actionsView != null) {
                     missingId = R.id.tv_message;
                     TextView messageView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_message);
                     if (messageView != null) {
                        // The inflated root itself is the NestedScrollView that the binding keeps
                        // as its root.
                        NestedScrollView rootView = (NestedScrollView) view;
                        this.binding = new DialogFragmentFileMessageManagementBinding(rootView, contentLayout, messageLayout, favIconView, goatView, actionsView, messageView);

                        ConstraintLayout clContent = this.binding.clContent;
                        // Tapping the content area closes the dialog
                        ClickBinder.bind(clContent, new Function0() {
                           @Override
                           public Object invoke() {
                              MessageManagementDialog.this.dismiss();
                              return Unit.INSTANCE;
                           }
                        });

                        // The icon URL comes from a format string resource with the bookmark's URL
                        // as its only argument, and ImageLoader receives ic_globe alongside it.
                        Object[] formatArgs = new Object[1];
                        AIBrowserBookmark bookmark = this.bookmark;
                        formatArgs[0] = bookmark.getUrl();
                        String favIconUrl = this.getString(R.string.url_a_i_browser_fav_icon, formatArgs);
                        ImageView favIcon = (ImageView) this.binding.ivFavIcon;
                        ImageLoader.load(favIcon, favIconUrl, R.drawable.ic_globe);

                        DialogFragmentFileMessageManagementBinding currentBinding = this.binding;
                        FileChat.Message message = this.message;
                        String messageText = message.getText();
                        currentBinding.tvMessage.setText(messageText);

                        RecyclerView actionList = (RecyclerView) this.binding.rvActions;
                        actionList.getContext();
                        // Orientation 1 is LinearLayoutManager.VERTICAL and false keeps the normal
                        // order, so the actions stack top to bottom.
                        actionList.setLayoutManager(new LinearLayoutManager(actionList.getContext(), 1, false));
                        MessageActionAdapter adapter = new MessageActionAdapter();
                        // The order here is the order shown: copy first, then share, each with its
                        // title, its icon and null for the last field.
                        MessageActionAdapter.ActionItem[] actionItems = new MessageActionAdapter.ActionItem[2];
                        String copyTitle = this.getString(R.string.goat_message_action_copy);
                        actionItems[0] = new MessageActionAdapter.ActionItem(MessageAction.COPY, copyTitle, R.drawable.ic_copy, null);
                        String shareTitle = this.getString(R.string.goat_message_action_share);
                        actionItems[1] = new MessageActionAdapter.ActionItem(MessageAction.SHARE, shareTitle, R.drawable.ic_share_rounded, null);
                        ArrayList items = kotlin.collections.CollectionsKt.arrayListOf(actionItems);
                        // The adapter's own list is cleared and refilled, then
                        // notifyDataSetChanged redraws every row.
                        ArrayList adapterItems = adapter.items;
                        adapterItems.clear();
                        adapterItems.addAll(items);
                        adapter.notifyDataSetChanged();
                        // Action clicks come back to this dialog.
                        adapter.listener = this::onActionClick;
                        actionList.setAdapter(adapter);
                        actionList.addItemDecoration(new DividerItemDecoration());

                        NestedScrollView root = (NestedScrollView) this.binding.root;
                        return root;
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup above returned null; getResourceName turns the id into its full
      // resource name for the message.
      String errorMessage = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(errorMessage);
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Dropping the binding lets the old view hierarchy be collected while the fragment instance
      // lives on.
      this.binding = null;
   }

   /**
    * Copy puts the message text on the clipboard, share hands the message to the listener; the
    * dialog closes either way.
    */
   public final void onActionClick(MessageAction action) {
      if (action == MessageAction.COPY) {
         // With no context nothing is copied, but the dialog still closes.
         Context context = getContext();
         if (context != null) {
            // The clip is labelled with the app name and holds the message text; a short toast
            // then confirms the copy.
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), message.getText()));
            ToastHelper.show(context, getString(R.string.notif_copied));
         }
      } else if (action == MessageAction.SHARE) {
         // The listener gets the message itself; building the shared text is left to it.
         OnShareListener shareListener = this.listener;
         if (shareListener != null) {
            shareListener.shareMessage(message);
         }
      }
      dismiss();
   }

   /**
    * FileChatActions installs a ShareMessageAction here when it opens the dialog.
    */
   public interface OnShareListener {
      void shareMessage(FileChat.Message message);
   }
}
