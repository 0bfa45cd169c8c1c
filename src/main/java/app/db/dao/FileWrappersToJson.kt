/*
 * Serializes a list of UserGoat.FileWrapper to a JSON string through ToJsonContinuation on the IO
 * dispatcher.
 */
@file:JvmName("FileWrappersToJson")

package app.db.dao

import app.feed.post.ToJsonContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plus.adaptive.bridelin.data.model.goat.UserGoat

suspend fun fromUserGoatFileWrappers(wrappers: List<UserGoat.FileWrapper>?): String? {
    // A null list gives a null string at once, without switching dispatchers.
    if (wrappers == null) return null
    // Serialize to JSON in the background
    return withContext(Dispatchers.IO) { ToJsonContinuation(wrappers, null).invokeSuspend(Unit) as String? }
}
