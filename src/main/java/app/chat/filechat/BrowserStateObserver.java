/*
 * Observer used for two kinds of LiveData updates from the file-chat dialog; kind picks the branch
 * and the type that obj is cast to. Kind 0 takes an AIBrowserBookmark: it fills the web-page
 * header in the owning FileChatDialogFragment's binding, then gives the bookmark to every chat
 * item that carries one in the RecyclerView's FileChatAdapter. Any other kind takes a
 * GCSubscriptionState and may start a job on the fragment's FileChatViewModel.
 */
package app.chat.filechat;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import images.ImageLoader;
import kotlin.collections.CollectionsKt;
import app.ui.binding.DialogFragmentFileChatBinding;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState;

public final class BrowserStateObserver implements Observer {
    /**
     * Branch selector for onChanged: 0 means bookmark updates and any other value means
     * subscription-state updates, so the observed data must match it or the cast throws
     * ClassCastException.
     */
    public final int kind;
    public final FileChatDialogFragment owner;

    public BrowserStateObserver(FileChatDialogFragment fileChatDialogFragment, int kind) {
        this.kind = kind;
        this.owner = fileChatDialogFragment;
    }

    @Override          // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FileChatAdapter fileChatAdapter;
        switch (this.kind) {
            case 0:
                AIBrowserBookmark aIBrowserBookmark = (AIBrowserBookmark) obj;
                int defaultFlags = FileChatDialogFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // Each read of binding is checked, and a null binding throws NullPointerException,
                // so this branch needs the fragment's view to be bound when the update arrives.
                DialogFragmentFileChatBinding inputBarBinding = this.owner.binding;
                Intrinsics.checkNotNull(inputBarBinding);
                String name = aIBrowserBookmark.getName();
                inputBarBinding.tvWebPageName.setText(name);
                DialogFragmentFileChatBinding inputBarBinding2 = this.owner.binding;
                Intrinsics.checkNotNull(inputBarBinding2);
                inputBarBinding2.tvWebPageUrl.setText(aIBrowserBookmark.getUrl());
                // The favicon address comes from a format resource filled with the bookmark URL,
                // and ImageLoader is given ic_globe as the drawable for the icon.
                String string = this.owner.getString(R.string.url_a_i_browser_fav_icon, aIBrowserBookmark.getUrl());
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.url_a…r_fav_icon, bookmark.url)");
                DialogFragmentFileChatBinding inputBarBinding3 = this.owner.binding;
                Intrinsics.checkNotNull(inputBarBinding3);
                ImageView imageView = inputBarBinding3.ivFavIcon;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivFavIcon");
                ImageLoader.loadImage(imageView, string, R.drawable.ic_globe);
                DialogFragmentFileChatBinding inputBarBinding4 = this.owner.binding;
                Intrinsics.checkNotNull(inputBarBinding4);
                RecyclerView.Adapter adapter = inputBarBinding4.rvChat.getAdapter();
                // Only a FileChatAdapter is updated; a missing adapter or one of another type
                // leaves the list untouched.
                fileChatAdapter = adapter instanceof FileChatAdapter ? (FileChatAdapter) adapter : null;
                // An equal bookmark (null-safe equals) returns early, so posting the same bookmark
                // again does not rebuild or diff the list.
                if (fileChatAdapter != null && !Intrinsics.areEqual(fileChatAdapter.bookmark, aIBrowserBookmark)) {
                    fileChatAdapter.bookmark = aIBrowserBookmark;
                    ArrayList arrayList = fileChatAdapter.items;
                    // Builds a new list sized to the old one. Text, responding and boost items are
                    // copied with the new bookmark, and any other item is reused as is.
                    ArrayList updatedItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    for (FileChatAdapter.ChatItem chatItem : (ArrayList<FileChatAdapter.ChatItem>) arrayList) {
                        if (chatItem instanceof FileChatAdapter.GoatTxtItem) {
                            chatItem = FileChatAdapter.GoatTxtItem.copy$default((FileChatAdapter.GoatTxtItem) chatItem, aIBrowserBookmark, 0, 0, 14);
                        } else if (chatItem instanceof FileChatAdapter.GoatRespondingItem) {
                            chatItem = FileChatAdapter.GoatRespondingItem.copy$default((FileChatAdapter.GoatRespondingItem) chatItem, aIBrowserBookmark, 0, 0, 6);
                        } else if (chatItem instanceof FileChatAdapter.BoostItem) {
                            chatItem = FileChatAdapter.BoostItem.copy$default((FileChatAdapter.BoostItem) chatItem, aIBrowserBookmark, 0, 0, 6);
                        }
                        updatedItems.add(chatItem);
                    }
                    // The diff is computed while items still holds the old entries, because the
                    // callback compares both lists; clearing first would compare against an empty
                    // list.
                    DiffUtil.DiffResult result = DiffUtil.calculateDiff(new FileChatAdapter.ChatDiffCallback(arrayList, updatedItems));
                    // The adapter's own list object is refilled in place rather than replaced.
                    arrayList.clear();
                    arrayList.addAll(updatedItems);
                    // Change events go out only after items holds the new entries, so any rebind
                    // they trigger reads the updated bookmark.
                    result.dispatchUpdatesTo(fileChatAdapter);
                }
                return;
            default:
                GCSubscriptionState gCSubscriptionState = (GCSubscriptionState) obj;
                int flags = FileChatDialogFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // Only INACTIVE and UNKNOWN skip the work; every other state, and also a null
                // value, starts the job.
                if (!(gCSubscriptionState == GCSubscriptionState.INACTIVE || gCSubscriptionState == GCSubscriptionState.UNKNOWN)) {
                    FileChatViewModel fileChatViewModel = this.owner.getFileChatViewModel();
                    fileChatViewModel.getClass();
                    // Runs in viewModelScope with the default start, so the job begins at once,
                    // outlives this call and is cancelled when the view model is cleared.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(fileChatViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearGoatBoostContinuation(fileChatViewModel, null));
                }
                return;
        }
    }
}
