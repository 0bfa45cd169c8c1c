/*
 * Models a chat with its timestamps and messages, and flattens it into a Parcel and back.
 * createFromParcel must read the fields in exactly the order writeToParcel writes them.
 */
package plus.adaptive.bridelin.data.model.chat

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class Chat(
    val id: String,
    val createdAt: String,
    val updatedAt: String,
    val messages: List<Message>
): Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        // The count goes first so createFromParcel knows how many messages to read. An empty list
        // writes 0 and reads back as an empty list.
        parcel.writeInt(messages.size)
        for (message in messages) {
            message.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Chat> {
        override fun createFromParcel(parcel: Parcel): Chat {
            // This throws if a string was written as null, since the constructor takes only
            // non-null values.
            val id = parcel.readString()!!
            val createdAt = parcel.readString()!!
            val updatedAt = parcel.readString()!!
            val messageCount = parcel.readInt()
            val messages = ArrayList<Message>(messageCount)
            for (i in 0 until messageCount) {
                messages.add(Message.CREATOR.createFromParcel(parcel))
            }
            return Chat(id, createdAt, updatedAt, messages)
        }

        override fun newArray(size: Int): Array<Chat?> {
            return arrayOfNulls(size)
        }
    }
}
