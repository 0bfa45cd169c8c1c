/*
 * Serializes a single User.Promo to a JSON string through ToJsonContinuation on the IO dispatcher.
 */
@file:JvmName("PromoToJson")
package app.db.dao

import app.feed.post.ToJsonContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plus.adaptive.goatchat.data.model.User
suspend fun fromUserPromo(promo: User.Promo?): String? {
    // A null promo returns null without switching dispatchers.
    if (promo == null) return null
    // Serialize to JSON in the background
    return withContext(Dispatchers.IO) { ToJsonContinuation(promo, null).invokeSuspend(Unit) as String? }
}
