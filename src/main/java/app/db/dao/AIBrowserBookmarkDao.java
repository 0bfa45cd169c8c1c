/*
 * Declares the bookmark data-access operations: single-row insert and update, lookups by url or
 * parseId, a full list, and a LiveData stream of every bookmark.
 */
package app.db.dao;

import java.util.ArrayList;

import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;
import androidx.lifecycle.LiveData;
import java.util.List;

public interface AIBrowserBookmarkDao {
    void update(AIBrowserBookmark bookmark);

    ArrayList<AIBrowserBookmark> getAllBookmarks();

    AIBrowserBookmark getBookmarkByUrl(String url);

    ArrayList<AIBrowserBookmark> getBookmarksByParseId(String parseId);

    void insert(AIBrowserBookmark bookmark);

    LiveData<List<AIBrowserBookmark>> observeAllBookmarks();
}
