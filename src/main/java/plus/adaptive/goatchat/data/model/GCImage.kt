/*
 * Image with a required URL and optional name and description, passable through a Parcel or Java
 * serialization.
 */
package plus.adaptive.goatchat.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import java.io.Serializable

@Parcelize
data class GCImage (
    val url: String,
    val name: String? = null,
    val description: String? = null,
) : Serializable, Parcelable
