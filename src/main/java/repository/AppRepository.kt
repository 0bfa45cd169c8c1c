/*
 * Sends support cases, fetches what's-new items for a version number and requests review
 * generation through SupportApi, each wrapped in safeCall, which supplies the final argument of
 * every API call.
 */
package repository

import app.network.api.SupportApi
import base.BaseRepository
import plus.adaptive.bridelin.data.model.SupportCase
import plus.adaptive.bridelin.data.model.WhatsNewItem

class AppRepository(private val api: SupportApi) : BaseRepository() {
    suspend fun contactUs(supportCase: SupportCase) = safeCall {
        api.contactUs(supportCase, it)
    }

    suspend fun fetchWhatsNew(version: Int) = safeCall {
        api.getWhatsNew(version, it)
    }

    suspend fun generateAppReview() = safeCall {
        api.generateReview(it)
    }
}
