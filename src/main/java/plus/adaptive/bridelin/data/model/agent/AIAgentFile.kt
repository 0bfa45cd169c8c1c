/*
 * A file attached to a chat session: Gson maps the JSON keys fileUrl and filename onto url and
 * name. Its parcel methods write and read four strings in matching order, which AIAgentChatSession
 * relies on when nesting these items.
 */
package plus.adaptive.bridelin.data.model.agent

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

public data class AIAgentFile(
    val id: String,
    val createdAt: String,
    @field:SerializedName("fileUrl") override val url: String,
    @field:SerializedName("filename") override val name: String?
) : IAIAgentFile, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(createdAt)
        dest.writeString(url)
        dest.writeString(name)
    }

    public companion object CREATOR : Parcelable.Creator<AIAgentFile> {
        /**
         * Only name may be null here; a null id, createdAt or url in the parcel throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): AIAgentFile {
            return AIAgentFile(
                id = parcel.readString()!!,
                createdAt = parcel.readString()!!,
                url = parcel.readString()!!,
                name = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AIAgentFile?> = arrayOfNulls(size)
    }
}
