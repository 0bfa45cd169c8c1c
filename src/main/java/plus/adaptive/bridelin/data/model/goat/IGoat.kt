/*
 * Describes a goat's display data as a read-only interface whose properties are all nullable, with
 * enums for its status, kind and function, and nested contracts for tags and popular messages. Tag
 * and PopularMessage implement those contracts: Tag writes and reads its parcel by hand, while
 * PopularMessage and its MetaData rely on @Parcelize. Gson field names are remapped through
 * @SerializedName.
 */
package plus.adaptive.bridelin.data.model.goat

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

interface IGoat : Serializable {
    val functionType: FunctionType?
    val type: Type?
    val name: String?
    val nickname: String?
    val status: Status?
    val coverImageUrl: String?
    val avatarUrl: String?
    val description: String?
    val info: String?
    val tutorialInfo: String?
    val coverBgColor: String?
    val chatBgImageUrl: String?
    val headerText: String?
    val isPremium: Boolean?

    enum class Status {
        ACTIVE,
        UPCOMING
    }

    enum class Type {
        ORIGINAL,
        DEFAULT
    }

    enum class FunctionType {
        TEXT,
        IMAGE
    }

    interface ITag : Serializable {
        val title: String?
    }

    interface IPopularMessage : Serializable {
        val type: Type?
        val message: String?
        val metaData: IMetaData?

        enum class Type {
            DEFAULT,
            BROWSER
        }

        interface IMetaData : Serializable {
            val favIconUrl: String?
        }
    }

    data class Tag(
        val id: String,
        override val title: String
    ) : ITag, Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Fields are written id first, then title, and createFromParcel must read them back in the
         * same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(title)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Tag> = object : Parcelable.Creator<Tag> {
                // The !! throws if either string comes back null.
                override fun createFromParcel(parcel: Parcel) = Tag(parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<Tag?>(size)
            }
        }
    }

    @Parcelize
    data class PopularMessage(
        val id: String,
        @SerializedName("popularMessageType") override val type: IPopularMessage.Type?,
        override val message: String,
        override val metaData: MetaData?
    ) : IPopularMessage, Parcelable {

        @Parcelize
        data class MetaData(
            @SerializedName("icon") override val favIconUrl: String?
        ) : IPopularMessage.IMetaData, Parcelable
    }
}
