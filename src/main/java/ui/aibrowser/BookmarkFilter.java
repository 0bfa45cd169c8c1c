package ui.aibrowser;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.g0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import plus.adaptive.goatchat.data.model.browser.AIBrowserBookmark;

/**
 * Filters the bookmarks by the current query and posts the result to the mediator.
 */
public final class BookmarkFilter extends ha.k_2 implements ga.a_2 {
    public final LiveData<List<AIBrowserBookmark>> bookmarks;
    public final g0_2<List<AIBrowserBookmark>> result;
    public final BrowserViewModel2 viewModel;

    public BookmarkFilter(BrowserViewModel2 browserViewModel2, g0_2<List<AIBrowserBookmark>> mediatorLiveData, LiveData<List<AIBrowserBookmark>> liveData) {
        super(0);
        this.viewModel = browserViewModel2;
        this.result = mediatorLiveData;
        this.bookmarks = liveData;
    }

    @Override
    public final Object invoke() {
        String str = this.viewModel.query.d();
        // Lowercased with Locale.ROOT, so the match does not depend on the device language.
        String lowerCase = str != null ? str.toLowerCase(Locale.ROOT) : null;
        List list = this.bookmarks.d();
        // No bookmarks loaded yet counts as an empty list.
        if (list == null) {
            list = x9.n.a;
        }
        Iterable iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            AIBrowserBookmark aIBrowserBookmark = (AIBrowserBookmark) next;
            // a blank query keeps every bookmark
            if (lowerCase == null || oa.i_2.e0(lowerCase)) {
                arrayList.add(next);
            } else if (oa.m_2.l0(aIBrowserBookmark.getUrl(), lowerCase) || oa.m_2.l0(aIBrowserBookmark.getName().toLowerCase(Locale.ROOT), lowerCase)) {
                arrayList.add(next);
            }
        }
        this.result.k(arrayList);
        return w9.i_2.a;
    }
}
