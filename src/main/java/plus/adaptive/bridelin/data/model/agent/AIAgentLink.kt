/*
 * A link attached to a chat session, stored as four strings. AIAgentChatSession writes these items
 * inline in its own parcel, so this write order and the read order below must stay aligned.
 */
package plus.adaptive.bridelin.data.model.agent

import android.os.Parcel
import android.os.Parcelable

public data class AIAgentLink(
    val id: String,
    val createdAt: String,
    override val url: String,
    override val description: String?
) : IAIAgentLink, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(createdAt)
        dest.writeString(url)
        dest.writeString(description)
    }

    public companion object CREATOR : Parcelable.Creator<AIAgentLink> {
        /**
         * Only description may be null; the first three strings are forced non-null.
         */
        override fun createFromParcel(parcel: Parcel): AIAgentLink {
            return AIAgentLink(
                id = parcel.readString()!!,
                createdAt = parcel.readString()!!,
                url = parcel.readString()!!,
                description = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AIAgentLink?> = arrayOfNulls(size)
    }
}
