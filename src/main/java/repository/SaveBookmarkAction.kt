/*
 * Saves the bookmark for one url: inserts a new one dated now when none is stored, otherwise
 * renames the stored one to the title.
 */
package repository

import java.util.Calendar

import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark
import plus.adaptive.bridelin.data.model.browser.WebPageType
import dates.DateUtils

class SaveBookmarkAction(
    val repository: AIBrowserRepository,
    val url: String,
    val type: WebPageType,
    val title: String?
) {
    suspend operator fun invoke(): AIBrowserBookmark {
        // The DAO is read directly, on the caller's dispatcher.
        val existingBookmark = repository.bookmarkDao.getBookmarkByUrl(url)
        return if (existingBookmark == null) {
            val date = DateUtils.format(Calendar.getInstance().time)
            val bookmark = AIBrowserBookmark(url, date, type, title.orEmpty())
            repository.bookmarkDao.insert(bookmark)
            bookmark
        } else {
            // Only the name changes; the stored date, type and parseId are kept, and a null title
            // becomes an empty name.
            val bookmark = existingBookmark.copy(name = title.orEmpty())
            repository.bookmarkDao.update(bookmark)
            bookmark
        }

    }
}
