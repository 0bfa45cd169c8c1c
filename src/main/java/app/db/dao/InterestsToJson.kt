/*
 * Serializes a list of User.Interest to a JSON string through ToJsonContinuation on the IO
 * dispatcher.
 */
@file:JvmName("InterestsToJson")
package app.db.dao

import app.feed.post.ToJsonContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plus.adaptive.goatchat.data.model.User
suspend fun fromUserInterests(interests: List<User.Interest>?): String? {
    // A null list gives a null string at once, with no dispatcher switch.
    if (interests == null) return null
    // Serialize to JSON in the background
    return withContext(Dispatchers.IO) { ToJsonContinuation(interests, null).invokeSuspend(Unit) as String? }
}
