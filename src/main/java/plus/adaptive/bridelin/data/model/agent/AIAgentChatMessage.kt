/*
 * Models one assistant chat message: Gson fills it from JSON, where the "messageType" key maps to
 * type, and Android passes it between components through a Parcel. writeToParcel and the Parcel
 * constructor must agree on one field order: id, createdAt, updatedAt, sender, type, text, meta,
 * files, medias, links, level. Any field added or moved must change both in the same way. Each
 * meta variant carries a single nullable string through its own CREATOR.
 */
package plus.adaptive.bridelin.data.model.agent

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Data class for chat assistant message
 */
data class AIAgentChatMessage(
    val id: String,
    val createdAt: String,
    val updatedAt: String,
    override val sender: IAIAgentChatMessage.Sender?,
    @SerializedName("messageType")
    val type: Type?,
    val text: String?,
    val meta: IMeta?,
    val files: List<AIAgentFile>?,
    val medias: List<AIAgentMediaFile>?,
    val links: List<AIAgentLink>?,
    val level: Int,
) : IAIAgentChatMessage, Parcelable {
    /**
     * Parcels carry this enum by constant name and read it back with valueOf, which throws on a
     * name that no constant matches. For JSON, Gson sets type to null when the string matches no
     * constant.
     */
    enum class Type {
        TEXT_USER,
        TEXT_AGENT,
        CALL_IMAGE_RECOGNITION_AGENT,
        CALL_GOOGLE_SEARCH_AGENT,
        CREATE_AI_IMAGE,
        AI_CALCULATOR,
    }


    /**
     * Meta types are both Serializable and Parcelable, so a message can be parcelled while the
     * response wrapper stays Serializable.
     */
    interface IMeta : Serializable, Parcelable

    /**
     * Gson reads imageUrl from the "image_url" JSON key. The parcel holds only that one string.
     */
    data class ImageRecognitionMeta(
        @SerializedName("image_url")
        val imageUrl: String?,
    ) : IMeta, Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imageUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that
         * readParcelable uses to rebuild the meta object.
         */
        companion object CREATOR : Parcelable.Creator<ImageRecognitionMeta> {
            override fun createFromParcel(parcel: Parcel): ImageRecognitionMeta {
                return ImageRecognitionMeta(parcel)
            }

            override fun newArray(size: Int): Array<ImageRecognitionMeta?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * The parcel holds only query, written with writeString, so a null query reads back as null.
     */
    data class CalculatorMeta(
        val query: String?,
    ) : IMeta {
        constructor(parcel: Parcel) : this(
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(query)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CalculatorMeta> {
            override fun createFromParcel(parcel: Parcel): CalculatorMeta {
                return CalculatorMeta(parcel)
            }

            override fun newArray(size: Int): Array<CalculatorMeta?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class GoogleSearchMeta(
        val query: String?,
    ) : IMeta {
        constructor(parcel: Parcel) : this(
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(query)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GoogleSearchMeta> {
            override fun createFromParcel(parcel: Parcel): GoogleSearchMeta {
                return GoogleSearchMeta(parcel)
            }

            override fun newArray(size: Int): Array<GoogleSearchMeta?> {
                return arrayOfNulls(size)
            }
        }

    }

    // Nullable values are written with a leading 0/1 presence flag; lists then carry their size and items.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else IAIAgentChatMessage.Sender.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readParcelable(AIAgentChatMessage::class.java.classLoader),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { AIAgentFile.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { AIAgentMediaFile.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { AIAgentLink.CREATOR.createFromParcel(parcel) },
        parcel.readInt(),
    ) {
    }

    /**
     * Writes must mirror the Parcel constructor's reads in order. Nullable enums and lists are
     * prefixed with 0 for null or 1 for present. For example, a null sender and type TEXT_USER
     * write 0, then 1 and "TEXT_USER".
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        if(sender == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(sender.name)
        }
        if(type == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        parcel.writeString(text)
        // writeParcelable records the meta's class name, so the reader can pick the matching meta
        // CREATOR through this class's classloader.
        parcel.writeParcelable(meta, flags)

        // Two files write 1, 2, then each file's fields in turn. An empty list writes 1, 0 and
        // reads back as an empty list, not null.
        if(files == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(files.size)
            // map is used only for its side effect of writing each item. Its result is discarded.
            files.map { it.writeToParcel(parcel, flags) }
        }

        if(medias == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(medias.size)
            medias.map { it.writeToParcel(parcel, flags) }
        }

        if(links == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(links.size)
            links.map { it.writeToParcel(parcel, flags) }
        }

        // level is written last because the constructor reads it as the final int.
        parcel.writeInt(level)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AIAgentChatMessage> {
        /**
         * Rebuilds the message through the Parcel constructor, which reads fields in the order
         * writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): AIAgentChatMessage {
            return AIAgentChatMessage(parcel)
        }

        override fun newArray(size: Int): Array<AIAgentChatMessage?> {
            return arrayOfNulls(size)
        }
    }
}
