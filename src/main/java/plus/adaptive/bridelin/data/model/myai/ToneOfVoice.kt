/*
 * Equality compares id, title and the tunes list element by element, in order, so reordered tunes
 * make a different tone.
 */
package plus.adaptive.bridelin.data.model.myai

import java.io.Serializable

data class ToneOfVoice(
    val id: String,
    val title: String,
    val tunes: List<Tune>
) : Serializable {

    /**
     * Tune is Serializable on its own because tunes is serialized with the outer object.
     */
    data class Tune(val index: Int, val title: String) : Serializable

}
