/*
 * Holds a saved browser page (address, creation time, optional page type, name, optional parse id)
 * and lets it travel as a Serializable or as a Parcel. The parcel constructor reads fields in
 * exactly the order writeToParcel writes them.
 */
package plus.adaptive.bridelin.data.model.browser

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class AIBrowserBookmark(
    val url: String,
    val createdAt: String,
    val type: WebPageType?,
    val name: String,
    val parseId: String? = null
) : Serializable, Parcelable {
    /**
     * Reads must mirror writeToParcel field for field. A 0 flag means no type; otherwise the enum
     * name follows and is resolved with valueOf.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else WebPageType.valueOf(parcel.readString()!!) },
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(createdAt)
        // The type is written as a presence flag then its name, so null writes only 0 and a set
        // type writes 1 and the name.
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(type.name)
        }
        out.writeString(name)
        out.writeString(parseId)
    }
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AIBrowserBookmark> {
        override fun createFromParcel(parcel: Parcel) = AIBrowserBookmark(parcel)
        override fun newArray(size: Int) = arrayOfNulls<AIBrowserBookmark>(size)
    }
}
