/*
 * A media item of a chat session: Gson maps the JSON keys mediaUrl and mediaType onto url and
 * type. The parcel methods write and read five strings in the same order for nesting inside
 * AIAgentChatSession.
 */
package plus.adaptive.bridelin.data.model.agent

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

public data class AIAgentMediaFile(
    val id: String,
    val createdAt: String,
    @field:SerializedName("mediaUrl") override val url: String,
    override val name: String?,
    @field:SerializedName("mediaType") override val type: String?
) : IAIAgentMediaFile, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(createdAt)
        dest.writeString(url)
        dest.writeString(name)
        dest.writeString(type)
    }

    public companion object CREATOR : Parcelable.Creator<AIAgentMediaFile> {
        /**
         * Fields are read in write order; name and type may be null, while a null id, createdAt or
         * url throws.
         */
        override fun createFromParcel(parcel: Parcel): AIAgentMediaFile {
            return AIAgentMediaFile(
                id = parcel.readString()!!,
                createdAt = parcel.readString()!!,
                url = parcel.readString()!!,
                name = parcel.readString(),
                type = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AIAgentMediaFile?> = arrayOfNulls(size)
    }
}
