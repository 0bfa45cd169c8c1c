/*
 * One observer class serves two LiveData streams of the chat fragment, chosen by kind. With kind 0
 * it receives the current goat and sets the header name and avatar. When the goat differs from the
 * adapter's, it stores the goat, copies every goat item in the adapter's list with it and
 * dispatches a DiffUtil result. Any other kind receives the loading flag. It shows or hides three
 * loading placeholders, recolours the dialog's status and navigation bars by API level and by
 * whether the view model is initializing, and ends with updateInputState. The adapter's items list
 * is the same one ChatMessagesObserver rebuilds.
 */
package app.chat.ui;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui.ChatAdapter.BoostMsgItem;
import app.chat.ui.ChatAdapter.ChatItem;
import app.chat.ui.ChatAdapter.ChatItemDiffCallback;
import app.chat.ui.ChatAdapter.GoatImgMsgItem;
import app.chat.ui.ChatAdapter.GoatRespondingMsgItem;
import app.chat.ui.ChatAdapter.GoatTxtMsgItem;
import app.ui.binding.GoatHeaderBinding;
import plus.adaptive.goatchat.databinding.DialogFragmentAIAssistantChatBinding;
import app.ui.binding.ShimmerBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.goat.Goat;

public final class ChatStateObserver implements Observer {
    /**
     * 0 selects goat handling; any other value selects loading-flag handling.
     */
    public final int kind;
    public final AssistantChatFragment fragment;

