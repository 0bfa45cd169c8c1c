/*
 * Serializes a list of IGoat.PopularMessage to a JSON string through ToJsonContinuation on the IO
 * dispatcher.
 */
@file:JvmName("PopularMessagesToJson")

package app.db.dao

import app.feed.post.ToJsonContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plus.adaptive.bridelin.data.model.goat.IGoat

suspend fun fromPopularMessages(messages: List<IGoat.PopularMessage>?): String? {
    // A null list gives a null string at once, without switching dispatchers.
    if (messages == null) return null
    // Serialize to JSON in the background
    return withContext(Dispatchers.IO) { ToJsonContinuation(messages, null).invokeSuspend(Unit) as String? }
}
