package plus.adaptive.bridelin.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * One entry of `GET app/whats-new`; passed to the dashboard as a Parcelable intent extra
 * ("whats_new").
 */
@Parcelize
data class WhatsNewItem(
    val title: String,
    val description: String? = null,
) : Parcelable