    public ChatStateObserver(AssistantChatFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        AssistantChatFragment fragment = this.fragment;
        Window window;
        switch (kind) {
            case 0:
                Goat goat = (Goat) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // As in every branch, fragment.binding must still be set or checkNotNull throws.
                DialogFragmentAIAssistantChatBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                String str = goat.getName();
                binding.tvGoatName.setText(str);
                DialogFragmentAIAssistantChatBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                ImageView goatImageView = binding2.ivGoat;
                Intrinsics.checkNotNullExpressionValue(goatImageView, "binding.ivGoat");
                String str2 = goat.getAvatarUrl();
                // The avatar loads into ivGoat with bg_image_loading as the placeholder drawable.
                images.ImageLoader.load(goatImageView, str2, R.drawable.bg_image_loading);
                DialogFragmentAIAssistantChatBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                RecyclerView.Adapter adapter = ((RecyclerView) binding3.rvChat).getAdapter();
                ChatAdapter chatAdapter = adapter instanceof ChatAdapter ? (ChatAdapter) adapter : null;
                if (chatAdapter != null) {
                    // Uses equals, so an equal goat delivered again leaves the list untouched and
                    // sends no updates.
                    if (!Intrinsics.areEqual(chatAdapter.goat, goat)) {
                        chatAdapter.goat = goat;
                        List<ChatItem> currentList = chatAdapter.items;
                        // Only goat-backed items are copied with the new goat; user, date and
                        // search items stay the same objects.
                        ArrayList<ChatItem> newList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentList, 10));
                        Iterator<ChatItem> iterator = currentList.iterator();
                        while (iterator.hasNext()) {
                            ChatItem item = iterator.next();
                            if (item instanceof GoatTxtMsgItem) {
                                item = GoatTxtMsgItem.copy((GoatTxtMsgItem) item, goat, 0, 0, 0, 30);
                            } else if (item instanceof GoatImgMsgItem) {
                                item = GoatImgMsgItem.copy((GoatImgMsgItem) item, goat, 0, 0, 0, 30);
                            } else if (item instanceof GoatRespondingMsgItem) {
                                item = GoatRespondingMsgItem.copy((GoatRespondingMsgItem) item, goat, 0, 0, 6);
                            } else if (item instanceof BoostMsgItem) {
                                item = BoostMsgItem.copy((BoostMsgItem) item, goat, 0, 0, 6);
                            }
                            newList.add(item);
                        }
                        // As in ChatMessagesObserver, the diff is taken before currentList, which
                        // is the adapter's own items list, is cleared and refilled.
                        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ChatItemDiffCallback(currentList, newList));
                        currentList.clear();
                        currentList.addAll(newList);
                        diffResult.dispatchUpdatesTo(chatAdapter);
                    }
                }
                return;
            default:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DialogFragmentAIAssistantChatBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                View appBarLoadState = binding4.iAppBarLoadState.root;
                Intrinsics.checkNotNullExpressionValue(appBarLoadState, "binding.iAppBarLoadState.root");
                // A null flag fails here, before any visibility is changed.
                Intrinsics.checkNotNullExpressionValue(bool, "loading");
                // All three placeholders follow the same loading flag.
                appBarLoadState.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
                DialogFragmentAIAssistantChatBinding binding5 = fragment.binding;
                Intrinsics.checkNotNull(binding5);
                View bgLoadState = binding5.ivBgLoadState;
                Intrinsics.checkNotNullExpressionValue(bgLoadState, "binding.ivBgLoadState");
                bgLoadState.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
                DialogFragmentAIAssistantChatBinding binding6 = fragment.binding;
                Intrinsics.checkNotNull(binding6);
                View bodyLoadState = binding6.iBodyLoadState.shimmer;
                Intrinsics.checkNotNullExpressionValue(bodyLoadState, "binding.iBodyLoadState.root");
                bodyLoadState.setVisibility(!bool.booleanValue() ? View.GONE : View.VISIBLE);
                // Bar colours are only touched while the fragment has a dialog.
                Dialog dialog = fragment.getDialog();
                if (dialog != null) {
                    int bgColor = ContextCompat.getColor(dialog.getContext(), R.color.surface_l1);
                    Integer cmpTextColor;
                    try {
                        // On a parse failure the accent falls back to -1, which as an ARGB int is
                        // opaque white.
                        cmpTextColor = android.graphics.Color.parseColor("#86EA9E");
                    } catch (IllegalArgumentException e) {
                        cmpTextColor = null;
                    }
                    int textColor = cmpTextColor != null ? cmpTextColor.intValue() : -1;
                    Boolean bool2 = fragment.getChatViewModel().isInitializing.getValue();
                    // A not yet set state counts as not initializing.
                    if (bool2 == null) {
                        bool2 = Boolean.FALSE;
                    }
                    Intrinsics.checkNotNullExpressionValue(bool2, "mViewModel\n             …\n                ?: false");
                    // Initializing picks surface_l2 for the status bar, otherwise surface_l1.
                    boolean booleanValue = bool2.booleanValue();
                    int buttonsColor;
                    if (booleanValue) {
                        buttonsColor = ContextCompat.getColor(dialog.getContext(), R.color.surface_l2);
                    } else {
                        buttonsColor = ContextCompat.getColor(dialog.getContext(), R.color.surface_l1);
                    }
                    // Navigation bar gets 20% white blended into the background colour while the
                    // chat initializes, or into the accent text colour after.
                    int darkColor = booleanValue ? ColorUtils.blendARGB(-1, bgColor, 0.2f) : ColorUtils.blendARGB(-1, textColor, 0.2f);
                    // In darkColor, blendARGB weights the first colour by 0.8 and the second by
                    // 0.2. With white first, a channel of 0 in the other colour becomes 204. From
                    // API 30 the insets controller is used. API 26 to 29 set the flags directly
                    // and colour both bars, and API 23 to 25 colour only the status bar.
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Each step re-reads getWindow and skips itself when the dialog has no window.
                    if (sdkInt >= 30) {
                        window = dialog.getWindow();
                        if (window != null) {
                            WindowInsetsController windowInsetsController = window.getInsetsController();
                            if (windowInsetsController != null) {
                                SystemBarsHelper.applyAppearance(windowInsetsController);
                            }
                        }
                        window = dialog.getWindow();
                        if (window != null) {
                            window.setNavigationBarColor(darkColor);
                        }
                        window = dialog.getWindow();
                        if (window != null) {
                            window.setStatusBarColor(buttonsColor);
                        }
                    } else if (sdkInt >= 26) {
                        window = dialog.getWindow();
                        View decorView;
                        Integer flags;
                        if (window != null && (decorView = window.getDecorView()) != null) {
                            flags = decorView.getSystemUiVisibility();
                        } else {
                            flags = null;
                        }
                        // -8193 is the complement of 8192, so the AND clears that one bit and
                        // keeps every other flag.
                        if (flags != null) {
                            // Light navigation bar on, light status bar off
                            int visibilityFlags = (flags.intValue() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) & -8193;
                            window = dialog.getWindow();
                            View it = window != null ? window.getDecorView() : null;
                            if (it != null) {
                                it.setSystemUiVisibility(visibilityFlags);
                            }
                        }
                        window = dialog.getWindow();
                        if (window != null) {
                            window.setNavigationBarColor(darkColor);
                        }
                        window = dialog.getWindow();
                        if (window != null) {
                            window.setStatusBarColor(buttonsColor);
                        }
                    } else if (sdkInt >= 23) {
                        window = dialog.getWindow();
                        View decorView;
                        Integer flags;
                        if (window != null && (decorView = window.getDecorView()) != null) {
                            flags = decorView.getSystemUiVisibility();
                        } else {
                            flags = null;
                        }
                        if (flags != null) {
                            // Light status bar off
                            int visibilityFlags = flags.intValue() & -8193;
                            window = dialog.getWindow();
                            View it = window != null ? window.getDecorView() : null;
                            if (it != null) {
                                it.setSystemUiVisibility(visibilityFlags);
                            }
                        }
                        window = dialog.getWindow();
                        if (window != null) {
                            window.setStatusBarColor(buttonsColor);
                        }
                    } else {
                        // No system UI flags are changed on this API level.
                        window = dialog.getWindow();
                        if (window != null) {
                            // Fixed surface colour here, whether or not the chat initializes.
                            window.setStatusBarColor(ContextCompat.getColor(dialog.getContext(), R.color.surface_l1));
                        }
                    }
                }
                // Called after the bars are updated, and also when the fragment has no dialog.
                fragment.updateInputState();
                return;
        }
    }
}
