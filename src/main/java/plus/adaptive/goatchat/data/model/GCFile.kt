/*
 * File reference made of a url and a name, parcelled by hand: the two strings are written in a
 * fixed order and read back in that same order.
 */
package plus.adaptive.goatchat.data.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class GCFile(
    val url: String,
    val name: String
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<GCFile> {
        /**
         * Reads must follow the order used in writeToParcel, and a null string here throws.
         */
        override fun createFromParcel(`in`: Parcel): GCFile = GCFile(
            url = `in`.readString()!!,
            name = `in`.readString()!!
        )

        override fun newArray(size: Int): Array<GCFile?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GCFile> = Creator()
    }
}
