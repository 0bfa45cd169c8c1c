/*
 * Sends a user message into a file chat through FileChatApi inside safeCall, addressing it by the
 * chat's webPageParseId and id.
 */
package repository

import app.network.api.FileChatApi
import base.BaseRepository
import plus.adaptive.bridelin.data.model.browser.FileChat
import plus.adaptive.bridelin.data.model.chat.NewUserMessage

class FileChatRepository(
    private val api: FileChatApi,
) : BaseRepository() {

    suspend fun sendMessage(fileChat: FileChat, message: String) = safeCall {
        api.sendFileChatMessage(fileChat.webPageParseId, fileChat.id, NewUserMessage(message), it)
    }
}
