package plus.adaptive.bridelin.data.model.feed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import plus.adaptive.bridelin.data.model.chat.Message
import plus.adaptive.bridelin.data.model.goat.Goat

data class GCFeedPost(
    val id: String,
    val createdAt: String,
    val updatedAt: String,
    override val goat: Goat,
    override val messages: List<Message>,
    @field:SerializedName("likesCount")
    override val likeCount: Int,
    @field:SerializedName("isLiked")
    override var isFavorite: Boolean
) : IGCFeedPost, Parcelable {

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [.writeToParcel],
     * the return value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    override fun describeContents(): Int {
        // Returns 0 because this class writes no file descriptors itself.
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param parcel The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        // Goat writes itself inline with no null marker, so createFromParcel reads it back with
        // Goat.CREATOR at this same position.
        goat.writeToParcel(parcel, flags)
        // Message count followed by each message written directly
        parcel.writeInt(messages.size)
        for (message in messages) {
            message.writeToParcel(parcel, flags)
        }
        parcel.writeInt(likeCount)
        // Parcel has no boolean write used here, so true is stored as 1 and false as 0.
        parcel.writeInt(if (isFavorite) 1 else 0)
    }

    class Creator : Parcelable.Creator<GCFeedPost> {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * [Parcelable.writeToParcel].
         *
         * @param parcel The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        override fun createFromParcel(parcel: Parcel): GCFeedPost {
            // Reads must follow the exact order of writeToParcel. Any field added, removed or
            // reordered there must change here too, or every later read gets shifted bytes.
            val id = parcel.readString()!!
            val createdAt = parcel.readString()!!
            val updatedAt = parcel.readString()!!
            val goat = Goat.CREATOR.createFromParcel(parcel)
            val count = parcel.readInt()
            // The list is presized from the stored count. A count of 0 gives an empty list and the
            // loop never runs.
            val messages = ArrayList<Message>(count)
            for (i in 0 until count) {
                messages.add(Message.CREATOR.createFromParcel(parcel))
            }
            val likeCount = parcel.readInt()
            // Any non-zero value reads as true, so 1 restores isFavorite = true.
            val isFavorite = parcel.readInt() != 0
            return GCFeedPost(id, createdAt, updatedAt, goat, messages, likeCount, isFavorite)
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        override fun newArray(size: Int): Array<GCFeedPost?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * This field is needed for Android to be able to create new objects, individually or as arrays.
         *
         * If you don't do that, Android Framework will throw an exception on restoring this object
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GCFeedPost> = Creator()
    }
}
