/*
 * Goat describes a character profile with a status, descriptive strings, a premium flag, popular
 * messages and chats, and can be sent as a Serializable or a Parcelable. writeToParcel writes the
 * fields in declaration order and createFromParcel reads them in the same order, so adding a field
 * means inserting it at the same position in both. Each list is stored as a size followed by its
 * elements, each written in its own format. Chats delegate to Chat's format, which in turn nests
 * the messages, so one Goat parcel carries the whole tree.
 */
package plus.adaptive.bridelin.data.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

 data class Goat(
    val id: String,
    val createdAt: String,
    val updatedAt: String,
    val status: Status?,
    val name: String,
    val description: String,
    val avatarUrl: String,
    val nickname: String,
    val aliveStart: String,
    val aliveEnd: String,
    val isPremium: Boolean,
    val popularMessages: List<PopularMessage>,
    val chats: List<Chat>
) : Serializable, Parcelable {
    enum class Status {
        ACTIVE,
        UPCOMING
    }

    data class PopularMessage(
        val id: String,
        val message: String
    ) : Serializable, Parcelable {
        companion object CREATOR : Parcelable.Creator<PopularMessage> {
            override fun createFromParcel(parcel: Parcel): PopularMessage {
                // The id is read before the message text, matching the write order below.
                return PopularMessage(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PopularMessage?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(message)
        }
    }

    companion object CREATOR : Parcelable.Creator<Goat>{
        override fun createFromParcel(parcel: Parcel): Goat {
            // Status uses a presence int before its enum name, isPremium is an int where nonzero
            // means true, and each list starts with its size, e.g. a zero popular-message count is
            // followed directly by the chats count.
            return Goat(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Status.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                (0 until parcel.readInt()).map { PopularMessage.CREATOR.createFromParcel(parcel) }.toMutableList(),
                (0 until parcel.readInt()).map { Chat.CREATOR.createFromParcel(parcel) }.toMutableList()
            )
        }

        override fun newArray(size: Int): Array<Goat?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        // A present status writes 1 and its enum name, an absent one writes only 0; on reading,
        // valueOf throws if the name matches no Status constant.
        status?.let {
            parcel.writeInt(1)
            parcel.writeString(status.name)
        } ?: parcel.writeInt(0)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(avatarUrl)
        parcel.writeString(nickname)
        parcel.writeString(aliveStart)
        parcel.writeString(aliveEnd)
        parcel.writeInt(if (isPremium) 1 else 0)
        // All popular messages must be written before the chats count, because the reader reads
        // them in that sequence.
        parcel.writeInt(popularMessages.size)
        popularMessages.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(chats.size)
        chats.forEach { it.writeToParcel(parcel, flags) }
    }
}
