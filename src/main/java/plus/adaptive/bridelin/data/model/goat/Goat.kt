/*
 * Holds one goat record built by Gson from JSON and makes it Parcelable by hand. writeToParcel
 * writes every field in a fixed order, and Creator.createFromParcel reads them back in that same
 * order. Nullable non-string values carry an int presence flag first, and lists also carry their
 * size. Both methods must change together, because adding, dropping or reordering a field on one
 * side shifts every later read.
 */
package plus.adaptive.bridelin.data.model.goat

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import plus.adaptive.bridelin.data.model.chat.Chat

/**
 * Properties marked override implement IGoat, and a SerializedName annotation maps a JSON key that
 * differs from the property name, so the "aiQuote" key fills headerText.
 */
data class Goat(
    val id: String,
    val createdAt: String,
    val updatedAt: String,
    override val name: String,
    override val nickname: String,
    override val description: String,
    override val avatarUrl: String,
    override val isPremium: Boolean,
    val isConfirmed: Boolean?,
    override val status: IGoat.Status?,
    override val type: IGoat.Type?,
    @SerializedName("botFunctionType")
    override val functionType: IGoat.FunctionType?,
    @SerializedName("aiQuote")
    override val headerText: String?,
    override val info: String?,
    override val tutorialInfo: String?,
    override val coverImageUrl: String?,
    @SerializedName("backgroundColor")
    override val coverBgColor: String?,
    @SerializedName("backgroundImageUrl")
    override val chatBgImageUrl: String?,
    val popularMessages: List<IGoat.PopularMessage>?,
    @SerializedName("botTags")
    val tagWrappers: List<GoatXTag>?,
    val chats: List<Chat>?,
    @SerializedName("usersCount")
    val userCount: Int?,
    @SerializedName("messagesCount")
    val messageCount: Int?,
) : IGoat, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(name)
        parcel.writeString(nickname)
        parcel.writeString(description)
        parcel.writeString(avatarUrl)
        // Booleans go out as 1 or 0, and createFromParcel reads any nonzero int as true.
        parcel.writeInt(if (isPremium) 1 else 0)
        // A present isConfirmed takes two ints, so true writes 1,1 and false writes 1,0, while
        // null writes a single 0.
        when (isConfirmed) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (isConfirmed) 1 else 0)
            }
        }
        when (status) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // Enums travel by constant name and come back through valueOf, which throws if the
                // name is not a constant of that enum.
                parcel.writeString(status.name)
            }
        }
        when (type) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeString(type.name)
            }
        }
        when (functionType) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeString(functionType.name)
            }
        }
        // These strings need no flag, because Parcel.writeString accepts null and readString
        // returns it.
        parcel.writeString(headerText)
        parcel.writeString(info)
        parcel.writeString(tutorialInfo)
        parcel.writeString(coverImageUrl)
        parcel.writeString(coverBgColor)
        parcel.writeString(chatBgImageUrl)
        // A list of two messages writes 1, 2 and then each element. An empty list writes 1, 0 and
        // reads back as an empty list, not null.
        when (popularMessages) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(popularMessages.size)
                popularMessages.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        when (tagWrappers) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(tagWrappers.size)
                tagWrappers.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        when (chats) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(chats.size)
                chats.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        // A count of zero is written as 1, 0, which keeps it apart from a null count, written as
        // 0.
        when (userCount) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(userCount)
            }
        }
        when (messageCount) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(messageCount)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * The seven leading strings are read with !! because writeToParcel always writes them, so a
     * parcel missing one fails with NullPointerException.
     */
    class Creator : Parcelable.Creator<Goat> {
        // Each nullable value is preceded by a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel) = Goat(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else IGoat.Status.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else IGoat.Type.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else IGoat.FunctionType.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else arrayListOf<IGoat.PopularMessage>().apply {
                // Kotlin evaluates constructor arguments left to right, so each readInt and
                // readString consumes the parcel in the order writeToParcel used.
                repeat(parcel.readInt()) { add(parcelableCreator<IGoat.PopularMessage>().createFromParcel(parcel)) }
            },
            if (parcel.readInt() == 0) null else arrayListOf<GoatXTag>().apply {
                repeat(parcel.readInt()) { add(GoatXTag.CREATOR.createFromParcel(parcel)) }
            },
            if (parcel.readInt() == 0) null else arrayListOf<Chat>().apply {
                repeat(parcel.readInt()) { add(Chat.CREATOR.createFromParcel(parcel)) }
            },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<Goat?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Goat> = Creator()
    }
}
