/*
 * Recomputes the filtered bookmark list from the current search query and the repository's
 * bookmarks, then publishes it to the view model's mediator. It reads both values at call time, so
 * the two source observers can trigger it with no arguments.
 */
package ui.aibrowser;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;

public final class BookmarkFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final LiveData<List<AIBrowserBookmark>> bookmarks;
    public final MediatorLiveData<List<AIBrowserBookmark>> result;
    public final BrowserViewModel2 viewModel;

    public BookmarkFilter(BrowserViewModel2 browserViewModel2, MediatorLiveData<List<AIBrowserBookmark>> mediatorLiveData, LiveData<List<AIBrowserBookmark>> liveData) {
        super(0);
        this.viewModel = browserViewModel2;
        this.result = mediatorLiveData;
        this.bookmarks = liveData;
    }

    @Override
    public final Object invoke() {
        String str = this.viewModel.query.getValue();
        // The query is lowercased with Locale.ROOT so matching does not depend on the device
        // language.
        String lowerCase = str != null ? str.toLowerCase(Locale.ROOT) : null;
        List list = this.bookmarks.getValue();
        if (list == null) {
            list = kotlin.collections.EmptyList.INSTANCE;
        }
        Iterable iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            AIBrowserBookmark aIBrowserBookmark = (AIBrowserBookmark) next;
            // a blank query keeps every bookmark
            if (lowerCase == null || kotlin.text.StringsKt.isBlank(lowerCase)) {
                arrayList.add(next);
            } else if (kotlin.text.StringsKt.contains(aIBrowserBookmark.getUrl(), lowerCase, false) || kotlin.text.StringsKt.contains(aIBrowserBookmark.getName().toLowerCase(Locale.ROOT), lowerCase, false)) {
                arrayList.add(next);
            }
        }
        // A fresh list is published on each call; setValue must be called on the main thread.
        this.result.setValue(arrayList);
        return kotlin.Unit.INSTANCE;
    }
}
