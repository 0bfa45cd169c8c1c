/*
 * Observer whose kind selects one of two streams from the browser page fragment. Kind 0 receives a
 * list of results: the result container is shown only when the list is non-empty, and the
 * ResultAdapter on rvSuggestions, if that is the attached adapter, is refilled with the list. Any
 * other kind receives a Boolean that shows or hides the web view's bottom loading layout.
 */
package ui.aibrowser;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

import app.ui.binding.InputBinding;
import app.ui.binding.WebViewBinding;
import app.search.ResultAdapter;

public final class SearchResultObserver implements Observer {

    public final int kind;
    public final AIBrowserPageFragment fragment;

    public SearchResultObserver(AIBrowserPageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        int i2 = View.GONE;
        AIBrowserPageFragment fragment = this.fragment;
        switch (i) {
            case 0:
                List list = (List) obj;
                InputBinding inputBinding = (InputBinding) fragment.binding.listSection;
                View linearLayout = (LinearLayout) inputBinding.llSearchResult;
                Collection collection = (Collection) list;
                // i2 defaults to GONE, so an empty list hides the container and a list of two
                // items makes it VISIBLE.
                if (true ^ collection.isEmpty()) {
                    i2 = View.VISIBLE;
                }
                linearLayout.setVisibility(i2);
                RecyclerView.Adapter adapter = ((RecyclerView) inputBinding.rvSuggestions).getAdapter();
                ResultAdapter resultAdapter = null;
                if (adapter instanceof ResultAdapter) {
                    resultAdapter = (ResultAdapter) adapter;
                }
                // With no adapter or a different one, the visibility change still applies but the
                // items are not copied.
                if (resultAdapter == null) {
                    return;
                }
                resultAdapter.items.clear();
                resultAdapter.items.addAll(collection);
                resultAdapter.notifyDataSetChanged();
                return;
            default:
                Boolean bool = (Boolean) obj;
                View loadingLayout = ((WebViewBinding) fragment.binding.contentSection).bottomLayout;
                // i2 is still GONE at this point, so false hides the loading layout.
                loadingLayout.setVisibility(bool.booleanValue() ? View.VISIBLE : i2);
                return;
        }
    }
}
