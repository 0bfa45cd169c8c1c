/*
 * Describes a chat tied to a parsed file source, where the chat, its messages and each message's
 * interactions can all be written to Parcels. Each level writes its own fields and then hands off
 * to the nested type. Nullable fields are written as an int flag (0 absent, 1 present) followed by
 * the value, and lists as a count followed by each element, so every parcel constructor must read
 * in the same order. RespondingMessage is a separate message type with no content, whose sender is
 * always FILE.
 */
package plus.adaptive.bridelin.data.model.browser

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import plus.adaptive.bridelin.data.model.chat.IMessage

/**
 * Gson fills webPageParseId from the JSON key fileSourceId.
 */
data class FileChat(
    val id: String,
    val createdAt: String,
    val updatedAt: String,
    @SerializedName("fileSourceId")
    val webPageParseId: String,
    val messages: List<Message>
) : Serializable, Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        arrayListOf<Message>().apply {
            // The count is read once, when the range is built, and then that many messages are
            // read, so an empty list round-trips as count 0.
            for (i in 0 until parcel.readInt()) {
                this += Message(parcel)
            }
        }
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(createdAt)
        out.writeString(updatedAt)
        out.writeString(webPageParseId)
        out.writeInt(messages.size)
        for (message in messages) {
            message.writeToParcel(out, flags)
        }
    }
    override fun describeContents() = 0

    data class Message(
        val id: String,
        val createdAt: String,
        val updatedAt: String,
        override val sender: IMessage.Sender?,
        val text: String?,
        val interaction: List<Interaction>?,
        private val consumed: Boolean?
    ) : IMessage, Parcelable {
        // A missing value counts as consumed
        val isConsumed: Boolean
            get() = consumed != false
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt().let { if (it == 0) null else IMessage.Sender.valueOf(parcel.readString()!!) },
            parcel.readString(),
            parcel.readInt().let { size ->
                if (size == 0) null else arrayListOf<Interaction>().apply {
                    // The first int read above is the presence flag from writeToParcel, not the
                    // size. The element count is this second int, so a present but empty list
                    // comes back empty rather than null.
                    for (i in 0 until parcel.readInt()) {
                        this += Interaction(parcel)
                    }
                }
            },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
        )

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(createdAt)
            out.writeString(updatedAt)
            if (sender == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(sender.name)
            }
            out.writeString(text)
            if (interaction == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(interaction.size)
                for (item in interaction) {
                    item.writeToParcel(out, flags)
                }
            }
            // Consumed takes two ints, the presence flag and then 1 for true or 0 for false. For
            // example, false writes 1,0 and reads back false, while null writes only 0 and
            // isConsumed then reports true.
            if (consumed == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (consumed) 1 else 0)
            }
        }
        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel) = Message(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Message>(size)
        }

        data class Interaction(
            val text: String,
            val answerSimilarity: Double?
        ) : Serializable, Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() }
            )

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(text)
                // Uses the same flag-then-value scheme, so a null similarity costs one int and a
                // present one costs an int plus a double.
                if (answerSimilarity == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    out.writeDouble(answerSimilarity)
                }
            }
            override fun describeContents() = 0

            companion object CREATOR : Parcelable.Creator<Interaction> {
                override fun createFromParcel(parcel: Parcel) = Interaction(parcel)
                override fun newArray(size: Int) = arrayOfNulls<Interaction>(size)
            }
        }
    }

    /**
     * Has no id or text and can only be made through newInstance, because the constructor is
     * private.
     */
    class RespondingMessage private constructor() : IMessage {
        override val sender: IMessage.Sender = IMessage.Sender.FILE
        
        companion object {
            @JvmStatic
            fun newInstance() = RespondingMessage()
        }
    }

    companion object CREATOR : Parcelable.Creator<FileChat> {
        override fun createFromParcel(parcel: Parcel) = FileChat(parcel)
        override fun newArray(size: Int) = arrayOfNulls<FileChat>(size)
    }
}
