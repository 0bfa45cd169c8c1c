package app.db.dao;

import java.util.ArrayList;

import j1.s_2;
import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;

/**
 * Bookmarks are keyed by url, so the update and delete statements match rows on that column.
 */
public interface AIBrowserBookmarkDao {
    void delete(AIBrowserBookmark bookmark);

    ArrayList getAllBookmarks();

    AIBrowserBookmark getBookmarkByUrl(String url);

    ArrayList getBookmarksByType(String type);

    void insert(AIBrowserBookmark bookmark);

    s_2 observeAllBookmarks();
}
