/*
 * Two LiveData observers for the chat dialog share this class, and the kind passed to the
 * constructor picks which one runs. Kind 0 receives a Goat and redraws the header: name, avatar,
 * type badge and background, then the empty-chat panel with its popular-message list. It also
 * points every goat item in the chat adapter at the new goat. Any other kind receives a loading
 * Boolean: it toggles the three loading placeholders, recolors the dialog window's status and
 * navigation bars according to the API level, and then refreshes the send button.
 */
package app.chat3;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FragmentChatBinding;
import images.ImageLoader;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.goat.IGoat;

public final class ChatScreenObserver implements Observer<Object> {
  /**
   * Selects the branch in onChanged: 0 treats each value as a Goat, and any other value treats it
   * as a loading Boolean. The value type must therefore match the LiveData the observer is
   * attached to.
   */
  public final int kind;
  /**
   * Dialog whose binding, view model, window and send button the two branches update.
   */
  public final BrideLinDialog fragment;

  @Override
  public final void onChanged(Object value) {
    switch (this.kind) {
      case 0: {
        // The cast throws ClassCastException if this kind ever receives something other than a
        // Goat.
        Goat goat = (Goat) value;
        BrideLinDialog brideLinDialog = this.fragment;
        Intrinsics.checkNotNullParameter(brideLinDialog, "this$0");
        // The binding is read again and checked before every view access. checkNotNull throws
        // NullPointerException once the binding has been cleared, so this must only run while the
        // dialog's view exists.
        FragmentChatBinding dt = brideLinDialog.binding;
        Intrinsics.checkNotNull(dt);
        dt.tvGoatName.setText(goat.getName());
        dt = brideLinDialog.binding;
        Intrinsics.checkNotNull(dt);
        ImageView it = dt.ivGoat;
        Intrinsics.checkNotNullExpressionValue(it, "binding.ivGoat");
        ImageLoader.loadImage(it, goat.getAvatarUrl(), R.drawable.bg_image_loading);
        IGoat.Type type = goat.getType();
        // A null type maps to -1 and falls to the default branch, which hides the status badge.
        // ORIGINAL is case 1, DEFAULT case 2.
        int typeIndex = type == IGoat.Type.ORIGINAL ? 1 : type == IGoat.Type.DEFAULT ? 2 : -1;
        switch (typeIndex) {
          case 1:
            dt = brideLinDialog.binding;
            Intrinsics.checkNotNull(dt);
            it = dt.ivGoatStatus;
            Intrinsics.checkNotNullExpressionValue(it, "goatObserver$lambda$21$lambda$17");
            // ORIGINAL goats always show the verified badge and leave the background image
            // untouched, so ivBg keeps whatever an earlier update set.
            it.setVisibility(View.VISIBLE);
            it.setImageResource(R.drawable.ic_verified_account_filled);
            break;
          case 2:
            dt = brideLinDialog.binding;
            Intrinsics.checkNotNull(dt);
            it = dt.ivGoatStatus;
            Intrinsics.checkNotNullExpressionValue(it, "goatObserver$lambda$21$lambda$18");
            // The boosted badge shows only when isConfirmed is Boolean.TRUE; null and false both
            // hide it.
            it.setVisibility(Intrinsics.areEqual(goat.isConfirmed(), Boolean.TRUE) ? View.VISIBLE : View.GONE);
            it.setImageResource(R.drawable.ic_boosted_filled);
            String chatBgImageUrl = goat.getChatBgImageUrl();
            // Only DEFAULT goats set the background. A null or empty URL uses the static chat
            // drawable; otherwise the URL is loaded into ivBg.
            if (chatBgImageUrl == null || chatBgImageUrl.length() == 0) {
              dt = brideLinDialog.binding;
              Intrinsics.checkNotNull(dt);
              dt.ivBg.setImageResource(R.drawable.bg_goat_chat);
            } else {
              dt = brideLinDialog.binding;
              Intrinsics.checkNotNull(dt);
              it = dt.ivBg;
              Intrinsics.checkNotNullExpressionValue(it, "binding.ivBg");
              ImageLoader.loadImage(it, chatBgImageUrl, R.drawable.bg_goat_chat_gradient);
            }
            break;
          default:
            dt = brideLinDialog.binding;
            Intrinsics.checkNotNull(dt);
            View statusView = dt.ivGoatStatus;
            Intrinsics.checkNotNullExpressionValue(statusView, "binding.ivGoatStatus");
            // Unknown and null types hide the badge but, like ORIGINAL, leave the background as it
            // was.
            statusView.setVisibility(View.GONE);
            break;
        }
        Collection what = goat.getPopularMessages();
        // With no popular messages, the subtitle is formatted with the goat's name and the empty
        // panel replaces the list. The description is filled in only on this path.
        if (what == null || what.isEmpty()) {
          dt = brideLinDialog.binding;
          Intrinsics.checkNotNull(dt);
          String subtitle = brideLinDialog.getString(R.string.goat_chat_no_messages_no_popular_subtitle, goat.getName());
          dt.tvNoMessagesSubtitle.setText(subtitle);
          dt = brideLinDialog.binding;
          Intrinsics.checkNotNull(dt);
          View noPopularMessages = dt.llNoPopularMessages;
          Intrinsics.checkNotNullExpressionValue(noPopularMessages, "binding.llNoPopularMessages");
          noPopularMessages.setVisibility(View.VISIBLE);
          dt = brideLinDialog.binding;
          Intrinsics.checkNotNull(dt);
          View popularMessagesView = dt.rvPopularMessages;
          Intrinsics.checkNotNullExpressionValue(popularMessagesView, "binding.rvPopularMessages");
          popularMessagesView.setVisibility(View.GONE);
          dt = brideLinDialog.binding;
          Intrinsics.checkNotNull(dt);
          dt.tvGoatDescription.setText(goat.getDescription());
        } else {
          dt = brideLinDialog.binding;
          Intrinsics.checkNotNull(dt);
          String tutorialInfo = goat.getTutorialInfo();
          // A null or empty tutorial text falls back to the generic subtitle string.
          if (tutorialInfo == null || tutorialInfo.length() == 0) {
            tutorialInfo = brideLinDialog.getString(R.string.goat_chat_no_messages_has_popular_subtitle);
          }
          dt.tvNoMessagesSubtitle.setText(tutorialInfo);
          dt = brideLinDialog.binding;
          Intrinsics.checkNotNull(dt);
          View noPopularMessages = dt.llNoPopularMessages;
          Intrinsics.checkNotNullExpressionValue(noPopularMessages, "binding.llNoPopularMessages");
          noPopularMessages.setVisibility(View.GONE);
          dt = brideLinDialog.binding;
          Intrinsics.checkNotNull(dt);
          View popularMessagesView = dt.rvPopularMessages;
          Intrinsics.checkNotNullExpressionValue(popularMessagesView, "binding.rvPopularMessages");
          popularMessagesView.setVisibility(View.VISIBLE);
          dt = brideLinDialog.binding;
          Intrinsics.checkNotNull(dt);
          RecyclerView.Adapter popularAdapter = dt.rvPopularMessages.getAdapter();
          PopularMessagesAdapter popularMessagesAdapter = popularAdapter instanceof PopularMessagesAdapter
              ? (PopularMessagesAdapter) popularAdapter : null;
          if (popularMessagesAdapter != null) {
            List<IGoat.PopularMessage> popularMessages = goat.getPopularMessages();
            Intrinsics.checkNotNullParameter(popularMessages, "items");
            // The adapter's own list is cleared and refilled in place, then redrawn with
            // notifyDataSetChanged, so popular messages get no per-row animation. Without a
            // PopularMessagesAdapter attached, the list is left unchanged.
            ArrayList popularItems = popularMessagesAdapter.messages;
            popularItems.clear();
            popularItems.addAll((Collection) popularMessages);
            popularMessagesAdapter.notifyDataSetChanged();
          }
          dt = brideLinDialog.binding;
          Intrinsics.checkNotNull(dt);
        }
        dt = brideLinDialog.binding;
        Intrinsics.checkNotNull(dt);
        RecyclerView.Adapter adapter = dt.rvChat.getAdapter();
        GoatMessageAdapter goatMessageAdapter = adapter instanceof GoatMessageAdapter ? (GoatMessageAdapter) adapter : null;
        // Items are rebuilt only when an adapter is attached and its selected goat differs by
        // equals. Repeated emissions of an equal goat therefore change nothing here.
        if (goatMessageAdapter != null && !Intrinsics.areEqual(goatMessageAdapter.selectedGoat, goat)) {
          goatMessageAdapter.selectedGoat = goat;
          ArrayList items = goatMessageAdapter.items;
          // collectionSizeOrDefault sizes the new list from the old one's size; 10 is used only
          // for a non-collection.
          ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
          for (GoatMessageAdapter.ChatItem chatItem : (ArrayList<GoatMessageAdapter.ChatItem>) items) {
            if (chatItem instanceof GoatMessageAdapter.GoatTextItem) {
              // The trailing mask marks which fields are kept from the old item. With 14 and 6,
              // only the goat changes, while the message and the neighbour layout values stay.
              chatItem = GoatMessageAdapter.GoatTextItem.copy$default((GoatMessageAdapter.GoatTextItem) chatItem, goat, 0, 0, 14);
            } else if (chatItem instanceof GoatMessageAdapter.GoatImageItem) {
              chatItem = GoatMessageAdapter.GoatImageItem.copy$default((GoatMessageAdapter.GoatImageItem) chatItem, goat, 0, 0, 14);
            } else if (chatItem instanceof GoatMessageAdapter.GoatRespondingItem) {
              chatItem = GoatMessageAdapter.GoatRespondingItem.copy$default((GoatMessageAdapter.GoatRespondingItem) chatItem, goat, 0, 0, 6);
            } else if (chatItem instanceof GoatMessageAdapter.BoostMsgItem) {
              chatItem = GoatMessageAdapter.BoostMsgItem.copy$default((GoatMessageAdapter.BoostMsgItem) chatItem, goat, 0, 0, 6);
            }
            // User text items and date items are kept as they are, since they are built without a
            // goat.
            arrayList.add(chatItem);
          }
          // The diff is computed while items still holds the old rows, and only then is the list
          // cleared and refilled, so the old and new rows are compared as they stand.
          DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new GoatMessageAdapter.ChatDiffCallback(items, arrayList));
          items.clear();
          items.addAll(arrayList);
          // Updates are dispatched after the list holds the new rows, so each rebind reads the
          // re-targeted items.
          diff.dispatchUpdatesTo(goatMessageAdapter);
        }
        return;
      }
      default: {
        // A null loading value passes this cast but throws NullPointerException at
        // checkNotNullExpressionValue below.
        Boolean loading = (Boolean) value;
        BrideLinDialog brideLinDialog = this.fragment;
        Intrinsics.checkNotNullParameter(brideLinDialog, "this$0");
        FragmentChatBinding dt = brideLinDialog.binding;
        Intrinsics.checkNotNull(dt);
        // The app bar, background and body placeholders all share one visibility: VISIBLE while
        // loading, GONE otherwise.
        View appBarLoadState = dt.iAppBarLoadState.root;
        Intrinsics.checkNotNullExpressionValue(appBarLoadState, "binding.iAppBarLoadState.root");
        Intrinsics.checkNotNullExpressionValue(loading, "loading");
        appBarLoadState.setVisibility(loading.booleanValue() ? View.VISIBLE : View.GONE);
        dt = brideLinDialog.binding;
        Intrinsics.checkNotNull(dt);
        View bgLoadState = dt.ivBgLoadState;
        Intrinsics.checkNotNullExpressionValue(bgLoadState, "binding.ivBgLoadState");
        bgLoadState.setVisibility(loading.booleanValue() ? View.VISIBLE : View.GONE);
        dt = brideLinDialog.binding;
        Intrinsics.checkNotNull(dt);
        View bodyLoadState = dt.iBodyLoadState.shimmer;
        Intrinsics.checkNotNullExpressionValue(bodyLoadState, "binding.iBodyLoadState.root");
        bodyLoadState.setVisibility(loading.booleanValue() ? View.VISIBLE : View.GONE);
        // Bar coloring needs the dialog's window and context, so with no dialog the whole block is
        // skipped.
        Dialog dialog = brideLinDialog.getDialog();
        if (dialog != null) {
          int surfaceColor = ContextCompat.getColor(dialog.getContext(), R.color.surface_l1);
          Integer parsedColor;
          try {
            // If parsing throws, the accent falls back to -1, the ARGB int for opaque white.
            parsedColor = android.graphics.Color.parseColor("#86EA9E");
          } catch (IllegalArgumentException e) {
            parsedColor = null;
          }
          int accentColor = parsedColor != null ? parsedColor.intValue() : -1;
          // A null flag from the view model counts as false.
          Boolean flag = brideLinDialog.getViewModel().useSurfaceColors.getValue();
          if (flag == null) {
            flag = Boolean.FALSE;
          }
          Intrinsics.checkNotNullExpressionValue(flag, "mViewModel\n             \u2026\n                ?: false");
          boolean useSurfaceColors = flag;
          int statusBarColor;
          // Surface mode uses surface_l2 for the status bar; otherwise it uses surface_l1, the
          // same color already read into surfaceColor.
          if (useSurfaceColors) {
            statusBarColor = ContextCompat.getColor(dialog.getContext(), R.color.surface_l2);
          } else {
            statusBarColor = ContextCompat.getColor(dialog.getContext(), R.color.surface_l1);
          }
          int navigationBarColor;
          if (useSurfaceColors) {
            // blendARGB(a, b, 0.2F) takes 80% of a and 20% of b in each channel. With a = -1
            // (opaque white), a channel of 0 in b becomes 255 × 0.8 = 204, so the bar is a pale
            // tint of the surface or accent color.
            navigationBarColor = androidx.core.graphics.ColorUtils.blendARGB(-1, surfaceColor, 0.2F);
          } else {
            navigationBarColor = androidx.core.graphics.ColorUtils.blendARGB(-1, accentColor, 0.2F);
          }
          int sdkInt = Build.VERSION.SDK_INT;
          // API 30 and up use WindowInsetsController, and 26 to 29 use systemUiVisibility flags
          // for both bars. On 23 to 25, only the light-status flag is cleared and only the status
          // bar is colored. Below 23, the status bar always gets surface_l1, whatever the flag
          // says.
          if (sdkInt >= 30) {
            Window window = dialog.getWindow();
            if (window != null) {
              WindowInsetsController insetsController = window.getInsetsController();
              if (insetsController != null) {
                // Light navigation bar on, light status bar off, as the flags below do before API
                // 30.
                insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
                // Passing 0 with the light-status mask clears that one appearance bit and leaves
                // the others as they are.
                insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
              }
            }
            Window window1 = dialog.getWindow();
            if (window1 != null) {
              window1.setNavigationBarColor(navigationBarColor);
            }
            Window window2 = dialog.getWindow();
            if (window2 != null) {
              window2.setStatusBarColor(statusBarColor);
            }
          } else if (sdkInt >= 26) {
            Window window = dialog.getWindow();
            View decorView;
            Integer uiFlags;
            if (window != null && (decorView = window.getDecorView()) != null) {
              // The current flags are read first so that the other system UI bits survive the
              // change.
              uiFlags = decorView.getSystemUiVisibility();
            } else {
              uiFlags = null;
            }
            if (uiFlags != null) {
              // light navigation bar on, light status bar off
              int newFlags = (uiFlags.intValue() | 0x10) & ~0x2000;
              View view = null;
              Window window1 = dialog.getWindow();
              if (window1 != null) {
                view = window1.getDecorView();
              }
              if (view != null) {
                view.setSystemUiVisibility(newFlags);
              }
            }
            Window window1 = dialog.getWindow();
            if (window1 != null) {
              window1.setNavigationBarColor(navigationBarColor);
            }
            Window window2 = dialog.getWindow();
            if (window2 != null) {
              window2.setStatusBarColor(statusBarColor);
            }
          } else if (sdkInt >= 23) {
            Window window = dialog.getWindow();
            View decorView;
            Integer uiFlags;
            if (window != null && (decorView = window.getDecorView()) != null) {
              uiFlags = decorView.getSystemUiVisibility();
            } else {
              uiFlags = null;
            }
            if (uiFlags != null) {
              // light status bar off
              int newFlags = uiFlags.intValue() & ~0x2000;
              View view = null;
              Window window1 = dialog.getWindow();
              if (window1 != null) {
                view = window1.getDecorView();
              }
              if (view != null) {
                view.setSystemUiVisibility(newFlags);
              }
            }
            Window window1 = dialog.getWindow();
            if (window1 != null) {
              window1.setStatusBarColor(statusBarColor);
            }
          } else {
            Window window = dialog.getWindow();
            if (window != null) {
              // Here the computed status and navigation colors are ignored, and no system bar flag
              // is touched.
              window.setStatusBarColor(ContextCompat.getColor(dialog.getContext(), R.color.surface_l1));
            }
          }
        }
        // Runs even when the dialog is null, so the send button follows every loading change.
        brideLinDialog.updateSendButtonState();
        return;
      }
    }
  }

  public ChatScreenObserver(BrideLinDialog brideLinDialog, int n2) {
    this.kind = n2;
    this.fragment = brideLinDialog;
  }
}
