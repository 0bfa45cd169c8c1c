/*
 * Groups goats under a tag id and title, and moves that group through a Parcel. writeToParcel
 * writes the id, the title, the goat count and then each goat. CREATOR reads them back in the same
 * order, so the two sides must change together.
 */
package plus.adaptive.bridelin.data.model.goat

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GoatSetTag(
    val id: String,
    val title: String,
    @SerializedName("bots") val goats: List<Goat>
): Serializable, Parcelable {
    companion object CREATOR : Parcelable.Creator<GoatSetTag> {
        override fun createFromParcel(parcel: Parcel): GoatSetTag = GoatSetTag(
            parcel.readString()!!,
            parcel.readString()!!,
            ArrayList<Goat>().apply {
                // The count written first says how many Goat records follow; for example, 2 leads
                // to two createFromParcel calls.
                val size = parcel.readInt()
                repeat(size) {
                    add(Goat.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int): Array<out GoatSetTag?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeInt(goats.size)
        goats.forEach { it.writeToParcel(parcel, flags) }
    }
}
