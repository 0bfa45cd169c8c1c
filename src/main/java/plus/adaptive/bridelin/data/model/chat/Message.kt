package plus.adaptive.bridelin.data.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents a message object.
 *
 * @property id is used for message id.
 * @property createdAt is used for creation time.
 * @property updatedAt is used for last update time.
 * @property sender is used to define the sender of the message.
 * @property functionType is used to define the message type which can be [FunctionType.TEXT] or [FunctionType.IMAGE].
 * @property text is used to save the text of the message.
 * @property images is used to save the images of the message.
 * @property favorite is used to mark a message as favorite / reposted message.
 * @property consumed is used to mark whether the message has been consumed; a missing value is treated as consumed by [isConsumed].
 */
data class Message(
    val id: String,
    val createdAt: String,
    val updatedAt: String,
    override val sender: IMessage.Sender?,
    @SerializedName("messageFunctionType") val functionType: FunctionType?,
    val text: String?,
    @SerializedName("messageImages") val images: List<Image>?,
    @SerializedName("isReposted") private val favorite: Boolean?,
    private val consumed: Boolean?
) : IMessage, Parcelable {

    enum class FunctionType {
        TEXT, IMAGE
    }

    data class Image(
        val id: String,
        val createdAt: String,
        val updatedAt: String,
        val imageUrl: String,
        val width: Int,
        val height: Int
    ) : Serializable, Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(id)
                writeString(createdAt)
                writeString(updatedAt)
                writeString(imageUrl)
                writeInt(width)
                writeInt(height)
            }
        }

        /**
         * Read order must match writeToParcel: four strings, then width and height.
         */
        companion object CREATOR : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image {
                return Image(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Only an explicit false counts as unconsumed; null and true both read as consumed.
     */
    val isConsumed: Boolean
        get() = consumed != false

    /**
     * Only an explicit true counts as favorite; null is treated as not favorite.
     */
    val isFavorite: Boolean
        get() = favorite == true

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout per nullable field is a presence int (1 or 0) followed by the value only when
     * present; booleans are stored as ints 1/0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(createdAt)
            writeString(updatedAt)
            // Enums are stored by name and restored with valueOf, so renaming a constant breaks
            // reading parcels that hold the old name.
            sender?.run {
                writeInt(1)
                writeString(name)
            } ?: writeInt(0)
            functionType?.run {
                writeInt(1)
                writeString(name)
            } ?: writeInt(0)
            writeString(text)
            // Images are written as presence flag, count, then each image inline, e.g. two images
            // give 1, 2, image, image.
            images?.run {
                writeInt(1)
                writeInt(size)
                forEach {
                    it.writeToParcel(dest, flags)
                }
            } ?: writeInt(0)
            favorite?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            consumed?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; each nullable field is preceded
     * by an int flag where 0 means null, so any change to one side must be mirrored on the other.
     */
    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message =
            Message(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else IMessage.Sender.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else FunctionType.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map {
                    // Each image is read inline from the same parcel, so the count read just
                    // before decides how many are consumed.
                    Image.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }
}
