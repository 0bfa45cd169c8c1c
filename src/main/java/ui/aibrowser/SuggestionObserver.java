/*
 * Observer with two kinds for the browser page fragment. Kind 0 copies a list of bookmarks into
 * the BookmarkAdapter attached to rvSearchResult, replacing the old contents and redrawing every
 * row. It does nothing if that RecyclerView holds another adapter or none. Any other kind ignores
 * its Boolean value and only asks the fragment to recompute chat visibility.
 */
package ui.aibrowser;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

import app.ui.binding.InputBinding;

public final class SuggestionObserver implements Observer {

    public final int kind;
    public final AIBrowserPageFragment fragment;

    public SuggestionObserver(AIBrowserPageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        AIBrowserPageFragment fragment = this.fragment;
        switch (i) {
            case 0:
                List list = (List) obj;
                RecyclerView.Adapter adapter = ((RecyclerView) ((InputBinding) fragment.binding.listSection).rvSearchResult).getAdapter();
                BookmarkAdapter bookmarkAdapter = null;
                if (adapter instanceof BookmarkAdapter) {
                    bookmarkAdapter = (BookmarkAdapter) adapter;
                }
                if (bookmarkAdapter == null) {
                    return;
                }
                // Clearing and then adding keeps the adapter's own list instance, which is the
                // list the adapter reads from.
                bookmarkAdapter.bookmarks.clear();
                bookmarkAdapter.bookmarks.addAll((Collection) list);
                bookmarkAdapter.notifyDataSetChanged();
                return;
            default:
                Boolean bool = (Boolean) obj;
                fragment.updateChatVisibility();
                return;
        }
    }
}
