/*
 * Describes an AI bot profile, called a goat here, as built by Gson from server JSON, with
 * @SerializedName mapping JSON keys that differ from the property names. It is also a hand-written
 * Parcelable so Android can carry it in a Parcel. writeToParcel and each CREATOR.createFromParcel
 * walk the fields in one fixed order. A nullable value is preceded by a 0/1 presence int, and an
 * enum travels as its name and is rebuilt with valueOf. A list travels as a flag, a size and then
 * each element through that element's own writeToParcel, and it is read back by the matching
 * creator, so both sides must change together.
 */
package plus.adaptive.bridelin.data.model.goat

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import plus.adaptive.bridelin.data.model.myai.ToneOfVoice

/**
 * Implements IUserGoat, so the overridden properties are what the rest of the app reads, while id,
 * authorId, timestamps, confirmation, tone settings, tags, files and counts belong to this class
 * alone.
 */
data class UserGoat(
    val id: String,
    val authorId: String,
    val createdAt: String,
    val updatedAt: String,
    override val name: String,
    override val nickname: String,
    override val description: String,
    override val avatarUrl: String,
    override val isPremium: Boolean,
    override val isPublic: Boolean?,
    val isConfirmed: Boolean?,
    override val status: IGoat.Status?,
    override val type: IGoat.Type?,
    @SerializedName("botFunctionType") override val functionType: IGoat.FunctionType?,
    @SerializedName("aiQuote") override val headerText: String?,
    override val info: String?,
    override val tutorialInfo: String?,
    override val coverImageUrl: String?,
    @SerializedName("backgroundColor") override val coverBgColor: String?,
    @SerializedName("backgroundImageUrl") override val chatBgImageUrl: String?,
    @SerializedName("botCharacters") val toneOfVoiceSettings: List<ToneOfVoiceSetting>?,
    val popularMessages: List<IGoat.PopularMessage>?,
    @SerializedName("botTags") val tagWrappers: List<GoatXTag>?,
    @SerializedName("botSocials") override val socialMediaLinks: List<SocialMediaLink>?,
    @SerializedName("botFileSources") val docFileWrappers: List<FileWrapper>?,
    @SerializedName("usersCount") val userCount: Int?,
    @SerializedName("messagesCount") val messageCount: Int?,
) : IUserGoat, Parcelable {

    /**
     * Ties a ToneOfVoice to an index, and the id, tone and index are parcelled in that order.
     */
    data class ToneOfVoiceSetting(
        val id: String,
        @SerializedName("character") val tone: ToneOfVoice,
        val index: Int
    ) : Serializable, Parcelable {

        /**
         * Reads back exactly what writeToParcel wrote, in the order id, then the serialized tone,
         * then the index.
         */
        companion object CREATOR : Parcelable.Creator<ToneOfVoiceSetting> {
            override fun createFromParcel(parcel: Parcel): ToneOfVoiceSetting {
                return ToneOfVoiceSetting(
                    parcel.readString(),
                    parcel.readSerializable() as ToneOfVoice,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ToneOfVoiceSetting?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returning 0 says the parcel holds no file descriptors or other special objects.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            // The tone goes through Java serialization, so ToneOfVoice must stay Serializable
            // for this to work.
            parcel.writeSerializable(tone)
            parcel.writeInt(index)
        }
    }

    /**
     * Parcels as id, a presence int for type, the type name only when present, and then the link.
     */
    data class SocialMediaLink(
        val id: String,
        @SerializedName("social") override val type: IUserGoat.ISocialMediaLink.Type?,
        override val link: String
    ) : IUserGoat.ISocialMediaLink, Parcelable {

        companion object CREATOR : Parcelable.Creator<SocialMediaLink> {
            override fun createFromParcel(parcel: Parcel): SocialMediaLink {
                return SocialMediaLink(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else IUserGoat.ISocialMediaLink.Type.valueOf(
                        parcel.readString()
                    ),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SocialMediaLink?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)

            // The flag tells the reader whether a type name string follows, so an absent type and
            // a present one do not shift the later reads.
            if (type == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(type.name)
            }

            parcel.writeString(link)
        }
    }

    /**
     * Parcels its id and then embeds the File inline, with no presence flag, so file is expected
     * to be non-null.
     */
    data class FileWrapper(
        val id: String,
        @SerializedName("fileSource") val file: File
    ) : Serializable, Parcelable {

        companion object CREATOR : Parcelable.Creator<FileWrapper> {
            override fun createFromParcel(parcel: Parcel): FileWrapper {
                // File.createFromParcel consumes exactly the bytes File.writeToParcel put right
                // after the id.
                return FileWrapper(parcel.readString(), File.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<FileWrapper?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            file.writeToParcel(parcel, flags)
        }
    }

    /**
     * A null name needs no flag, because writeString and readString carry null themselves. The
     * nullable hasProblem uses a two-int scheme.
     */
    data class File(
        val id: String,
        override val sourceUrl: String,
        override val name: String?,
        @SerializedName("isError") val hasProblem: Boolean?
    ) : IUserGoat.IFile, Parcelable {

        companion object CREATOR : Parcelable.Creator<File> {
            override fun createFromParcel(parcel: Parcel): File {
                return File(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<File?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(sourceUrl)
            parcel.writeString(name)

            // With no value, a single 0 is written and nothing else, which matches the single read
            // the creator does in that case.
            if (hasProblem == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (hasProblem) 1 else 0 )
            }
        }
    }

    /**
     * The read calls are positional and follow the constructor's argument order, so adding,
     * removing or reordering a property means editing this creator and writeToParcel in the same
     * way.
     */
    companion object CREATOR : Parcelable.Creator<UserGoat> {
        override fun createFromParcel(parcel: Parcel): UserGoat {
            return UserGoat(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else IGoat.Status.valueOf(parcel.readString()),
                if (parcel.readInt() == 0) null else IGoat.Type.valueOf(parcel.readString()),
                if (parcel.readInt() == 0) null else IGoat.FunctionType.valueOf(parcel.readString()),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else mutableListOf<ToneOfVoiceSetting>().apply {
                    // Each list was written as a flag, a count and then the items. A count of 0
                    // gives an empty list, which stays different from null, since null was written
                    // as a lone 0.
                    repeat(parcel.readInt()) {
                        add(ToneOfVoiceSetting.createFromParcel(parcel) as ToneOfVoiceSetting)
                    }
                },
                if (parcel.readInt() == 0) null else mutableListOf<IGoat.PopularMessage>().apply {
                    repeat(parcel.readInt()) {
                        // parcelableCreator from kotlinx.parcelize looks up the Parcelable.Creator
                        // for PopularMessage by its reified type, because that type's creator is
                        // not referenced directly here.
                        add(parcelableCreator<IGoat.PopularMessage>().createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else mutableListOf<GoatXTag>().apply {
                    repeat(parcel.readInt()) {
                        // Each tag is read inline with GoatXTag's own creator, so that creator
                        // must consume exactly what tag.writeToParcel writes.
                        add(GoatXTag.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else mutableListOf<SocialMediaLink>().apply {
                    repeat(parcel.readInt()) {
                        add(SocialMediaLink.createFromParcel(parcel) as SocialMediaLink)
                    }
                },
                if (parcel.readInt() == 0) null else mutableListOf<FileWrapper>().apply {
                    repeat(parcel.readInt()) {
                        add(FileWrapper.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<UserGoat?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in the same order createFromParcel reads them, and every branch here must
     * write the same number of values the reader expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(authorId)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(name)
        parcel.writeString(nickname)
        parcel.writeString(description)
        parcel.writeString(avatarUrl)
        // A non-null Boolean has no parcel write of its own, so it is stored as 1 or 0 and read
        // back with != 0.
        parcel.writeInt(if (isPremium) 1 else 0)

        if (isPublic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPublic) 1 else 0)
        }

        if (isConfirmed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isConfirmed) 1 else 0)
        }

        // Enums are written by name with a presence flag, so renaming an enum constant breaks
        // reading of parcels written before the rename.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(status.name)
        }

        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }

        if (functionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(functionType.name)
        }

        // Nullable strings need no flag, because writeString records null and readString returns
        // it.
        parcel.writeString(headerText)
        parcel.writeString(info)
        parcel.writeString(tutorialInfo)
        parcel.writeString(coverImageUrl)
        parcel.writeString(coverBgColor)

        parcel.writeString(chatBgImageUrl)

        // The size is written before the elements so the reader knows how many times to repeat.
        if (toneOfVoiceSettings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(toneOfVoiceSettings.size)

            for (setting in toneOfVoiceSettings) {
                setting.writeToParcel(parcel, flags)
            }
        }

        if (popularMessages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(popularMessages.size)

            for (message in popularMessages) {
                // PopularMessage writes itself, and the reader rebuilds it through
                // parcelableCreator.
                message.writeToParcel(parcel, flags)
            }
        }

        if (tagWrappers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tagWrappers.size)

            for (tag in tagWrappers) {
                tag.writeToParcel(parcel, flags)
            }
        }

        if (socialMediaLinks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(socialMediaLinks.size)

            for (link in socialMediaLinks) {
                link.writeToParcel(parcel, flags)
            }
        }

        if (docFileWrappers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(docFileWrappers.size)

            for (docFileWrapper in docFileWrappers) {
                // Each wrapper writes its id followed by its File, which matches
                // FileWrapper.createFromParcel.
                docFileWrapper.writeToParcel(parcel, flags)
            }
        }

        // The counts are written last, matching the final two reads in createFromParcel.
        if (userCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userCount)
        }

        if (messageCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(messageCount)
        }
    }
}
