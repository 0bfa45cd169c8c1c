/*
 * Chat holds a conversation and its nested Message list, and can travel between Android components
 * as a Parcelable. writeToParcel writes the fields in a fixed order, and createFromParcel reads
 * them back in exactly that order, so any change to one must be mirrored in the other. The message
 * list is stored as a count followed by each Message in its own format, with nullable fields
 * carrying a 0/1 presence marker.
 */
package plus.adaptive.bridelin.data.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class Chat(
    val id: String,
    val createdAt: String,
    val updatedAt: String,
    val messages: List<Message>
) : Serializable, Parcelable {
    companion object CREATOR : Parcelable.Creator<Chat> {
        override fun createFromParcel(parcel: Parcel): Chat {
            // The message count is read first and then that many Message records are taken from
            // the same parcel, e.g. a count of 2 reads two records one after the other; `!!`
            // throws if a string was written as null.
            return Chat(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                (0 until parcel.readInt()).map { Message.CREATOR.createFromParcel(parcel) }.toMutableList()
            )
        }

        override fun newArray(size: Int): Array<Chat?> = arrayOfNulls(size)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeInt(messages.size)
        messages.forEach { it.writeToParcel(parcel, flags) }
    }

    data class Message(
        val id: String,
        val createdAt: String,
        val updatedAt: String,
        val sender: Sender?,
        val text: String,
        val consumed: Boolean? = true
    ) : Serializable, Parcelable {
        companion object CREATOR : Parcelable.Creator<Message> {
            /**
             * The result has empty id, timestamps and text, sender BOT and consumed left at its
             * default true; the empty id makes isResponding return true.
             */
            fun createResponding() = Message("", "", "", Sender.BOT, "")

            override fun createFromParcel(parcel: Parcel): Message {
                // Each nullable field is preceded by a presence int, where 0 means null; a present
                // sender is rebuilt from its enum name via valueOf, and a present consumed is a
                // second int where nonzero means true.
                return Message(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else Sender.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Message?> = arrayOfNulls(size)
        }

        // A placeholder message without an id stands for a reply still being written
        fun isResponding(): Boolean = id.isNullOrEmpty()

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(createdAt)
            parcel.writeString(updatedAt)
            // A present sender writes 1 and then its name, and an absent one writes only 0;
            // consumed writes true as 1,1, false as 1,0 and null as 0.
            sender?.let {
                parcel.writeInt(1)
                parcel.writeString(sender.name)
            } ?: parcel.writeInt(0)
            parcel.writeString(text)
            consumed?.let {
                parcel.writeInt(1)
                parcel.writeInt(if (consumed) 1 else 0)
            } ?: parcel.writeInt(0)
        }

        enum class Sender {
            USER,
            BOT
        }
    }
}
