/*
 * Bundles two callbacks that share an owner and an argument field. One forwards a category click
 * in a chat search result to the chat adapter's listener, along with the parent user message id.
 * The other is a guarded step that marks a batch of events as successfully sent in the upload
 * coordinator's event store.
 */
package app.listeners;

import aisearch.SearchCategoryAdapter;

import app.chat.ui.ChatAdapter;

import discover.CategoryListAdapter;

import goats.GoatCategoryAdapter;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import plus.adaptive.bridelin.data.model.search.AISearchCategory;

public final class CategoryAdapter implements SynchronizationGuard.CriticalSection, SearchCategoryAdapter.Listener, GoatCategoryAdapter.Holder.Listener,
        CategoryListAdapter.Holder.Listener {
    public final Object owner;
    public final Object arg;

    public CategoryAdapter(Object owner, Object arg) {
        this.owner = owner;
        this.arg = arg;
    }

    /**
     * Does nothing when the chat adapter has no listener set.
     */
    @Override
    public void onCategoryClick(AISearchCategory aISearchCategory) {
        ChatAdapter chatAdapter = (ChatAdapter) this.owner;
        String parentUserMessageId = (String) this.arg;
        ChatAdapter.MessageListener messageListener = chatAdapter.listener;
        if (messageListener != null) {
            messageListener.onSearch(parentUserMessageId, aISearchCategory);
        }
    }

    /**
     * Returns null; only the event store write matters to the caller.
     */
    @Override
    public Object execute() {
        UploadCoordinator coordinator = (UploadCoordinator) this.owner;
        Iterable items = (Iterable) this.arg;
        coordinator.eventStore.recordSuccess(items);
        return null;
    }
}
