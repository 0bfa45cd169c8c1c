/*
 * Pairs an id with an IGoat.Tag. It parcels them as the id string followed by the tag's own data,
 * and CREATOR reads them back in that order.
 */
package plus.adaptive.bridelin.data.model.goat

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class GoatXTag(
    val id: String,
    val tag: IGoat.Tag
): Serializable, Parcelable {
    companion object CREATOR : Parcelable.Creator<GoatXTag> {
        /**
         * A null id in the parcel makes the !! assertion throw.
         */
        override fun createFromParcel(parcel: Parcel): GoatXTag = GoatXTag(
            parcel.readString()!!,
            IGoat.Tag.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<out GoatXTag?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        tag.writeToParcel(parcel, flags)
    }
}
