/*
 * A chat session record that can travel both by Java serialization and inside an Android Parcel.
 * writeToParcel writes five strings, then three optional lists, and CREATOR.createFromParcel reads
 * them back in exactly that order. Each list item is written and read by its own type's
 * writeToParcel and createFromParcel, so the nested layouts must also match on both sides.
 */
package plus.adaptive.bridelin.data.model.agent

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

public data class AIAgentChatSession(
    val id: String,
    val createdAt: String,
    val updatedAt: String,
    val botId: String?,
    val title: String?,
    val files: List<AIAgentFile>?,
    val medias: List<AIAgentMediaFile>?,
    val links: List<AIAgentLink>?
) : Serializable, Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order here is the parcel layout, so reordering or adding a field on only one side
     * shifts every later read in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(createdAt)
        dest.writeString(updatedAt)
        dest.writeString(botId)
        dest.writeString(title)
        // Each list is written as a presence flag, then its size and items
        if (files == null) {
            // A 0 flag is followed by nothing, which keeps null apart from empty: an empty list
            // writes 1 then 0 and reads back as an empty list, not null.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(files.size)
            for (item in files) item.writeToParcel(dest, flags)
        }
        if (medias == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(medias.size)
            for (item in medias) item.writeToParcel(dest, flags)
        }
        if (links == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(links.size)
            for (item in links) item.writeToParcel(dest, flags)
        }
    }

    public companion object CREATOR : Parcelable.Creator<AIAgentChatSession> {
        override fun createFromParcel(parcel: Parcel): AIAgentChatSession {
            // Strings written as null come back as null; id, createdAt and updatedAt are forced
            // with !! below, so a parcel holding null there throws NullPointerException.
            val idValue = parcel.readString()
            val createdAtValue = parcel.readString()
            val updatedAtValue = parcel.readString()
            val botIdValue = parcel.readString()
            val titleValue = parcel.readString()
            // Any flag other than 0 counts as present; for files of two items the reader takes
            // flag 1, count 2, then two AIAgentFile records.
            val filesValue = if (parcel.readInt() == 0) null
            else {
                val count = parcel.readInt()
                // The list is pre-sized to the read count and filled in the order the items were
                // written.
                ArrayList<AIAgentFile>(count).apply {
                    for (i in 0 until count) add(AIAgentFile.createFromParcel(parcel))
                }
            }
            val mediasValue = if (parcel.readInt() == 0) null
            else {
                val count = parcel.readInt()
                ArrayList<AIAgentMediaFile>(count).apply {
                    for (i in 0 until count) add(AIAgentMediaFile.createFromParcel(parcel))
                }
            }
            val linksValue = if (parcel.readInt() == 0) null
            else {
                val count = parcel.readInt()
                ArrayList<AIAgentLink>(count).apply {
                    for (i in 0 until count) add(AIAgentLink.createFromParcel(parcel))
                }
            }
            return AIAgentChatSession(
                id = idValue!!,
                createdAt = createdAtValue!!,
                updatedAt = updatedAtValue!!,
                botId = botIdValue,
                title = titleValue,
                files = filesValue,
                medias = mediasValue,
                links = linksValue
            )
        }

        override fun newArray(size: Int): Array<AIAgentChatSession?> = arrayOfNulls(size)
    }
}
