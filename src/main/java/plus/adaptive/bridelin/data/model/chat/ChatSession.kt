/*
 * Models a chat session backed by a bot, a file or a URL, turns it into a browser bookmark, and
 * flattens it into a Parcel and back. writeToParcel and createFromParcel share one field order, so
 * any field that is added, removed or moved must change in both the same way. Nullable strings are
 * written directly. The nullable enum, Boolean and bookmark each get an int flag first: 0 for
 * null, or 1 followed by the value.
 */
package plus.adaptive.bridelin.data.model.chat

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark
import plus.adaptive.bridelin.data.model.browser.WebPageType

data class ChatSession(
    val id: String,
    val createdAt: String,
    val updatedAt: String,
    val type: Type?,  // nullable enum type
    val botId: String?,  // nullable string
    val chatId: String,
    val isPremium: Boolean?,  // nullable boolean
    val name: String,
    val avatarUrl: String?,  // nullable string
    val imageUrl: String?,  // nullable string
    val nickname: String?,  // nullable string
    val summary: String,
    val sourceUrl: String?,  // nullable string
    val fileSourceId:String?,//nullable string
    val bookmark: AIBrowserBookmark?//nullable bookmark object
) : Serializable, Parcelable {

    /**
     * Returns the stored bookmark if there is one. Otherwise it builds one only for FILE or URL
     * sessions with a non-blank sourceUrl; for example, type FILE with sourceUrl set gives a FILE
     * bookmark that uses createdAt and name. A BOT type, a null type or a blank URL gives null.
     */
    fun toAIBrowserBookmark():AIBrowserBookmark?{
        if (bookmark != null){
            return bookmark
        }
        if (type in listOf(Type.FILE, Type.URL) && !sourceUrl.isNullOrBlank()){
            return AIBrowserBookmark(
                sourceUrl,
                createdAt,
                if(type == Type.FILE) WebPageType.FILE else WebPageType.URL,
                name,
                fileSourceId
            )
        }
        return  null
    }

    enum class Type {
        BOT, FILE, URL
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        if (type == null) {
            parcel.writeInt(0) // null indicator for type
        } else {
            parcel.writeInt(1) // non-null indicator for type
            // The enum is stored by name, so renaming a constant makes Type.valueOf throw for a
            // parcel written with the old name.
            parcel.writeString(type.name)
        }
        parcel.writeString(botId)
        parcel.writeString(chatId)
        if (isPremium == null) {
            parcel.writeInt(0) // null indicator for isPremium
        } else {
            parcel.writeInt(1) // non-null indicator for isPremium
            // After the flag, a second int holds the value: 1 for true and 0 for false, so true is
            // written as the ints 1, 1.
            parcel.writeInt(if (isPremium) 1 else 0)
        }
        parcel.writeString(name)
        parcel.writeString(avatarUrl)
        parcel.writeString(imageUrl)
        parcel.writeString(nickname)
        parcel.writeString(summary)
        parcel.writeString(sourceUrl)
        parcel.writeString(fileSourceId)
        if (bookmark == null) {
            parcel.writeInt(0) // null indicator for bookmark
        } else {
            parcel.writeInt(1) // non-null indicator for bookmark
            // The bookmark writes its fields inline, so reading must call
            // AIBrowserBookmark.CREATOR at this same position.
            bookmark.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatSession> {
        override fun createFromParcel(parcel: Parcel): ChatSession {
            val id = parcel.readString()!!
            val createdAt = parcel.readString()!!
            val updatedAt = parcel.readString()!!
            val type = if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!)
            val botId = parcel.readString()  // nullable
            val chatId = parcel.readString()!!
            // Reads the flag first, and only reads the second int when the flag is non-zero; any
            // non-zero value there means true.
            val isPremium = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val name = parcel.readString()!!
            val avatarUrl = parcel.readString()  // nullable
            val imageUrl = parcel.readString()  // nullable
            val nickname = parcel.readString()  // nullable
            val summary = parcel.readString()!!
            val sourceUrl = parcel.readString()  // nullable
            val fileSourceId = parcel.readString() // nullable
            val bookmark = if (parcel.readInt() == 0) null else AIBrowserBookmark.CREATOR.createFromParcel(parcel) // nullable bookmark object

            return ChatSession(
                id, createdAt, updatedAt, type, botId, chatId, isPremium, name,
                avatarUrl, imageUrl, nickname, summary, sourceUrl, fileSourceId,bookmark
            )
        }

        override fun newArray(size: Int): Array<ChatSession?> {
            return arrayOfNulls(size)
        }
    }
}
